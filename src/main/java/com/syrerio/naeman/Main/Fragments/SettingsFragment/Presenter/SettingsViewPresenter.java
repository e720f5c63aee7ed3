package com.syrerio.naeman.Main.Fragments.SettingsFragment.Presenter;

import android.widget.Switch;

public interface SettingsViewPresenter {
    /**
     * Sent as given; the fragment passes "true" or "false". A failure sets the switch back to the
     * stored flag.
     */
    void turnNotification(String state, Switch switchNotification);
}
