/*
 * Gson-mapped response with a success flag, a message and the barber's details in data; Gson fills
 * the private fields from the named JSON keys, and the class exposes getters only.
 */
package com.syrerio.naeman.Models.BarberInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarberInfoModel {

    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

}
