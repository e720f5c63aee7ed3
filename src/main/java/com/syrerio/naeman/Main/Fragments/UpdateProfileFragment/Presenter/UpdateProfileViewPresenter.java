package com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.Presenter;

import android.net.Uri;
import android.widget.EditText;

/**
 * Contract for saving the profile fields, with the picked image or without one (imageUri null).
 */
public interface UpdateProfileViewPresenter {
    void updateProfile(EditText etName, EditText etLastName, EditText etEmail, EditText etMobile, EditText etCountry, Uri imageUri);
}
