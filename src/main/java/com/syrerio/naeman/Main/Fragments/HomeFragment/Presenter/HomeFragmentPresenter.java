/*
 * Runs the home screen's network calls through Retrofit and RxJava. Each method builds a
 * MainServices client from RetroWeb, runs the call on the io scheduler and handles the result on
 * the main thread. The result is written straight into the views passed in, or reported with
 * errorToast and handleApiException. getHome loads the first page of services into a two-column
 * grid and adds a scroll listener that fetches later pages; nextUrl and loading are shared between
 * that listener and both page observers. getHome, check_user_payment and payment add their
 * Disposables to BasePresenter's screenRequests; cancelOrder, shareForPromoCode and getSettings
 * leave onSubscribe empty.
 */
package com.syrerio.naeman.Main.Fragments.HomeFragment.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Adapters.HomeAdapter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Main.Network.MainUrls;
import com.syrerio.naeman.Models.CheckUserPaymentModel.CheckUserPaymentModel;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.Models.HomeModel.HomeModel;
import com.syrerio.naeman.Models.PromoCodesModel.PromoCodeModel;
import com.syrerio.naeman.Models.SettingsModel.SettingsModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.syrerio.naeman.Utils.webView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter implements HomeFragmentViewPresenter {

    /**
     * Rewritten on every downward scroll and read only inside the same onScrolled call.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True only when another page exists and no page request is in flight. It starts false, so
     * scrolling does nothing until the first page sets it. It is set false before each page
     * request and back to true when that request fails.
     */
    Boolean loading = false;
    Context context;
    /**
     * Built with String.valueOf from links.next, so a missing next link turns into the text
     * "null". The paging code compares against that text.
     */
    String nextUrl;
    SharedPrefManager sharedPrefManager;
    /**
     * Address of the first page; later pages come from nextUrl.
     */
    String homeServices = MainUrls.homeServices;

    public HomeFragmentPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Creates a single HomeAdapter that both the first-page observer and the scroll listener fill.
     * It registers the paging listener before firing the first request. It attaches the adapter
     * after subscribing; the response is delivered on the main thread.
     */
    @Override
    public void getHome(ShimmerRecyclerView recyclerView, ProgressBar pbPagination, TextView relativeRequests, TextView tvRequests, BottomSheetDialog popupPickedServices, RecyclerView rvServices, TextView tvContinue, TextView tvAddOtherServices, String type, List<Datum> list) {
        HomeAdapter homeAdapter = new HomeAdapter(context, recyclerView, relativeRequests, tvRequests, popupPickedServices, rvServices, tvContinue, tvAddOtherServices, type,list);
        // A span count of 2 lays the services out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {
                Log.e("dx", String.valueOf(dx));
                Log.e("dy", String.valueOf(dy));

                // Only downward scrolls can trigger a load; upward scrolls and dy of 0 are
                // ignored.
                if (dy > 0) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    // The cast works because GridLayoutManager is a LinearLayoutManager.
                    pastVisiblesItems = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstVisibleItemPosition();

                    Log.e("LOOOAAAD", String.valueOf(nextUrl));

                    if (loading) {
                        // Example: 6 children on screen starting at position 14, with 20 items in
                        // total, gives 6 + 14 = 20 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events during the call
                            // cannot start a duplicate page request.
                            loading = false;
                            Log.e("...", "Last Item Wow !");
                            pbPagination.setVisibility(View.VISIBLE);
                            RetroWeb.getClient().create(MainServices.class)
                                    .homeServices(nextUrl)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<HomeModel>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            screenRequests.add(d);
                                        }

                                        @Override
                                        public void onNext(HomeModel homeModel) {
                                            pbPagination.setVisibility(View.GONE);
                                            if (homeModel != null) {
                                                if (homeModel.isValue()) {
                                                    Log.e("code", String.valueOf(homeModel.getCode()));

                                                    // The new page's rows go into the same adapter that
                                                    // holds the first page.
                                                    homeAdapter.addAll(homeModel.getData());
                                                    homeAdapter.notifyDataSetChanged();

                                                    // On the last page links.next is absent, so nextUrl
                                                    // becomes "null" here.
                                                    nextUrl = String.valueOf(homeModel.getLinks().getNext());

                                                    try {
                                                        // When nextUrl is "null" loading stays false, which
                                                        // ends paging for good.
                                                        loading = !nextUrl.equals("null");
                                                    } catch (Exception e) {
                                                    }

                                                } else {
                                                    errorToast(context, homeModel.getMsg());
                                                    // A failed page keeps the rows already shown, and
                                                    // the next scroll to the end asks for it again.
                                                    loading = true;
                                                }
                                            } else {
                                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                                // An empty response is treated like a failed page:
                                                // the next scroll to the end retries the same
                                                // nextUrl.
                                                loading = true;

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            errorToast(context, e.toString());
                                            handleApiException(context, e);
                                            pbPagination.setVisibility(View.GONE);
                                            // Network failures also hide the pagination bar and
                                            // re-enable loading, so the same page is retried.
                                            loading = true;
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }

                }
            }
        });


        // First page, fetched from homeServices.
        RetroWeb.getClient().create(MainServices.class)
                .homeServices(homeServices)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(HomeModel homeModel) {
                        if (homeModel != null) {
                            if (homeModel.isValue()) {
                                Log.e("code", String.valueOf(homeModel.getCode()));

                                // The shimmer placeholder is removed only on success; on failure
                                // the whole list is hidden instead.
                                recyclerView.hideShimmerAdapter();

                                homeAdapter.addAll(homeModel.getData());
                                homeAdapter.notifyDataSetChanged();

                                // Sets the first nextUrl and loading, which turns the scroll
                                // listener's paging on or leaves it off.
                                nextUrl = String.valueOf(homeModel.getLinks().getNext());

                                try {
                                    loading = !nextUrl.equals("null");
                                } catch (Exception e) {
                                }

                            } else {
                                errorToast(context, homeModel.getMsg());
                                // loading stays false on this path, so the hidden list never asks
                                // for more pages.
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            recyclerView.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Attaching the adapter here still comes before any rows arrive, because results are
        // delivered on the main thread.
        recyclerView.setAdapter(homeAdapter);

    }

    /**
     * Cancels the order whose id is stored in sharedPrefManager, using the user's token as a
     * Bearer header. startLoading is matched by stopLoading in both onNext and onError, so the
     * indicator clears whichever way the call ends. On success it hides relativeOrderConfirm and
     * resets the stored order id and type.
     */
    @Override
    public void cancelOrder(RelativeLayout relativeOrderConfirm) {
        startLoading();
        RetroWeb.getClient().create(MainServices.class)
                .cancel_order("Bearer " + sharedPrefManager.getUserDate().getToken(),
                        sharedPrefManager.getOrderId())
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
                                successToast(context, generalResponse.getData());
                                relativeOrderConfirm.setVisibility(View.GONE);
                                sharedPrefManager.setOrderId("");
                                sharedPrefManager.setOrderType("");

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
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void shareForPromoCode() {
        // Only failures are reported; a successful offer body is ignored.
        RetroWeb.getClient().create(MainServices.class)
                .create_offer("Bearer " + sharedPrefManager.getUserDate().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PromoCodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PromoCodeModel promoCodeModel) {
                        if (promoCodeModel != null) {
                            if (!promoCodeModel.isValue()) {
                                errorToast(context, promoCodeModel.getMsg());
                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void check_user_payment(Dialog popupPayment, TextView tvAmountToPay) {
        // Opens popupPayment only when the response is valid and its data is 0; any other data
        // value leaves the popup closed without a message.
        RetroWeb.getClient().create(MainServices.class)
                .check_user_payment("Bearer " + sharedPrefManager.getUserDate().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckUserPaymentModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(CheckUserPaymentModel checkUserPaymentModel) {
                        if (checkUserPaymentModel != null) {
                            if (checkUserPaymentModel.isValue()) {

                                if (checkUserPaymentModel.getData() == 0) {
                                    // The amount is written before show() so the popup opens with
                                    // it already filled.
                                    tvAmountToPay.setText(String.valueOf(checkUserPaymentModel.getAmount()));

                                    popupPayment.show();
                                }
                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                Log.e("error", "errorCheckingUserPayment");

                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            Log.e("error500", "errorCheckingUserPayment");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the amount exactly as shown in tvAmount, the fixed code "+966" and the stored mobile
     * number. On success it opens the webView activity with the returned data as its "url" extra.
     * A rejected or empty response is only logged; only network errors are toasted.
     */
    @Override
    public void payment(TextView tvAmount) {
        RetroWeb.getClient().create(MainServices.class)
                .payment("Bearer " + sharedPrefManager.getUserDate().getToken(), tvAmount.getText().toString()
                        , "+966", sharedPrefManager.getUserDate().getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        if (generalResponse != null) {
                            if (generalResponse.getValue()) {
                                Intent intent = new Intent(context, webView.class);
                                intent.putExtra("url", generalResponse.getData());
                                context.startActivity(intent);
                            } else {
                                Log.e("error", "errorPayment");

                            }
                        } else {
                            Log.e("error500", "errorPayment");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Not part of HomeFragmentViewPresenter, so callers need the concrete class. On success it
     * stores the settings in ParentClass.sharedPrefManager, the shared instance rather than this
     * presenter's field. It also builds the offer line. Example: a discount fee of 10 gives the
     * getOffer text, then " 10 % ", then the whenOrderWith150 text.
     */
    public void getSettings(TextView tvOffer) {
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

                                ParentClass.sharedPrefManager.setSettings(settingsModel.getData());

                                tvOffer.setText(context.getString(R.string.getOffer)+" " +
                                        settingsModel.getData().getDiscount_fee() + " % " + context.getString(R.string.whenOrderWith150));
                            }
                        }
                    }

                    // Errors are dropped silently; tvOffer keeps whatever text it had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
