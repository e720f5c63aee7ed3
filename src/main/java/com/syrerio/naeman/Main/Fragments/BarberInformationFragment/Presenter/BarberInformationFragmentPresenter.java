/*
 * Loads one barber's details from the backend and writes them straight into the views the fragment
 * passes in. getBarberInformation builds a rates adapter and a vertical layout manager, then
 * starts the barber_info request on the io scheduler. The reply is handled on the main thread:
 * name, rate and mobile go into the three text views, and the rates fill the list. Every failure
 * hides the list and shows the no-data layout, whether it is a null reply, a reply whose value
 * flag is false, or an error.
 */
package com.syrerio.naeman.Main.Fragments.BarberInformationFragment.Presenter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrerio.naeman.Main.Adapters.BarberRatesAdapter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.BarberInfoModel.BarberInfoModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BarberInformationFragmentPresenter extends BasePresenter implements BarberInformationFragmentViewPresenter {
    Context context;

    public BarberInformationFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getBarberInformation(String id, final TextView tvPhone, final TextView tvBarberName, final TextView tvRate, final ShimmerRecyclerView recyclerView, final RelativeLayout relativeThereIsNoData) {
        // A new adapter is created on every call and attached at the end, so a repeated call
        // replaces the list's adapter rather than adding to the old one.
        final BarberRatesAdapter barberRatesAdapter = new BarberRatesAdapter(context, recyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);

        // Network work runs on the io scheduler, and every callback below runs on the Android main
        // thread, which is why the callbacks may touch the views directly.
        RetroWeb.getClient().create(MainServices.class)
                .barber_info(id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BarberInfoModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BarberInfoModel response) {


                        if (response != null) {
                            // getData is read only when value is true, so a reply with a false
                            // flag never touches the data object.
                            if (response.isValue()) {
                                // The shimmer placeholders are hidden before the text is filled,
                                // so the list shows either real rows or the no-data layout rather
                                // than placeholders.
                                recyclerView.hideShimmerAdapter();
                                tvBarberName.setText(response.getData().getName());
                                tvRate.setText(response.getData().getRate());
                                tvPhone.setText(response.getData().getMobile());
                                // A barber with no rates shows the no-data layout, with no toast.
                                if (response.getData().getRates().size() != 0) {
                                    barberRatesAdapter.addAll(response.getData().getRates());
                                    barberRatesAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    relativeThereIsNoData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A false reply shows the server's own msg text, unlike the null
                                // case below, which uses the local somethingWentWrong string.
                                errorToast(context, response.getMsg());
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
                        // On an error, the throwable's text is shown and the error is also passed
                        // to handleApiException. The list is then swapped for the no-data layout,
                        // as in the other failure paths.
                        errorToast(context, e.toString());
                        handleApiException(context, e);
                        recyclerView.setVisibility(View.GONE);
                        relativeThereIsNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The adapter is attached after subscribing. Results are posted to the main thread, so
        // when this method is called on the main thread the callbacks run after this point.
        recyclerView.setAdapter(barberRatesAdapter);
    }
}
