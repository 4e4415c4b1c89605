/*
 * Mutable order part of an iiko request, filled field by field through setters and then wrapped in
 * AddOrderToIiko. The person count and the date are kept as text, so whatever format the caller
 * writes is sent unchanged; nothing here validates or converts them.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

import java.util.List;

/** The order part of an iiko order request. */
public class Order {
    @Expose
    private Address address;
    @Expose
    private String marketingSource;
    /**
     * Gson names keys after fields, so the JSON key is "isSelfService" even though the accessors
     * are isSelfService() and setSelfService.
     */
    @Expose
    private boolean isSelfService;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list appear in the
     * order.
     */
    @Expose
    private List<PaymentItems> paymentItems;
    @Expose
    private String phone;
    /**
     * The number of persons is kept as text, not as an int.
     */
    @Expose
    private String personsCount;
    @Expose
    private String discountCardTypeId;
    @Expose
    private String comment;
    @Expose
    private String date;
    /**
     * Order lines are stored by reference like paymentItems and stay null until setItems is
     * called.
     */
    @Expose
    private List<Item> items;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getMarketingSource() {
        return marketingSource;
    }

    public void setMarketingSource(String marketingSource) {
        this.marketingSource = marketingSource;
    }

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean isSelfService) {
        this.isSelfService = isSelfService;
    }

    public List<PaymentItems> getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(List<PaymentItems> paymentItems) {
        this.paymentItems = paymentItems;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPersonsCount() {
        return personsCount;
    }

    public void setPersonsCount(String personsCount) {
        this.personsCount = personsCount;
    }

    public String getDiscountCardTypeId() {
        return discountCardTypeId;
    }

    public void setDiscountCardTypeId(String discountCardTypeId) {
        this.discountCardTypeId = discountCardTypeId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
