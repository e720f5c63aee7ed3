/*
 * Declares the one call a view makes to validate and submit a password change.
 */
package com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.Presenter;

import android.widget.EditText;

public interface ChangePasswordViewPresenter {
    void changePassword(EditText etOldPassword, EditText etNewPassword, EditText etConfirmNewPassword);

}
