/*
 * Checks where the splash leads: with nothing stored it opens TypeOfLoginActivity.
 */
package com.syrerio.naeman;

import android.app.Activity;

import com.syrerio.naeman.Authentication.TypeOfLogin.View.TypeOfLoginActivity;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void nobodyLoggedInOpensTypeOfLogin() {
        assertTrue(launchApp() instanceof TypeOfLoginActivity);
    }

    @Test
    public void storedLoginOpensHomeAsUser() {
        // With a session stored in preferences first, the splash opens HomeActivity with the
        // "type" extra "USER".
        loggedIn();
        Activity home = launchApp();
        assertTrue(home instanceof HomeActivity);
        assertEquals("USER", home.getIntent().getStringExtra("type"));
    }
}
