/*
 * Contract for the forgot-password presenter: validate the mobile field, then request a reset.
 */
package com.syrerio.naeman.Authentication.ForgetPassword.Presenter;

import android.widget.EditText;

public interface ForgetPasswordViewPresenter {

    void forgetPassword(EditText etMobile);
}
