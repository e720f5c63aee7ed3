/*
 * Shows one barber's name, rate, phone and rates, and lets the user go back or call the barber.
 * The layout is bound in onCreateView. onActivityCreated then creates the presenter and hands it
 * the bound views together with the "id" argument, and the presenter fills them when the reply
 * arrives. The binding is released in onDestroyView.
 */
package com.syrerio.naeman.Main.Fragments.BarberInformationFragment.View;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrerio.naeman.Main.Fragments.BarberInformationFragment.Presenter.BarberInformationFragmentPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class BarberInformationFragment extends Fragment {
    BarberInformationFragmentPresenter barberInformationFragmentPresenter;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvBarberName)
    TextView tvBarberName;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.rvBarberInformation)
    ShimmerRecyclerView rvBarberInformation;
    @BindView(R.id.relativeNoNotifications)
    RelativeLayout relativeNoNotifications;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.barber_information_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and removes both click listeners, so the view fields are
        // null once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {
        barberInformationFragmentPresenter = new BarberInformationFragmentPresenter(getActivity());
        // The fragment must be created with an arguments bundle; without one, getArguments returns
        // null and this line throws. A missing "id" key passes null on to the request.
        barberInformationFragmentPresenter.getBarberInformation(getArguments().getString("id"), tvPhone, tvBarberName, tvRate,rvBarberInformation,relativeNoNotifications);

        // Here "ar" gets green_back_en and every other language gets green_back.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);

        } else {
            ivBack.setImageResource(R.mipmap.green_back);

        }
    }

    @OnClick(R.id.ivPhone)
    void ivPhone() {

        try {
            // Dials whatever text tvPhone shows. That text stays empty until the barber's
            // information has arrived.
            String dial = "tel:" + tvPhone.getText().toString();
            // ACTION_CALL places the call directly rather than opening the dialer, and it needs
            // the CALL_PHONE permission.
            Intent oCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse(dial));
            // Without that permission the tap does nothing: no request for the permission is made
            // and no message is shown.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(oCallIntent);
        } catch (Exception e) {
            // Any exception while building or starting the intent, such as no app handling the
            // call, ends in a generic error toast.
            ParentClass.makeErrorToast(getActivity(), getString(R.string.somethingWentWrong));
        }
    }

    @OnClick(R.id.ivBack)
    void ivBack() {
        getActivity().onBackPressed();
    }
}
