/*
 * Implements the cached-menu DAO on a RoomDatabase. The constructor builds one insertion adapter
 * and one shared delete statement, and every method wraps its SQL in a Callable, so the database
 * is not touched until the returned Completable or Single is subscribed. insert and deleteAll each
 * run inside their own transaction. getAll reads the rows back by position into new ProductEntity
 * objects. A row holds only a position and a JSON text, so the order of products depends entirely
 * on the position values that are stored.
 */
package com.galmevio.shifu.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galmevio.shifu.data.room.entity.ProductEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's generated implementation of ProductDao (written by hand).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Both helpers are created once here and reused by every later call on this instance.
  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `products` (`position`,`json`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ProductEntity entity) {
        // The raw position is bound; the nullif in the query decides whether it is used or
        // replaced.
        statement.bindLong(1, entity.position);
        // A null json is stored as SQL NULL instead of being passed to bindString.
        if (entity.json == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.json);
        }
      }
    };
    // The delete statement is shared, so repeated deleteAll calls can reuse one compiled statement
    // through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM products";
      }
    };
  }

  @Override
  Completable insert(final List<ProductEntity> products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The whole list goes into one transaction. If any row aborts, endTransaction runs without
        // setTransactionSuccessful and rolls back every row this call already inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductEntity.insert(products);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ProductEntity>> getAll() {
    final String _sql = "SELECT * FROM products ORDER BY position";
    // The query object is taken when getAll is called, not on subscription. It is released only in
    // the callable's finalize, so every subscription of the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable never returns null, so an empty table yields an empty list rather than an
    // error.
    return RxRoom.createSingle(new Callable<List<ProductEntity>>() {
      @Override
      @Nullable
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per read, and a missing column throws before
          // any row is read.
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          // The list is presized to the cursor's row count.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductEntity _item = new ProductEntity();
            _item.position = _cursor.getLong(_cursorIndexOfPosition);
            // The isNull check keeps a NULL json as null in the entity.
            _item.json = _cursor.isNull(_cursorIndexOfJson) ? null : _cursor.getString(_cursorIndexOfJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
