/*
 * Contract the verification screen uses to submit a code.
 */
package com.syrerio.naeman.Authentication.VerificationCode.Presenter;

interface  VerificationCodeViewPresenter {
    void checkCode(String mobile, String code);
}
