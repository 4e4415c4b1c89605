/*
 * Holds one process-wide Room database, "app_database", with a single products table. It is built
 * lazily on first use, and a version change drops the stored rows instead of migrating them.
 */
package com.galmevio.shifu.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galmevio.shifu.data.room.dao.ProductDao;
import com.galmevio.shifu.data.room.entity.ProductEntity;

/**
 * Room database caching server data (the menu) for offline starts.
 */
@Database(entities = {ProductEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from building two databases. The application context keeps any
        // passed-in activity from being held.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract ProductDao getProductDao();
}
