package com.galmevio.shifu.data.preference;

import com.galmevio.shifu.domain.model.shifu.User;

/**
 * Values kept between launches: the signed-in user, the chosen city and point, and app flags.
 */
public interface IPreferencesManager {

    /** Empty when nobody is signed in. */
    String getUserNumber();

    void setUserNumber(String number);

    String getUserName();

    void setUserName(String name);

    /** The stored user's id as a number, 0 when absent or not numeric. */
    int getUserId();

    String getUserIdIiko();

    void setUserIdIiko(String id);

    String getTokenIiko();

    void setTokenIiko(String token);

    String getUserCityName();

    void setUserCityName(String cityName);

    /** Id of the user's city (its spot id). */
    String getCity();

    void setCity(String cityId);

    /** The last user saved, null if none. */
    User getUser();

    /** Also keeps the user's id and first name. */
    void setUser(User user);

    double getDiscountPercent();

    void setDiscountPercent(double percent);

    /** The user's discount percent as text; stored as the discount percent. */
    void setBonusUser(String discountPercent);

    int getRateAppOrdersCount();

    void setRateAppOrdersCount(int count);

    /** Counts one more order. */
    void setCountOrders();

    boolean isFirstOrderCreated();

    void setFirstOrderCreated(boolean created);

    int getPredictionId();

    void setPredictionId(int id);

    /** Day (yyyymmdd) the prediction id was chosen. */
    int getPredictionLastDate();

    void setPredictionLastDate(int date);

    /** Id of the installation whose logs also go to the instance chat; may be null. */
    String getTelegramLogFromInstance();

    void setTelegramLogFromInstance(String instanceId);

    /** Random id of this installation, made on first use. */
    String getInstanceId();

    /** Id of the chosen pickup point, null if none. */
    String getPointStoreId();

    void setPointStoreId(String id);

    /** Id of the chosen menu type, null if none. */
    String getMenuTypeId();

    /** True until the first launch has been handled. */
    boolean isFirstInit();

    void setFirstInit(boolean firstInit);
}
