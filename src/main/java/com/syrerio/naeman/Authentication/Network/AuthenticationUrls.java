/*
 * Relative endpoint paths for AuthenticationServices; Retrofit resolves each one against the
 * client's base URL.
 */
package com.syrerio.naeman.Authentication.Network;

public class AuthenticationUrls {

    public static final String login = "login";
    public static final String register = "register";
    public static final String forgetPassword = "forget_password";
    public static final String checkForgetCode = "check_forget_code";
    public static final String resetPassword = "reset_password";

}
