/*
 * Opens the database file shifu.db at schema version 1 and creates five tables the first time it
 * is opened. Most table names come from the store classes' TABLE constants, so each store's
 * queries and its CREATE statement use the same name. Any version upgrade drops every listed table
 * and rebuilds it empty, so stored rows are lost.
 */
package com.galmevio.shifu.data.dbSQL.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: basket lines, wish list, saved addresses, shown predictions and
 * received notifications.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NOTIFICATIONS = "notifications";
    /** PredictionRepository's table of shown prediction ids. */
    private static final String TABLE_PREDICTIONS = "predictions";
    /**
     * Every table that onCreate makes must be listed here. Otherwise onUpgrade would leave that
     * table in place, and onCreate's CREATE TABLE would then fail because the table already
     * exists.
     */
    private static final String[] TABLES = {BasketDataBase.TABLE, WishListDataBase.TABLE,
            SaveAddressDataBase.TABLE, TABLE_PREDICTIONS, TABLE_NOTIFICATIONS};

    public DBHelper(Context context) {
        super(context, "shifu.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Basket rows are ordered by the autoincrement _id. A line is matched on id and the
        // modifiers JSON together, so the same product can have several rows.
        db.execSQL("CREATE TABLE " + BasketDataBase.TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT NOT NULL, count INTEGER NOT NULL, modifiers TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + WishListDataBase.TABLE + " (id TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + SaveAddressDataBase.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " city TEXT, street TEXT, home TEXT, apartment TEXT, entrance TEXT, floor TEXT)");
        // Has no primary key or unique constraint, so the same prediction id can be stored more
        // than once.
        db.execSQL("CREATE TABLE " + TABLE_PREDICTIONS + " (id INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, date INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);
    }
}
