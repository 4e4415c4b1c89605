/*
 * One payment leg of an iiko order: the amount as text, the payment type by id, whether the
 * payment was handled outside iiko, and free-form additional data. Each field is set through its
 * setter and defaults to null or false.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

/** One payment leg of an iiko order; sum is the iiko price text. */
public class PaymentItems {
    @Expose
    private String sum;
    @Expose
    private PaymentType paymentType;
    @Expose
    private boolean isProcessedExternally;
    @Expose
    private String additionalData;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The accessor is named getIsProcessedExternally, but the JSON key follows the field name
     * isProcessedExternally.
     */
    public boolean getIsProcessedExternally() {
        return isProcessedExternally;
    }

    public void setIsProcessedExternally(boolean isProcessedExternally) {
        this.isProcessedExternally = isProcessedExternally;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
