package com.galmevio.shifu.data.dbSQL.impl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galmevio.shifu.domain.model.shifu.Product;

/**
 * Ids of the products the user put on the wish list.
 */
public class WishListDataBase {
    static final String TABLE = "wish_list";
    private final DBHelper mHelper;

    public WishListDataBase(DBHelper helper) {
        mHelper = helper;
    }

    /** Adding a product that is already listed changes nothing. */
    public void addProduct(Product product) {
        ContentValues values = new ContentValues();
        values.put("id", product.getId());
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeProductFromDB(Product product) {
        mHelper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{product.getId()});
    }

    /** Empties the wish list, as on sign-out. */
    public void clearSignOutWishList() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
    }
}
