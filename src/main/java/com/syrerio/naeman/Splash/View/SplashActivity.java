/*
 * Launch screen setup. The base class first sets up preferences, language and host state; then the
 * layout is inflated and bound, and the bound logos are handed to the presenter.
 */
package com.syrerio.naeman.Splash.View;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.R;
import com.syrerio.naeman.Splash.Presenter.SplashPresenter;
import com.syrerio.naeman.Utils.ParentClass;

/**
 * Launcher screen. It shows the logos and lets SplashPresenter pick the next screen.
 */
public class SplashActivity extends ParentClass {

    @BindView(R.id.ivLogo1)
    ImageView ivLogo1;
    @BindView(R.id.ivLogo2)
    ImageView ivLogo2;
    SplashPresenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because ParentClass applies the stored language here and it has to take
        // effect before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Created after binding so that go receives logo views that are not null.
        splashPresenter = new SplashPresenter(this);
        splashPresenter.go(ivLogo1, ivLogo2);
    }
}
