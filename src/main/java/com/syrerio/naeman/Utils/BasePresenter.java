package com.syrerio.naeman.Utils;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shared feedback for presenters: the loading dialog of the screen in front, toasts, and the
 * message shown for a failed request.
 */
public class BasePresenter {

    /**
     * Requests whose replies only reach the screen that sent them. That screen clears them when
     * its view is destroyed, so no reply arrives at views or a host that are gone.
     */
    public final CompositeDisposable screenRequests = new CompositeDisposable();

    public void startLoading() {
        ParentClass.showFlipDialog();
    }

    /**
     * Safe to call when nothing is loading.
     */
    public void stopLoading() {
        ParentClass.dismissFlipDialog();
    }

    public void errorToast(Context context, String message) {
        ParentClass.makeErrorToast(context, message);
    }

    public void successToast(Context context, String message) {
        ParentClass.makeSuccessToast(context, message);
    }

    /**
     * No connection, a server error and anything else each get their own message.
     */
    public void handleApiException(Context context, Throwable throwable) {
        ParentClass.handleException(context, throwable);
    }
}
