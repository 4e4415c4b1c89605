/*
 * Mutable holder for one order on its way from checkout to the server repository, set field by
 * field through setters and read back through getters. It mixes app-level values (city, currency,
 * brand, payment method, promo code) with the iiko Address and DeliveryId types for the delivery
 * address and pickup terminal. The product list starts empty rather than null, so callers can add
 * to it at once; setProducts replaces it with the caller's own list by reference. Every other
 * field stays null, 0 or false until its setter is called.
 */
package com.galmevio.shifu.domain.model.shifu;

import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Address;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;
import com.galmevio.shifu.view.utils.constants.PaymentMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as the checkout hands it to the server repository. date is the order time in
 * milliseconds; bonuses is the sum paid with bonuses.
 */
public class PostOrderData {
    private String city;
    private String comment;
    private String currency;
    /**
     * The money amount is a plain double; no conversion happens here, and the currency is held in
     * a separate text field.
     */
    private double money;
    /**
     * Number of persons; it stays 0 until set.
     */
    private int qtyPerson;
    /**
     * A plain flag. The address and deliveryId can be set whatever its value, since nothing here
     * ties them to it.
     */
    private boolean delivery;
    private String brandId;
    private boolean payState;
    /**
     * Order time in milliseconds; it stays 0 until set.
     */
    private long date;
    private Address address;
    private DeliveryId deliveryId;
    private User user;
    private PaymentMethods payMethod;
    /**
     * Defaults to 0.0, meaning nothing is paid with bonuses.
     */
    private double bonuses;
    private String discountId;
    /**
     * Starts empty, so getProducts returns null only after setProducts(null).
     */
    private List<Product> products = new ArrayList<>();
    private String promo;
    private String marketingSource;

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getComment() { return comment; }

    public void setComment(String comment) { this.comment = comment; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public double getMoney() { return money; }

    public void setMoney(double money) { this.money = money; }

    public int getQtyPerson() { return qtyPerson; }

    public void setQtyPerson(int qtyPerson) { this.qtyPerson = qtyPerson; }

    public boolean isDelivery() { return delivery; }

    public void setDelivery(boolean delivery) { this.delivery = delivery; }

    public String getBrandId() { return brandId; }

    public void setBrandId(String brandId) { this.brandId = brandId; }

    /** True when the order is already paid (by card). */
    public boolean getPayState() { return payState; }

    public void setPayState(boolean payState) { this.payState = payState; }

    public long getDate() { return date; }

    public void setDate(long date) { this.date = date; }

    public Address getAddress() { return address; }

    public void setAddress(Address address) { this.address = address; }

    public DeliveryId getDeliveryId() { return deliveryId; }

    public void setDeliveryId(DeliveryId deliveryId) { this.deliveryId = deliveryId; }

    public User getUser() { return user; }

    public void setUser(User user) { this.user = user; }

    public PaymentMethods getPayMethod() { return payMethod; }

    public void setPayMethod(PaymentMethods payMethod) { this.payMethod = payMethod; }

    public double getBonuses() { return bonuses; }

    public void setBonuses(double bonuses) { this.bonuses = bonuses; }

    /** Id of the discount to apply on the server, not a percentage. */
    public String getDiscountId() { return discountId; }

    public void setDiscountId(String discountId) { this.discountId = discountId; }

    public List<Product> getProducts() { return products; }

    public void setProducts(List<Product> products) { this.products = products; }

    public String getPromo() { return promo; }

    public void setPromo(String promo) { this.promo = promo; }

    public String getMarketingSource() { return marketingSource; }

    public void setMarketingSource(String marketingSource) { this.marketingSource = marketingSource; }
}
