/*
 * Loads the signed-in user's addresses into a shimmer recycler view, then fetches further pages as
 * the user scrolls to the bottom. One call to myAddresses builds the adapter and layout manager,
 * attaches a scroll listener, sends the first request to the fixed addresses URL and sets the
 * adapter. The first request and every page request share the loading flag and nextUrl. A valid
 * response stores the server's next link and turns loading on only when that link exists, and the
 * scroll listener reads both to decide whether to fetch another page.
 */
package com.syrerio.naeman.Main.Fragments.MyAddressFragment.Presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Adapters.MyAddressesAdapter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Main.Network.MainUrls;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.Models.MyAddressesModel.MyAddressesModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyAddressesPresenter extends BasePresenter implements MyAddressesViewPresenter {
    Context context;

    SharedPrefManager sharedPrefManager;


    /**
     * True only while another page may be fetched. It starts false, so scrolling does nothing
     * until the first response reports a next link.
     */
    public Boolean loading = false;
    /**
     * Scratch values rewritten on each downward scroll. They are fields so the anonymous listener
     * can assign them, which it could not do with local variables.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    String myAddresses = MainUrls.my_addresses;
    /**
     * Next page link kept as text. A missing link becomes the string "null" through
     * String.valueOf, and that string is what the checks below compare against.
     */
    public String nextUrl;

    /**
     * The context serves the adapter, toasts and string lookups, and the preferences supply the
     * bearer token for both requests.
     */
    public MyAddressesPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * list and type go to the adapter unchanged, and the adapter also receives this presenter. The
     * same adapter instance collects the first page and all later pages.
     */
    @Override
    public void myAddresses(final ShimmerRecyclerView rvAddresses, final ProgressBar pbPagination, final RelativeLayout relativeNoNotifications, List<Datum> list, String type) {
        final MyAddressesAdapter myAddressesAdapter = new MyAddressesAdapter(context, rvAddresses, list,type, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvAddresses.setLayoutManager(layoutManager);

        rvAddresses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(
                    final RecyclerView recyclerView,
                    int dx,
                    int dy) {
                Log.e("dx", String.valueOf(dx));
                Log.e("dy", String.valueOf(dy));
                // Only a downward scroll can reach the end of the list, so upward or purely
                // horizontal movement never starts a page load.
                if (dy > 0) //check for scroll down
                {
                    {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        Log.e("LOOOAAAD", String.valueOf(nextUrl));

                        if (loading) {
                            // Fires when the last child is on screen. For example, with 5 visible
                            // children starting at position 15 out of 20 items, 5 + 15 = 20 >= 20
                            // and the next page is requested, while a first visible position of 14
                            // gives 19 and waits.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // Cleared before the request so scrolling during it is ignored.
                                // It is set again when a next link exists, and after an error or an
                                // invalid response, so the next scroll to the end asks again.
                                loading = false;
                                Log.e("...", "Last Item Wow !");
                                pbPagination.setVisibility(View.VISIBLE);

                                // Requests the stored next link with the same bearer token as the
                                // first load, off the main thread, and delivers the result back on
                                // the main thread.
                                RetroWeb.getClient().create(MainServices.class)
                                        .myAddresses("Bearer " + sharedPrefManager.getUserDate().getToken(),nextUrl)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<MyAddressesModel>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                errorToast(context, e.toString());
                                                handleApiException(context, e);
                                                pbPagination.setVisibility(View.GONE);
                                                // Restores paging after a failure, so a later scroll
                                                // to the end retries the same nextUrl.
                                                loading = true;
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(MyAddressesModel myAddressesModel) {
                                                pbPagination.setVisibility(View.GONE);
                                                if (myAddressesModel != null) {
                                                    if (myAddressesModel.isValue()) {
                                                        Log.e("code", String.valueOf(myAddressesModel.getCode()));


                                                        // New rows are appended after the existing ones, and
                                                        // the whole list is then redrawn.
                                                        myAddressesAdapter.addAll(myAddressesModel.getData());
                                                        myAddressesAdapter.notifyDataSetChanged();
                                                        // Replaces the link with the one from this page.
                                                        // When the server sends no next link, the value
                                                        // becomes "null" and paging stops for good.
                                                        nextUrl = String.valueOf(myAddressesModel.getLinks().getNext());
                                                        try {
                                                            loading = !nextUrl.equals("null");
                                                        } catch (Exception e) {
                                                        }

                                                    } else {
                                                        errorToast(context, context.getString(R.string.somethingWentWrong));
                                                        loading = true;
                                                    }
                                                } else {
                                                    errorToast(context, context.getString(R.string.somethingWentWrong));
                                                    loading = true;
                                                }

                                            }
                                        });
                            }
                        }
                    }
                }
            }
        });

        // First page, sent to the fixed addresses URL. Its result also decides whether paging is
        // enabled at all.
        RetroWeb.getClient().create(MainServices.class)
                .myAddresses("Bearer " + sharedPrefManager.getUserDate().getToken(),myAddresses)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyAddressesModel>() {

                    @Override
                    public void onNext(MyAddressesModel myAddressesModel) {
                        if (myAddressesModel != null) {
                            if (myAddressesModel.isValue()) {
                                Log.e("code", String.valueOf(myAddressesModel.getCode()));
                                // Removes the shimmer placeholder rows once a valid response
                                // arrives, before the real rows are added.
                                rvAddresses.hideShimmerAdapter();

                                // A valid but empty first page hides the list instead of showing
                                // an empty adapter.
                                if (myAddressesModel.getData().size() != 0) {
                                    myAddressesAdapter.addAll(myAddressesModel.getData());
                                    myAddressesAdapter.notifyDataSetChanged();
                                } else
                                    rvAddresses.setVisibility(View.GONE);

                                nextUrl = String.valueOf(myAddressesModel.getLinks().getNext());
                                try {
                                    loading = !nextUrl.equals("null");
                                } catch (Exception e) {
                                }


                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                // An invalid response hides the list, and loading stays false, so
                                // scrolling never asks for more pages.
                                rvAddresses.setVisibility(View.GONE);
                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            rvAddresses.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        // After a network or HTTP failure the list is hidden, and because loading
                        // is still false, paging stays disabled.
                        rvAddresses.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
        // The adapter is attached after the request is sent. The response is delivered later
        // through the main-thread scheduler, so the adapter is already in place when addAll runs.
        rvAddresses.setAdapter(myAddressesAdapter);
    }
}
