/*
 * Immutable delivery address sent inside an iiko Order. The constructor replaces every null part
 * with an empty string, so no getter returns null and the JSON carries "" instead of dropping the
 * key, as Gson does for null fields by default.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

/** Delivery address, as entered in checkout and sent to iiko. Parts never null. */
public class Address {
    @Expose
    private String city;
    @Expose
    private String street;
    @Expose
    private String home;
    @Expose
    private String apartment;
    @Expose
    private String entrance;
    @Expose
    private String floor;

    /** Null parts become "". */
    public Address(String city, String street, String home, String apartment, String entrance, String floor) {
        // For example, Address(null, "Main", "5", null, null, null) keeps street and home and
        // stores the other four parts as "".
        this.city = city == null ? "" : city;
        this.street = street == null ? "" : street;
        this.home = home == null ? "" : home;
        this.apartment = apartment == null ? "" : apartment;
        this.entrance = entrance == null ? "" : entrance;
        this.floor = floor == null ? "" : floor;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getHome() {
        return home;
    }

    public String getApartment() {
        return apartment;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getFloor() {
        return floor;
    }
}
