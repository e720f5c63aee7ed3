/*
 * Lists the two actions the map screen asks its presenter for: starting an order and saving an
 * address, each taking the address field and its popup dialog.
 */
package com.syrerio.naeman.Main.Fragments.MapFragment.Presenter;

import android.app.Dialog;
import android.widget.EditText;

import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View.CompleteOrderFragment;

public interface MapFragmentViewPresenter {
    void maakeOrderFirstStep(String servicesIds, String serviceCounts, String lat, String lng, EditText etAddress, CompleteOrderFragment completeOrderFragment, Dialog popupAddAddress);
    void addAddress(String lat, String lng, Dialog popupAddAddress, EditText etAddress);

}
