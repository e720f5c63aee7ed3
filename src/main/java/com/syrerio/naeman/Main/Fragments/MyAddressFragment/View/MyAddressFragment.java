/*
 * Shows the user's saved addresses and routes to the map screen to add a new one. Views are bound
 * in onCreateView. Setup waits for onActivityCreated, where the fragment's arguments, its views
 * and getActivity() are passed to MyAddressesPresenter, which does the loading and paging.
 */
package com.syrerio.naeman.Main.Fragments.MyAddressFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.MyAddressFragment.Presenter.MyAddressesPresenter;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyAddressFragment extends Fragment {


    @BindView(R.id.rvMyAddresses)
    ShimmerRecyclerView rvMyAddresses;
    @BindView(R.id.pbPagination)
    ProgressBar pbPagination;
    @BindView(R.id.relativeNoNotifications)
    RelativeLayout relativeNoNotifications;
    @BindView(R.id.tvAddLocation)
    TextView tvAddLocation;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    MyAddressesPresenter myAddressesPresenter;
    SharedPrefManager sharedPrefManager;

    MyMapFragment myMapFragment;
    /**
     * Stays empty unless the fragment is opened in order mode, where a list from the arguments
     * replaces it.
     */
    List<Datum> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_address_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();

    }

    private void initUI() {
        myMapFragment=new MyMapFragment();
        if (getArguments()!=null){
            // In order mode, the rows passed in through the arguments seed the adapter, and adding
            // a new address is hidden.
            if (getArguments().getString("type").equals("order")) {
                list=(getArguments().getParcelableArrayList("list"));
                tvAddLocation.setVisibility(View.GONE);
            }
        }
        sharedPrefManager = new SharedPrefManager(getActivity());
        myAddressesPresenter = new MyAddressesPresenter(getActivity(), sharedPrefManager);
        // The type argument is read again here and given to the presenter together with the seeded
        // list.
        myAddressesPresenter.myAddresses(rvMyAddresses, pbPagination, relativeNoNotifications,list,getArguments().getString("type"));

        // The back arrow image is picked by the app language: "ar" uses green_back_en, and every
        // other language uses green_back.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
        }
    }

    /**
     * Opens the map fragment with type "newAddress" on the instance created in initUI, swapping it
     * in through ParentClass.
     */
    @OnClick(R.id.tvAddLocation)
    void goToAddAddress(){
        Bundle bundle=new Bundle();
        bundle.putString("type","newAddress");
        myMapFragment.setArguments(bundle);
        ParentClass.replaceFragmentInside(myMapFragment);
    }
    @OnClick(R.id.ivBack)
    void ivBack() {
        getActivity().onBackPressed();
    }
}
