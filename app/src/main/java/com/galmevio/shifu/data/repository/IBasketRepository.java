package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.domain.model.shifu.AdditionalProduct;
import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.List;

/**
 * The basket's lines: main products and complimentary extras.
 */
public interface IBasketRepository {

    /** Adds one unit of the product; the flag is for implementations that also store it. */
    void addProduct(Product product, boolean isForDB);

    void removeProduct(Product product);

    List<Product> getProductList();

    List<AdditionalProduct> getAdds();

    void removeAllPurchases();

    /** Number of items to show on the basket badge. */
    int getAmount();
}
