/*
 * Holds one order's header data (date, id, status, price) for an expandable order list and builds
 * that order's child rows from its products. setProductList keeps the product list and also
 * rebuilds the child list that getChildItemList returns, so the child list is null until
 * setProductList has been called. Each child pairs a row-total label with a Response filled from
 * one product's fields. isInitiallyExpanded returns false, so every parent starts collapsed.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders.models;

import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersParentModel implements ParentListItem {

    private List<MyOrdersChildModel> mListChild;
    private long mDate;
    private String mOrderId;
    private String mStatus;
    private double mPrice;
    private List<Product> mProductList;

    public long getDate() {
        return mDate;
    }

    public void setDate(long mDate) {
        this.mDate = mDate;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double mPrice) {
        this.mPrice = mPrice;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public List<Product> getProductList() {
        return mProductList;
    }

    public void setProductList(List<Product> mProductList) {
        this.mProductList = mProductList;
        // A new list replaces the old one on each call, so calling setProductList twice gives one
        // row per product, not duplicates.
        mListChild = new ArrayList<>();

        // A null product list throws NullPointerException here, after mProductList has already
        // been replaced.
        for(Product p : mProductList) {
            Response r = new Response();
            r.setNum(String.valueOf(p.getAmount()));
            r.setPayedSum("11");
            r.setProductId(p.getId());
            r.setProductName(p.getName());
            r.setProductSum(String.valueOf(p.getPrice()));
            // The row label is the product's price multiplied by its amount, turned to text with
            // String.valueOf.
            mListChild.add(new MyOrdersChildModel(String.valueOf(p.getPrice() * p.getAmount()), r));
        }
    }

    @Override
    public List<?> getChildItemList() {
        return mListChild;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
