/*
 * Checks that email and password are both filled, then sends them to the login service together
 * with a fixed role, the device token and a platform name. A positive reply stores the returned
 * user data and a logged-in flag in the shared preferences held by ParentClass, then starts the
 * home screen in a fresh task. The request runs on the io scheduler and its reply is handled on
 * the main thread; loading is shown before sending and hidden in onNext and onError.
 */
package com.syrerio.naeman.Authentication.Login.Presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

public class LoginPresenter extends BasePresenter implements LoginViewPresenter {
    Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void login(EditText etEmail, EditText etPassword, String deviceToken) {
        // Both fields are checked before deciding, so a user sees both errors at once rather than
        // one per tap.
        boolean isEmailEmpty = false, isPasswordEmpty = false;

        if(TextUtils.isEmpty(etEmail.getText().toString())){
            etEmail.setError(context.getString(R.string.emailAddress));
            isEmailEmpty = true;
        }

        if(TextUtils.isEmpty(etPassword.getText().toString())){
            etPassword.setError(context.getString(R.string.password));
            isPasswordEmpty = true;
        }

        if (!isEmailEmpty && !isPasswordEmpty) {
            Log.e("deviceToken",deviceToken+"GOOD");
            startLoading();
            // The role is sent as the literal client and the platform as android; deviceToken is
            // passed through exactly as the caller gave it.
            RetroWeb.getClient().create(AuthenticationServices.class)
                    .login(etEmail.getText().toString(),etPassword.getText().toString(),
                            "client",deviceToken,"android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserModel response) {
                            stopLoading();
                            // A null body gets a generic error; a body whose value is false shows
                            // the server's message.
                            if (response != null) {
                                if(response.isValue()){
                                    // The user data and then the login flag are written before the
                                    // home screen starts, so that screen can read both.
                                    ParentClass.sharedPrefManager.setUserDate(response.getData());
                                    ParentClass.sharedPrefManager.setLoginStatus(true);
                                    Intent mainIntent = new Intent(context,
                                            HomeActivity.class);
                                    // Tells the home screen it was opened by a user login.
                                    mainIntent.putExtra("type","USER");
                                    // NEW_TASK with CLEAR_TASK removes every activity already in
                                    // the task, this login screen included, so Back from home does
                                    // not return here.
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(mainIntent);
                                    Bungee.split(context);
                                }else {
                                    errorToast(context,response.getMsg());
                                }
                            }else{
                                errorToast(context,context.getString(R.string.somethingWentWrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The raw exception text is shown to the user and also logged.
                            errorToast(context,e.toString());
                            Log.e("e",e.toString()+"GOOD");
                            stopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
