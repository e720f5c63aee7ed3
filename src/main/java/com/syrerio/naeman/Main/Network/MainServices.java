/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one endpoint whose
 * relative path comes from a MainUrls constant. It returns an RxJava Observable that sends the
 * request when subscribed to and emits the response parsed into the named model class. Signed-in
 * calls get the Authorization header value from the caller on every call, so no token is kept
 * here. Path placeholders are filled from @Path arguments and POST bodies are form-encoded from
 * @Field arguments, while methods with a bare @GET take their whole address through @Url.
 */
package com.syrerio.naeman.Main.Network;

import com.syrerio.naeman.Models.BarberInfoModel.BarberInfoModel;
import com.syrerio.naeman.Models.CheckUserPaymentModel.CheckUserPaymentModel;
import com.syrerio.naeman.Models.GeneralResponse.GeneralResponse;
import com.syrerio.naeman.Models.HomeModel.HomeModel;
import com.syrerio.naeman.Models.MyAddressesModel.MyAddressesModel;
import com.syrerio.naeman.Models.NotificationsModel.NotificationsModel;
import com.syrerio.naeman.Models.OffersModel.OffersModel;
import com.syrerio.naeman.Models.OrderDetailsModel.OrderDetailsModel;
import com.syrerio.naeman.Models.OrderModel.OrderModel;
import com.syrerio.naeman.Models.PromoCodesModel.PromoCodeModel;
import com.syrerio.naeman.Models.SettingsModel.SettingsModel;
import com.syrerio.naeman.Models.UserModel.UserModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainServices {

    /**
     * Both this and create_offer parse into PromoCodeModel, so changing that model changes how
     * both responses are read.
     */
    @GET(MainUrls.promoCodes)
    Observable<PromoCodeModel> promoCodes(@Header("Authorization") String Authorization);

    @GET(MainUrls.create_offer)
    Observable<PromoCodeModel> create_offer(@Header("Authorization") String Authorization);

    @GET
    Observable<OffersModel> offers(@Url String endUrl);

    @GET
    Observable<OrderModel> previousOrders(@Header("Authorization") String Authorization,
                                          @Url String nextPage);

    @GET(MainUrls.check_user_payment)
    Observable<CheckUserPaymentModel> check_user_payment(@Header("Authorization") String Authorization);

    /**
     * Sends no Authorization header. barberID replaces {barberID} in the path, and Retrofit throws
     * if that path value is null.
     */
    @GET(MainUrls.barber_info)
    Observable<BarberInfoModel> barber_info(@Path("barberID") String barberID);

    @GET(MainUrls.orderDetails)
    Observable<OrderDetailsModel> orderDetails(@Header("Authorization") String Authorization,
                                               @Path("orderId") String orderId);

    /**
     * The fields go out as a form-urlencoded body. Retrofit leaves out any field whose value is
     * null, so a null discount_code sends no code at all.
     */
    @FormUrlEncoded
    @POST(MainUrls.complete_order)
    Observable<OrderDetailsModel> complete_order(@Header("Authorization") String Authorization,
                                                 @Field("order_id") String order_id,
                                                 @Field("notes") String notes,
                                                 @Field("payment_type") String payment_type, @Field("discount_code") String discount_code);

    /**
     * Both delete_order and cancel_order are GET calls on an {orderId} path, but they parse into
     * different models: OrderModel here and GeneralResponse for cancel_order.
     */
    @GET(MainUrls.delete_order)
    Observable<OrderModel> delete_order(@Header("Authorization") String Authorization,
                                        @Path("orderId") String orderId);

    @GET(MainUrls.cancel_order)
    Observable<GeneralResponse> cancel_order(@Header("Authorization") String Authorization,
                                             @Path("orderId") String orderId);

    /**
     * Each field is a single string, so any list of services and their counts has to be packed
     * into those two values before the call.
     */
    @FormUrlEncoded
    @POST(MainUrls.order_services)
    Observable<GeneralResponse> order_services(@Header("Authorization") String Authorization,
                                               @Field("services_id") String services_id,
                                               @Field("services_counts") String services_counts,
                                               @Field("lat") String lat,
                                               @Field("lng") String lng,
                                               @Field("address") String address);

    /**
     * This method and the two after it share the {orderId} path form and all parse into
     * OrderDetailsModel.
     */
    @GET(MainUrls.resend_order_notification)
    Observable<OrderDetailsModel> resend_order_notification(@Header("Authorization") String Authorization,
                                                            @Path("orderId") String order_id);

    @GET(MainUrls.accept_additional_services)
    Observable<OrderDetailsModel> accept_additional_services(@Header("Authorization") String Authorization,
                                                             @Path("orderId") String order_id);

    @GET(MainUrls.refuse_additional_services)
    Observable<OrderDetailsModel> refuse_additional_services(@Header("Authorization") String Authorization,
                                                             @Path("orderId") String order_id);

    /**
     * Takes no arguments and sends no Authorization header.
     */
    @GET(MainUrls.settings)
    Observable<SettingsModel> settings();

    @GET(MainUrls.currentOrders)
    Observable<OrderModel> currentOrders(@Header("Authorization") String Authorization);

    /**
     * As with offers, endUrl is the full address, but here the Authorization header is still
     * attached.
     */
    @GET
    Observable<NotificationsModel> notifications(@Header("Authorization") String Authorization,
                                                 @Url String endUrl);

    @GET
    Observable<HomeModel> homeServices(@Url String endUrl);

    @GET
    Observable<MyAddressesModel> myAddresses(@Header("Authorization") String Authorization,
                                             @Url String endUrl);

    /**
     * Uses HTTP DELETE with {addressId} filled from addressId, and the reply is parsed as
     * MyAddressesModel.
     */
    @DELETE(MainUrls.deleteAddress)
    Observable<MyAddressesModel> deleteAddress(@Header("Authorization") String Authorization,
                                               @Path("addressId") String addressId);

    /**
     * lat and lng are sent as strings, so the caller decides their number format.
     */
    @FormUrlEncoded
    @POST(MainUrls.address)
    Observable<UserModel> address(@Header("Authorization") String Authorization,
                                  @Field("address") String address,
                                  @Field("lat") String lat,
                                  @Field("lng") String lng);

    @FormUrlEncoded
    @POST(MainUrls.payment)
    Observable<GeneralResponse> payment(@Header("Authorization") String Authorization,
                                        @Field("amount") String amount,
                                        @Field("country_code") String country_code,
                                        @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(MainUrls.rate)
    Observable<GeneralResponse> rate(@Header("Authorization") String Authorization,
                                     @Field("barber_id") String barber_id,
                                     @Field("rate") String rate,
                                     @Field("body") String body);

    @FormUrlEncoded
    @POST(MainUrls.contacts)
    Observable<GeneralResponse> contacts(@Header("Authorization") String Authorization,
                                         @Field("message") String message);

    @Multipart
    @POST(MainUrls.update_profile)
    Observable<UserModel> updateProfileWithImage(@Header("Authorization") String Authorization,
                                                 @Query("name") String name,
                                                 @Query("last_name") String last_name,
                                                 @Query("email") String email,
                                                 @Query("mobile") String mobile,
                                                 @Query("country") String country,
                                                 @Part MultipartBody.Part image);

    /**
     * notificationId fills notifications/{notificationId}. This shares its prefix with the
     * notifications listing but is reached with DELETE.
     */
    @DELETE(MainUrls.delete_notification)
    Observable<NotificationsModel> delete_notification(@Header("Authorization") String Authorization,
                                                       @Path("notificationId") String notificationId);

    @FormUrlEncoded
    @POST(MainUrls.update_profile)
    Observable<UserModel> updateProfileWithoutImage(@Header("Authorization") String Authorization,
                                                    @Field("name") String name,
                                                    @Field("last_name") String last_name,
                                                    @Field("email") String email,
                                                    @Field("mobile") String mobile,
                                                    @Field("country") String country);

    /**
     * Posts only the notifications field to update_profile, which is the same path the two
     * profile-update methods use.
     */
    @FormUrlEncoded
    @POST(MainUrls.update_profile)
    Observable<UserModel> updateNotification(@Header("Authorization") String Authorization,
                                             @Field("notifications") String notifications);

    @FormUrlEncoded
    @POST(MainUrls.logout)
    Observable<GeneralResponse> logout(@Header("Authorization") String Authorization,
                                       @Field("device_token") String device_token);

    /**
     * All three password fields are sent exactly as given, and nothing here checks that the new
     * password and its confirmation match.
     */
    @FormUrlEncoded
    @POST(MainUrls.changePassword)
    Observable<UserModel> changePassword(@Header("Authorization") String Authorization,
                                         @Field("old_password") String old_password,
                                         @Field("new_password") String new_password,
                                         @Field("new_password_confirmation") String new_password_confirmation);

}
