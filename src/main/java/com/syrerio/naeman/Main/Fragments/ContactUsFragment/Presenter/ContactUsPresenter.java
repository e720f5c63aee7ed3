/*
 * Sends the contact-us message: contact checks that the notes field is not empty, then posts its
 * text with the stored user token and reports the outcome through toasts. The request runs on the
 * io scheduler with results delivered on the main thread, and its disposable goes into the shared
 * screenRequests. The loading indicator started before the call is stopped in both the result and
 * the error path.
 */
package com.syrerio.naeman.Main.Fragments.ContactUsFragment.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.syrerio.naeman.Main.Fragments.ContactUsFragment.View.ContactUsView;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.RetroWeb;
import com.syrerio.naeman.Utils.SharedPrefManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsPresenter extends BasePresenter implements ContactUsViewPresenter {

    Context context;
    SharedPrefManager sharedPrefManager;
    ContactUsView contactUsView;

    public ContactUsPresenter(Context context,SharedPrefManager sharedPrefManager,ContactUsView contactUsView) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
        this.contactUsView = contactUsView;
    }

    @Override
    public void contact(EditText etNotes) {
        boolean cancel = false;

        // An empty note marks the field with an error and no request is sent.
        if (TextUtils.isEmpty(etNotes.getText().toString())) {
            etNotes.setError(context.getString(R.string.notes));
            cancel = true;
        }
        if (!cancel) {
            startLoading();
            // The token comes from the saved user and is sent as a Bearer header value.
            RetroWeb.getClient().create(MainServices.class).contacts("Bearer " + sharedPrefManager.getUserDate().getToken(),etNotes.getText().toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GeneralResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Added to screenRequests so it is tracked with the screen's other pending
                    // requests.
                    screenRequests.add(d);
                }

                @Override
                public void onNext(GeneralResponse generalResponse) {

                    stopLoading();

                    if (generalResponse != null) {

                        // A true value means success: the server's data text is shown and the view
                        // is asked to go back; otherwise the server's msg is shown.
                        if (generalResponse.getValue()) {


                            successToast(context,generalResponse.getData());
                            contactUsView.goBack();

                        } else {
                            errorToast(context,generalResponse.getMsg());
                        }

                    } else {
                        errorToast(context,context.getString(R.string.somethingWentWrong));
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // The exception text itself is shown to the user.
                    errorToast(context,e.toString());

                    Log.e("e", e.toString() + "GOOD");
                    stopLoading();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
