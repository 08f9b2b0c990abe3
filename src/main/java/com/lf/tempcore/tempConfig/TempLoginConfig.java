/*
 * Reads and writes login details (user ids, online key, password, phone, login flag) and location
 * data (status, city, coordinates, address) as string and boolean entries in one private
 * preferences file. Every save commits at once, and every getter falls back to an empty string or
 * false when its key has never been written.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * The login session and the last located position, kept in SharedPreferences so they outlive a
 * restart. The Application calls init before any screen reads them.
 */
public class TempLoginConfig {
    private static final String SP_NAME = "temp_login_config";
    private static final String KEY_SUEID = "sueid";
    private static final String KEY_ONLINE_KEY = "online_key";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_USERID = "userid";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_LOCATION_STATUS = "location_status";
    private static final String KEY_LOCATION_CITY_ID = "location_city_id";
    private static final String KEY_LOCATION_LAT = "location_lat";
    private static final String KEY_LOCATION_LNG = "location_lng";
    private static final String KEY_LOCATION_ADRESS = "location_adress";

    /**
     * Null until init runs; any getter or setter called earlier throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used, so no activity is held by this static field.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        // commit writes synchronously on the calling thread; its success result is ignored.
        sp.edit().putString(key, value).commit();
    }

    private static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * Keeps the session fields of a login answer: museId and museOnlineTag.
     */
    public static void sf_saveLoginInfo(ResponseLoginInfo data) {
        // A null answer or result writes nothing and leaves the earlier session values in place.
        if (data == null || data.getResult() == null) {
            return;
        }
        // Both keys go in one edit, so they are committed together.
        sp.edit().putString(KEY_SUEID, data.getResult().getMuseId())
                .putString(KEY_ONLINE_KEY, data.getResult().getMuseOnlineTag())
                .commit();
    }

    public static String sf_getSueid() {
        // Returns an empty string, not null, before any login was saved.
        return sp.getString(KEY_SUEID, "");
    }

    public static String sf_getOnLineKey() {
        return sp.getString(KEY_ONLINE_KEY, "");
    }

    public static void sf_savePassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public static String sf_getPassWord() {
        return sp.getString(KEY_PASSWORD, "");
    }

    public static void sf_saveUserid(String userid) {
        putString(KEY_USERID, userid);
    }

    public static String sf_getUserid() {
        return sp.getString(KEY_USERID, "");
    }

    public static void sf_savePhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public static String sf_getPhone() {
        return sp.getString(KEY_PHONE, "");
    }

    public static void sf_saveLoginState(boolean state) {
        // Kept apart from the session ids; sf_saveLoginInfo never sets this flag.
        putBoolean(KEY_LOGIN_STATE, state);
    }

    public static boolean sf_getLoginState() {
        return sp.getBoolean(KEY_LOGIN_STATE, false);
    }

    public static void sf_saveLocation_status(boolean status) {
        putBoolean(KEY_LOCATION_STATUS, status);
    }

    /**
     * False until a status has been saved.
     */
    public static boolean sf_getLocation_status() {
        return sp.getBoolean(KEY_LOCATION_STATUS, false);
    }

    public static void sf_saveLocation_cityId(String cityId) {
        putString(KEY_LOCATION_CITY_ID, cityId);
    }

    public static String sf_getLocation_cityId() {
        return sp.getString(KEY_LOCATION_CITY_ID, "");
    }

    /**
     * @param latLng {latitude, longitude}
     */
    public static void sf_saveLocation_lat_lng(String[] latLng) {
        // latLng needs at least two elements; a shorter array throws
        // ArrayIndexOutOfBoundsException before anything is written.
        sp.edit().putString(KEY_LOCATION_LAT, latLng[0])
                .putString(KEY_LOCATION_LNG, latLng[1])
                .commit();
    }

    /**
     * @return {latitude, longitude}, empty strings before the first fix
     */
    public static String[] sf_getLocation_lat_lng() {
        // A new array is built on each call, so changing it does not touch the stored values.
        return new String[]{sp.getString(KEY_LOCATION_LAT, ""), sp.getString(KEY_LOCATION_LNG, "")};
    }

    public static void sf_saveLocation_lat_lngadress(String adress) {
        // Stored under its own key, independent of the coordinates saved above.
        putString(KEY_LOCATION_ADRESS, adress);
    }

    public static String sf_getLocation_lat_lngadress() {
        return sp.getString(KEY_LOCATION_ADRESS, "");
    }
}
