/*
 * Holds the relative endpoint paths that MainServices places in its Retrofit annotations. They are
 * compile-time constants, which is what lets them serve as annotation values. None starts with a
 * slash, so each one resolves under the base URL's own path.
 */
package com.syrerio.naeman.Main.Network;

public class MainUrls {

    public static final String promoCodes = "my_offers";
    public static final String create_offer = "create_offer";
    public static final String offers = "offers";
    public static final String previousOrders = "orders/past";
    public static final String barber_info = "barber_info/{barberID}";
    public static final String check_user_payment = "check_user_payment";

    public static final String orderDetails = "order/{orderId}";
    public static final String complete_order = "complete_order";
    public static final String delete_order = "delete_order/{orderId}";
    public static final String cancel_order = "cancel_order/{orderId}";
    public static final String order_services = "order_services";
    public static final String resend_order_notification = "resend_order_notification/{orderId}";
    public static final String accept_additional_services = "accept_additional_services/{orderId}";
    public static final String refuse_additional_services = "refuse_additional_services/{orderId}";
    
    public static final String homeServices = "services";
    public static final String notifications = "notifications";
    public static final String settings = "settings";
    public static final String my_addresses = "my_addresses";
    public static final String deleteAddress = "delete_address/{addressId}";
    public static final String payment = "payment";
    public static final String rate = "rate";
    public static final String contacts = "contacts";
    /**
     * Shares the notifications prefix and is told apart by the trailing id and the DELETE method.
     */
    public static final String delete_notification = "notifications/{notificationId}";
    /**
     * Three MainServices methods post to this one path with different encodings.
     */
    public static final String update_profile = "update_profile";
    public static final String address = "address";
    public static final String logout = "logout";
    public static final String changePassword = "change_old_password";
    public static final String currentOrders = "orders/current";

}
