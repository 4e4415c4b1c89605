/*
 * Maps an order-status string to the string resource id that describes it in the delivery history.
 * The static getTextResForStatus does not switch itself: it asks the App component for its helper
 * instance and calls getStringResForStatus on it, so whichever instance the component supplies
 * decides the mapping. getStringResForStatus upper-cases the status and matches it against the
 * constants, returning the unknown-status text for anything else.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders.utils;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;

public class DeliveryHistoryStatusHelper {
    public static final String STATUS_NEW = "NEW";
    /**
     * Some constants use spaces and some use underscores, and matching is exact after
     * upper-casing: "awaiting delivery" matches here, but "awaiting_delivery" does not.
     */
    public static final String STATUS_WAITING = "AWAITING DELIVERY";
    public static final String STATUS_ON_WAY = "ON_WAY";

    public static final String STATUS_CLOSED = "CLOSED";
    public static final String STATUS_CANCELLED = "CANCELLED";
    public static final String STATUS_DELIVERED = "DELIVERED";

    public static final String STATUS_UNCONFIRMED = "UNCONFIRMED";
    public static final String STATUS_IN_PROGRESS = "IN PROGRESS";
    public static final String STATUS_READY = "READY";
    public static final String STATUS_WAITING_FOR_PAY = "WAITING FOR PAY";
    public static final String STATUS_CHECKOUT = "CHECKOUT";
    public static final String STATUS_ACCEPTED = "ACCEPTED";
    public static final String STATUS_ORDERING = "ORDERING";

    /**
     * Return text res id with the right description of the status
     *
     * @param status - status of the order
     */
    public static int getTextResForStatus(@NonNull String status) {
        return App.getComponent().getDeliveryHistoryStatusHelper().getStringResForStatus(status);
    }

    /**
     * Only same-package code and subclasses can construct this; static callers always get the
     * instance held by the App component.
     */
    protected DeliveryHistoryStatusHelper() {}

    /**
     * The status must not be null, because toUpperCase is called on it before any matching.
     */
    public int getStringResForStatus(@NonNull String status) {
        // statuses are compared in upper case
        switch (status.toUpperCase()) {
            case STATUS_NEW:
                return R.string.delivery_history_status_new;
            case STATUS_WAITING:
                return R.string.delivery_history_status_waiting;
            case STATUS_ON_WAY:
                return R.string.delivery_history_status_on_way;
            case STATUS_CLOSED:
                return R.string.delivery_history_status_closed;
            case STATUS_CANCELLED:
                return R.string.delivery_history_status_cancelled;
            case STATUS_DELIVERED:
                return R.string.delivery_history_status_delivered;
            case STATUS_UNCONFIRMED:
                return R.string.delivery_history_status_unconfirmed;
            case STATUS_IN_PROGRESS:
                return R.string.delivery_history_status_in_progress;
            case STATUS_READY:
                return R.string.delivery_history_status_ready;
            case STATUS_WAITING_FOR_PAY:
                return R.string.delivery_history_status_waiting_for_payment;
            case STATUS_CHECKOUT:
                return R.string.delivery_history_status_checkout;
            case STATUS_ACCEPTED:
                return R.string.delivery_history_status_accepted;
            case STATUS_ORDERING:
                return R.string.delivery_history_status_ordering;
            // Any other status ends up here, including a known word with the wrong separator, such
            // as "on way" against ON_WAY.
            default:
                return R.string.delivery_history_status_unknown;
        }
    }
}
