/*
 * Screen where a user types a mobile number to reset a password; tapping submit hands the field to
 * a presenter, which validates it, sends the request and moves to verification. onCreate must set
 * the layout and bind views before initUi and initDirections, because both use the bound widgets
 * or the presenter created there.
 */
package com.syrerio.naeman.Authentication.ForgetPassword.View;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Authentication.ForgetPassword.Presenter.ForgetPasswordPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

import spencerstudios.com.bungeelib.Bungee;

public class ForgetPasswordActivity extends ParentClass {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etMobile)
    EditText etMobile;
    ForgetPasswordPresenter forgetPasswordPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initUi();
        initDirections();
    }

    @Override
    protected void onDestroy() {
        // A reply still on its way would open the next screen from this closed one.
        forgetPasswordPresenter.screenRequests.clear();
        super.onDestroy();
    }

    private void initUi() {
        dismiss_keyboard();
        // Created only here, so onDestroy depends on onCreate having run this far.
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    private void initDirections() {
        // For Arabic, the back image is swapped and the mobile text aligns to the end; every other
        // language gets the other image and start alignment.
        if (getLang(this).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
            etMobile.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
            etMobile.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @OnClick(R.id.rlBack)
    void goBack(){
        finish();
        // Applied after finish so the transition plays as this screen closes.
        Bungee.split(this);
    }

    @OnClick(R.id.tvLogin)
    void goToVerification(){
        // Validation, the network call and the move to the next screen all happen in the
        // presenter.
        forgetPasswordPresenter.forgetPassword(etMobile);
    }
}
