/*
 * Holds the order detail that Gson reads from the data key: the ordered services, every price as
 * text, the address, status, the barber's mobile, notes and the payment type. Every amount is a
 * String, so a caller must parse it before doing arithmetic. The field names follow the JSON keys
 * in mixed styles, and the getters keep the same spellings.
 */
package com.syrerio.naeman.Models.OrderDetailsModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order with its services and prices. discount_percent is "" when no discount applies.
 */
public class Data {

    /**
     * Each Service keeps its name, count and price as strings. The list is null if the reply has
     * no services key.
     */
    @SerializedName("services")
    @Expose
    private List<Service> services;
    @SerializedName("deliver_fee")
    @Expose
    private String deliver_fee;
    @SerializedName("services_price")
    @Expose
    private String servicesPrice;
    @SerializedName("order_fees")
    @Expose
    private String orderFees;
    @SerializedName("all_price")
    @Expose
    private String all_price;
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    /**
     * Kept as text like the other amounts, so an absent discount has to be handled as text by the
     * reader before any sum is made.
     */
    @SerializedName("discount_amount")
    @Expose
    private String discount_amount;
    @SerializedName("discount_percent")
    @Expose
    private String discount_percent;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The barber's number is kept as text, so any leading zeros or plus sign come through
     * unchanged.
     */
    @SerializedName("barber_mobile")
    @Expose
    private String barberMobile;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    public List<Service> getServices() {
        return services;
    }

    public String getDeliver_fee() {
        return deliver_fee;
    }

    public String getServicesPrice() {
        return servicesPrice;
    }

    public String getOrderFees() {
        return orderFees;
    }

    public String getAll_price() {
        return all_price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getBarberMobile() {
        return barberMobile;
    }

    public String getNotes() {
        return notes;
    }

    public String getPaymentType() {
        return paymentType;
    }

}
