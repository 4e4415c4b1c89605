package com.galmevio.shifu.data.net.api.firebaseAPI;

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/** Menu grouping and per-client flags kept in the Firebase database. */
public interface IFirebaseDataApi {

    /** Empty when the database holds no groups. */
    Single<List<GroupedProducts>> getGroupedProducts();

    /** False when nothing is recorded for the phone. */
    Single<Boolean> isFirstOrderCreated(String phone);

    Completable setFirstOrderCreated(String phone, boolean created);

    /** Marks the promo code with this gift id as used by the phone in the city with this spot id. */
    Completable disablePromoCodeForUser(String phone, String promoCodeId, String cityId);
}
