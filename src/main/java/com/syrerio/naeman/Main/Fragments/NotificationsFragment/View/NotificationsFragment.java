/*
 * Shows the notifications screen. onCreateView inflates the layout and binds its views.
 * onActivityCreated then builds a SharedPrefManager and the presenter, and hands the bound list,
 * pagination spinner and empty-state layout to the presenter to fill. The back arrow's image is
 * chosen by language, and a click on it goes back through the host activity.
 */
package com.syrerio.naeman.Main.Fragments.NotificationsFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrerio.naeman.Main.Fragments.NotificationsFragment.Presenter.NotificationsFragmentPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class NotificationsFragment extends Fragment {

    @BindView(R.id.rvNotifications)
    ShimmerRecyclerView rvNotifications;
    SharedPrefManager sharedPrefManager;
    NotificationsFragmentPresenter notificationsFragmentPresenter;
    @BindView(R.id.pbPagination)
    ProgressBar pbPagination;
    @BindView(R.id.relativeNoNotifications)
    RelativeLayout relativeNoNotifications;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Kept from bind so onDestroyView can release the bound views; it is null until onCreateView
     * runs.
     */
    Unbinder unbinder;


    public NotificationsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pages still on their way were for this view's list.
        notificationsFragmentPresenter.screenRequests.clear();
        // Unbinding nulls the bound fields, so anything that still touches them must run above
        // this line.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the ButterKnife fields are already bound when initUI passes
        // them on.
        initUI();
    }

    private void initUI() {
        sharedPrefManager = new SharedPrefManager(getActivity());
        notificationsFragmentPresenter = new NotificationsFragmentPresenter(getActivity(), sharedPrefManager);
        // Loading starts at once; the presenter drives the list, the spinner and the empty-state
        // layout it is given here.
        notificationsFragmentPresenter.getNotifications(rvNotifications, pbPagination, relativeNoNotifications, notificationsFragmentPresenter);

        // A language of "ar" selects green_back_en, and any other value selects green_back.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);

        } else {
            ivBack.setImageResource(R.mipmap.green_back);

        }
    }


    @OnClick(R.id.ivBack)
    void ivBack() {
        getActivity().onBackPressed();
    }
}
