/*
 * Presenter behind the new-password step. resetPassword validates the two EditText fields on the
 * calling thread. Only if every check passes does it show loading and post the reset on an IO
 * thread, with the result delivered on the main thread. On success it stores the returned user and
 * the login flag in ParentClass.sharedPrefManager, then starts HomeActivity as a fresh task.
 * Failures reach the user as error toasts.
 */
package com.syrerio.naeman.Authentication.NewPassword.Presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.syrerio.naeman.Authentication.Network.AuthenticationServices;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import spencerstudios.com.bungeelib.Bungee;

/**
 * Checks both password fields, sends the new password for the given mobile, and on success
 * saves the user and opens HomeActivity logged in.
 */
public class NewPasswordPresenter extends BasePresenter implements NewPasswordViewPresenter {
    Context context;

    public NewPasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void resetPassword(String mobile, EditText etPassword, EditText etConfirmPassword, String deviceToken) {
        // All three checks run even after one fails, so every field shows its own error at once.
        boolean isValidationError = false;
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            etPassword.setError(context.getString(R.string.password));
            isValidationError = true;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            etConfirmPassword.setError(context.getString(R.string.confirmPassword));
            isValidationError = true;
        }
        // This check runs after the empty checks and overwrites their message. An empty password
        // with a filled confirmation ends with both fields showing the mismatch text, while two
        // empty fields are equal and keep their empty-field errors.
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            etConfirmPassword.setError(context.getString(R.string.passwordsDoseNotMatch));
            etPassword.setError(context.getString(R.string.passwordsDoseNotMatch));
            isValidationError = true;
        }

        if (!isValidationError) {
            // onNext and onError both stop the loading started here.
            startLoading();
            RetroWeb.getClient().create(AuthenticationServices.class)
                    .resetPassword(mobile, etPassword.getText().toString(), etConfirmPassword.getText().toString(),
                            deviceToken, "android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserModel response) {
                            stopLoading();
                            if (response != null) {
                                if (response.isValue()) {
                                    // The user data and the login status are saved before
                                    // HomeActivity starts, so the new screen can read them.
                                    ParentClass.sharedPrefManager.setUserDate(response.getData());
                                    ParentClass.sharedPrefManager.setLoginStatus(true);
                                    Intent intent = new Intent(context, HomeActivity.class);
                                    intent.putExtra("type", "USER");
                                    // NEW_TASK lets a non-activity Context start the screen, and
                                    // CLEAR_TASK removes the earlier screens, so Back does not
                                    // return to the reset flow.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(intent);
                                    Bungee.split(context);
                                } else {
                                    // When isValue() is false, the server's own message is shown
                                    // and the fields keep their input.
                                    errorToast(context, response.getMsg());
                                }
                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The user sees the exception's toString text, such as its class name
                            // and message.
                            errorToast(context, e.toString());
                            stopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
