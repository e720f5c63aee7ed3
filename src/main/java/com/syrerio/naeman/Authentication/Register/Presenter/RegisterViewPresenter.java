package com.syrerio.naeman.Authentication.Register.Presenter;

import android.widget.EditText;

import com.syrerio.naeman.Models.HomeModel.Datum;

import java.util.List;

/**
 * Contract for validating the registration form and submitting it with device token, type and list.
 */
interface RegisterViewPresenter {
    void register(EditText etFirstName, EditText etLastName, EditText etEmail, EditText etMobile, EditText etPassword, EditText etConfirmPassword, String deviceToken,String type, List<Datum> list);
}
