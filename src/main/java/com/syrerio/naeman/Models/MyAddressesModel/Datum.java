/*
 * One saved address as Gson reads it from a reply: a numeric id, the address text and its
 * coordinates. lat and lng stay strings, so a caller must parse them before using them as numbers.
 */
package com.syrerio.naeman.Models.MyAddressesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

}
