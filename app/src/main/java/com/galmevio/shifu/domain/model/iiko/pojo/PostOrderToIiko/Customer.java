/*
 * Mutable customer block of an iiko order, filled through setters. Fields that are never set stay
 * null, and Gson by default leaves null fields out of its JSON.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

/** Customer of an iiko order. */
public class Customer {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
