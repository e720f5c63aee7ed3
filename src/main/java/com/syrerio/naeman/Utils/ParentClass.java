package com.syrerio.naeman.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.picasso.Picasso;
import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.R;

import java.io.IOException;
import java.util.Locale;

import retrofit2.HttpException;
import spencerstudios.com.bungeelib.Bungee;

/**
 * Base of every screen. It keeps the static state the rest of the app reaches without an
 * Activity handle: the preferences, the fragment host of the current screen, the login-required
 * popup and the loading dialog. The host state follows the screen in front (set in onCreate and
 * again in onResume), so popups and fragment changes always go to a live screen.
 */
public class ParentClass extends AppCompatActivity {

    static final String LANG_PREF_NAME = "naeman_lang";
    static final String LANG = "lang";

    public static SharedPrefManager sharedPrefManager;
    /**
     * Shown to a guest who opens a screen that needs an account.
     */
    public static Dialog dialog_insted_of_toast;

    static Activity hostActivity;
    static FragmentManager fragmentManager;
    static Dialog flipDialog;
    static Picasso picasso;
    static Context picassoContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefManager = new SharedPrefManager(getApplicationContext());
        setDefaultLang(getLang(this), this);
        setHost(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hostActivity != this) {
            setHost(this);
        }
    }

    private static void setHost(final Activity activity) {
        hostActivity = activity;
        fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();

        if (flipDialog != null && flipDialog.isShowing()) {
            flipDialog.dismiss();
        }
        flipDialog = new Dialog(activity);
        flipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        flipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        flipDialog.setContentView(new ProgressBar(activity));
        flipDialog.setCancelable(false);

        dialog_insted_of_toast = new Dialog(activity);
        dialog_insted_of_toast.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_insted_of_toast.setContentView(R.layout.popup_login_required);
        final Dialog loginDialog = dialog_insted_of_toast;
        loginDialog.findViewById(R.id.tvGoToLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                Bungee.split(activity);
            }
        });
        loginDialog.findViewById(R.id.tvNotNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });
    }

    /**
     * The stored language: "ar" or "en" (the default).
     */
    public static String getLang(Context context) {
        return context.getSharedPreferences(LANG_PREF_NAME, Context.MODE_PRIVATE).getString(LANG, "en");
    }

    public static void storeLang(String lang, Context context) {
        context.getSharedPreferences(LANG_PREF_NAME, Context.MODE_PRIVATE).edit().putString(LANG, lang).apply();
    }

    public static void setDefaultLang(String lang, Context context) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Shows a bottom tab in the given container.
     */
    public static void replaceFragment(Fragment fragment, FrameLayout frameLayout) {
        fragmentManager.beginTransaction().replace(frameLayout.getId(), fragment).commit();
    }

    /**
     * Opens a sub-screen in the home container; Back returns to the previous one.
     */
    public static void replaceFragmentInside(Fragment fragment) {
        fragmentManager.beginTransaction().replace(R.id.frameHome, fragment).addToBackStack(null).commit();
    }

    public static void makeSuccessToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void makeErrorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void LoadImageWithPicasso(String url, Context context, ImageView imageView) {
        if (picasso == null || picassoContext != context.getApplicationContext()) {
            picassoContext = context.getApplicationContext();
            picasso = new Picasso.Builder(picassoContext).build();
        }
        picasso.load(url).into(imageView);
    }

    public static void showFlipDialog() {
        if (!flipDialog.isShowing()) {
            flipDialog.show();
        }
    }

    public static void dismissFlipDialog() {
        if (flipDialog != null && flipDialog.isShowing()) {
            flipDialog.dismiss();
        }
    }

    /**
     * Tells the user why a request failed: no connection, a server error, or anything else.
     */
    public static void handleException(Context context, Throwable throwable) {
        if (throwable instanceof IOException) {
            makeErrorToast(context, context.getString(R.string.noInternetConnection));
        } else if (throwable instanceof HttpException) {
            makeErrorToast(context, context.getString(R.string.serverError));
        } else {
            makeErrorToast(context, context.getString(R.string.somethingWentWrong));
        }
    }

    /**
     * Keeps the soft keyboard hidden when the screen opens.
     */
    public void dismiss_keyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
