/*
 * Top-level body of an iiko order request, pairing the customer and the order with the
 * organization id and the delivery terminal id. All four fields carry @Expose, so each is written
 * when the Gson in use is set to require that annotation.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

/** Body of the iiko order calls (add order, check order). */
public class AddOrderToIiko {
    /**
     * This is set separately from the phone field on Order, and both may be filled.
     */
    @Expose
    private Customer customer;
    @Expose
    private Order order;
    @Expose
    private String organization;
    @Expose
    private String deliveryTerminalId;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getDeliveryTerminalId() {
        return deliveryTerminalId;
    }

    public void setDeliveryTerminalId(String deliveryTerminalId) {
        this.deliveryTerminalId = deliveryTerminalId;
    }
}
