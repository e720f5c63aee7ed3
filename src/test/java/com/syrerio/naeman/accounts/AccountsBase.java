package com.syrerio.naeman.accounts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrerio.naeman.AppTest;
import com.syrerio.naeman.Authentication.Network.AuthenticationServices;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.RetroWeb;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: screens opened directly, field errors, tabs and the server's API. */
abstract class AccountsBase extends AppTest {

    AuthenticationServices auth() {
        return RetroWeb.getClient().create(AuthenticationServices.class);
    }

    String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    Activity open(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The error shown on a field, or null. */
    String error(Activity activity, int id) {
        CharSequence e = ((EditText) activity.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Nothing was sent: no answer was shown and no screen was opened. */
    boolean nothingSent(Activity activity) {
        return toast() == null && shadowOf(activity).peekNextStartedActivity() == null;
    }

    View inTab(Activity home, int id) {
        return frame(home).getView().findViewById(id);
    }

    /** A bottom tab of the home screen, found by its icon (the home list has its own relativeRequests). */
    View bottomTab(Activity home, int iconId) {
        return (View) home.findViewById(iconId).getParent();
    }

    /** Taps the view and returns the login-required dialog if that is what it showed (then closes it). */
    Dialog tapGated(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        if (before != null) before.dismiss();
        click(view);
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown == null || !shown.isShowing() || shown.findViewById(R.id.tvGoToLogin) == null) return null;
        shown.dismiss();
        return shown;
    }
}
