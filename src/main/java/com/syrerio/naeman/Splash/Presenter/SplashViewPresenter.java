/*
 * Splash contract: show two logos, then open the next screen.
 */
package com.syrerio.naeman.Splash.Presenter;

import android.widget.ImageView;

public interface SplashViewPresenter {
    void go(ImageView ivLogo1, ImageView ivLogo2);
}
