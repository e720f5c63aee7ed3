/*
 * Fills an edit form from the stored user and lets the user pick a new image through
 * ACTION_GET_CONTENT. On save, it sends the form and the image to UpdateProfilePresenter. imageUri
 * stays null unless a pick succeeds, and the presenter uses that null to choose the request
 * without an image. On success the presenter calls goBack, which leaves the screen the same way
 * the back icon does.
 */
package com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.View;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.Presenter.UpdateProfilePresenter;
import com.syrerio.naeman.Models.UserModel.Data;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

/**
 * Edits the stored user's name, last name, email, mobile, country and, optionally, image.
 */
public class UpdateProfileFragment extends Fragment implements UpdateProfileView {

    /**
     * Request code that marks the image pick in onActivityResult.
     */
    static final int PICK_IMAGE = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivProfileImage)
    ImageView ivProfileImage;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etCountry)
    EditText etCountry;
    UpdateProfilePresenter updateProfilePresenter;
    /**
     * The picked image, or null while none has been chosen.
     */
    Uri imageUri;

    public UpdateProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_profile_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {
        updateProfilePresenter = new UpdateProfilePresenter(getActivity(), this);
        // Reset on each initUI, so the form starts with no new image.
        imageUri = null;
        Data user = ParentClass.sharedPrefManager.getUserDate();
        // The current image is loaded only when the stored path is non-empty.
        if (!user.getImage().equals("")) {
            ParentClass.LoadImageWithPicasso(user.getImage(), getActivity(), ivProfileImage);
        }
        etName.setText(user.getName());
        etLastName.setText(user.getLastName());
        etEmail.setText(user.getEmail());
        etMobile.setText(user.getMobile());
        etCountry.setText(user.getCountry());

        // The back icon depends on the language: "ar" gets green_back_en and any other language
        // gets green_back.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
        }
    }

    @OnClick(R.id.ivProfileImage)
    void ivProfileImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI leaves the earlier
        // choice in place.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            // Shows the picked image at once; nothing is sent until save.
            ivProfileImage.setImageURI(imageUri);
        }
    }

    @OnClick(R.id.tvSave)
    void tvSave() {
        // The field text and imageUri are read at the moment of the tap.
        updateProfilePresenter.updateProfile(etName, etLastName, etEmail, etMobile, etCountry, imageUri);
    }

    @OnClick(R.id.ivBack)
    void ivBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void goBack() {
        // Called by the presenter after a successful update, and behaves like the back icon.
        getActivity().onBackPressed();
    }
}
