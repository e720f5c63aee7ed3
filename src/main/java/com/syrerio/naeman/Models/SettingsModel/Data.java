/*
 * Gson model for the data block of the settings response. It maps the about text, open status,
 * store links and discount fee from their JSON keys. Every value is a String, so any numeric or
 * flag meaning has to be parsed by the reader.
 */
package com.syrerio.naeman.Models.SettingsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("about")
    @Expose
    private String about;
    /**
     * open_status is kept as raw text, and its allowed values are not checked here.
     */
    @SerializedName("open_status")
    @Expose
    private String openStatus;
    @SerializedName("ios_link")
    @Expose
    private String iosLink;

    @SerializedName("android_link")
    @Expose
    private String androidLink;

    /**
     * Unlike the other fields, discount_fee has only a getter and a setter with no chaining
     * with-method. It also keeps the JSON key's underscore in its Java name.
     */
    @SerializedName("discount_fee")
    @Expose
    private String discount_fee;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public Data withAbout(String about) {
        this.about = about;
        return this;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public Data withOpenStatus(String openStatus) {
        this.openStatus = openStatus;
        return this;
    }

    public String getIosLink() {
        return iosLink;
    }

    public void setIosLink(String iosLink) {
        this.iosLink = iosLink;
    }

    public Data withIosLink(String iosLink) {
        this.iosLink = iosLink;
        return this;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public Data withAndroidLink(String androidLink) {
        this.androidLink = androidLink;
        return this;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

}
