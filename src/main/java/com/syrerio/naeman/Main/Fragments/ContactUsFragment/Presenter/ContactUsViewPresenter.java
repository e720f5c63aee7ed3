/*
 * Declares the single contact action a contact-us presenter offers.
 */
package com.syrerio.naeman.Main.Fragments.ContactUsFragment.Presenter;

import android.widget.EditText;

public interface ContactUsViewPresenter {
    void contact(EditText etNotes);
}
