/*
 * Gson model of one rating entry in the barber-info response. SerializedName maps each JSON key
 * onto a private field, and Expose marks the field for Gson when Gson is set to require it. Each
 * field has a getter, a setter and a with-method that sets the value and returns this for
 * chaining.
 */
package com.syrerio.naeman.Models.BarberInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("body")
    @Expose
    private String body;
    /**
     * The score is kept as a String exactly as the JSON gives it, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("since")
    @Expose
    private String since;

    @SerializedName("rated_name")
    @Expose
    private String ratedName;

    /**
     * Because id is a primitive int, it stays 0 when the JSON has no id key.
     */
    @SerializedName("id")
    @Expose
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Rate withId(int id) {
        this.id = id;
        return this;
    }

    public String getRatedName() {
        return ratedName;
    }

    public void setRatedName(String ratedName) {
        this.ratedName = ratedName;
    }

    public Rate withRatedName(String ratedName) {
        this.ratedName = ratedName;
        return this;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Rate withBody(String body) {
        this.body = body;
        return this;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Rate withRate(String rate) {
        this.rate = rate;
        return this;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public Rate withSince(String since) {
        this.since = since;
        return this;
    }

}
