/*
 * Wraps SharedPreferences for the login and first-time flags, the user profile, app settings and
 * several single string values, plus in-memory Bundles for a single id and search filters. The
 * flags, profile and settings share the file named by SHARED_PREF_NAME, while lat, lng, order id,
 * order type, serial and share each use their own file named after their key. Every setter writes
 * through apply(), so later reads in the same process see the new value at once while the disk
 * write finishes in the background. The Bundles belong to one instance and are not persisted, so
 * values set through setSingleId or setSearch are only visible through that same object.
 */
package com.syrerio.naeman.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.syrerio.naeman.Models.UserModel.Data;

public class SharedPrefManager {

    //the constants
    static final String SHARED_PREF_NAME = "masari_shared";
    static final String SHARED_Setting_Data = "setting_data";
    static final String OrderId = "OrderId";
    static final String OrderType = "OrderType";
    /**
     * Used as both the file name and the key inside it, so it never collides with the "lat" key
     * that setUserDate writes into the shared file.
     */
    static final String lat = "masari_shared_type";
    static final String lng = "masari_shared_type2";
    static final String serial = "serial";
    static final String share = "share";
    static final String LOGIN_STATUS = "masari_shared_login_status";
    static final String FIRST_TIME = "masari_shared_first_time";
    static final String settingsCache = "settingsCache";
    static final String settingsCached = "settingsCached";

    Bundle bundle = new Bundle();
    /**
     * Holds only "singleId"; lost when this instance is discarded.
     */
    Bundle args = new Bundle();
    /**
     * Filled by setSearch and returned by getSearch; in memory only.
     */
    Bundle searchArgs = new Bundle();
    /**
     * Every read and write opens its preferences through this context.
     */
    Context mContext;

    //we need an object of context where from we will fetch the shared preferences
    public SharedPrefManager(Context mContext) {
        this.mContext = mContext;
    }

    public Boolean getLoginStatus() {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Reads false when never set, including after Logout has cleared the shared file.
        return sp.getBoolean(LOGIN_STATUS, false);
    }

    public void setLoginStatus(Boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(LOGIN_STATUS, value);
        editor.apply();
    }

    public Boolean isFirstTime() {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to true so a fresh install counts as a first run; Logout writes false back
        // after clearing.
        return sp.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(Boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_TIME, value);
        editor.apply();
    }

    public String getLat() {
        // Reads from a file named after the key itself, not the shared file.
        SharedPreferences sp = mContext.getSharedPreferences(lat, Context.MODE_PRIVATE);
        return sp.getString(lat, "");
    }

    public void setLat(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(lat, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(lat, value);
        editor.apply();
    }

    public String getOrderId() {
        SharedPreferences sp = mContext.getSharedPreferences(OrderId, Context.MODE_PRIVATE);
        // Returns "" when no order id has been stored.
        return sp.getString(OrderId, "");
    }

    public void setOrderId(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(OrderId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(OrderId, value);
        editor.apply();
    }

    public String getOrderType() {
        SharedPreferences sp = mContext.getSharedPreferences(OrderType, Context.MODE_PRIVATE);
        return sp.getString(OrderType, "");
    }

    public void setOrderType(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(OrderType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(OrderType, value);
        editor.apply();
    }
    
    public String getLng() {
        SharedPreferences sp = mContext.getSharedPreferences(lng, Context.MODE_PRIVATE);
        return sp.getString(lng, "");
    }

    public void setLng(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(lng, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(lng, value);
        editor.apply();
    }

    public String getSerial() {
        SharedPreferences sp = mContext.getSharedPreferences(serial, Context.MODE_PRIVATE);
        return sp.getString(serial, "");
    }

    public void setSerial(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(serial, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(serial, value);
        editor.apply();
    }

    public String getShare() {
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        // The default is the string "true", not a boolean, so callers must compare strings.
        return sp.getString(share, "true");
    }

    public void setShare(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(share, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(share, value);
        editor.apply();
    }

    /**
     * Builds a new object on each call from separate keys; absent keys give 0 for ints and "" for
     * strings, so after Logout this returns an object with id 0 instead of null.
     */
    public Data getUserDate() {
        Data userDate = new Data();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // id, code, orders_count and total_rate are stored with putInt; reading a key through a
        // getter of another type throws ClassCastException, so both methods must keep these types
        // in step.
        userDate.setId(sharedPrefs.getInt("id", 0));
        userDate.setEmail(sharedPrefs.getString("email", ""));
        userDate.setName(sharedPrefs.getString("name", ""));
        userDate.setMobile(sharedPrefs.getString("mobile", ""));
        userDate.setStatus(sharedPrefs.getString("status", ""));
        userDate.setLat(sharedPrefs.getString("lat", ""));
        userDate.setLng(sharedPrefs.getString("lng", ""));
        userDate.setImage(sharedPrefs.getString("image", ""));
        userDate.setToken(sharedPrefs.getString("token", ""));
        userDate.setLastName(sharedPrefs.getString("last_name", ""));
        userDate.setIdImage(sharedPrefs.getString("id_image", ""));
        userDate.setTownImage(sharedPrefs.getString("town_image", ""));
        userDate.setCode(sharedPrefs.getInt("code", 0));
        userDate.setType(sharedPrefs.getString("type", ""));
        userDate.setAcceptOrders(sharedPrefs.getString("accept_orders", ""));
        userDate.setCountry(sharedPrefs.getString("country", ""));
        userDate.setNotifications(sharedPrefs.getString("notifications", ""));
        userDate.setAdminAccept(sharedPrefs.getString("admin_accept", ""));
        userDate.setOrdersCount(sharedPrefs.getInt("orders_count", 0));
        userDate.setTotalRate(sharedPrefs.getInt("total_rate", 0));

        return userDate;
    }

    /**
     * Writes the whole profile through one editor and one apply, so the fields are stored
     * together.
     */
    public void setUserDate(Data userDate) {
        SharedPreferences mPrefs;
        final SharedPreferences.Editor prefsEditor;
        mPrefs = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        prefsEditor = mPrefs.edit();

        prefsEditor.putInt("id", userDate.getId());
        // Passing null to putString removes the key, so a null field later reads back as "".
        prefsEditor.putString("name", userDate.getName());
        prefsEditor.putString("mobile", userDate.getMobile());
        prefsEditor.putString("email", userDate.getEmail());
        prefsEditor.putString("image", userDate.getImage());
        prefsEditor.putString("last_name", userDate.getLastName());
        prefsEditor.putString("status", userDate.getStatus());
        prefsEditor.putInt("code", userDate.getCode());
        prefsEditor.putString("id_image", userDate.getIdImage());
        // These "lat" and "lng" keys are in the shared file and are separate from the values kept
        // by setLat and setLng.
        prefsEditor.putString("lat", userDate.getLat());
        prefsEditor.putString("lng", userDate.getLng());
        prefsEditor.putString("town_image", userDate.getTownImage());
        prefsEditor.putString("type", userDate.getType());
        prefsEditor.putString("accept_orders", userDate.getAcceptOrders());
        prefsEditor.putString("country", userDate.getCountry());
        prefsEditor.putString("notifications", userDate.getNotifications());
        prefsEditor.putString("token", userDate.getToken());
        prefsEditor.putString("admin_accept", userDate.getAdminAccept());
        prefsEditor.putInt("orders_count", userDate.getOrdersCount());
        prefsEditor.putInt("total_rate", userDate.getTotalRate());
        prefsEditor.apply();
    }

    /**
     * Reads five keys from the same file as the profile; each missing key gives "".
     */
    public com.syrerio.naeman.Models.SettingsModel.Data getSettings() {
        com.syrerio.naeman.Models.SettingsModel.Data userDate = new com.syrerio.naeman.Models.SettingsModel.Data();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        userDate.setAbout(sharedPrefs.getString("about", ""));
        userDate.setOpenStatus(sharedPrefs.getString("open_status", ""));
        userDate.setDiscount_fee(sharedPrefs.getString("discount_fee", ""));
        userDate.setAndroidLink(sharedPrefs.getString("android_link", ""));
        userDate.setIosLink(sharedPrefs.getString("ios_link", ""));

        return userDate;
    }

    /**
     * The two link fields are turned from null into "" explicitly; the other three go in as given,
     * where a null removes the key and so also reads back as "".
     */
    public void setSettings(com.syrerio.naeman.Models.SettingsModel.Data userDate) {
        SharedPreferences mPrefs;
        final SharedPreferences.Editor prefsEditor;
        mPrefs = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        prefsEditor = mPrefs.edit();


        prefsEditor.putString("about", userDate.getAbout());
        prefsEditor.putString("open_status", userDate.getOpenStatus());
        prefsEditor.putString("discount_fee", userDate.getDiscount_fee());
        if (userDate.getIosLink() == null) {
            prefsEditor.putString("ios_link", "");
        } else {
            prefsEditor.putString("ios_link", userDate.getIosLink());
        }
        if (userDate.getAndroidLink() == null) {
            prefsEditor.putString("android_link", "");
        } else {
            prefsEditor.putString("android_link", userDate.getAndroidLink());
        }
        prefsEditor.apply();


    }

    /**
     * Overwrites any earlier id held by this instance.
     */
    public void setSingleId(String id) {
        args.putString("singleId", id);
    }

    /**
     * Returns the live field, so a caller's changes to the Bundle affect what this instance
     * returns next time.
     */
    public Bundle getSingleId() {
        args.isEmpty();
        return args;
    }

    /**
     * Overwrites every search key in the instance Bundle on each call; a null Boolean argument
     * throws NullPointerException when unboxed for putBoolean.
     */
    public void setSearch(String categoryId,
                          String cityId,
                          String type,
                          String price, String model,
                          String fe2a,String fe2aId, String year,
                          String kilo,
                          String capacity,
                          String colour,
                          Boolean New,
                          Boolean Used,
                          Boolean Selling,
                          Boolean Wanted,
                          String previousFragment,
                          String typeId,
                          String plateCountry ,
                          String typeOfDelivery,
                          String typeGarageId,
                          String transportationCompanies) {
        searchArgs.putString("categoryId", categoryId);
        searchArgs.putString("cityId", cityId);
        searchArgs.putString("type", type);
        searchArgs.putString("price", price);
        searchArgs.putString("model", model);
        searchArgs.putString("fe2a", fe2a);
        searchArgs.putString("fe2aId", fe2aId);
        searchArgs.putString("year", year);
        searchArgs.putString("kilo", kilo);
        searchArgs.putString("capacity", capacity);
        searchArgs.putString("colour", colour);
        searchArgs.putBoolean("New", New);
        searchArgs.putBoolean("Used", Used);
        searchArgs.putBoolean("Selling", Selling);
        searchArgs.putBoolean("Wanted", Wanted);
        searchArgs.putString("previousFragment",previousFragment);
        searchArgs.putString("typeId",typeId);
        searchArgs.putString("plateCountry",plateCountry);
        searchArgs.putString("typeOfDelivery",typeOfDelivery);
        searchArgs.putString("typeGarageId",typeGarageId);
        searchArgs.putString("transportationCompanies",transportationCompanies);
    }

    /**
     * Returns the same Bundle object that setSearch fills.
     */
    public Bundle getSearch() {
        searchArgs.isEmpty();
        return searchArgs;
    }

    /**
     * Clears only the shared file; lat, lng, order id, order type, serial and share live in their
     * own files and survive.
     */
    public void Logout() {
        SharedPreferences mPrefs;
        final SharedPreferences.Editor prefsEditor;
        mPrefs = mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        prefsEditor = mPrefs.edit();
        prefsEditor.clear();
        prefsEditor.apply();
        // Must come after the clear: the applies run in order, so FIRST_TIME ends as false while
        // the login flag is gone and reads false.
        setFirstTime(false);
    }


}
