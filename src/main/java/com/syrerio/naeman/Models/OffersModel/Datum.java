/*
 * One offer: a title and an image address, both strings that Gson fills and that can only be read
 * afterwards.
 */
package com.syrerio.naeman.Models.OffersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

}
