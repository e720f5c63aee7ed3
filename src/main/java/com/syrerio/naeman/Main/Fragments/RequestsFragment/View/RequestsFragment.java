/*
 * Shows a customer's current order and their previous orders on two tab-like panels. The
 * relativeCurrent and relativePrevious clicks switch between the panels, and the public type field
 * records which one is shown. ButterKnife binds the layout's views in onCreateView.
 * onActivityCreated then builds the presenter and hands it those views, which it uses to show the
 * current order, the barber card and the paged previous-order list. The click handlers read values
 * held in views (barber id, phone, order id) and pass them to a sub-fragment, the dialer or the
 * presenter. onDestroyView clears presenter state and releases the bindings.
 */
package com.syrerio.naeman.Main.Fragments.RequestsFragment.View;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import com.syrerio.naeman.Main.Fragments.BarberInformationFragment.View.BarberInformationFragment;
import com.syrerio.naeman.Main.Fragments.HomeFragment.View.HomeFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View.OrderDetailsFragment;
import com.syrerio.naeman.Main.Fragments.RequestsFragment.Presenter.RequestsFragmentPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class RequestsFragment extends Fragment {


    /*Views Bind*/
    @BindView(R.id.rlBarberInformation)
    RelativeLayout rlBarberInformation;
    @BindView(R.id.relativeCurrent)
    RelativeLayout relativeCurrent;

    @BindView(R.id.tvBarberId)
    TextView tvBarberId;
    @BindView(R.id.relativeCurrentOrderThereIsData)
    RelativeLayout relativeCurrentOrderThereIsData;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.relativeCurrentOrder)
    RelativeLayout relativeCurrentOrder;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.viewFirstStep)
    View viewFirstStep;
    @BindView(R.id.ivSecondStepStatus)
    ImageView ivSecondStepStatus;
    @BindView(R.id.ivSecondStepIcon)
    ImageView ivSecondStepIcon;
    @BindView(R.id.tvSecondTextComment)
    TextView tvSecondTextComment;
    @BindView(R.id.viewSecondStep)
    View viewSecondStep;
    @BindView(R.id.ivThirdStepStatus)
    ImageView ivThirdStepStatus;
    @BindView(R.id.ivThirdStepIcon)
    ImageView ivThirdStepIcon;
    @BindView(R.id.viewThirdStep)
    View viewThirdStep;
    @BindView(R.id.ivFourthStepStatus)
    ImageView ivFourthStepStatus;
    @BindView(R.id.ivFourthStepIcon)
    ImageView ivFourthStepIcon;
    @BindView(R.id.viewFourthStep)
    View viewFourthStep;
    @BindView(R.id.ivFifthStepStatus)
    ImageView ivFifthStepStatus;
    @BindView(R.id.ivFifthStepIcon)
    ImageView ivFifthStepIcon;
    @BindView(R.id.tvBarberPhone)
    TextView tvBarberPhone;
    @BindView(R.id.tvBarberName)
    TextView tvBarberName;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.relativePrevious)
    RelativeLayout relativePrevious;
    @BindView(R.id.relativePreviousOrderThereIsData)
    RelativeLayout relativePreviousOrderThereIsData;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.relativeNoRequestsInCurrent)
    RelativeLayout relativeNoRequestsInCurrent;
    @BindView(R.id.relativePreviousOrder)
    RelativeLayout relativePreviousOrder;
    @BindView(R.id.rvPreviousOrders)
    ShimmerRecyclerView rvPreviousOrders;
    @BindView(R.id.pbPagination)
    ProgressBar pbPagination;
    @BindView(R.id.relativeNoRequestsInPrevious)
    RelativeLayout relativeNoRequestsInPrevious;
    /**
     * These four views are passed to the presenter both at load and on resend, so it can change
     * the Continue/Cancel controls and read the order id.
     */
    @BindView(R.id.tvContinue)
            TextView tvContinue;
    @BindView(R.id.tvOrderId)
            TextView tvOrderId;
    @BindView(R.id.tvCancel)
            TextView tvCancel;
    @BindView(R.id.viewFF)
            View viewFF;

    /*References*/
    HomeFragment homeFragment;
    /**
     * These instances are created anew in each initUI, so a rebuilt view gets fresh sub-fragments
     * and a fresh presenter.
     */
    MyMapFragment myMapFragment;
    BarberInformationFragment barberInformationFragment;
    OrderDetailsFragment orderDetailsFragment;
    RequestsFragmentPresenter requestsFragmentPresenter;
    SharedPrefManager sharedPrefManager;

    /*Variables*/
    public String type = "CURRENT";
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.requests_fragment, container, false);
        // Binding must finish here, because initUI (run later from onActivityCreated) passes these
        // fields to the presenter.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // requestsFragmentPresenter is assigned only in initUI, so this method relies on
        // onActivityCreated having run for the current view.
        super.onDestroyView();
        // A delete still on its way belongs to this view's list.
        requestsFragmentPresenter.screenRequests.clear();
        // After this, every bound view field is null until the next onCreateView binds a new
        // layout.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so every bound field is already set when
        // initUI reads it.
        initUI();
    }

    private void initUI() {
        // The rebuilt view shows the Current panel, so type starts there again.
        type = "CURRENT";
        Log.e("type1",""+type);
        homeFragment = new HomeFragment();
        myMapFragment = new MyMapFragment();
        barberInformationFragment = new BarberInformationFragment();
        orderDetailsFragment = new OrderDetailsFragment();
        sharedPrefManager = new SharedPrefManager(getActivity());
        // The presenter keeps the activity and preferences, plus the home and map fragments it was
        // given.
        requestsFragmentPresenter = new RequestsFragmentPresenter(getActivity(), sharedPrefManager,homeFragment,myMapFragment);
        // The presenter receives the views themselves, not copies. They stay usable only until
        // unbind in onDestroyView.
        requestsFragmentPresenter.getCurrentOrder(tvOrderNumber,tvOrderTime,tvTotalPrice,ivSecondStepStatus,ivSecondStepIcon,tvSecondTextComment,viewSecondStep,ivThirdStepStatus,ivThirdStepIcon,viewThirdStep,ivFourthStepStatus,ivFourthStepIcon,viewFourthStep,ivFifthStepStatus,ivFifthStepIcon,rlBarberInformation,tvBarberPhone,tvBarberName,tvRate,relativeCurrentOrderThereIsData,relativeNoRequestsInCurrent,tvBarberId,tvContinue,tvCancel,viewFF,tvOrderId);
        // The presenter is passed to itself here, together with the fragment used for showing a
        // single order's details.
        requestsFragmentPresenter.getPreviousOrders(rvPreviousOrders,pbPagination,relativeNoRequestsInPrevious,orderDetailsFragment,requestsFragmentPresenter);
    }



    @OnClick(R.id.relativeCurrent)
    void relativeCurrent(){
        Log.e("type2",""+type);
        // This guard makes a tap on the tab that is already active do nothing. For example, with
        // type "CURRENT" a tap on Current changes no view.
        if (type.equals("PREVIOUS")) {
            relativeCurrentOrder.setVisibility(View.VISIBLE);
            relativePreviousOrder.setVisibility(View.GONE);
            type = "CURRENT";
            // The active tab gets the app-colour background with white text; the inactive one gets
            // the background colour with #AAAAAA text.
            relativeCurrent.setBackgroundResource(R.drawable.drawable_app_color);
            tvCurrent.setTextColor(Color.parseColor("#FFFFFF"));
            relativePrevious.setBackgroundResource(R.drawable.drawable_bacground_color);
            tvPrevious.setTextColor(Color.parseColor("#AAAAAA"));

        }
    }

    @OnClick(R.id.relativePrevious)
    void relativePrevious(){
        Log.e("type3",""+type);

        // This mirrors relativeCurrent: it acts only while Current is active, then swaps the
        // panels, the type and the tab colours.
        if (type.equals("CURRENT")) {
            relativeCurrentOrder.setVisibility(View.GONE);
            relativePreviousOrder.setVisibility(View.VISIBLE);
            type = "PREVIOUS";
            relativeCurrent.setBackgroundResource(R.drawable.drawable_bacground_color);
            tvCurrent.setTextColor(Color.parseColor("#AAAAAA"));
            relativePrevious.setBackgroundResource(R.drawable.drawable_app_color);
            tvPrevious.setTextColor(Color.parseColor("#FFFFFF"));

        }
    }
    @OnClick(R.id.rlBarberInformation)
    void rlBarberInformation(){
        Bundle bundle = new Bundle();
        // The barber id is read from the text of tvBarberId. String.valueOf on a String returns
        // the same text.
        bundle.putString("id", String.valueOf(tvBarberId.getText().toString()));
        // The same fragment instance is reused on every tap, with its arguments replaced each
        // time.
        barberInformationFragment.setArguments(bundle);
        ParentClass.replaceFragmentInside(barberInformationFragment);
    }

    @OnClick(R.id.ivPhone)
    void ivPhone(){
        try {
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE permission is checked first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvBarberPhone.getText().toString()));

            // Without the permission, the method returns silently: no call, no prompt and no
            // toast.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }catch (Exception ex){
            ParentClass.makeErrorToast(getActivity(), getString(R.string.somethingWentWrong));
        }
    }
    @OnClick(R.id.tvContinue)
    void tvResend(){
        // Pressing Continue asks the presenter to resend the order, and passes it the views it may
        // update.
        requestsFragmentPresenter.resendOrder(tvContinue,tvCancel,viewFF,tvOrderId);
    }
    @OnClick(R.id.tvCancel)
    void tvCancel(){
        // The order to cancel is identified by the text the presenter placed in tvOrderId.
        requestsFragmentPresenter.cancelOrder(tvOrderId);
    }


}
