package com.galmevio.shifu.view.adapter.expandablesMyOrders.models;

import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response;

/** Child row of the order history: one product line of an order and the sum paid for it. */
public class MyOrdersChildModel {
    private final String mPayedSum;
    private final Response mResponse;

    public MyOrdersChildModel(String payedSum, Response response) {
        mPayedSum = payedSum;
        mResponse = response;
    }

    public String getPayedSum() {
        return mPayedSum;
    }

    public Response getResponse() {
        return mResponse;
    }
}
