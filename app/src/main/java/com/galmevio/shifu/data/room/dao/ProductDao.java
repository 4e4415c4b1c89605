package com.galmevio.shifu.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.galmevio.shifu.data.room.entity.ProductEntity;
import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The cached menu. The calls do their work when subscribed, on the subscribing thread.
 */
@Dao
public abstract class ProductDao {

    @Query("DELETE FROM products")
    public abstract Completable deleteAll();

    @Insert
    abstract Completable insert(List<ProductEntity> products);

    /** Caches the products in the given order. */
    public Completable insertAll(List<Product> products) {
        List<ProductEntity> entities = new ArrayList<>();
        for (Product product : products) entities.add(ProductEntity.from(product));
        return insert(entities);
    }

    @Query("SELECT * FROM products ORDER BY position")
    public abstract Single<List<ProductEntity>> getAll();
}
