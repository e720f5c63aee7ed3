/*
 * Gson fills this from one page of the offers reply. Unlike the other list replies it reads no
 * msg, so only value and code describe the reply, while data holds the offers and links the next
 * page.
 */
package com.syrerio.naeman.Models.OffersModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersModel {

    @SerializedName("value")
    @Expose
    private boolean value;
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
