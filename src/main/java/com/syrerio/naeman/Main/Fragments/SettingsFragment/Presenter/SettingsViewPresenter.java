package com.syrerio.naeman.Main.Fragments.SettingsFragment.Presenter;

public interface SettingsViewPresenter {
    /**
     * Sent as given; the fragment passes "true" or "false".
     */
    void turnNotification(String state);
}
