/*
 * Opens the login, register and new-password screens directly and submits them with fields left
 * empty or mismatched. Each field's error text is compared with the string resource for that
 * field, and nothing may be sent. The last test points the naeman.server system property at a port
 * where nothing listens, submits a login, and restores the server's address in a finally block so
 * later tests still reach it.
 */
package com.syrerio.naeman.accounts;

import android.app.Activity;
import android.app.Dialog;

import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Authentication.NewPassword.View.NewPasswordActivity;
import com.syrerio.naeman.Authentication.Register.View.RegisterActivity;
import com.syrerio.naeman.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks the account screens make before sending, and what a user sees when the server is away. */
public class AccountRulesTest extends AccountsBase {

    @Test
    public void loginFlagsEachEmptyFieldOnItsOwn() {
        Activity login = open(LoginActivity.class, null, null);
        type(login, R.id.etEmail, "someone@mail.test");
        click(login, R.id.tvLogin);
        // Only the empty field gets an error; the filled field's error stays null.
        assertNull(error(login, R.id.etEmail));
        assertEquals(string(R.string.password), error(login, R.id.etPassword));

        login = open(LoginActivity.class, null, null);
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.tvLogin);
        assertEquals(string(R.string.emailAddress), error(login, R.id.etEmail));
        assertNull(error(login, R.id.etPassword));
        // Both login submits were stopped before any request went out.
        assertTrue(nothingSent(login));
    }

    @Test
    public void registerFlagsEveryEmptyFieldAndAMismatch() {
        // RegisterActivity is opened with the type extra set to USER, as the type-of-login path
        // supplies it.
        Activity register = open(RegisterActivity.class, "type", "USER");
        click(register, R.id.tvLogin);
        assertEquals(string(R.string.firstName), error(register, R.id.etFirstName));
        assertEquals(string(R.string.lastName), error(register, R.id.etLastName));
        assertEquals(string(R.string.emailAddress), error(register, R.id.etEmail));
        assertEquals(string(R.string.mobileNumber), error(register, R.id.etMobile));
        assertEquals(string(R.string.password), error(register, R.id.etPassword));
        assertEquals(string(R.string.confirmPassword), error(register, R.id.etConfirmPassword));
        assertTrue(nothingSent(register));

        register = open(RegisterActivity.class, "type", "USER");
        type(register, R.id.etFirstName, "Lina");
        type(register, R.id.etLastName, "Haddad");
        type(register, R.id.etEmail, "mismatch@mail.test");
        type(register, R.id.etMobile, "0552000001");
        type(register, R.id.etPassword, "pass123");
        type(register, R.id.etConfirmPassword, "pass124");
        click(register, R.id.tvLogin);
        // A mismatch flags both password fields with the same text and leaves the filled fields,
        // such as email, without errors.
        assertEquals(string(R.string.passwordsDoseNotMatch), error(register, R.id.etPassword));
        assertEquals(string(R.string.passwordsDoseNotMatch), error(register, R.id.etConfirmPassword));
        assertNull(error(register, R.id.etEmail));
        assertTrue(nothingSent(register));
    }

    @Test
    public void newPasswordFlagsEmptyFieldsAndAMismatch() {
        // The mobile extra is what this screen is opened with after a reset code is accepted.
        Activity newPassword = open(NewPasswordActivity.class, "mobile", "0552000002");
        click(newPassword, R.id.tvLogin);
        assertEquals(string(R.string.password), error(newPassword, R.id.etPassword));
        assertEquals(string(R.string.confirmPassword), error(newPassword, R.id.etConfirmPassword));

        newPassword = open(NewPasswordActivity.class, "mobile", "0552000002");
        type(newPassword, R.id.etPassword, "newpass2");
        type(newPassword, R.id.etConfirmPassword, "newpass3");
        click(newPassword, R.id.tvLogin);
        assertEquals(string(R.string.passwordsDoseNotMatch), error(newPassword, R.id.etPassword));
        assertEquals(string(R.string.passwordsDoseNotMatch), error(newPassword, R.id.etConfirmPassword));
        assertTrue(nothingSent(newPassword));
    }

    @Test
    public void unreachableServerShowsAMessageAndStopsLoading() throws Exception {
        Activity login = open(LoginActivity.class, null, null);
        type(login, R.id.etEmail, "someone@mail.test");
        type(login, R.id.etPassword, "secret1");
        int closedPort;
        // Binding to port 0 makes the OS pick a free port, and closing the socket at once leaves a
        // port with no listener, so the login connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("naeman.server", "http://127.0.0.1:" + closedPort + "/");
        try {
            click(login, R.id.tvLogin);
        } finally {
            System.setProperty("naeman.server", server.baseUrl());
        }
        // The failure must show some toast, leave the loading dialog created but dismissed, and
        // start no new screen.
        assertNotNull(toast());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
