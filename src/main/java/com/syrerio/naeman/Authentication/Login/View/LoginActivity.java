/*
 * Sign-in screen. onCreate inflates the layout, binds the views through ButterKnife, builds a
 * LoginPresenter and loads the stored device token, then mirrors the back arrow and the field
 * alignment by language. A tap on login hands both fields and the token to the presenter. The
 * other taps open password reset or registration, or close the screen, and each is followed by the
 * same Bungee split transition.
 */
package com.syrerio.naeman.Authentication.Login.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Authentication.ForgetPassword.View.ForgetPasswordActivity;
import com.syrerio.naeman.Authentication.Login.Presenter.LoginPresenter;
import com.syrerio.naeman.Authentication.Register.View.RegisterActivity;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

import spencerstudios.com.bungeelib.Bungee;

/**
 * Sign-in screen. It needs no extra; it links to the password reset and to registration.
 */
public class LoginActivity extends ParentClass {

    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    LoginPresenter loginPresenter;
    /**
     * Sent as-is unless a non-empty "m_token" is stored in the "mobile_token" preferences.
     */
    String deviceToken = "tokenToBeChanged";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the ids exist, and before initUi and initDirections,
        // which both use the bound views.
        ButterKnife.bind(this);
        initUi();
        initDirections();
    }

    private void initUi() {
        dismiss_keyboard();
        // The presenter is built before any click can reach login, so login never sees a null
        // presenter.
        loginPresenter = new LoginPresenter(this);
        SharedPreferences sharedPreferences = getSharedPreferences("mobile_token", MODE_PRIVATE);
        if (!sharedPreferences.getString("m_token", "").equals("")) {
            deviceToken = sharedPreferences.getString("m_token", "");
        }
    }

    /**
     * Same back arrow and field alignment as the registration screen.
     */
    private void initDirections() {
        // Any value other than "ar" takes the else branch, including an unknown language.
        if (getLang(this).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
            etEmail.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
            etEmail.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @OnClick(R.id.tvLogin)
    void login() {
        // Passes the EditText views themselves rather than their text.
        loginPresenter.login(etEmail, etPassword, deviceToken);
    }

    @OnClick(R.id.tvForgetPassword)
    void goToForgetPassword() {
        startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
        Bungee.split(this);
    }

    @OnClick(R.id.tvRegister)
    void goToRegister() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        // Opens registration as a user account through the "type" extra.
        intent.putExtra("type", "USER");
        startActivity(intent);
        Bungee.split(this);
    }

    @OnClick(R.id.rlBack)
    void goBack() {
        // The screen finishes first, and the split transition then animates its exit.
        finish();
        Bungee.split(this);
    }
}
