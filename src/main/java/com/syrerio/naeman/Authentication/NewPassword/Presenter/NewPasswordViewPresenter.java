package com.syrerio.naeman.Authentication.NewPassword.Presenter;

import android.widget.EditText;

/**
 * Contract for setting a new password; deviceToken is sent along so the user is logged in.
 */
public interface NewPasswordViewPresenter {

    void resetPassword(String mobile, EditText etPassword, EditText etConfirmPassword, String deviceToken);
}
