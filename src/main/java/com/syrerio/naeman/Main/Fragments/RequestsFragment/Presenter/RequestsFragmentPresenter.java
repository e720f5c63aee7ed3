/*
 * Drives the requests screen: it fetches the signed-in user's current order and shows it as a
 * five-step progress track, loads earlier orders into a list that pages as the user scrolls, and
 * cancels or re-sends the current order. Every request goes through the shared Retrofit client
 * with a bearer token from SharedPrefManager. Each request runs on the io scheduler and delivers
 * its results on the Android main thread, so the callbacks can change views directly.
 * getCurrentOrder writes the bare order id into tvOrderId, and cancelOrder and resendOrder read it
 * back from there, so they act on whichever order was last shown. The paging fields are shared by
 * the scroll listener and the first-page callback of getPreviousOrders.
 */
package com.syrerio.naeman.Main.Fragments.RequestsFragment.Presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Adapters.PreviousOrderAdapter;
import com.syrerio.naeman.Main.Fragments.HomeFragment.View.HomeFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View.OrderDetailsFragment;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Main.Network.MainUrls;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.OrderDetailsModel.OrderDetailsModel;
import com.syrerio.naeman.Models.OrderModel.OrderModel;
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

/**
 * Holds the context used for strings, toasts and starting activities, and the session store that
 * supplies the token; myMapFragment is the screen that resendOrder opens after a successful
 * re-send.
 */
public class RequestsFragmentPresenter extends BasePresenter implements RequestsFragmentViewPresenter {
    Context context;
    SharedPrefManager sharedPrefManager;
    MyMapFragment myMapFragment;
    HomeFragment homeFragment;

    /**
     * True only when the last page response had a next link and no later page is being fetched. It
     * starts false, so scrolling loads nothing until the first page has answered.
     */
    Boolean loading = false;
    /**
     * Written by each downward scroll from the layout manager and read straight away in the same
     * call.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Next-page link of the latest successful page, as text. When the server sent no link it holds
     * the four letters null, because String.valueOf turns a null object into that string.
     */
    String nextUrl;
    /**
     * First-page address, sent only on the initial history request; later pages use nextUrl
     * instead.
     */
    String previousOrders = MainUrls.previousOrders;

    /**
     * Only keeps references; no request starts until one of the interface methods is called.
     */
    public RequestsFragmentPresenter(Context context, SharedPrefManager sharedPrefManager,
                                     HomeFragment homeFragment, MyMapFragment myMapFragment) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
        this.homeFragment = homeFragment;
        this.myMapFragment = myMapFragment;
    }

    /**
     * Asks the server for the current orders and shows only the first entry. The caller passes in
     * every view to update, so each call changes exactly the views it is given. The loader started
     * here is stopped in onNext and in onError.
     */
    @Override
    public void getCurrentOrder(TextView tvOrderNumber, TextView tvOrderTime, TextView tvTotalPrice,
                                ImageView ivSecondStepStatus, ImageView ivSecondStepIcon,
                                TextView tvSecondTextComment, View viewSecondStep,
                                ImageView ivThirdStepStatus, ImageView ivThirdStepIcon,
                                View viewThirdStep, ImageView ivFourthStepStatus,
                                ImageView ivFourthStepIcon, View viewFourthStep,
                                ImageView ivFifthStepStatus, ImageView ivFifthStepIcon,
                                RelativeLayout rlBarberInformation, TextView tvBarberPhone,
                                TextView tvBarberName, TextView tvRate,
                                RelativeLayout relativeCurrentOrderThereIsData,
                                RelativeLayout relativThereIsNoData, TextView tvBarberId,
                                TextView tvContinue, TextView tvCancel, View viewFF, TextView tvOrderId) {
        startLoading();
        // The token is read from the saved user when the call is made; the header value is the
        // word Bearer, a space, then the token.
        RetroWeb.getClient().create(MainServices.class)
                .currentOrders("Bearer " + sharedPrefManager.getUserDate().getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderModel orderModel) {
                        // The loader is stopped before any branch, so every response, even a
                        // refused or null one, clears it.
                        stopLoading();
                        if (orderModel != null) {
                            if (orderModel.isValue()) {
                                Log.e("code", String.valueOf(orderModel.getCode()));
                                // An empty list means there is no order in progress, and the
                                // no-data panel is shown instead.
                                if (orderModel.getData().size() != 0) {
                                    relativeCurrentOrderThereIsData.setVisibility(View.VISIBLE);
                                    relativThereIsNoData.setVisibility(View.GONE);
                                    // The bare id goes into tvOrderId so that cancelOrder and
                                    // resendOrder can send it; tvOrderNumber gets the same id
                                    // after a label, for example the label, a space, then 57.
                                    tvOrderId.setText(String.valueOf(orderModel.getData().get(0).getId()));
                                    tvOrderNumber.setText(context.getString(R.string.OrderNumber)
                                            + " " + String.valueOf(orderModel.getData().get(0).getId()));
                                    tvOrderTime.setText(orderModel.getData().get(0).getCreatedAt());
                                    tvTotalPrice.setText(orderModel.getData().get(0).getTotalPrice()
                                            + " " + context.getString(R.string.SAR));
                                    // The status checks are separate ifs on one string, so at most
                                    // one of them matches. A status other than the six handled
                                    // here fills only the header fields and leaves the step and
                                    // button views unchanged.
                                    if (orderModel.getData().get(0).getStatus().equals("search")) {
                                        // While the order is still searching, it can be sent again
                                        // only when the server marks it for resending. In that
                                        // case continue, cancel and the divider are shown;
                                        // otherwise only cancel is shown.
                                        if (orderModel.getData().get(0).getResend_order()) {
                                            tvContinue.setVisibility(View.VISIBLE);
                                            tvCancel.setVisibility(View.VISIBLE);
                                            viewFF.setVisibility(View.VISIBLE);
                                        } else {
                                            tvContinue.setVisibility(View.GONE);
                                            tvCancel.setVisibility(View.VISIBLE);
                                            viewFF.setVisibility(View.GONE);
                                        }
                                    }
                                    // Accepted: the second step is marked done and its comment is
                                    // shown. From this status on, all three button views are
                                    // hidden, so the order can no longer be continued or cancelled
                                    // from this card.
                                    if (orderModel.getData().get(0).getStatus().equals("barber_accept")) {
                                        ivSecondStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivSecondStepIcon.setImageResource(R.mipmap.accepted);
                                        viewSecondStep.setBackgroundResource(R.drawable.drawable_dash_app_color);
                                        tvSecondTextComment.setVisibility(View.VISIBLE);
                                        tvContinue.setVisibility(View.GONE);
                                        tvCancel.setVisibility(View.GONE);
                                        viewFF.setVisibility(View.GONE);
                                    }
                                    // Each later status repaints every earlier step itself instead
                                    // of relying on another branch, because only one branch runs
                                    // for each response.
                                    if (orderModel.getData().get(0).getStatus().equals("barber_in_way")) {
                                        ivSecondStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivSecondStepIcon.setImageResource(R.mipmap.accepted);
                                        viewSecondStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        ivThirdStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivThirdStepIcon.setImageResource(R.mipmap.arriving);
                                        viewThirdStep.setBackgroundResource(R.drawable.drawable_dash_app_color);
                                        tvContinue.setVisibility(View.GONE);
                                        tvCancel.setVisibility(View.GONE);
                                        viewFF.setVisibility(View.GONE);
                                    }
                                    if (orderModel.getData().get(0).getStatus().equals("ongoing")) {
                                        ivSecondStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivSecondStepIcon.setImageResource(R.mipmap.accepted);
                                        viewSecondStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        ivThirdStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivThirdStepIcon.setImageResource(R.mipmap.arriving);
                                        viewThirdStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        ivFourthStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivFourthStepIcon.setImageResource(R.mipmap.serving);
                                        viewFourthStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        // Barber details are filled only in the ongoing and finish
                                        // branches.
                                        rlBarberInformation.setVisibility(View.VISIBLE);

                                        tvBarberPhone.setText(orderModel.getData().get(0).getBarber_mobile());
                                        tvBarberName.setText(orderModel.getData().get(0).getBarberName());
                                        tvBarberId.setText(String.valueOf(orderModel.getData().get(0).getBarberId()));
                                        tvRate.setText(String.valueOf(orderModel.getData().get(0).getBarberRate()));
                                        tvContinue.setVisibility(View.GONE);
                                        tvCancel.setVisibility(View.GONE);
                                        viewFF.setVisibility(View.GONE);
                                    }
                                    // Finished: the same as ongoing, plus the fifth step, so all
                                    // five steps show as done.
                                    if (orderModel.getData().get(0).getStatus().equals("finish")) {
                                        ivSecondStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivSecondStepIcon.setImageResource(R.mipmap.accepted);
                                        viewSecondStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        ivThirdStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivThirdStepIcon.setImageResource(R.mipmap.arriving);
                                        viewThirdStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        ivFourthStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivFourthStepIcon.setImageResource(R.mipmap.serving);
                                        viewFourthStep.setBackgroundResource(R.drawable.drawable_dash_app_color);

                                        rlBarberInformation.setVisibility(View.VISIBLE);

                                        tvBarberPhone.setText(orderModel.getData().get(0).getBarber_mobile());
                                        tvBarberName.setText(orderModel.getData().get(0).getBarberName());
                                        tvBarberId.setText(String.valueOf(orderModel.getData().get(0).getBarberId()));
                                        tvRate.setText(orderModel.getData().get(0).getBarberRate());

                                        ivFifthStepStatus.setImageResource(R.mipmap.status_checked);
                                        ivFifthStepIcon.setImageResource(R.mipmap.served);

                                        tvContinue.setVisibility(View.GONE);
                                        tvCancel.setVisibility(View.GONE);
                                        viewFF.setVisibility(View.GONE);
                                    }
                                    // A cancelled order is treated like having no order: the whole
                                    // order panel is swapped for the no-data panel.
                                    if (orderModel.getData().get(0).getStatus().equals("canceled")) {
                                        relativeCurrentOrderThereIsData.setVisibility(View.GONE);
                                        relativThereIsNoData.setVisibility(View.VISIBLE);
                                        tvContinue.setVisibility(View.GONE);
                                        tvCancel.setVisibility(View.GONE);
                                        viewFF.setVisibility(View.GONE);
                                    }
                                } else {
                                    relativeCurrentOrderThereIsData.setVisibility(View.GONE);
                                    relativThereIsNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // The server answered but refused: its own message is shown and
                                // the screen falls back to the no-data panel.
                                errorToast(context, orderModel.getMsg());
                                relativeCurrentOrderThereIsData.setVisibility(View.GONE);
                                relativThereIsNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null body gets the generic string resource instead of a message
                            // from the server.
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            relativeCurrentOrderThereIsData.setVisibility(View.GONE);
                            relativThereIsNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception text is shown as a toast before handleApiException
                        // receives the error. Here the loader is stopped last, not first as in
                        // onNext.
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        relativeCurrentOrderThereIsData.setVisibility(View.GONE);
                        relativThereIsNoData.setVisibility(View.VISIBLE);
                        stopLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets up the history list in three steps: a new adapter with a vertical layout manager, a
     * scroll listener that fetches later pages, then the request for the first page. Each call
     * creates a new adapter and adds another scroll listener to the given recycler view, while
     * loading and nextUrl stay shared on this presenter.
     */
    @Override
    public void getPreviousOrders(ShimmerRecyclerView recyclerView, ProgressBar pbPagination,
                                  RelativeLayout relativeThereIsNoData, OrderDetailsFragment orderDetailsFragment,
                                  RequestsFragmentPresenter requestsFragmentPresenter) {
        // The caller supplies the details fragment and this presenter, and both are passed on to
        // the adapter.
        PreviousOrderAdapter previousOrderAdapter = new PreviousOrderAdapter(context,
                recyclerView, orderDetailsFragment, requestsFragmentPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.e("dx", String.valueOf(dx));
                Log.e("dy", String.valueOf(dy));
                // Only downward scrolls can start a load; dy is zero after a layout pass and
                // negative when the user scrolls up.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    // Position of the first item on screen, read through the recycler view's
                    // layout manager, which is the one set above.
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    Log.e("LOOOAAAD", String.valueOf(nextUrl));
                    // load the next page once the last item is visible
                    if (loading) {
                        // Runs when the last item is on screen. For example, 5 visible children
                        // starting at position 15 of 20 items gives 15 + 5 = 20, which reaches the
                        // total of 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request is sent. It is set again from a
                            // successful response that has a next link, and after a failed page,
                            // so the next scroll to the end asks for it again.
                            loading = false;
                            Log.e("...", "Last Item Wow !");
                            // The pagination spinner is shown for this request and hidden again in
                            // both onNext and onError.
                            pbPagination.setVisibility(View.VISIBLE);
                            // Later pages send nextUrl, the link from the previous response, in
                            // place of the first-page address.
                            RetroWeb.getClient().create(MainServices.class)
                                    .previousOrders("Bearer " + sharedPrefManager.getUserDate().getToken(), nextUrl)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<OrderModel>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(OrderModel orderModel) {
                                            pbPagination.setVisibility(View.GONE);
                                            if (orderModel != null) {
                                                if (orderModel.isValue()) {
                                                    Log.e("code", String.valueOf(orderModel.getCode()));
                                                    // New rows are added after the rows already in the
                                                    // adapter, and the whole list is redrawn.
                                                    previousOrderAdapter.addAll(orderModel.getData());
                                                    previousOrderAdapter.notifyDataSetChanged();
                                                    nextUrl = String.valueOf(orderModel.getLinks().getNext());
                                                    try {
                                                        // Paging goes on only when this response has a next
                                                        // link. On the last page nextUrl becomes the text
                                                        // null and loading stays false, so further scrolls
                                                        // send nothing.
                                                        loading = !nextUrl.equals("null");
                                                    } catch (Exception e) {

                                                    }
                                                } else {
                                                    errorToast(context, orderModel.getMsg());
                                                    // A failed later page keeps the pages already
                                                    // loaded.
                                                    loading = true;
                                                }
                                            } else {
                                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                                loading = true;
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            errorToast(context, e.toString());
                                            handleApiException(context, e);
                                            pbPagination.setVisibility(View.GONE);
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

        // First page. loading stays false until this response sets it, so no later page can start
        // before this one answers.
        RetroWeb.getClient().create(MainServices.class)
                .previousOrders("Bearer " + sharedPrefManager.getUserDate().getToken(), previousOrders)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderModel orderModel) {
                        if (orderModel != null) {
                            if (orderModel.isValue()) {
                                // The shimmer placeholder is removed only on an accepted response;
                                // on a refusal, a null body or an error, the recycler view is
                                // hidden instead.
                                recyclerView.hideShimmerAdapter();
                                if (orderModel.getData().size() != 0) {
                                    previousOrderAdapter.addAll(orderModel.getData());
                                    previousOrderAdapter.notifyDataSetChanged();
                                } else {
                                    // An accepted but empty first page swaps the list for the
                                    // no-data panel; the next link is still read below.
                                    recyclerView.setVisibility(View.GONE);
                                    relativeThereIsNoData.setVisibility(View.VISIBLE);
                                }
                                Log.e("code", String.valueOf(orderModel.getCode()));
                                // This gets the scroll listener ready: from now on, the first
                                // scroll to the end fetches nextUrl.
                                nextUrl = String.valueOf(orderModel.getLinks().getNext());
                                try {
                                    loading = !nextUrl.equals("null");
                                } catch (Exception e) {

                                }
                            } else {
                                // Refused first page: the server's message is shown and the list
                                // is swapped for the no-data panel. loading stays false, so
                                // scrolling fetches nothing.
                                errorToast(context, orderModel.getMsg());
                                recyclerView.setVisibility(View.GONE);
                                relativeThereIsNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            recyclerView.setVisibility(View.GONE);
                            relativeThereIsNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        recyclerView.setVisibility(View.GONE);
                        relativeThereIsNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The adapter is attached after the request is subscribed. observeOn posts the response to
        // the main thread, so onNext runs after this method returns, and the adapter is already in
        // place when rows are added.
        recyclerView.setAdapter(previousOrderAdapter);
    }


    /**
     * Cancels the order whose id is currently in tvOrderId, so getCurrentOrder must have filled
     * that view first.
     */
    @Override
    public void cancelOrder(TextView tvOrderId) {
        startLoading();
        RetroWeb.getClient().create(MainServices.class)
                .cancel_order("Bearer " + sharedPrefManager.getUserDate().getToken(),
                        tvOrderId.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        stopLoading();
                        if (generalResponse != null) {
                            if (generalResponse.getValue()) {
                                // The stored order id and order type are set to empty strings
                                // before the home screen is restarted.
                                sharedPrefManager.setOrderId("");
                                sharedPrefManager.setOrderType("");
                                // NEW_TASK together with CLEAR_TASK ends every activity in the
                                // current task and starts HomeActivity as the new root, with type
                                // USER as an extra; Bungee.split then plays its transition on this
                                // context.
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtra("type", "USER");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                context.startActivity(intent);
                                Bungee.split(context);
                            } else {
                                // A refused cancel only shows the server's message and leaves the
                                // screen as it is.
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

    /**
     * Asks the server to send the order notification again for the id in tvOrderId and, on
     * success, opens the map screen in searching mode. The log line prints the id saved in
     * preferences, but the request sends the text of tvOrderId.
     */
    @Override
    public void resendOrder(TextView tvContinue, TextView tvCancel,
                            View viewFF, TextView tvOrderId) {
        Log.e("orderId", sharedPrefManager.getOrderId());
        startLoading();
        RetroWeb.getClient().create(MainServices.class)
                .resend_order_notification("Bearer " + sharedPrefManager.getUserDate().getToken(),
                        tvOrderId.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {
                        stopLoading();
                        if (orderDetailsModel != null) {
                            if (orderDetailsModel.isValue()) {
                                // The map fragment receives type secondStepSearching and the
                                // returned order's address as arguments, then ParentClass puts it
                                // in place of the inner fragment.
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "secondStepSearching");
                                bundle.putString("location", orderDetailsModel.getData().getAddress());
                                myMapFragment.setArguments(bundle);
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
                        // Here failures go only to handleApiException after the loader is stopped,
                        // with no toast.
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
