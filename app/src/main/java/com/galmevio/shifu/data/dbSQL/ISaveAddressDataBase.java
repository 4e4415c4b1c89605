package com.galmevio.shifu.data.dbSQL;

import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;

import java.util.List;

import io.reactivex.Single;

/**
 * Saved delivery addresses. Work runs on the io scheduler; results arrive on the main thread.
 */
public interface ISaveAddressDataBase {

    /** Saved addresses, oldest first. */
    Single<List<SaveAddressItem>> getSaveAddressList();

    /** Stores the address, sets its id and emits that id. */
    Single<Long> saveAddress(SaveAddressItem item);
}
