/*
 * Shows the More menu, a list of rows that open the profile, notifications, settings, about and
 * contact screens, plus a row that logs the user in or out. On setup it reads the device token
 * from the mobile_token preferences, builds the presenter, starts a settings fetch and creates
 * each child fragment once, reusing them on every tap. The login state from the static
 * ParentClass.sharedPrefManager decides the logout row's label and whether a row opens its screen
 * or shows the shared dialog. Only About is open to guests.
 */
package com.syrerio.naeman.Main.Fragments.MoreFragment.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Main.Fragments.AboutUsFragment.View.AboutUsFragment;
import com.syrerio.naeman.Main.Fragments.ContactUsFragment.View.ContactUsFragment;
import com.syrerio.naeman.Main.Fragments.MoreFragment.Presenter.MoreFragmentPresenter;
import com.syrerio.naeman.Main.Fragments.MyProfileFragment.View.MyProfileFragment;
import com.syrerio.naeman.Main.Fragments.NotificationsFragment.View.NotificationsFragment;
import com.syrerio.naeman.Main.Fragments.SettingsFragment.View.SettingsFragment;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;

public class MoreFragment extends Fragment {

    @BindView(R.id.tvLogout)
    TextView tvLogout;

    MoreFragmentPresenter moreFragmentPresenter;
    SharedPrefManager sharedPrefManager;
    MyProfileFragment myProfileFragment;
    NotificationsFragment notificationsFragment;
    SettingsFragment settingsFragment;
    AboutUsFragment aboutUsFragment;
    ContactUsFragment contactUsFragment;
    /**
     * Sent with logout when no m_token is saved; replaced in initUI when one is.
     */
    String deviceToken = "tokenToBeChanged";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind sets tvLogout and wires the row clicks before the view is returned;
        // initUI later depends on tvLogout being set.
        View view = inflater.inflate(R.layout.more_fragment,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so getActivity() and the bound views are both
        // available to initUI here.
        initUI();
    }

    private void initUI() {
        SharedPreferences prefs = getActivity().getSharedPreferences("mobile_token", Context.MODE_PRIVATE);
        // An empty default makes a missing key look the same as an empty token, so deviceToken
        // keeps its default in both cases.
        String token = prefs.getString("m_token", "");
        if (!token.equals(""))
            deviceToken = prefs.getString("m_token", "");
        Log.e("deviceToken", deviceToken+"GOOD");

        // A new manager over the activity is passed to the presenter, while the login checks in
        // this class read the static ParentClass.sharedPrefManager.
        sharedPrefManager = new SharedPrefManager(getActivity());

        moreFragmentPresenter = new MoreFragmentPresenter(getActivity(), sharedPrefManager);
        moreFragmentPresenter.getSettings();

        // New child fragments are created each time initUI runs; every later tap reuses these same
        // instances.
        myProfileFragment = new MyProfileFragment();
        notificationsFragment = new NotificationsFragment();
        settingsFragment = new SettingsFragment();
        aboutUsFragment = new AboutUsFragment();
        contactUsFragment = new ContactUsFragment();
        // The label is chosen once at setup and does not change after a login or logout until
        // initUI runs again.
        if (!ParentClass.sharedPrefManager.getLoginStatus()) {
            tvLogout.setText(getContext().getString(R.string.logIn));
        } else {
            tvLogout.setText(getContext().getString(R.string.logOut));
        }
    }

    /**
     * Profile, notifications, settings and contact all follow this rule: guests get the shared
     * dialog, and logged-in users get the screen.
     */
    @OnClick(R.id.rlMyProfile)
    void rlMyProfile() {
        if (!ParentClass.sharedPrefManager.getLoginStatus()) {
            ParentClass.dialog_insted_of_toast.show();
        } else {
            ParentClass.replaceFragmentInside(myProfileFragment);
        }
    }

    @OnClick(R.id.rlNotification)
    void rlNotification() {
        if (!ParentClass.sharedPrefManager.getLoginStatus()) {
            ParentClass.dialog_insted_of_toast.show();
        } else {
            ParentClass.replaceFragmentInside(notificationsFragment);
        }
    }

    @OnClick(R.id.rlSettings)
    void rlSettings() {
        if (!ParentClass.sharedPrefManager.getLoginStatus()) {
            ParentClass.dialog_insted_of_toast.show();
        } else {
            ParentClass.replaceFragmentInside(settingsFragment);
        }
    }

    /**
     * About has no login check, so guests can open it too.
     */
    @OnClick(R.id.rlAboutApp)
    void rlAboutApp() {
        ParentClass.replaceFragmentInside(aboutUsFragment);

    }

    @OnClick(R.id.rlContactUs)
    void rlContactUs() {
        if (!ParentClass.sharedPrefManager.getLoginStatus()) {
            ParentClass.dialog_insted_of_toast.show();
        } else {
            ParentClass.replaceFragmentInside(contactUsFragment);
        }

    }

    /**
     * A guest is sent to LoginActivity on top of the current stack; a logged-in user goes through
     * the presenter, which cancels any pending order before logging out.
     */
    @OnClick(R.id.rlLogout)
    void rlLogout() {
        if (!ParentClass.sharedPrefManager.getLoginStatus()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            moreFragmentPresenter.logout(deviceToken);
        }
    }

}
