/*
 * One promo code and its discount, both kept as text. code here is the promo code string, not the
 * numeric status code of the enclosing reply.
 */
package com.syrerio.naeman.Models.PromoCodesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("code")
    @Expose
    private String code;

    public String getDiscount() {
        return discount;
    }

    public String getCode() {
        return code;
    }

}
