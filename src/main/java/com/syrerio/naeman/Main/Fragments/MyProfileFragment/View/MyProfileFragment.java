/*
 * Profile screen that shows the signed-in user's details, read from ParentClass.sharedPrefManager,
 * with a back arrow and a link that opens an update-profile screen. Views are bound in
 * onCreateView. The back icon and the update fragment are set up once the activity exists.
 * onResume refills every field, so values edited elsewhere show again when the user comes back to
 * this screen.
 */
package com.syrerio.naeman.Main.Fragments.MyProfileFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.View.UpdateProfileFragment;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

public class MyProfileFragment extends Fragment {


    /**
     * Created once in initUI and reused for each tap on the update link.
     */
    UpdateProfileFragment updateProfileFragment;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivProfileImage)
    ImageView ivProfileImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvOrders)
    TextView tvOrders;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_profile_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();
    }

    /**
     * Runs from onActivityCreated, after binding in onCreateView, so ivBack is already set. The
     * back icon is picked by whether ParentClass.getLang returns ar.
     */
    private void initUI() {
        updateProfileFragment = new UpdateProfileFragment();

        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
        }
    }

    @OnClick(R.id.ivBack)
    void ivBack() {
        // The arrow behaves like the system back key, so whatever the activity does on back
        // applies here too.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tvUpdateProfile)
    void tvUpdateProfile() {
        ParentClass.replaceFragmentInside(updateProfileFragment);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The remote image is loaded only when the stored path is non-empty; otherwise
        // ivProfileImage keeps its current drawable.
        if (!ParentClass.sharedPrefManager.getUserDate().getImage().equals("")){
            ParentClass.LoadImageWithPicasso(ParentClass.sharedPrefManager.getUserDate().getImage(),getActivity(),ivProfileImage);
        }
        // The full name is the first name and the last name joined by one space.
        tvUserName.setText(ParentClass.sharedPrefManager.getUserDate().getName() +" "+ ParentClass.sharedPrefManager.getUserDate().getLastName());
        tvRate.setText(String.valueOf(ParentClass.sharedPrefManager.getUserDate().getTotalRate()));
        tvOrders.setText(String.valueOf(ParentClass.sharedPrefManager.getUserDate().getOrdersCount()));
        tvMobileNumber.setText(String.valueOf(ParentClass.sharedPrefManager.getUserDate().getMobile()));
        tvEmail.setText(String.valueOf(ParentClass.sharedPrefManager.getUserDate().getEmail()));
        tvCountry.setText(String.valueOf(ParentClass.sharedPrefManager.getUserDate().getCountry()));
    }
}
