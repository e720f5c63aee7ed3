/*
 * Screen for setting a new password: it binds two password fields, a press-to-reveal icon for
 * each, and a back control, then hands the entered values to NewPasswordPresenter. onCreate binds
 * the views before initUi and initDirections run, because both use the bound fields. initUi builds
 * the presenter, reads a device token from shared preferences and attaches the reveal listeners.
 * initDirections sets the resting text alignment and back icon from the language, and the reveal
 * listeners return to that alignment on release. Submitting passes the "mobile" intent extra, both
 * fields and the token to the presenter.
 */
package com.syrerio.naeman.Authentication.NewPassword.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Authentication.NewPassword.Presenter.NewPasswordPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

import spencerstudios.com.bungeelib.Bungee;

public class NewPasswordActivity extends ParentClass {
    /**
     * Created in initUi; goToVerification dereferences it, so initUi must have run before any
     * click reaches this screen.
     */
    NewPasswordPresenter newPasswordPresenter;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.ivShowPassword)
    ImageView ivShowPassword;
    @BindView(R.id.ivShowConfirmPassword)
    ImageView ivShowConfirmPassword;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Keeps this initial value when the preferences hold no token, so the presenter always
     * receives a non-null string.
     */
    String deviceToken = "tokenToBeChanged";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        // Must follow setContentView so the annotated fields can find their views; initUi and
        // initDirections use those fields right after.
        ButterKnife.bind(this);
        initUi();
        initDirections();
    }

    private void initUi() {
        dismiss_keyboard();
        newPasswordPresenter = new NewPasswordPresenter(this);
        SharedPreferences sharedPreferences = getSharedPreferences("mobile_token", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("m_token", "");
        // An empty result means nothing was saved, since the empty string is the default passed to
        // getString above; the second read returns the same value as token.
        if (!token.equals("")) deviceToken = sharedPreferences.getString("m_token", "");
        Log.e("deviceToken", deviceToken + "GOOD");
        // While the icon is held down, the field shows its text in plain form, and lifting the
        // finger masks it again. Returning true consumes the gesture, so the icon gets no further
        // touch handling.
        ivShowPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // The pressed alignment is the mirror of initDirections: for "ar" the
                        // field moves to START here and back to END on release, and the opposite
                        // holds for other languages.
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else {
                            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        } else {
                            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        }
                        break;
                }
                return true;
            }
        });
        // Same press-and-hold reveal as above, applied to the confirmation field.
        ivShowConfirmPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etConfirmPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else {
                            etConfirmPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etConfirmPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        } else {
                            etConfirmPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void initDirections() {
        // Sets the resting state that both reveal listeners return to on ACTION_UP: END alignment
        // for "ar" and START for any other language.
        if (getLang(NewPasswordActivity.this).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etConfirmPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etConfirmPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @OnClick(R.id.rlBack)
    void goBack() {
        // The screen is finished first, and the split transition is then applied to its exit.
        finish();
        Bungee.split(NewPasswordActivity.this);
    }
    

    @OnClick(R.id.tvLogin)
    void goToVerification() {
        // Validation and the network call are left to the presenter; if the "mobile" extra is
        // absent, getStringExtra returns null and that null is passed on unchanged.
        newPasswordPresenter.resetPassword(getIntent().getStringExtra("mobile"), etPassword, etConfirmPassword,deviceToken);
    }
}
