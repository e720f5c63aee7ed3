/*
 * Loads the offers screen's two lists from the network. promoCodes fetches the user's promo codes
 * into a vertical list with a bearer token, and once that request completes or fails it calls
 * Offers. Offers lays out offers in a two-column grid, fetches the first page from
 * MainUrls.offers, and adds a scroll listener that fetches later pages. The page callbacks share
 * nextUrl and loading with that listener: loading is true only while a next-page link exists and
 * no page request is running. Responses are observed on the main thread, so these fields and the
 * views are touched from that thread only.
 */
package com.syrerio.naeman.Main.Fragments.OffersFragment.Presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Adapters.OffersAdapter;
import com.syrerio.naeman.Main.Adapters.PromoCodesAdapter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Main.Network.MainUrls;
import com.syrerio.naeman.Models.OffersModel.OffersModel;
import com.syrerio.naeman.Models.PromoCodesModel.PromoCodeModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OffersFragmentPresenter extends BasePresenter implements OffersFragmentViewPresenter {

    Context context;
    /**
     * Address of the first page; later pages come from nextUrl.
     */
    String offers = MainUrls.offers;
    /**
     * Next-page link from the latest successful response, or the text "null" when the server gave
     * none.
     */
    String nextUrl;
    /**
     * Gate for the scroll listener: true means another page may be requested.
     */
    Boolean loading = false;


    /**
     * Refreshed on every downward scroll and compared there; they carry nothing from one scroll to
     * the next.
     */
    int totalItemCount;
    int visibleItemCount;
    int pastVisiblesItems;

    SharedPrefManager sharedPrefManager;


    public OffersFragmentPresenter(Context context, SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public void promoCodes(ShimmerRecyclerView rvPromoCodes, ShimmerRecyclerView rvOffers, ProgressBar pbPagination, RelativeLayout rlNoPromoCodes, RelativeLayout rlNoOffers) {
        // The adapter is made first so the callbacks can fill it. It is attached to the list just
        // after subscribing, which still comes before any callback, since results are posted to
        // the main thread.
        PromoCodesAdapter promoCodesAdapter = new PromoCodesAdapter(context, rvPromoCodes);
        rvPromoCodes.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The saved user's token is sent as a bearer header; the call runs on the io scheduler and
        // answers on the main thread.
        RetroWeb.getClient().create(MainServices.class)
                .promoCodes("Bearer " + sharedPrefManager.getUserDate().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PromoCodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PromoCodeModel promoCodeModel) {
                        // Three outcomes end in the empty-state layout: a null model, isValue
                        // false, or an empty data list; only the first two also show an error
                        // toast.
                        if (promoCodeModel != null) {
                            if (promoCodeModel.isValue()) {
                                rvPromoCodes.hideShimmerAdapter();
                                if (promoCodeModel.getData().size() != 0) {
                                    promoCodesAdapter.addAll(promoCodeModel.getData());
                                    promoCodesAdapter.notifyDataSetChanged();
                                } else {
                                    rvPromoCodes.setVisibility(View.GONE);
                                    rlNoPromoCodes.setVisibility(View.VISIBLE);

                                }
                                Log.e("code", String.valueOf(promoCodeModel.getCode()));
                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                rvPromoCodes.setVisibility(View.GONE);
                                rlNoPromoCodes.setVisibility(View.VISIBLE);

                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            rvPromoCodes.setVisibility(View.GONE);
                            rlNoPromoCodes.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the raw exception text, then leaves further handling to the base
                        // presenter's handleApiException.
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        rvPromoCodes.setVisibility(View.GONE);
                        rlNoPromoCodes.setVisibility(View.VISIBLE);
                        // RxJava never calls onComplete after onError, so the offers are asked
                        // for here too.
                        Offers(rvOffers, pbPagination, rlNoOffers);

                    }

                    // Offers are requested once the promo codes have answered.
                    @Override
                    public void onComplete() {
                        Offers(rvOffers, pbPagination, rlNoOffers);

                    }
                });
        rvPromoCodes.setAdapter(promoCodesAdapter);
    }


    @Override
    public void Offers(ShimmerRecyclerView rvOffers, ProgressBar pbPagination, RelativeLayout rlNoOffers) {
        OffersAdapter offersAdapter = new OffersAdapter(context, rvOffers);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvOffers.setLayoutManager(gridLayoutManager);

        // The listener reads nextUrl and loading, which the first-page callback below sets before
        // any scroll can reach the end.
        rvOffers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.e("dx", String.valueOf(dx));
                Log.e("dy", String.valueOf(dy));
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // grid set above.
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    Log.e("LOOOAAAD", String.valueOf(nextUrl));
                    if (loading) {
                        // Example: 6 children on screen, the first visible at 14 and 20 items in
                        // total give 6 + 14 = 20, which reaches the end and fetches nextUrl; with
                        // the first visible at 12 the sum is 18, and the listener waits.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // Cleared before the request, so scroll events that arrive while it
                            // runs can't start another.
                            loading = false;
                            Log.e("...", "Last Item Wow !");
                            pbPagination.setVisibility(View.VISIBLE);
                            RetroWeb.getClient().create(MainServices.class)
                                    .offers(nextUrl)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<OffersModel>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(OffersModel offersModel) {
                                            pbPagination.setVisibility(View.GONE);
                                            if (offersModel != null) {
                                                if (offersModel.isValue()) {
                                                    Log.e("code", String.valueOf(offersModel.getCode()));
                                                    offersAdapter.addAll(offersModel.getData());
                                                    offersAdapter.notifyDataSetChanged();

                                                    // String.valueOf turns a missing next link into the
                                                    // text "null", which the check below treats as the
                                                    // last page.
                                                    nextUrl = String.valueOf(offersModel.getLinks().getNext());
                                                    try {
                                                        if (nextUrl.equals("null")) {
                                                            loading = false;
                                                        } else {
                                                            loading = true;
                                                        }
                                                    } catch (Exception e) {
                                                    }

                                                } else {
                                                    errorToast(context, context.getString(R.string.somethingWentWrong));
                                                    // A failed page keeps the offers already shown, and
                                                    // the next scroll to the end asks for it again.
                                                    loading = true;

                                                }
                                            } else {
                                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                                // A null response gets the same retry, with nextUrl
                                                // unchanged.
                                                loading = true;

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            errorToast(context, e.toString());
                                            handleApiException(context, e);
                                            pbPagination.setVisibility(View.GONE);
                                            // A network failure also re-opens the gate, so the
                                            // next scroll to the end tries the same nextUrl again.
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
        // First page: on success it removes the shimmer placeholders and sets nextUrl and loading
        // the same way a later page does.
        RetroWeb.getClient().create(MainServices.class)
                .offers(offers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OffersModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OffersModel offersModel) {
                        if (offersModel != null) {
                            if (offersModel.isValue()) {
                                Log.e("code", String.valueOf(offersModel.getCode()));
                                rvOffers.hideShimmerAdapter();
                                offersAdapter.addAll(offersModel.getData());
                                offersAdapter.notifyDataSetChanged();

                                nextUrl = String.valueOf(offersModel.getLinks().getNext());
                                try {
                                    if (nextUrl.equals("null")) {
                                        loading = false;
                                    } else {
                                        loading = true;
                                    }
                                } catch (Exception e) {
                                }

                            } else {
                                // A rejected or missing first page hides the whole grid and leaves
                                // loading as it was.
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                                rvOffers.setVisibility(View.GONE);
                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                            rvOffers.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        // A failed first request hides the grid as well.
                        rvOffers.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        rvOffers.setAdapter(offersAdapter);
    }
}
