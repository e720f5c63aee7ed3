/*
 * Retrofit interface for the sign-in, registration and password-recovery requests. Each method is
 * a form-encoded POST to a relative path from AuthenticationUrls and returns an Observable of
 * UserModel. The @Field strings are the exact keys of the form body, so renaming a Java parameter
 * changes nothing, but changing a key string changes the request.
 */
package com.syrerio.naeman.Authentication.Network;

import com.syrerio.naeman.Models.UserModel.UserModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit API for the screens before login. None of these calls sends an Authorization header.
 */
public interface AuthenticationServices {

    @FormUrlEncoded
    @POST(AuthenticationUrls.login)
    Observable<UserModel> login(@Field("email") String email,
                                @Field("password") String password,
                                @Field("type") String type,
                                @Field("device_token") String device_token,
                                @Field("device_type") String device_type);

    /**
     * The password and its confirmation are sent as separate fields; nothing in this interface
     * compares them.
     */
    @FormUrlEncoded
    @POST(AuthenticationUrls.register)
    Observable<UserModel> register(@Field("name") String name,
                                   @Field("email") String email,
                                   @Field("mobile") String mobile,
                                   @Field("device_token") String device_token,
                                   @Field("device_type") String device_type,
                                   @Field("password") String password,
                                   @Field("password_confirmation") String password_confirmation,
                                   @Field("last_name") String last_name);

    @FormUrlEncoded
    @POST(AuthenticationUrls.forgetPassword)
    Observable<UserModel> forgetPassword(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(AuthenticationUrls.checkForgetCode)
    Observable<UserModel> checkForgetCode(@Field("mobile") String mobile,
                                          @Field("code") String code);

    /**
     * NewPasswordPresenter calls this with device_type "android" and treats a UserModel whose
     * isValue() is true as a completed login.
     */
    @FormUrlEncoded
    @POST(AuthenticationUrls.resetPassword)
    Observable<UserModel> resetPassword(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("password_confirmation") String password_confirmation,
                                        @Field("device_token") String device_token,
                                        @Field("device_type") String device_type);
}
