/*
 * Barber details read from JSON: name, mobile, the overall rate as text and a list of Rate entries
 * under "rates", filled by Gson and exposed through getters only.
 */
package com.syrerio.naeman.Models.BarberInfoModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("rates")
    @Expose
    private List<Rate> rates;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rate")
    @Expose
    private String rate;

    public List<Rate> getRates() {
        return rates;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

}
