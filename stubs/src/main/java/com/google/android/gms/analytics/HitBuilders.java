// Stand-in for Google Analytics HitBuilders: build hit parameter maps with the Measurement Protocol keys.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds hit maps keyed by Measurement Protocol names; unlike Google Analytics, this HitBuilder
 * has no setAll, custom dimensions or metrics, setNonInteraction, addImpression or addPromotion.
 */
public class HitBuilders {
    private static final String[] CAMPAIGN = {"utm_source", "&cs", "utm_medium", "&cm", "utm_campaign", "&cn",
            "utm_term", "&ck", "utm_content", "&cc", "gclid", "&gclid"};

    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();
        private ProductAction productAction;

        HitBuilder(String hitType) {
            params.put("&t", hitType);
        }

        public final T set(String name, String value) {
            if (value == null) params.remove(name);
            else params.put(name, value);
            return (T) this;
        }

        /** Copies the utm_* and gclid parameters of the URL. */
        public T setCampaignParamsFromUrl(String url) {
            if (url == null) return (T) this;
            Uri uri = Uri.parse(url);
            for (int i = 0; i < CAMPAIGN.length; i += 2) {
                String value = uri.getQueryParameter(CAMPAIGN[i]);
                if (value != null) set(CAMPAIGN[i + 1], value);
            }
            return (T) this;
        }

        public T addProduct(Product product) {
            products.add(product);
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            // Only the action name goes into the hit, whereas the real ProductAction also adds its
            // fields, such as the transaction id and revenue.
            if (productAction != null) hit.put("&pa", productAction.action);
            for (int i = 0; i < products.size(); i++) {
                for (Map.Entry<String, String> p : products.get(i).params.entrySet()) hit.put("&pr" + (i + 1) + p.getKey(), p.getValue());
            }
            return hit;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    /**
     * Sets category and action only, unlike Google Analytics, whose EventBuilder also has
     * setLabel, setValue and a (category, action) constructor.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {
        public TransactionBuilder() {
            super("transaction");
        }

        public TransactionBuilder setTransactionId(String id) {
            return set("&ti", id);
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            return set("&ta", affiliation);
        }

        public TransactionBuilder setRevenue(double revenue) {
            return set("&tr", Double.toString(revenue));
        }

        public TransactionBuilder setTax(double tax) {
            return set("&tt", Double.toString(tax));
        }

        public TransactionBuilder setShipping(double shipping) {
            return set("&ts", Double.toString(shipping));
        }

        public TransactionBuilder setCurrencyCode(String currencyCode) {
            return set("&cu", currencyCode);
        }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {
        public ItemBuilder() {
            super("item");
        }

        public ItemBuilder setTransactionId(String id) {
            return set("&ti", id);
        }

        public ItemBuilder setName(String name) {
            return set("&in", name);
        }

        public ItemBuilder setSku(String sku) {
            return set("&ic", sku);
        }

        public ItemBuilder setCategory(String category) {
            return set("&iv", category);
        }

        public ItemBuilder setPrice(double price) {
            return set("&ip", Double.toString(price));
        }

        public ItemBuilder setQuantity(long quantity) {
            return set("&iq", Long.toString(quantity));
        }

        public ItemBuilder setCurrencyCode(String currencyCode) {
            return set("&cu", currencyCode);
        }
    }
}
