/*
 * Declares the app's data operations as RxJava types so that callers subscribe instead of
 * blocking. Most calls return a Single that delivers one value or an error, while products arrive
 * as an Observable of separate items. User lookup, creation, update and order history are keyed by
 * a phone string, next to reservation, table, loyalty-level and order-posting calls.
 */
package com.galmevio.shifu.data.repository.base;

import androidx.annotation.NonNull;

import com.galmevio.shifu.data.entities.BonusLevel;
import com.galmevio.shifu.data.entities.Table;
import com.galmevio.shifu.domain.model.shifu.PostOrderData;
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IDataRepository {

    /**
     * Emits each Product as its own item, so a caller needing the whole set must collect them, for
     * example with toList().
     */
    Observable<Product> getProducts();

    Single<List<String>> getStreets(@NonNull String city);

    Single<User> getUser(@NonNull String phone);

    Single<Boolean> isUserExists(@NonNull String phone);

    Single<Boolean> createUser(@NonNull User user, @NonNull String phone);

    Single<Boolean> createReservation(@NonNull String employeeId,
                                      @NonNull String clientId,
                                      long menuId,
                                      int freePlaces,
                                      long tableId,
                                      @NonNull User user,
                                      @NonNull String time);

    Single<Boolean> updateUser(@NonNull User user, @NonNull String phone);

    Single<List<BonusLevel>> getLoyaltyLevelsForUser(String phone);

    Single<Boolean> refillUserBalance(@NonNull User user, double balance);

    Single<List<MyOrdersParentModel>> getMyOrders(@NonNull String phone);

    /**
     * clientId is a long here, whereas createReservation takes it as a String; dateTime is a long.
     */
    Single<List<Table>> getAvailableTables(@NonNull String employeeId, long clientId,
                                           int numberOfPeople, long dateTime);

    Single<PostOrderResponse> postOrder(@NonNull PostOrderData postOrderData);
}
