/*
 * Shows the change-password form and hands its fields to a ChangePasswordPresenter when save is
 * tapped. onCreateView inflates the layout and binds the views. onActivityCreated then builds the
 * presenter and sets the back icon and text alignment for the current language, so the views exist
 * before they are styled. goBack and the back icon both trigger the activity's back action.
 */
package com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.View;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.Presenter.ChangePasswordPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;

public class ChangePasswordFragment extends Fragment implements ChangePasswordView {


    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;

    SharedPrefManager sharedPrefManager;
    ChangePasswordPresenter changePasswordPresenter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply still on its way would close a screen that is already gone.
        changePasswordPresenter.screenRequests.clear();
        // unbind nulls the bound fields and removes the click listeners, so nothing may touch
        // those views after this line.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {
        // A new SharedPrefManager and presenter are made each time, with the activity as the
        // context the presenter uses for strings, toasts and the token.
        sharedPrefManager = new SharedPrefManager(getActivity());
        changePasswordPresenter = new ChangePasswordPresenter(getActivity(), sharedPrefManager, this);
        // For Arabic the fields align to END and the icon named green_back_en is used; every other
        // language gets START and green_back.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
            etOldPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etNewPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etConfirmNewPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
            etOldPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etNewPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            etConfirmNewPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        }
    }

    @OnClick(R.id.tvSave)
    void changePassword() {
        // The EditText objects themselves are passed, so the presenter can set errors on them and
        // clear them after a success.
        changePasswordPresenter.changePassword(etOldPassword, etNewPassword, etConfirmNewPassword);

    }

    @OnClick(R.id.ivBack)
    void ivBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void goBack() {
        getActivity().onBackPressed();

    }
}
