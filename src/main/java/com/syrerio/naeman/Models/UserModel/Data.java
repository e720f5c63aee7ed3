/*
 * Carries the user record that UserModel wraps. Gson fills it from JSON, and the setters let the
 * same object be rebuilt field by field, so it serves both as the parsed reply and as the
 * in-memory copy of stored values. Most values are strings, including the coordinates and flags
 * such as status, accept_orders, notifications and admin_accept, so callers compare them as exact
 * text rather than as booleans or numbers.
 */
package com.syrerio.naeman.Models.UserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user. SharedPrefManager stores every field under its JSON key and reads it back
 * through the setters. The int fields are primitives, so a missing or null value stays 0.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Coordinates are held as text, as in the address model, so they must be parsed before they
     * are used as numbers.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    /**
     * Image addresses as text; null when the reply leaves them out.
     */
    @SerializedName("id_image")
    @Expose
    private String idImage;
    @SerializedName("town_image")
    @Expose
    private String townImage;
    /**
     * This belongs to the user record and is separate from the code field of the enclosing
     * UserModel; both are ints.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A flag held as text, not a boolean, so a check must match the exact string the server sends.
     */
    @SerializedName("accept_orders")
    @Expose
    private String acceptOrders;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("notifications")
    @Expose
    private String notifications;
    @SerializedName("admin_accept")
    @Expose
    private String adminAccept;
    @SerializedName("orders_count")
    @Expose
    private int ordersCount;
    /**
     * An int, so Gson rejects a fractional value such as 4.5 in total_rate with a parse error
     * instead of rounding it.
     */
    @SerializedName("total_rate")
    @Expose
    private int totalRate;

    public int getId() {
        return id;
    }

    /**
     * Each setter only assigns, with no check, so null or any text is accepted and stored as
     * given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public String getTownImage() {
        return townImage;
    }

    public void setTownImage(String townImage) {
        this.townImage = townImage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAcceptOrders() {
        return acceptOrders;
    }

    public void setAcceptOrders(String acceptOrders) {
        this.acceptOrders = acceptOrders;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNotifications() {
        return notifications;
    }

    public void setNotifications(String notifications) {
        this.notifications = notifications;
    }

    public String getAdminAccept() {
        return adminAccept;
    }

    public void setAdminAccept(String adminAccept) {
        this.adminAccept = adminAccept;
    }

    public int getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(int ordersCount) {
        this.ordersCount = ordersCount;
    }

    public int getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(int totalRate) {
        this.totalRate = totalRate;
    }

}
