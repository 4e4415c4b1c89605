/*
 * Stores one menu Product as a single row. from serializes the whole product to JSON with a shared
 * Gson and leaves position at 0 so the database assigns it. convert parses that JSON back into a
 * new Product.
 */
package com.galmevio.shifu.data.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.galmevio.shifu.domain.model.shifu.Product;
import com.google.gson.Gson;

/**
 * A cached menu product, kept whole as JSON; position keeps the server's order.
 */
@Entity(tableName = "products")
public class ProductEntity {
    static final Gson GSON = new Gson();

    @PrimaryKey(autoGenerate = true)
    public long position;
    public String json;

    public static ProductEntity from(Product product) {
        ProductEntity entity = new ProductEntity();
        entity.json = GSON.toJson(product);
        return entity;
    }

    public Product convert() {
        return GSON.fromJson(json, Product.class);
    }
}
