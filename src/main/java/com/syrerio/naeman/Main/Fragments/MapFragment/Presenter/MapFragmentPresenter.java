/*
 * Sends the two address-related requests for the map screen and turns each response into a UI
 * action. Both public methods first check that the address field is not empty, then call the
 * backend through a MainServices client with the bearer token stored in SharedPrefManager. The
 * call runs on the IO scheduler, and the result is observed on the Android main thread so the
 * callbacks can touch views, dialogs and activities. Order creation saves the returned order id
 * and opens the order-completion fragment. Address saving restarts HomeActivity.
 */
package com.syrerio.naeman.Main.Fragments.MapFragment.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View.CompleteOrderFragment;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MapFragmentPresenter extends BasePresenter implements MapFragmentViewPresenter {

    /**
     * Used to look up error strings, show toasts and start HomeActivity, so it must be an Android
     * Context that can resolve this app's resources.
     */
    Context context;
    SharedPrefManager sharedPrefManager;

    public MapFragmentPresenter(Context context,SharedPrefManager sharedPrefManager) {
        this.context = context;
        this.sharedPrefManager =sharedPrefManager;
    }

    /**
     * Creates an order from the comma-joined service ids and counts, the chosen coordinates and
     * the typed address. On success the new order is stored as incomplete and the screen moves on
     * to the given CompleteOrderFragment.
     */
    @Override
    public void maakeOrderFirstStep(String servicesIds, String serviceCounts, String lat, String lng, EditText etAddress, CompleteOrderFragment completeOrderFragment,Dialog popupAddAddress) {
        boolean cancel = false;

        // Validation happens on the caller's thread before any loading indicator starts, so an
        // empty address only marks the field with an error and sends no request.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {

            etAddress.setError(context.getString(R.string.WriteYourAddress));
            cancel = true;
        }

        if (!cancel) {
            Log.e("lat",lat+"GOOd");
            Log.e("lng",lng+"GOOd");
            startLoading();
            MainServices service = RetroWeb.getClient().create(MainServices.class);
            // The token is read from the stored user at call time, so a user must already be saved
            // in SharedPrefManager. Coordinates and ids go out as the strings the caller built.
            service.order_services("Bearer " + sharedPrefManager.getUserDate().getToken(), servicesIds, serviceCounts, lat,  lng, etAddress.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GeneralResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            // The loading indicator is stopped before the response is inspected,
                            // so it ends on every outcome that reaches onNext.
                            stopLoading();
                            if (generalResponse != null) {
                                // A true value means the server accepted the order, and getData
                                // carries its id. String.valueOf turns that id into the string
                                // form the preferences store.
                                if (generalResponse.getValue()) {
                                    Log.e("orderId", generalResponse.getData() + "GOOD");
                                    sharedPrefManager.setOrderId(String.valueOf(generalResponse.getData()));
                                    // The order type is saved together with the id so later
                                    // screens see this order as one still to be completed.
                                    sharedPrefManager.setOrderType("incomplete");
                                    // The fragment is swapped in before the popup is dismissed.
                                    // Both happen only on success, so after a rejection the dialog
                                    // stays open with the typed address intact.
                                    ParentClass.replaceFragmentInside(completeOrderFragment);
                                    popupAddAddress.dismiss();
                                } else {
                                    // A rejection shows the server's own message rather than the
                                    // generic error text.
                                    errorToast(context, generalResponse.getMsg());

                                }
                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));

                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Network or parsing failures show the exception text and log it.
                            // Unlike addAddress, the throwable is not passed to handleApiException
                            // here.
                            errorToast(context, e.toString());
                            Log.e("e", e.toString()+"GOOD");
                            stopLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Saves the typed address with the given coordinates for the current user. On success it
     * closes the popup and restarts the home screen.
     */
    @Override
    public void addAddress(String lat, String lng, Dialog popupAddAddress, EditText etAddress) {

        boolean cancel = false;

        // Same empty-address rule as order creation: the field gets an error and no request is
        // made.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {

            etAddress.setError(context.getString(R.string.WriteYourAddress));
            cancel = true;
        }

        if (!cancel) {
            startLoading();
            MainServices service = RetroWeb.getClient().create(MainServices.class);
            service.address("Bearer "+sharedPrefManager.getUserDate().getToken(),etAddress.getText().toString(),lat,lng)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserModel userModel) {
                            stopLoading();
                            if (userModel != null) {
                                // The returned UserModel's isValue decides success. Its code is
                                // only logged, and a false value shows the generic error, not a
                                // server message.
                                if (userModel.isValue()) {
                                    Log.e("code", String.valueOf(userModel.getCode()));
                                    popupAddAddress.dismiss();
                                    // The "type" extra set to "USER" tells HomeActivity which mode
                                    // to open in.
                                    Intent intent = new Intent(context, HomeActivity.class);
                                    intent.putExtra("type", "USER");
                                    // NEW_TASK together with CLEAR_TASK empties the existing task,
                                    // so HomeActivity becomes its only activity and Back does not
                                    // return to this map.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(intent);

                                } else {
                                    errorToast(context, context.getString(R.string.somethingWentWrong));
                                }
                            } else {
                                errorToast(context, context.getString(R.string.somethingWentWrong));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading stops first, then the raw error is shown, and the throwable
                            // is also handed to handleApiException for any further handling.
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

}
