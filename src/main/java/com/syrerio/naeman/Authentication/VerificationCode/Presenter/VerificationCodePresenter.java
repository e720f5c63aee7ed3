/*
 * Sends the mobile number and the entered code to the forget-code check endpoint on an IO thread
 * and handles the single reply on the main thread. A loading indicator is started before the
 * request and stopped when either a reply or an error arrives. On a positive reply it opens the
 * new-password screen with the mobile number taken from the server's data and plays a split
 * transition. Otherwise it shows the server's message, or a generic error toast when the reply is
 * null.
 */
package com.syrerio.naeman.Authentication.VerificationCode.Presenter;

import android.content.Context;
import android.content.Intent;

import com.syrerio.naeman.Authentication.Network.AuthenticationServices;
import com.syrerio.naeman.Authentication.NewPassword.View.NewPasswordActivity;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import spencerstudios.com.bungeelib.Bungee;

public class VerificationCodePresenter extends BasePresenter implements VerificationCodeViewPresenter {
    /**
     * Used for starting the next activity, reading string resources and showing toasts.
     */
    Context context;

    public VerificationCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void checkCode(String mobile, String code) {
        // stopLoading is called only from onNext and onError, so the indicator ends on either
        // outcome but not from onComplete.
        startLoading();
        RetroWeb.getClient().create(AuthenticationServices.class).checkForgetCode(mobile, code).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        stopLoading();
                        if (userModel != null) {
                            if (userModel.isValue()) {
                                Intent n = new Intent(context, NewPasswordActivity.class);
                                // The mobile number forwarded here is read from the response's
                                // data, not from the mobile argument that was sent.
                                n.putExtra("mobile", userModel.getData().getMobile());
                                context.startActivity(n);
                                Bungee.split(context);
                            } else {
                                // The server rejected the code, so its own message is shown and
                                // the user stays on this screen to retry.
                                errorToast(context, userModel.getMsg());
                            }
                        }else {
                            // A null reply gets a generic error message.
                            errorToast(context,context.getString(R.string.somethingWentWrong));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       errorToast(context, e.toString());
                        stopLoading();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
