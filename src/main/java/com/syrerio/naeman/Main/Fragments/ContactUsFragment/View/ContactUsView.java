/*
 * Lets a presenter close the contact screen; ContactUsFragment does it by pressing back.
 */
package com.syrerio.naeman.Main.Fragments.ContactUsFragment.View;

public interface ContactUsView {
    void goBack();
}
