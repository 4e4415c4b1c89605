/*
 * Reads and writes the saved_addresses table through RxJava Singles. Each call wraps its database
 * work in fromCallable, so nothing touches the database until something subscribes. The work then
 * runs on the io scheduler and the result is delivered on the main thread. Every new subscription
 * runs the query or insert again.
 */
package com.galmevio.shifu.data.dbSQL.impl;

import android.content.ContentValues;
import android.database.Cursor;

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ISaveAddressDataBase in the app's SQLite database.
 */
public class SaveAddressDataBase implements ISaveAddressDataBase {
    static final String TABLE = "saved_addresses";
    private final DBHelper mHelper;

    public SaveAddressDataBase(DBHelper helper) {
        mHelper = helper;
    }

    @Override
    public Single<List<SaveAddressItem>> getSaveAddressList() {
        // Rows come back ordered by _id; an empty table gives an empty list, not an error.
        return Single.fromCallable(() -> {
            List<SaveAddressItem> list = new ArrayList<>();
            Cursor c = mHelper.getReadableDatabase().query(TABLE, new String[]{"_id", "city", "street",
                    "home", "apartment", "entrance", "floor"}, null, null, null, null, "_id");
            while (c.moveToNext()) {
                // Column indexes follow the projection order above, so the two must change
                // together. NULL columns come back as null, which fits SaveAddressItem's nullable
                // fields.
                list.add(new SaveAddressItem(c.getLong(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6)));
            }
            c.close();
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Long> saveAddress(SaveAddressItem item) {
        return Single.fromCallable(() -> {
            ContentValues values = new ContentValues();
            values.put("city", item.getCity());
            values.put("street", item.getStreet());
            values.put("home", item.getHome());
            values.put("apartment", item.getApartment());
            values.put("entrance", item.getEntrance());
            values.put("floor", item.getFloor());
            // insertOrThrow throws on failure instead of returning -1, so the Single signals an
            // error rather than emitting -1. On success the new row id is written into the passed
            // item as well as emitted.
            item.setId(mHelper.getWritableDatabase().insertOrThrow(TABLE, null, values));
            return item.getId();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
