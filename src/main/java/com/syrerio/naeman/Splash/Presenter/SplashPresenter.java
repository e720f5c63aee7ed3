/*
 * Runs the splash sequence: one logo shows at once, a second slides in, and after three seconds
 * the app opens home or the login-type screen based on the saved login flag. Both steps are posted
 * to Handlers bound to the calling thread, so go needs a thread with a Looper.
 */
package com.syrerio.naeman.Splash.Presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.syrerio.naeman.Authentication.TypeOfLogin.View.TypeOfLoginActivity;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Utils.BasePresenter;
import com.syrerio.naeman.Utils.ParentClass;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import spencerstudios.com.bungeelib.Bungee;

public class SplashPresenter extends BasePresenter implements SplashViewPresenter {
    Context context;

    public SplashPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void go(ImageView ivLogo1, ImageView ivLogo2) {
        ivLogo1.setVisibility(View.VISIBLE);

        // At 1.5 s the second logo appears and slides in over 1.5 s, so its animation ends at the
        // 3 s mark, when navigation fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivLogo2.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInLeft).duration((long) (1.5 * 1000)).playOn(ivLogo2);
            }
        }, (long) (1.5 * 1000));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A true login status opens HomeActivity with type USER.
                if (ParentClass.sharedPrefManager.getLoginStatus()) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("type", "USER");

                    // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot
                    // return to the splash screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                    Bungee.split(context);
                } else {
                    Intent intent = new Intent(context, TypeOfLoginActivity.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                    Bungee.split(context);
                }
            }
        }, (long) 3 * 1000);
    }
}
