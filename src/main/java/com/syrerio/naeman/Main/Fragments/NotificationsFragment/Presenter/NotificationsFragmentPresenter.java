/*
 * Fetches the user's notifications page by page into a NotificationsAdapter on a
 * ShimmerRecyclerView, and deletes single notifications. getNotifications requests the first page,
 * then a scroll listener requests the page at nextUrl whenever a downward scroll reaches the last
 * row. deleteNotifications replaces the shown rows with the list the server returns. Both paths
 * share nextUrl, the loading flag and the no-data panel, so getNotifications must run first: it
 * stores the panel and attaches the adapter that deleteNotifications reads back. Each request
 * sends the stored token as a Bearer header, runs on the io scheduler and reports on the main
 * thread.
 */
package com.syrerio.naeman.Main.Fragments.NotificationsFragment.Presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Adapters.NotificationsAdapter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Main.Network.MainUrls;
import com.syrerio.naeman.Models.NotificationsModel.NotificationsModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationsFragmentPresenter extends BasePresenter implements NotificationsFragmentViewPresenter {
    /**
     * Scroll counters, overwritten on each downward scroll and compared to decide whether the last
     * row is visible.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Context context;
    SharedPrefManager sharedPrefManager;
    /**
     * Link to the following page, or the text null once the server gives none.
     */
    String nextUrl;
    /**
     * True only when another page exists and no page request is in flight; it gates the scroll
     * listener.
     */
    Boolean loading = false;
    /**
     * Address of the first page.
     */
    String notifications = MainUrls.notifications;
    /**
     * The no-data panel, kept for deleteNotifications.
     */
    RelativeLayout relativeThereIsNoData;


    public NotificationsFragmentPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public void getNotifications(ShimmerRecyclerView recyclerView, ProgressBar pbPagination, RelativeLayout relativeThereIsNoData, NotificationsFragmentPresenter presenter) {

        // One adapter per call. Every page callback below and the later delete reach this same
        // adapter.
        NotificationsAdapter notificationsAdapter = new NotificationsAdapter(context, recyclerView, presenter);
        this.relativeThereIsNoData = relativeThereIsNoData;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {

                Log.e("dx", String.valueOf(dx));
                Log.e("dy", String.valueOf(dy));


                // Upward and sideways scrolls never load more.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();

                    Log.e("LOOOAAAD", String.valueOf(nextUrl));
                    if (loading) {
                        // With 10 rows on screen, the first at position 40 and 50 items in all, 10
                        // + 40 = 50 reaches the total, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request goes out, so further scroll events during
                            // the request cannot send it again.
                            loading = false;
                            Log.e("...", "Last Item Wow !");

                            pbPagination.setVisibility(View.VISIBLE);

                            // nextUrl is passed as the address, so the page requested is whatever
                            // link the previous answer returned.
                            RetroWeb.getClient().create(MainServices.class).notifications("Bearer " + sharedPrefManager.getUserDate().getToken(), nextUrl)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<NotificationsModel>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // Kept in screenRequests from BasePresenter, alongside
                                            // the first-page request.
                                            screenRequests.add(d);
                                        }

                                        @Override
                                        public void onNext(NotificationsModel notificationsModel) {
                                            pbPagination.setVisibility(View.GONE);


                                            if (notificationsModel != null) {
                                                if (notificationsModel.isValue()) {


                                                    Log.e("code", String.valueOf(notificationsModel.getCode()));

                                                    // New rows are appended after the ones already
                                                    // shown.
                                                    notificationsAdapter.addAll(notificationsModel.getData());
                                                    notificationsAdapter.notifyDataSetChanged();
                                                    // String.valueOf turns a missing next link into the
                                                    // text null, which the check below treats as the
                                                    // last page.
                                                    nextUrl = String.valueOf(notificationsModel.getLinks().getNext());
                                                    try {

                                                        if (nextUrl.equals("null")) {
                                                            loading = false;

                                                        } else {
                                                            // Re-arms the listener for the page after this one.
                                                            loading = true;

                                                        }
                                                    } catch (Exception e) {

                                                    }


                                                } else {
                                                    errorToast(context, notificationsModel.getMsg());
                                                    // A failed page keeps the rows already shown, and
                                                    // the next scroll to the end asks for it again.
                                                    loading = true;

                                                }

                                            } else {
                                                // A null answer also re-arms paging, so the same
                                                // page can be asked for again.
                                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                                loading = true;

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            errorToast(context, e.toString());
                                            handleApiException(context, e);
                                            pbPagination.setVisibility(View.GONE);
                                            // After an error the spinner is hidden, and because
                                            // nextUrl was not changed, the next scroll to the end
                                            // retries the same page.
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


        // First page. Unlike later pages, a failure here hides the list and shows the no-data
        // panel instead of keeping rows.
        RetroWeb.getClient().create(MainServices.class).notifications("Bearer " + sharedPrefManager.getUserDate().getToken(), notifications)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        screenRequests.add(d);
                    }

                    @Override
                    public void onNext(NotificationsModel notificationsModel) {

                        if (notificationsModel != null) {
                            if (notificationsModel.isValue()) {


                                // The shimmer placeholder goes away only on a successful answer;
                                // the failure paths hide the whole list instead.
                                recyclerView.hideShimmerAdapter();

                                // An empty first page shows the no-data panel rather than an empty
                                // list.
                                if (notificationsModel.getData().size() != 0) {
                                    notificationsAdapter.addAll(notificationsModel.getData());
                                    notificationsAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    relativeThereIsNoData.setVisibility(View.VISIBLE);
                                }


                                Log.e("code", String.valueOf(notificationsModel.getCode()));
                                // Paging is armed only after the first page answers, since loading
                                // starts false, so scrolling before then requests nothing.
                                nextUrl = String.valueOf(notificationsModel.getLinks().getNext());

                                try {

                                    if (nextUrl.equals("null")) {
                                        loading = false;

                                    } else {
                                        loading = true;

                                    }
                                } catch (Exception e) {

                                }


                            } else {
                                errorToast(context, notificationsModel.getMsg());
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


        // Callbacks are delivered through the main thread's queue, so when getNotifications runs
        // on the main thread the adapter is attached before any rows arrive.
        recyclerView.setAdapter(notificationsAdapter);
    }

    /**
     * Deletes the notification with notificationId. The recyclerView must already hold the
     * NotificationsAdapter set by getNotifications, because its adapter is cast to that type.
     */
    public void deleteNotifications(String notificationId, ShimmerRecyclerView recyclerView, NotificationsFragmentPresenter presenter,int position) {
        // startLoading is paired with stopLoading on both the answer path and the error path.
        startLoading();
        RetroWeb.getClient().create(MainServices.class).delete_notification("Bearer " + sharedPrefManager.getUserDate().getToken(), notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationsModel notificationsModel) {
                        stopLoading();
                        if (notificationsModel != null) {
                            if (notificationsModel.isValue()) {
                                // The answer holds the first page of the remaining notifications; it
                                // replaces the shown rows and paging goes on from its next link.
                                ((NotificationsAdapter) recyclerView.getAdapter()).replaceAll(notificationsModel.getData());
                                nextUrl = String.valueOf(notificationsModel.getLinks().getNext());
                                // Same rule as the scroll paging: any next link other than the
                                // text null allows more pages.
                                loading = !nextUrl.equals("null");
                                // Deleting the last notification leaves an empty page, so the list
                                // is swapped for the no-data panel stored by getNotifications.
                                if (notificationsModel.getData().size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    relativeThereIsNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A refused delete leaves the shown rows as they were.
                                errorToast(context, notificationsModel.getMsg());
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
}
