package com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.Presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrerio.naeman.Main.Adapters.ServicesAdapter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.OrderDetailsModel.OrderDetailsModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one order by id and writes its services, prices, contact details and discount into the
 * views passed in.
 */
public class OrderDetailsFragmentPresenter extends BasePresenter implements
        OrderDetailsFragmentViewPresenter {
    SharedPrefManager sharedPrefManager;
    Context context;

    public OrderDetailsFragmentPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Returns at once. The request runs on the io scheduler and the views are filled later on the
     * main thread.
     */
    @Override
    public void getOrderDetails(String id, ShimmerRecyclerView rvRequests, TextView tvDeliveryFees,
                                TextView tvTotalPrice, TextView tvLocation, TextView tvPhoneNumber,
                                TextView tvNotes, TextView tvPaymentWay, TextView tvDiscountNumber,
                                TextView tvTotalPriceAll, TextView tvDiscountAmount, TextView tvVAT,
                                TextView tvAllPrice) {
        //setting services adapter
        ServicesAdapter homeAdapter = new ServicesAdapter(context, rvRequests);
        // The adapter is attached at the end of this method. observeOn(mainThread) posts the
        // result to the main looper, so onNext cannot run before setAdapter below.
        rvRequests.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        MainServices homeServices = RetroWeb.getClient().create(MainServices.class);
        // The stored user token is sent as a Bearer authorization value, and the order id is
        // passed unchanged.
        Observable<OrderDetailsModel> homeProducts = homeServices.orderDetails("Bearer " + sharedPrefManager.getUserDate().getToken(), id);
        homeProducts.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(OrderDetailsModel homeProductsModel) {
                        if (homeProductsModel != null) {
                            // isValue() false means the server refused the request. Its msg is
                            // shown and the list is hidden.
                            if (homeProductsModel.isValue()) {
                                rvRequests.hideShimmerAdapter();
                               homeAdapter.addAll(homeProductsModel.getData().getServices());
                               homeAdapter.notifyDataSetChanged();
                                Log.e("code", String.valueOf(homeProductsModel.getCode()));
                                // Each amount is shown as the raw value, a space, then the
                                // R.string.SAR text.
                                tvDeliveryFees.setText(homeProductsModel.getData().getDeliver_fee()+" "+
                                        context.getString(R.string.SAR));
                                tvTotalPrice.setText(homeProductsModel.getData().getServicesPrice()+" "+
                                        context.getString(R.string.SAR));
                                // Order fees are written to the view passed as tvVAT.
                                tvVAT.setText(homeProductsModel.getData().getOrderFees()+" "+
                                        context.getString(R.string.SAR));
                                tvAllPrice.setText(homeProductsModel.getData().getAll_price()+" "+
                                        context.getString(R.string.SAR));
                                tvLocation.setText(homeProductsModel.getData().getAddress());
                                tvPhoneNumber.setText(homeProductsModel.getData().getBarberMobile());
                                tvNotes.setText(homeProductsModel.getData().getNotes());
                                tvPaymentWay.setText(homeProductsModel.getData().getPaymentType());
                                tvTotalPriceAll.setText(homeProductsModel.getData().getTotalPrice()+" "+
                                        context.getString(R.string.SAR));
                                tvDiscountAmount.setText(homeProductsModel.getData().getDiscount_amount()+" "+
                                        context.getString(R.string.SAR));
                                // An empty percent shows the noDiscount text. Otherwise a value
                                // such as "10" is shown as "10%".
                                if (homeProductsModel.getData().getDiscount_percent().equals("")){
                                    tvDiscountNumber.setText(context.getString(R.string.noDiscount));
                                }else {
                                    tvDiscountNumber.setText(homeProductsModel.getData().getDiscount_percent() + "%");
                                }

                            } else {
                                errorToast(context, homeProductsModel.getMsg());
                                rvRequests.setVisibility(View.GONE);
                            }
                        } else {
                            // A null body gets the generic error and the same hidden list as a
                            // refused request.
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            rvRequests.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the exception text, runs handleApiException, and
                        // hides the list.
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        rvRequests.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        rvRequests.setAdapter(homeAdapter);
    }

}
