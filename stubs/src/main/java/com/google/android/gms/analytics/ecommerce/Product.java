// Stand-in for Google Analytics enhanced-ecommerce Product: its fields become "&pr<n><key>" hit parameters.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps id, name, category, brand; the real one also sets price, quantity.
 */
public class Product {
    public final Map<String, String> params = new HashMap<>();

    private Product put(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setBrand(String brand) {
        return put("br", brand);
    }
}
