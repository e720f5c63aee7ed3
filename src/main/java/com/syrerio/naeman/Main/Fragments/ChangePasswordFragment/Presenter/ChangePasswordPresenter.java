/*
 * Checks three password fields, sends a change-password request and handles the reply on the main
 * thread. changePassword shows an error on each empty field and stops there. Otherwise it starts
 * the loading state and posts the old, new and confirm values with the stored token, keeping the
 * subscription in screenRequests. A reply with value true saves the returned user data, asks the
 * view to go back, clears the fields and shows a success toast; any other reply or an error shows
 * an error toast. The Context and SharedPrefManager given to the constructor supply strings,
 * toasts and the token.
 */
package com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.View.ChangePasswordView;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends BasePresenter implements ChangePasswordViewPresenter {
    Context context;
    SharedPrefManager sharedPrefManager;
    ChangePasswordView changePasswordView;

    public ChangePasswordPresenter(Context context, SharedPrefManager sharedPrefManager, ChangePasswordView changePasswordView) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
        this.changePasswordView = changePasswordView;

    }


    @Override
    public void changePassword(EditText etOldPassword, EditText etNewPassword, EditText etConfirmNewPassword) {
        // Each field is checked on its own with no early return, so every empty one gets its error
        // at once. For example, empty old and confirm fields both show errors and no request is
        // sent. Only empty text counts, so spaces pass.
        boolean cancel = false;
        if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
            etOldPassword.setError(context.getString(R.string.enterCurrentPassword));

            cancel = true;
        }
        if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
            etNewPassword.setError(context.getString(R.string.enterNewPassword));

            cancel = true;
        }
        if (TextUtils.isEmpty(etConfirmNewPassword.getText().toString())) {
            etConfirmNewPassword.setError(context.getString(R.string.confirmPassword));
            cancel = true;
        }
        // There is no local check that the new and confirm values match; all three strings go to
        // the server as typed.
        if (!cancel) {
            startLoading();
            // The header is the word Bearer, a space and the token read from the stored user when
            // the call is made.
            RetroWeb.getClient().create(MainServices.class).changePassword("Bearer " + sharedPrefManager.getUserDate().getToken(), etOldPassword.getText().toString(), etNewPassword.getText().toString(), etConfirmNewPassword.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            screenRequests.add(d);
                        }

                        @Override
                        public void onNext(UserModel userModel) {
                            // stopLoading runs first, so the loading state ends on every reply,
                            // whatever it contains.
                            stopLoading();
                            if (userModel != null) {
                                if (userModel.isValue()) {
                                    // The returned data replaces the stored user through the
                                    // static ParentClass manager, not the instance passed to the
                                    // constructor.
                                    ParentClass.sharedPrefManager.setUserDate(userModel.getData());
                                    changePasswordView.goBack();
                                    etOldPassword.getText().clear();
                                    etNewPassword.getText().clear();
                                    etConfirmNewPassword.getText().clear();
                                    successToast(context, context.getString(R.string.passwordChangedSuccessfully));


                                } else {
                                    errorToast(context, userModel.getMsg());
                                }
                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The raw exception text is both shown in a toast and logged, and
                            // loading ends only after both.
                            errorToast(context, e.toString());
                            Log.e("e", e.toString() + "GOOD");
                            stopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }
}
