package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

/** iiko payment type, referenced by id. */
public class PaymentType {
    @Expose
    private final String id;

    public PaymentType(String id) {
        this.id = id;
    }
}
