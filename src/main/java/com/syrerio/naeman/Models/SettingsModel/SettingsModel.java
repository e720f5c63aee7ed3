/*
 * Gson fills this from the settings reply. value and code describe the reply and data holds the
 * payload as this package's Data type; no msg is read.
 */
package com.syrerio.naeman.Models.SettingsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsModel {

    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

}
