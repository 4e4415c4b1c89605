package com.galmevio.shifu.data.dbSQL.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the basket lines across restarts: product id, amount and the chosen modifier amounts.
 * A line is one product with one modifier choice, like the basket's Product.equals.
 */
public class BasketDataBase {
    static final String TABLE = "basket";
    private static final String WHERE_LINE = "id = ? AND modifiers = ?";
    private static final Gson GSON = new Gson();
    private final DBHelper mHelper;

    public BasketDataBase(DBHelper helper) {
        mHelper = helper;
    }

    /** One stored basket line. */
    public static class BasketItem {
        public String id;
        public int count;
        public List<Modifier> modifiers;

        /** A modifier amount; groupId is null for a modifier outside any group. */
        public static class Modifier {
            public String groupId;
            public String modifierId;
            public int amount;

            Modifier(String groupId, ProductModifier modifier) {
                this.groupId = groupId;
                modifierId = modifier.getModifierId();
                amount = modifier.getAmount();
            }
        }
    }

    private static String[] lineArgs(Product product) {
        List<BasketItem.Modifier> list = new ArrayList<>();
        for (ProductModifier m : product.getModifiers()) list.add(new BasketItem.Modifier(null, m));
        for (ProductGroupModifier g : product.getGroupModifiers()) {
            for (ProductModifier m : g.getModifiers()) list.add(new BasketItem.Modifier(g.getModifierId(), m));
        }
        return new String[]{product.getId(), GSON.toJson(list)};
    }

    private static void insert(SQLiteDatabase db, String[] line, int count) {
        ContentValues values = new ContentValues();
        values.put("id", line[0]);
        values.put("modifiers", line[1]);
        values.put("count", count);
        db.insert(TABLE, null, values);
    }

    /** A line already stored gets one more unit; a new line is stored with the product's amount. */
    public void addProduct(Product product) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String[] line = lineArgs(product);
        Cursor c = db.query(TABLE, new String[]{"_id"}, WHERE_LINE, line, null, null, null);
        boolean exists = c.moveToFirst();
        c.close();
        if (exists) {
            db.execSQL("UPDATE " + TABLE + " SET count = count + 1 WHERE " + WHERE_LINE, line);
        } else {
            insert(db, line, Math.max(product.getAmount(), 1));
        }
    }

    /** Stores the product's amount for its line; an amount of 0 or less removes the line. */
    public void updateProductInDB(Product product) {
        if (product.getAmount() <= 0) {
            removeProductFromDB(product);
            return;
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String[] line = lineArgs(product);
        ContentValues values = new ContentValues();
        values.put("count", product.getAmount());
        if (db.update(TABLE, values, WHERE_LINE, line) == 0) insert(db, line, product.getAmount());
    }

    public void removeProductFromDB(Product product) {
        mHelper.getWritableDatabase().delete(TABLE, WHERE_LINE, lineArgs(product));
    }

    /** Removes every line, as on sign-out or after an order. */
    public void clearSignOutWishList() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
    }

    /** Stored lines in the order they were first added. */
    public List<BasketItem> getProductList() {
        List<BasketItem> items = new ArrayList<>();
        Cursor c = mHelper.getReadableDatabase().query(TABLE, new String[]{"id", "count", "modifiers"},
                null, null, null, null, "_id");
        while (c.moveToNext()) {
            BasketItem item = new BasketItem();
            item.id = c.getString(0);
            item.count = c.getInt(1);
            item.modifiers = GSON.fromJson(c.getString(2), new TypeToken<List<BasketItem.Modifier>>() {}.getType());
            items.add(item);
        }
        c.close();
        return items;
    }
}
