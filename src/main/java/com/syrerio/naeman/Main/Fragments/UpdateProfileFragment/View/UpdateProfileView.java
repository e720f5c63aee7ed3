/*
 * Single view callback, goBack, that lets a presenter leave this screen.
 */
package com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.View;

public interface UpdateProfileView {
    void goBack();
}
