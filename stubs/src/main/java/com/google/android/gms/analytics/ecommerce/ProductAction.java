// Stand-in for Google Analytics enhanced-ecommerce ProductAction (sent as the "&pa" hit parameter).
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    public final String action;

    public ProductAction(String action) {
        this.action = action;
    }
}
