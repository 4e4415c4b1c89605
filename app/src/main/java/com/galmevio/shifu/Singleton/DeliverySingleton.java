package com.galmevio.shifu.Singleton;

import androidx.annotation.Nullable;

/**
 * Id of the user's order that is being delivered now, shown by delivery tracking.
 */
public class DeliverySingleton {
    private static final DeliverySingleton ourInstance = new DeliverySingleton();
    private String idOrder;

    public static DeliverySingleton getInstance() {
        return ourInstance;
    }

    @Nullable
    public String getIdOrder() {
        return idOrder;
    }

    public void setIdOrder(@Nullable String idOrder) {
        this.idOrder = idOrder;
    }

    private DeliverySingleton() {
    }
}
