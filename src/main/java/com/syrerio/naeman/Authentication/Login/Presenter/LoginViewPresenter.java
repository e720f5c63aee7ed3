/*
 * Contract for the login presenter: validate both fields, then sign in with the device token.
 */
package com.syrerio.naeman.Authentication.Login.Presenter;

import android.widget.EditText;

public interface LoginViewPresenter {

    void login(EditText etEmail, EditText etPassword, String deviceToken);
}
