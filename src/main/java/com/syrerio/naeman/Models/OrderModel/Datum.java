/*
 * One order from the orders list as Gson reads it, plus a flag used only on screen. The parsed
 * fields have getters only, while shown also has a setter, so the list can open or close a row
 * without touching the parsed data.
 */
package com.syrerio.naeman.Models.OrderModel;

import com.syrerio.naeman.Models.OrderDetailsModel.Service;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order in the current or past list. Its services have the same form as in the order
 * details. shown is the row's expanded state on screen and comes from no JSON key.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("services")
    @Expose
    private List<Service> services;
    /**
     * A primitive, so it is false when the reply leaves the key out.
     */
    @SerializedName("resend_order")
    @Expose
    private boolean resend_order;
    @SerializedName("barber_mobile")
    @Expose
    private String barber_mobile;
    @SerializedName("barber_name")
    @Expose
    private String barberName;
    /**
     * A primitive, so a reply without barber_id gives 0.
     */
    @SerializedName("barber_id")
    @Expose
    private int barberId;
    /**
     * The rating is kept as the server's text and is not parsed into a number here.
     */
    @SerializedName("barber_rate")
    @Expose
    private String barberRate;

    /**
     * Starts false for every new order object; setShown is the only way it changes.
     */
    private boolean shown = false;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTime() {
        return time;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<Service> getServices() {
        return services;
    }

    public boolean getResend_order() {
        return resend_order;
    }

    public String getBarber_mobile() {
        return barber_mobile;
    }

    public String getBarberName() {
        return barberName;
    }

    public int getBarberId() {
        return barberId;
    }

    public String getBarberRate() {
        return barberRate;
    }

    public boolean getShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

}
