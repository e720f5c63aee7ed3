/*
 * Validates the sign-up form and, only when every check passes, sends it to the register service.
 * The request runs on the io scheduler, and results arrive on the main thread, so the callbacks
 * can touch views and start activities. A loading indicator starts before the request and stops on
 * every reply or error. On an accepted reply the user data and login status are saved and
 * HomeActivity opens as a fresh task; the list is carried along only for visitors. Otherwise an
 * error toast is shown.
 */
package com.syrerio.naeman.Authentication.Register.Presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.EditText;

import com.syrerio.naeman.Authentication.Network.AuthenticationServices;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import spencerstudios.com.bungeelib.Bungee;

public class RegisterPresenter extends BasePresenter implements RegisterViewPresenter {
   /**
    * Used for string resources, error toasts and launching HomeActivity.
    */
   Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void register(EditText etFirstName, EditText etLastName, EditText etEmail, EditText etMobile, EditText etPassword, EditText etConfirmPassword, String deviceToken, String type, List<Datum> list) {
        // check on Empty fields
        boolean isValidationError = false;
        // Every check runs instead of stopping at the first failure, so all problems are marked in
        // one pass; for example, empty last name and mobile fields both show errors.
        if (TextUtils.isEmpty(etFirstName.getText().toString())) {
            etFirstName.setError(context.getString(R.string.firstName));
            isValidationError = true;
        }
        if (TextUtils.isEmpty(etLastName.getText().toString())) {
            etLastName.setError(context.getString(R.string.lastName));
            isValidationError = true;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            etEmail.setError(context.getString(R.string.emailAddress));
            isValidationError = true;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            etMobile.setError(context.getString(R.string.mobileNumber));
            isValidationError = true;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            etPassword.setError(context.getString(R.string.password));
            isValidationError = true;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            etConfirmPassword.setError(context.getString(R.string.confirmPassword));
            isValidationError = true;
        }
        // This check runs even when both fields are empty, but two empty strings are equal, so
        // only the empty-field errors appear then. When the values differ, this message replaces
        // any empty-field error already set on either password field.
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {

            etConfirmPassword.setError(context.getString(R.string.passwordsDoseNotMatch));
            etPassword.setError(context.getString(R.string.passwordsDoseNotMatch));
            isValidationError = true;

        }

        if (!isValidationError) {
            // Reached only when no check failed, so an invalid form never triggers a request.
            startLoading();
            // The arguments follow the service's order, not this method's: first name, email,
            // mobile, token, the fixed platform "android", both passwords, then last name. Since
            // they are positional, any reordering on either side sends values into the wrong
            // fields.
            RetroWeb.getClient().create(AuthenticationServices.class).register(etFirstName.getText().toString(), etEmail.getText().toString(),
                    etMobile.getText().toString(), deviceToken, "android", etPassword.getText().toString(), etConfirmPassword.getText().toString(),etLastName.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserModel>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserModel userModel) {
                            // Stopped before the body is inspected, so the indicator clears on
                            // both accepted and rejected replies.
                            stopLoading();
                            if (userModel != null) {
                                // A false isValue marks a rejected reply, and its server message
                                // is shown as the toast text.
                                if (userModel.isValue()) {
                                    ParentClass.sharedPrefManager.setUserDate(userModel.getData());
                                    ParentClass.sharedPrefManager.setLoginStatus(true);
                                    // A new account is invited once to share for a promo code.
                                    ParentClass.sharedPrefManager.setShare("false");
                                    // type must not be null or equals throws. The cast below needs
                                    // list to be an ArrayList, or it fails with ClassCastException.
                                    if(type.equals("VISITOR")) {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.putExtra("type", "VISITOR");
                                        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
                                        // NEW_TASK together with CLEAR_TASK empties the existing
                                        // task, so pressing back from home does not return to the
                                        // sign-up screens.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        context.startActivity(intent);
                                        Bungee.split(context);
                                    }else{
                                        // Any type other than "VISITOR" opens home as "USER"
                                        // without the list.
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.putExtra("type", "USER");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        context.startActivity(intent);
                                        Bungee.split(context);
                                    }


                                } else {
                                    errorToast(context, userModel.getMsg());
                                }
                            } else {
                               errorToast(context,context.getString(R.string.somethingWentWrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast shows the exception's toString, which includes its class
                            // name as well as its message.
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
