/*
 * Gson-mapped result of a payment check: a success flag, an integer data code and the amount as
 * text; a missing JSON key leaves data at 0 and amount null.
 */
package com.syrerio.naeman.Models.CheckUserPaymentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment popup shows amount only when data is 0.
 */
public class CheckUserPaymentModel {

    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("data")
    @Expose
    private int data;
    @SerializedName("amount")
    @Expose
    private String amount;

    public boolean isValue() {
        return value;
    }

    public int getData() {
        return data;
    }

    public String getAmount() {
        return amount;
    }

}
