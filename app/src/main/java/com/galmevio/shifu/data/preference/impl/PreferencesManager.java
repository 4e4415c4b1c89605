/*
 * Keeps the app's persisted settings in one SharedPreferences file behind a single process-wide
 * instance. Each getter reads through mPrefs with a fixed key and default. Each setter writes with
 * apply(), so the next read sees the change at once while the disk write happens later. Any getter
 * or setter called before initialize fails with a NullPointerException. The user is stored as Gson
 * JSON, the discount percent as text, and counters and flags as ints and booleans.
 */
package com.galmevio.shifu.data.preference.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.model.shifu.User;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * IPreferencesManager over SharedPreferences; initialize must be called once before use.
 */
public class PreferencesManager implements IPreferencesManager {
    /**
     * Keys inside the "shifu_preferences" file. Renaming one makes its stored value unreachable,
     * and reads fall back to the default.
     */
    private static final String USER_NUMBER = "user_number";
    private static final String USER_NAME = "user_name";
    private static final String USER_ID_IIKO = "user_id_iiko";
    private static final String TOKEN_IIKO = "token_iiko";
    private static final String USER_CITY_NAME = "user_city_name";
    private static final String CITY = "city";
    private static final String USER = "user";
    private static final String DISCOUNT_PERCENT = "discount_percent";
    private static final String RATE_APP_ORDERS_COUNT = "rate_app_orders_count";
    private static final String COUNT_ORDERS = "count_orders";
    private static final String FIRST_ORDER_CREATED = "first_order_created";
    private static final String PREDICTION_ID = "prediction_id";
    private static final String PREDICTION_LAST_DATE = "prediction_last_date";
    private static final String TELEGRAM_LOG_FROM_INSTANCE = "telegram_log_from_instance";
    private static final String INSTANCE_ID = "instance_id";
    private static final String POINT_STORE_ID = "point_store_id";
    private static final String MENU_TYPE_ID = "menu_type_id";
    private static final String FIRST_INIT = "first_init";

    /**
     * Created eagerly, so every caller of getInstance shares this object and its mPrefs.
     */
    private static final PreferencesManager INSTANCE = new PreferencesManager();
    private final Gson mGson = new Gson();
    /**
     * Null until initialize runs.
     */
    private SharedPreferences mPrefs;

    private PreferencesManager() {
    }

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the private "shifu_preferences" file. A second call just replaces the reference.
     */
    public void initialize(Context context) {
        mPrefs = context.getSharedPreferences("shifu_preferences", Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return mPrefs.getString(key, def);
    }

    /**
     * Putting a null string removes the key, so a later getString returns its default.
     */
    private void put(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public String getUserNumber() {
        return getString(USER_NUMBER, "");
    }

    @Override
    public void setUserNumber(String number) {
        put(USER_NUMBER, number);
    }

    @Override
    public String getUserName() {
        return getString(USER_NAME, "");
    }

    @Override
    public void setUserName(String name) {
        put(USER_NAME, name);
    }

    @Override
    public int getUserId() {
        // Parses " 42 " as 42. An empty, non-numeric or out-of-int-range id gives 0. getUserIdIiko
        // defaults to "", so trim never sees null.
        try {
            return Integer.parseInt(getUserIdIiko().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getUserIdIiko() {
        return getString(USER_ID_IIKO, "");
    }

    @Override
    public void setUserIdIiko(String id) {
        put(USER_ID_IIKO, id);
    }

    @Override
    public String getTokenIiko() {
        return getString(TOKEN_IIKO, "");
    }

    @Override
    public void setTokenIiko(String token) {
        put(TOKEN_IIKO, token);
    }

    @Override
    public String getUserCityName() {
        return getString(USER_CITY_NAME, "");
    }

    @Override
    public void setUserCityName(String cityName) {
        put(USER_CITY_NAME, cityName);
    }

    @Override
    public String getCity() {
        return getString(CITY, "");
    }

    @Override
    public void setCity(String cityId) {
        put(CITY, cityId);
    }

    @Override
    public User getUser() {
        // Absent key means no user was saved or it was cleared with setUser(null).
        String json = getString(USER, null);
        return json == null ? null : mGson.fromJson(json, User.class);
    }

    @Override
    public void setUser(User user) {
        // A null user removes the stored JSON, so getUser returns null afterwards.
        put(USER, user == null ? null : mGson.toJson(user));
        // Returns before the id and name updates, so clearing the user leaves those values as they
        // were.
        if (user == null) return;
        // A null id or first name leaves the value stored before in place.
        if (user.getId() != null) setUserIdIiko(user.getId());
        if (user.getFirstName() != null) setUserName(user.getFirstName());
    }

    @Override
    public double getDiscountPercent() {
        // The percent is stored as text. A missing key gives "0", so the result is 0.0.
        return Double.parseDouble(getString(DISCOUNT_PERCENT, "0"));
    }

    @Override
    public void setDiscountPercent(double percent) {
        // String.valueOf(12.5) stores "12.5", which getDiscountPercent parses back.
        put(DISCOUNT_PERCENT, String.valueOf(percent));
    }

    @Override
    public void setBonusUser(String discountPercent) {
        // "7.5" stores 7.5. Null or non-numeric text, such as "5%", stores 0.
        double percent;
        try {
            percent = Double.parseDouble(discountPercent);
        } catch (NumberFormatException | NullPointerException e) {
            percent = 0;
        }
        setDiscountPercent(percent);
    }

    @Override
    public int getRateAppOrdersCount() {
        return mPrefs.getInt(RATE_APP_ORDERS_COUNT, 0);
    }

    @Override
    public void setRateAppOrdersCount(int count) {
        put(RATE_APP_ORDERS_COUNT, count);
    }

    @Override
    public void setCountOrders() {
        // The counter starts at 0, so the first call stores 1.
        put(COUNT_ORDERS, mPrefs.getInt(COUNT_ORDERS, 0) + 1);
    }

    @Override
    public boolean isFirstOrderCreated() {
        return mPrefs.getBoolean(FIRST_ORDER_CREATED, false);
    }

    @Override
    public void setFirstOrderCreated(boolean created) {
        put(FIRST_ORDER_CREATED, created);
    }

    @Override
    public int getPredictionId() {
        return mPrefs.getInt(PREDICTION_ID, 0);
    }

    @Override
    public void setPredictionId(int id) {
        put(PREDICTION_ID, id);
    }

    @Override
    public int getPredictionLastDate() {
        return mPrefs.getInt(PREDICTION_LAST_DATE, 0);
    }

    @Override
    public void setPredictionLastDate(int date) {
        put(PREDICTION_LAST_DATE, date);
    }

    @Override
    public String getTelegramLogFromInstance() {
        // Null when never set.
        return getString(TELEGRAM_LOG_FROM_INSTANCE, null);
    }

    @Override
    public void setTelegramLogFromInstance(String instanceId) {
        put(TELEGRAM_LOG_FROM_INSTANCE, instanceId);
    }

    @Override
    public synchronized String getInstanceId() {
        String id = getString(INSTANCE_ID, null);
        // Created only when absent, so the id stays the same across launches.
        if (id == null) {
            id = UUID.randomUUID().toString();
            put(INSTANCE_ID, id);
        }
        return id;
    }

    @Override
    public String getPointStoreId() {
        return getString(POINT_STORE_ID, null);
    }

    @Override
    public void setPointStoreId(String id) {
        put(POINT_STORE_ID, id);
    }

    @Override
    public String getMenuTypeId() {
        return getString(MENU_TYPE_ID, null);
    }

    @Override
    public boolean isFirstInit() {
        // Defaults to true, so a fresh install reports its first launch until setFirstInit(false)
        // is stored.
        return mPrefs.getBoolean(FIRST_INIT, true);
    }

    @Override
    public void setFirstInit(boolean firstInit) {
        put(FIRST_INIT, firstInit);
    }
}
