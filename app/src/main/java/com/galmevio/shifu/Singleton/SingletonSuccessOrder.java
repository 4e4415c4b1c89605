/*
 * Keeps the values of one order in a single eagerly created instance shared by every caller of
 * getInstance. A writer sets them one field at a time and readers see whatever was last set.
 * Nothing here clears them, so a field left unset for a new order keeps the previous order's
 * value.
 */
package com.galmevio.shifu.Singleton;

import androidx.annotation.Nullable;

/**
 * The last order placed: what the order accepted screen and the review reminder show.
 */
public class SingletonSuccessOrder {
    private static final SingletonSuccessOrder ourInstance = new SingletonSuccessOrder();
    /**
     * Until a setter runs, delivery and nextDay are false, orderId and address are null and time
     * is 0.
     */
    private boolean delivery;
    private boolean nextDay;
    private String orderId;
    private String address;
    /** Order time, in milliseconds. */
    private long time;

    public static SingletonSuccessOrder getInstance() {
        return ourInstance;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public boolean isNextDay() {
        return nextDay;
    }

    public void setNextDay(boolean nextDay) {
        this.nextDay = nextDay;
    }

    @Nullable
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(@Nullable String orderId) {
        this.orderId = orderId;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Private constructor, so ourInstance is the only instance.
     */
    private SingletonSuccessOrder() {
    }
}
