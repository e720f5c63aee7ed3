/*
 * Sign-up screen that collects first and last name, email, mobile and two password fields. When
 * the tvLogin view is clicked, it hands them to RegisterPresenter along with a device token and
 * the caller's "type" extra. onCreate binds the views through ButterKnife, then initUi reads the
 * Intent and the stored token and wires the press-and-hold password reveal. initDirections then
 * sets per-language gravity and the back icon, and the touch handlers later reuse those same
 * Arabic/other gravity choices for the password fields. Only when the caller passes type VISITOR
 * does a parcelable Datum list from the Intent travel along to the presenter.
 */
package com.syrerio.naeman.Authentication.Register.View;

import android.content.Intent;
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

import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Authentication.Register.Presenter.RegisterPresenter;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

import java.util.ArrayList;
import java.util.List;

import spencerstudios.com.bungeelib.Bungee;

public class RegisterActivity extends ParentClass {

    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.ivShowPassword)
    ImageView ivShowPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.ivShowConfirmPassword)
    ImageView ivShowConfirmPassword;
    @BindView(R.id.ivBack)
    ImageView ivBack;


    RegisterPresenter registerPresenter;
    /**
     * Sent to the presenter as it stands unless the "mobile_token" preferences hold a non-empty
     * "m_token".
     */
    String deviceToken = "tokenToBeChanged";
    /**
     * Starts empty and is replaced only for VISITOR launches, so a USER registration sends an
     * empty list.
     */
    List<Datum> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // initUi and initDirections use those fields right after.
        ButterKnife.bind(this);
        initUi();
        initDirections();
    }

    private void initUi() {
        dismiss_keyboard();
        // The launching Intent must carry a "type" extra, or equals throws a NullPointerException.
        // TypeOfLoginActivity sends USER, which skips this block and leaves list empty.
        if (getIntent().getStringExtra("type").equals("VISITOR")) {
            Log.e("ListInRegister", getIntent().getParcelableArrayListExtra("list") + "GOOD");
            // getParcelableArrayListExtra returns null when no "list" extra was attached, and that
            // null would then be passed on by register.
            list = getIntent().getParcelableArrayListExtra("list");
        }
        registerPresenter = new RegisterPresenter(this);
        SharedPreferences sharedPreferences = getSharedPreferences("mobile_token", MODE_PRIVATE);
        // An unset or blank stored value leaves the default in place.
        if (!sharedPreferences.getString("m_token", "").equals("")) {
            deviceToken = sharedPreferences.getString("m_token", "");
        }
        Log.e("deviceToken", deviceToken + "GOOD");


        // The password is shown only while the eye icon is held down
        ivShowPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Releasing the icon masks the text again and restores the gravity
                    // initDirections chose: END for Arabic, START otherwise.
                    case MotionEvent.ACTION_UP:
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        } else {
                            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        }
                        break;
                    // While pressed, the text is shown plain and gravity flips to the opposite
                    // side: START for Arabic, END otherwise.
                    case MotionEvent.ACTION_DOWN:
                        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else {
                            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }
                        break;
                }
                // Returning true for ACTION_DOWN claims the gesture, so the matching ACTION_UP is
                // delivered here and the field gets masked again.
                return true;
            }
        });
        // Same press-and-hold reveal and gravity rules as the password icon, applied to the
        // confirmation field.
        ivShowConfirmPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etConfirmPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        } else {
                            etConfirmPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        if (getLang(getApplicationContext()).equals("ar")) {
                            etConfirmPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else {
                            etConfirmPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }

                        break;
                }
                return true;
            }
        });
    }

    private void initDirections() {
        // Arabic gets the green_back_en icon, with the name and email fields at START and the
        // password and mobile fields at END. Other languages get green_back and the reverse
        // alignment.
        if (getLang(this).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
            etEmail.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etFirstName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etLastName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etConfirmPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etMobile.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        } else {
            ivBack.setImageResource(R.mipmap.green_back);
            etEmail.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etFirstName.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etLastName.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etConfirmPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etMobile.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @OnClick(R.id.rlLogin)
    void goToLogin() {
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        // Always opens login as USER, whatever type this screen was started with.
        intent.putExtra("type", "USER");
        startActivity(intent);
        Bungee.split(this);
    }

    @OnClick(R.id.tvLogin)
    void register() {
        // The EditText views themselves are passed rather than their text, so the presenter reads
        // whatever they hold at click time; "type" is read from the same Intent initUi checked.
        registerPresenter.register(etFirstName, etLastName, etEmail, etMobile, etPassword, etConfirmPassword, deviceToken, getIntent().getStringExtra("type"), list);
    }

    @OnClick(R.id.rlBack)
    void goBack() {
        // Bungee.split is called after finish so its transition applies to closing this screen.
        finish();
        Bungee.split(this);
    }
}
