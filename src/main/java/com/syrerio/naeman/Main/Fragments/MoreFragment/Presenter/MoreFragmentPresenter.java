/*
 * Handles the More screen's server calls: it fetches app settings into the static preference store
 * and logs the user out. Logout is a chain. When an order id is saved, it first cancels that order
 * and only calls the logout endpoint from the cancel stream's onComplete. When the id is empty, it
 * goes straight to logout. Both authenticated calls send the saved user token as a Bearer header,
 * run on the io scheduler and deliver results on the main thread, so toasts and activity starts
 * happen on the UI thread.
 */
package com.syrerio.naeman.Main.Fragments.MoreFragment.Presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.SettingsModel.SettingsModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MoreFragmentPresenter extends BasePresenter implements MoreFragmentViewPresenter {

    /**
     * Used for toasts, string lookups and starting LoginActivity after a successful logout.
     */
    Context context;
    /**
     * Source of the pending order id, order type and user token; wiped by Logout() once the server
     * accepts the logout.
     */
    SharedPrefManager sharedPrefManager;

    public MoreFragmentPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public void getSettings() {
        // The settings call sends no auth header; on an error, a null body or a value of false,
        // the previously stored settings stay as they were.
        RetroWeb.getClient().create(MainServices.class)
                .settings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SettingsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SettingsModel settingsModel) {
                        if (settingsModel != null) {
                            if (settingsModel.isValue()) {
                                Log.e("code", String.valueOf(settingsModel.getCode()));
                                // Writes to the static ParentClass.sharedPrefManager, not to the
                                // instance given to the constructor.
                                ParentClass.sharedPrefManager.setSettings(settingsModel.getData());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logout(String deviceToken) {
        // An empty order id means no pending order, so the cancel step is skipped.
        if (sharedPrefManager.getOrderId().equals("")){
            LogOut(deviceToken);
        }
        else {
            // Cancels the pending order with the user's Bearer token; the logout request is
            // started from onComplete below, not from onNext.
            RetroWeb.getClient().create(MainServices.class)
                    .cancel_order("Bearer " + sharedPrefManager.getUserDate().getToken(), sharedPrefManager.getOrderId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GeneralResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GeneralResponse respond) {
                            if(respond!=null){
                                if(respond.getValue()){
                                    // Order id and type are cleared only when the server confirms
                                    // the cancel; on a refusal they stay saved, yet onComplete
                                    // still runs the logout.
                                    sharedPrefManager.setOrderId("");
                                    sharedPrefManager.setOrderType("");
                                }
                                else{
                                    errorToast(context, respond.getMsg());
                                }
                            }else{
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // In RxJava onError replaces onComplete, so when the cancel call fails
                            // LogOut is never reached and the user stays logged in.
                            errorToast(context, e.toString());
                            handleApiException(context, e);
                        }

                        @Override
                        public void onComplete() {
                            // For this single-response call, onComplete follows onNext whatever
                            // value the server returned, so logout proceeds even after a refused
                            // cancel.
                            LogOut(deviceToken);
                        }
                    });
        }
    }

    /**
     * Sends the logout request with the user token and the device token; on success it opens the
     * login screen and wipes stored preferences, and on a refusal it shows the server's message.
     */
    void LogOut(String deviceToken){
        // The loading indicator is stopped in both onNext and onError, so each way this request
        // ends hides it again.
        startLoading();
        RetroWeb.getClient().create(MainServices.class)
                .logout("Bearer " + sharedPrefManager.getUserDate().getToken(), deviceToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResponse respond) {
                        stopLoading();
                        if(respond!=null){
                            if(respond.getValue()){
                                // On success the response's data field is what gets shown to the
                                // user.
                                errorToast(context, respond.getData());
                                Intent intent = new Intent(context, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK starts login in a fresh task
                                // and finishes the existing activities, so Back cannot return to
                                // the logged-in screens; NEW_TASK also lets a non-activity context
                                // start it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                                context.startActivity(intent);
                                // Preferences, including the token used in the Bearer header, are
                                // wiped only after the login screen has been requested.
                                sharedPrefManager.Logout();
                            }
                            else{
                                errorToast(context, respond.getMsg());
                            }
                        }else{

                            errorToast(context, context.getString(R.string.somethingWentWrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
