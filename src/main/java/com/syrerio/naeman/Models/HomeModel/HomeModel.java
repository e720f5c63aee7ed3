/*
 * Gson-mapped page of home services: a success flag, a message, a numeric code, the Datum rows
 * under data and a Links object for paging. Keys absent from the JSON keep Java defaults, so
 * getData() and getLinks() can return null.
 */
package com.syrerio.naeman.Models.HomeModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeModel {

    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("links")
    @Expose
    private Links links;

    public boolean isValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<Datum> getData() {
        return data;
    }

    public Links getLinks() {
        return links;
    }

}
