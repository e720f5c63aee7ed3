/*
 * Navigation callbacks, one for each bottom tab, that HomeActivity implements.
 */
package com.syrerio.naeman.Main.Activities.HomeActivity.View;

public interface HomeActivityView {
    void openHome();

    void openOrders();

    void openOffers();

    void openMore();
}
