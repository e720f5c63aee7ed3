/*
 * Lets the presenter ask the screen to go back after a successful change.
 */
package com.syrerio.naeman.Main.Fragments.ChangePasswordFragment.View;

public interface ChangePasswordView {
    void goBack();
}
