package com.syrerio.naeman.Models.OrderDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ordered service. count is text holding a whole number of people.
 */
public class Service {

    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("price")
    @Expose
    private String price;

    public String getServiceName() {
        return serviceName;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

}
