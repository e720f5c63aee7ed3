/*
 * Actions the More screen asks of its presenter: loading app settings and logging out with a
 * device token.
 */
package com.syrerio.naeman.Main.Fragments.MoreFragment.Presenter;

public interface MoreFragmentViewPresenter {
    void getSettings();
    void logout(String deviceToken);

}
