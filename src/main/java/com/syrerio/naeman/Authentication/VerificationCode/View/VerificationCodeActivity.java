/*
 * Shows the code-entry screen. It binds views, creates a presenter around itself, and on the
 * confirm tap passes the presenter the mobile number it was started with plus the Pinview's
 * current value. The back image is chosen by the stored language. Tapping the back image closes
 * the screen with a split transition.
 */
package com.syrerio.naeman.Authentication.VerificationCode.View;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Authentication.VerificationCode.Presenter.VerificationCodePresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.goodiebag.pinview.Pinview;

import spencerstudios.com.bungeelib.Bungee;

public class VerificationCodeActivity extends ParentClass {
    VerificationCodePresenter verificationCodePresenter;
    Pinview pin;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        verificationCodePresenter = new VerificationCodePresenter(this);
        pin=findViewById(R.id.pinView);
        if (getLang(this).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);

        } else {
            ivBack.setImageResource(R.mipmap.green_back);

        }
    }

    @OnClick(R.id.ivBack)
    void finishNow() {
        finish();
        Bungee.split(this);
    }

    @OnClick(R.id.tvLogin)
    void goToResetPassword() {
        // The "mobile" extra must be supplied by whoever starts this activity; if it is absent,
        // getStringExtra yields null and that is what gets sent.
        verificationCodePresenter.checkCode(getIntent().getStringExtra("mobile"), pin.getValue());
    }

}
