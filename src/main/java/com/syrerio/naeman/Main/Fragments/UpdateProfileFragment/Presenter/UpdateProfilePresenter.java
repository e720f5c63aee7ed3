/*
 * updateProfile builds the request on the calling thread, including reading any picked image
 * completely into memory, and only then shows loading and subscribes. The call runs on the IO
 * scheduler, while onNext and onError run on the main thread, and each of them stops loading
 * first. Every failure ends in an error toast: a read error before any request, a false value flag
 * with the server's msg, a null body, or a network error that is also passed to
 * handleApiException.
 */
package com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.Presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.View.UpdateProfileView;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.UserModel.UserModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the edited profile, as multipart with the picked image or as a plain form without one,
 * then stores the returned user and closes the screen.
 */
public class UpdateProfilePresenter extends BasePresenter implements UpdateProfileViewPresenter {

    /**
     * Used to open the picked image and to build toasts and strings.
     */
    Context context;
    UpdateProfileView updateProfileView;

    public UpdateProfilePresenter(Context context, UpdateProfileView updateProfileView) {
        this.context = context;
        this.updateProfileView = updateProfileView;
    }

    @Override
    public void updateProfile(EditText etName, EditText etLastName, EditText etEmail, EditText etMobile, EditText etCountry, Uri imageUri) {
        MainServices service = RetroWeb.getClient().create(MainServices.class);
        // The stored user's token is prefixed with "Bearer " for the request's token argument.
        String token = "Bearer " + ParentClass.sharedPrefManager.getUserDate().getToken();
        Observable<UserModel> request;
        if (imageUri != null) {
            // Bytes are copied in 8192-byte chunks until read returns -1; for example a 20000-byte
            // file may arrive as 8192, 8192 and 3616 bytes.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                inputStream.close();
            } catch (IOException e) {
                // A read failure shows the exception text and returns before startLoading, so no
                // request is sent and no loading is shown.
                errorToast(context, e.toString());
                return;
            }
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", imageUri.getLastPathSegment(),
                    RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()));
            request = service.updateProfileWithImage(token, etName.getText().toString(), etLastName.getText().toString(),
                    etEmail.getText().toString(), etMobile.getText().toString(), etCountry.getText().toString(), image);
        } else {
            request = service.updateProfileWithoutImage(token, etName.getText().toString(), etLastName.getText().toString(),
                    etEmail.getText().toString(), etMobile.getText().toString(), etCountry.getText().toString());
        }
        // Loading begins only once the request has been built.
        startLoading();
        // Network work runs on the IO scheduler; results come back on the main thread, where the
        // toasts and goBack touch views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        // Loading stops before any branch runs, so it ends on every answer.
                        stopLoading();
                        if (userModel != null) {
                            if (userModel.isValue()) {
                                // Because the returned user is stored, later reads of the stored
                                // user, such as the edit screen's initUI, see the new values.
                                ParentClass.sharedPrefManager.setUserDate(userModel.getData());
                                successToast(context, context.getString(R.string.updateProfileDone));
                                updateProfileView.goBack();
                            } else {
                                // A false value flag shows the server's msg text.
                                errorToast(context, userModel.getMsg());
                            }
                        } else {
                            errorToast(context, context.getString(R.string.somethingWentWrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading also stops on failure; the error is shown, logged and handed to
                        // handleApiException.
                        stopLoading();
                        errorToast(context, e.toString());
                        Log.e("e", e.toString() + "GOOD");
                        handleApiException(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
