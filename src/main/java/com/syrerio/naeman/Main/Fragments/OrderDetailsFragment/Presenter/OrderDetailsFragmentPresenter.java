/*
 * Fetches one order's details for the signed-in user and writes them into the views the order
 * details screen passes in. getOrderDetails attaches a ServicesAdapter to the list, sends the
 * request with the stored token on the io scheduler, and handles the reply on the main thread,
 * filling the list and the price, contact, note, payment and discount texts. Each subscription is
 * added to screenRequests from BasePresenter, which the fragment clears when its view is
 * destroyed. On a null or refused reply, or an error, the list is hidden and a toast is shown.
 */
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsFragmentPresenter extends BasePresenter implements
        OrderDetailsFragmentViewPresenter {
    /**
     * Read only to build the Bearer token sent with the request.
     */
    SharedPrefManager sharedPrefManager;
    Context context;

    public OrderDetailsFragmentPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Every target view arrives as a parameter, so the presenter holds no view references except
     * those captured by the observer below.
     */
    @Override
    public void getOrderDetails(String id, ShimmerRecyclerView rvRequests, TextView tvDeliveryFees,
                                TextView tvTotalPrice, TextView tvLocation, TextView tvPhoneNumber,
                                TextView tvNotes, TextView tvPaymentWay, TextView tvDiscountNumber,
                                TextView tvTotalPriceAll, TextView tvDiscountAmount, TextView tvVAT,
                                TextView tvAllPrice) {
        //setting services adapter
        ServicesAdapter servicesAdapter = new ServicesAdapter(context, rvRequests);
        rvRequests.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The header is "Bearer " followed by the stored token, so a token abc is sent as "Bearer
        // abc"; id is passed through unchanged.
        RetroWeb.getClient().create(MainServices.class).orderDetails("Bearer " + sharedPrefManager.getUserDate().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets OrderDetailsFragment.onDestroyView clear
                        // this request along with any others still in flight.
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {
                        if (orderDetailsModel != null) {
                            if (orderDetailsModel.isValue()) {
                                // Turns off the shimmer placeholder before the real service rows
                                // are added.
                                rvRequests.hideShimmerAdapter();
                               servicesAdapter.addAll(orderDetailsModel.getData().getServices());
                               servicesAdapter.notifyDataSetChanged();
                                Log.e("code", String.valueOf(orderDetailsModel.getCode()));
                                // Each amount is shown as the server value, a space, then the SAR
                                // string, so a fee of 25 appears as 25 followed by that text.
                                tvDeliveryFees.setText(orderDetailsModel.getData().getDeliver_fee()+" "+
                                        context.getString(R.string.SAR));
                                tvTotalPrice.setText(orderDetailsModel.getData().getServicesPrice()+" "+
                                        context.getString(R.string.SAR));
                                tvVAT.setText(orderDetailsModel.getData().getOrderFees()+" "+
                                        context.getString(R.string.SAR));
                                tvAllPrice.setText(orderDetailsModel.getData().getAll_price()+" "+
                                        context.getString(R.string.SAR));
                                tvLocation.setText(orderDetailsModel.getData().getAddress());
                                tvPhoneNumber.setText(orderDetailsModel.getData().getBarberMobile());
                                tvNotes.setText(orderDetailsModel.getData().getNotes());
                                tvPaymentWay.setText(orderDetailsModel.getData().getPaymentType());
                                tvTotalPriceAll.setText(orderDetailsModel.getData().getTotalPrice()+" "+
                                        context.getString(R.string.SAR));
                                tvDiscountAmount.setText(orderDetailsModel.getData().getDiscount_amount()+" "+
                                        context.getString(R.string.SAR));
                                // An empty discount_percent shows the noDiscount string; any other
                                // value gets a percent sign appended, so "15" shows as "15%".
                                if (orderDetailsModel.getData().getDiscount_percent().equals("")){
                                    tvDiscountNumber.setText(context.getString(R.string.noDiscount));
                                }else {
                                    tvDiscountNumber.setText(orderDetailsModel.getData().getDiscount_percent() + "%");
                                }

                            } else {
                                // value false: the server's own msg is toasted and the list
                                // hidden, while the text views keep whatever they showed before.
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
                        // The raw exception text is toasted first, then
                        // BasePresenter.handleApiException receives the same throwable.
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        rvRequests.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Attached after subscribing; replies are posted to the main thread's queue, so this runs
        // before onNext fills the adapter.
        rvRequests.setAdapter(servicesAdapter);
    }

}
