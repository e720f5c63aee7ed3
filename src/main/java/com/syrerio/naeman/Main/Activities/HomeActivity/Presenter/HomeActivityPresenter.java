/*
 * Drives the home screen: bottom-tab switching and three authenticated network actions on an
 * order. changeColors tells the view which section to open and swaps each tab's icon and indicator
 * so that only the chosen tab appears active. acceptAdditional and refuseAdditional send the saved
 * user token and saved order id, then dismiss the bottom sheet and show a success toast if the
 * server agrees. rate checks the note field before posting a rating for the given order. Each
 * request is subscribed on the IO scheduler and observed on the main thread, with startLoading
 * before it and stopLoading in both onNext and onError.
 */
package com.syrerio.naeman.Main.Activities.HomeActivity.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivityView;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.OrderDetailsModel.OrderDetailsModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeActivityPresenter extends BasePresenter implements HomeActivityViewPresenter {
    Context context;
    /**
     * Receives the openHome, openOrders, openOffers or openMore call that switches the visible
     * section.
     */
    HomeActivityView homeActivityView;
    /**
     * Source of the user token for the authorization header and of the current order id used by
     * accept and refuse.
     */
    SharedPrefManager sharedPrefManager;
    public HomeActivityPresenter(Context context, HomeActivityView homeActivityView, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.homeActivityView = homeActivityView;
        this.sharedPrefManager=sharedPrefManager;
    }

    @Override
    public void changeColors(ImageView ivHome, View viewHome, ImageView ivOrders, View viewRequests,
                             ImageView ivOffers, View viewOffers, ImageView ivMore, View viewMore, String tab) {
        // The recognised keys are "home", "request", "offers" and "more", compared
        // case-sensitively. Any other key leaves every icon and indicator unchanged. A null key
        // throws because equals is called on it. For example, "offers" calls openOffers, sets
        // offers_active, and leaves only viewOffers visible.
        if (tab.equals("home")) {
            homeActivityView.openHome();
            ivHome.setImageResource(R.mipmap.home_active);
            ivOrders.setImageResource(R.mipmap.orders);
            ivOffers.setImageResource(R.mipmap.offers);
            ivMore.setImageResource(R.mipmap.more);
            viewHome.setVisibility(View.VISIBLE);
            viewRequests.setVisibility(View.GONE);
            viewOffers.setVisibility(View.GONE);
            viewMore.setVisibility(View.GONE);
        } else if (tab.equals("request")) {
            homeActivityView.openOrders();
            ivHome.setImageResource(R.mipmap.home);
            ivOrders.setImageResource(R.mipmap.orders_active);
            ivOffers.setImageResource(R.mipmap.offers);
            ivMore.setImageResource(R.mipmap.more);
            viewHome.setVisibility(View.GONE);
            viewRequests.setVisibility(View.VISIBLE);
            viewOffers.setVisibility(View.GONE);
            viewMore.setVisibility(View.GONE);
        } else if (tab.equals("offers")) {
            homeActivityView.openOffers();
            ivHome.setImageResource(R.mipmap.home);
            ivOrders.setImageResource(R.mipmap.orders);
            ivOffers.setImageResource(R.mipmap.offers_active);
            ivMore.setImageResource(R.mipmap.more);
            viewHome.setVisibility(View.GONE);
            viewRequests.setVisibility(View.GONE);
            viewOffers.setVisibility(View.VISIBLE);
            viewMore.setVisibility(View.GONE);
        } else if (tab.equals("more")) {
            homeActivityView.openMore();
            ivHome.setImageResource(R.mipmap.home);
            ivOrders.setImageResource(R.mipmap.orders);
            ivOffers.setImageResource(R.mipmap.offers);
            ivMore.setImageResource(R.mipmap.more_active);
            viewHome.setVisibility(View.GONE);
            viewRequests.setVisibility(View.GONE);
            viewOffers.setVisibility(View.GONE);
            viewMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void acceptAdditional(BottomSheetDialog popupConfirmServices ) {
        startLoading();

        // The header is "Bearer " followed by the stored token, so a stored user must exist when
        // this runs. The order id comes from preferences rather than a parameter, so it has to be
        // saved before the sheet is shown.
        RetroWeb.getClient().create(MainServices.class).accept_additional_services("Bearer " + sharedPrefManager.getUserDate().getToken(),
                sharedPrefManager.getOrderId()).

                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {
                        stopLoading();
                        // There are three outcomes: a null reply gets a generic error, a false
                        // value shows the server's message and keeps the sheet open, and a true
                        // value dismisses the sheet.
                        if (orderDetailsModel != null) {
                            if (orderDetailsModel.isValue()) {
                                popupConfirmServices.dismiss();
                                successToast(context, context.getString(R.string.additionalServicesAccepted));

                            }else{
                                errorToast(context,orderDetailsModel.getMsg());
                            }
                        }
                        else {
                            errorToast(context,context.getString(R.string.somethingWentWrong));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is stopped before the failure is passed to handleApiException,
                        // which reports the error using the context.
                        stopLoading();
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refuseAdditional(BottomSheetDialog popupConfirmServices) {
        startLoading();

        // Mirrors acceptAdditional against the refuse endpoint, with the same token and saved
        // order id, and dismisses the sheet only on success.
        RetroWeb.getClient().create(MainServices.class).refuse_additional_services("Bearer " + sharedPrefManager.getUserDate().getToken(),
                sharedPrefManager.getOrderId()).

                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {
                        stopLoading();
                        if (orderDetailsModel != null) {
                            if (orderDetailsModel.isValue()) {
                                popupConfirmServices.dismiss();
                                successToast(context, context.getString(R.string.additionalServicesRefused));

                            }else{
                                errorToast(context,orderDetailsModel.getMsg());
                            }
                        }
                        else {
                            errorToast(context,context.getString(R.string.somethingWentWrong));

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

    @Override
    public void rate(Dialog popupRateOrder, EditText etRateNote, String orderId, float rateCount) {
        // Collects validation failures so the request is sent only when none were found; at
        // present the note being empty is the only check.
        boolean haveError=false;
        if (TextUtils.isEmpty(etRateNote.getText().toString())) {
            // An empty note marks the field with an error, and no loading is started and no
            // request is sent.
            etRateNote.setError(context.getString(R.string.notes));
            haveError = true;

        }
        if(!haveError){
            startLoading();
            // The rating is sent as text through String.valueOf, so 4.5f becomes "4.5" and 3f
            // becomes "3.0". Unlike accept and refuse, the order id here is the argument and not
            // the saved one.
            RetroWeb.getClient().create(MainServices.class).rate("Bearer " + sharedPrefManager.getUserDate().getToken(),
                    orderId, String.valueOf(rateCount), etRateNote.getText().toString()).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<GeneralResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            stopLoading();
                            if (generalResponse != null) {
                                if (generalResponse.getValue()) {
                                    // On success the toast text is the response's data field, and
                                    // the rating dialog is then closed.
                                    successToast(context,generalResponse.getData());
                                    popupRateOrder.dismiss();

                                } else {
                                        // On rejection the dialog stays open with the note intact
                                        // so the user can try again.
                                        errorToast(context, generalResponse.getMsg());
                                }
                            } else
                                errorToast(context,context.getString(R.string.somethingWentWrong));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures here are shown as the raw exception text and logged under
                            // the tag "e", instead of going through handleApiException as accept
                            // and refuse do.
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
