/*
 * Inflates the offers layout, binds its two shimmer lists, the paging progress bar and two
 * empty-state layouts, then hands all five views to OffersFragmentPresenter.promoCodes. The
 * presenter and its SharedPrefManager are both built from getActivity() in initUI, so neither
 * exists until onActivityCreated has run.
 */
package com.syrerio.naeman.Main.Fragments.OffersFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Main.Fragments.OffersFragment.Presenter.OffersFragmentPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

/**
 * Screen showing the promo codes and the offers in two lists. Loading, paging and the empty states
 * are all handled by OffersFragmentPresenter.
 */
public class OffersFragment extends Fragment {

    /**
     * Created in initUI from the host activity and passed on to the presenter; the fragment itself
     * never reads from it.
     */
    SharedPrefManager sharedPrefManager;
    OffersFragmentPresenter offersFragmentPresenter;

    @BindView(R.id.rvMyOffers)
    ShimmerRecyclerView rvMyOffers;
    @BindView(R.id.rvLatestOffers)
    ShimmerRecyclerView rvLatestOffers;
    @BindView(R.id.pbPagination)
    ProgressBar pbPagination;
    @BindView(R.id.relativeNoOffers)
    RelativeLayout relativeNoOffers;
    @BindView(R.id.relativeNoPromoCodes)
    RelativeLayout relativeNoPromoCodes;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself; ButterKnife.bind then fills the @BindView fields, so they are set
        // before onActivityCreated passes them on.
        View view= inflater.inflate(R.layout.offers_fragment,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();

    }

    private void initUI() {
        sharedPrefManager=new SharedPrefManager(getActivity());
        offersFragmentPresenter=new OffersFragmentPresenter(getActivity(),sharedPrefManager);
        offersFragmentPresenter.promoCodes(rvMyOffers,rvLatestOffers,pbPagination,relativeNoPromoCodes,relativeNoOffers);
    }
}
