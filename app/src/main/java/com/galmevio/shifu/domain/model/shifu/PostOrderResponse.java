package com.galmevio.shifu.domain.model.shifu;

/** Result of posting an order; status is true when the server accepted it. */
public class PostOrderResponse {
    private boolean status;
    private String orderId;
    private String orderNumber;
    private Object orderInfo;
    private double sum;

    public boolean getStatus() { return status; }

    public void setStatus(boolean status) { this.status = status; }

    /** The server's order id, or the order number when only that was returned. */
    public String getOrderId() { return orderId != null ? orderId : orderNumber; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public String getOrderNumber() { return orderNumber; }

    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }

    /** The server's own order details (iiko), kept as received. */
    public Object getOrderInfo() { return orderInfo; }

    public void setOrderInfo(Object orderInfo) { this.orderInfo = orderInfo; }

    public double getSum() { return sum; }

    public void setSum(double sum) { this.sum = sum; }
}
