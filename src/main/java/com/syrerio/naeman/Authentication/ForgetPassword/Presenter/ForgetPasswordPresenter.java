/*
 * Checks that the mobile field is filled, then asks the authentication service to start a password
 * reset for that number and, on a positive reply, opens the verification screen with the number
 * attached. The request runs on the io scheduler and its reply is handled on the main thread, so
 * the callbacks can touch views, show toasts and start activities. The subscription is added to
 * the inherited screenRequests, which the owning activity clears in onDestroy. startLoading runs
 * before sending, and stopLoading runs in both onNext and onError.
 */
package com.syrerio.naeman.Authentication.ForgetPassword.Presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.syrerio.naeman.Authentication.Network.AuthenticationServices;
import com.syrerio.naeman.Authentication.VerificationCode.View.VerificationCodeActivity;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import spencerstudios.com.bungeelib.Bungee;

public class ForgetPasswordPresenter extends BasePresenter implements ForgetPasswordViewPresenter {
    /**
     * Supplied by the activity; used for error strings, toasts and starting the verification
     * screen.
     */
    Context context;

    public ForgetPasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void forgetPassword(EditText etMobile) {
        // Set when a check fails; the request is sent only while it stays false.
        boolean flag = false;
        if(TextUtils.isEmpty(etMobile.getText().toString())){
            // The field shows the mobile-number label as its error, and no request is made.
            etMobile.setError(context.getString(R.string.mobileNumber));
            flag = true;
        }

        if(!flag){
            startLoading();
            RetroWeb.getClient().create(AuthenticationServices.class)
                    .forgetPassword(etMobile.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so the owning screen can clear requests still pending when it
                            // closes.
                            screenRequests.add(d);
                        }

                        @Override
                        public void onNext(UserModel response) {
                            stopLoading();
                            // A null body gets a generic error; a body whose value is false shows
                            // the server's own message.
                            if(response != null){
                                if(response.isValue()){
                                    Intent i = new Intent(context,
                                            VerificationCodeActivity.class);
                                    // The number is read from the field again when the reply
                                    // arrives, so an edit made while waiting is what gets passed
                                    // on under the key mobile.
                                    i.putExtra("mobile",etMobile.getText().toString());
                                    context.startActivity(i);
                                    Bungee.split(context);
                                }else{
                                    errorToast(context,response.getMsg());
                                }
                            }else{
                                errorToast(context,context.getString(R.string.somethingWentWrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The exception's toString text is shown to the user as is.
                            errorToast(context,e.toString());
                            stopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
