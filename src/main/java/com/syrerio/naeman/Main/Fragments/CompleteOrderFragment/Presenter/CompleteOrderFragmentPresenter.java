/*
 * Loads, submits and cancels the order whose id is stored in SharedPrefManager. Each step is a
 * network call carrying the stored token, and its result is handled on the main thread. getInfo
 * fills a list of services and the price, address and phone views. CompleteOrder sends notes,
 * coupon and payment type, and on success opens the supplied map fragment in a searching step.
 * cancelOrder clears the stored order and restarts the home screen. The order id must be stored
 * before any of these is called, since each reads it at call time; only getInfo keeps its
 * subscription in screenRequests.
 */
package com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.Presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Adapters.ServicesAdapter;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.OrderDetailsModel.OrderDetailsModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import spencerstudios.com.bungeelib.Bungee;

public class CompleteOrderFragmentPresenter extends BasePresenter implements CompleteOrderFragmentViewPresenter {
    SharedPrefManager sharedPrefManager;
    Context context;
    /**
     * The map fragment is supplied from outside and is shown after a successful CompleteOrder,
     * with its arguments replaced at that point.
     */
    MyMapFragment myMapFragment;

    public CompleteOrderFragmentPresenter(SharedPrefManager sharedPrefManager, Context context, MyMapFragment myMapFragment) {
        this.sharedPrefManager = sharedPrefManager;
        this.context = context;
        this.myMapFragment = myMapFragment;
    }

    @Override
    public void getInfo(ShimmerRecyclerView rvRequests, TextView tvDeliveryFees, TextView tvTotalPrice, TextView tvLocation, TextView tvPhoneNumber, TextView tvTotalPriceAll, TextView tvDiscountAmount, TextView tvVAT, TextView tvAllPrice) {
        Log.e("orderId", sharedPrefManager.getOrderId());

        // The adapter is created before the request and set on the list after subscribing. When
        // getInfo runs on the main thread, the adapter is therefore in place before onNext fills
        // this same instance.
        ServicesAdapter servicesAdapter = new ServicesAdapter(context, rvRequests);
        rvRequests.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        RetroWeb.getClient().create(MainServices.class).orderDetails("Bearer " + sharedPrefManager.getUserDate().getToken(), sharedPrefManager.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {

                        if (orderDetailsModel != null) {
                            if (orderDetailsModel.isValue()) {
                                // On success the shimmer placeholder gives way to the real
                                // services, and each price view gets its number, a space and the
                                // SAR string. For example, a delivery fee of 15 shows as 15
                                // followed by the SAR text.
                                rvRequests.hideShimmerAdapter();
                                servicesAdapter.addAll(orderDetailsModel.getData().getServices());
                                servicesAdapter.notifyDataSetChanged();
                                Log.e("code", String.valueOf(orderDetailsModel.getCode()));
                                tvDeliveryFees.setText(orderDetailsModel.getData().getDeliver_fee() + " " + context.getString(R.string.SAR));
                                tvTotalPrice.setText(orderDetailsModel.getData().getServicesPrice() + " " + context.getString(R.string.SAR));
                                // The view named tvVAT shows the order fees value, and tvAllPrice
                                // shows the all-price value.
                                tvVAT.setText(orderDetailsModel.getData().getOrderFees() + " " + context.getString(R.string.SAR));
                                tvAllPrice.setText(String.valueOf(orderDetailsModel.getData().getAll_price()) + " " + context.getString(R.string.SAR));
                                tvLocation.setText(orderDetailsModel.getData().getAddress());
                                // The phone number comes from the stored user, not from the order
                                // reply.
                                tvPhoneNumber.setText(sharedPrefManager.getUserDate().getMobile());
                                tvTotalPriceAll.setText(orderDetailsModel.getData().getTotalPrice() + " " + context.getString(R.string.SAR));
                                tvDiscountAmount.setText(orderDetailsModel.getData().getDiscount_amount() + " " + context.getString(R.string.SAR));


                            } else {
                                // On a false value, a null reply or an error, the whole list is
                                // hidden, so the shimmer placeholder does not stay on screen.
                                errorToast(context, orderDetailsModel.getMsg());
                                rvRequests.setVisibility(View.GONE);

                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));

                            rvRequests.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiException(context, e);

                        rvRequests.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        rvRequests.setAdapter(servicesAdapter);
    }


    @Override
    public void CompleteOrder(EditText etNotes, EditText etDiscountCoupon, String paymentType) {
        // startLoading is paired with a stopLoading in both onNext and onError, so the loading
        // state ends whether or not the server accepts the order.
        startLoading();
        // The arguments go as token, order id, notes, payment type and coupon, so the coupon comes
        // last even though it is the second parameter here.
        RetroWeb.getClient().create(MainServices.class).complete_order("Bearer " + sharedPrefManager.getUserDate().getToken(), sharedPrefManager.getOrderId(), etNotes.getText().toString(), paymentType,etDiscountCoupon.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {
                        stopLoading();
                        if (orderDetailsModel != null) {
                            if (orderDetailsModel.isValue()) {
                                // The returned status is stored as the order type. The map
                                // fragment then gets a bundle with type secondStepSearching and
                                // the order address before it replaces the current fragment.
                                sharedPrefManager.setOrderType(orderDetailsModel.getData().getStatus());
                                Bundle mBundle = new Bundle();
                                mBundle.putString("type", "secondStepSearching");
                                mBundle.putString("location", orderDetailsModel.getData().getAddress());
                                myMapFragment.setArguments(mBundle);
                                ParentClass.replaceFragmentInside(myMapFragment);
                            } else {
                                errorToast(context, orderDetailsModel.getMsg());

                            }
                        } else {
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

    @Override
    public void cancelOrder() {
        startLoading();
        RetroWeb.getClient().create(MainServices.class).cancel_order("Bearer " + sharedPrefManager.getUserDate().getToken(), sharedPrefManager.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        stopLoading();
                        if (generalResponse != null) {
                            if (generalResponse.getValue()) {
                                // After a successful cancel, the stored order id and type are set
                                // to empty strings, so no order remains selected.
                                sharedPrefManager.setOrderId("");
                                sharedPrefManager.setOrderType("");
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtra("type", "USER");
                                // CLEAR_TASK only takes effect together with NEW_TASK. The pair
                                // starts HomeActivity as the root of a fresh task with the earlier
                                // screens removed, carrying the extra type set to USER.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                context.startActivity(intent);
                                // Bungee.split applies the library's split transition animation to
                                // this change of screen.
                                Bungee.split(context);
                            } else {
                                errorToast(context, generalResponse.getMsg());

                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        // An error here shows the raw exception text as a toast, then also goes
                        // through handleApiException.
                        errorToast(context, e.toString());
                        handleApiException(context, e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
