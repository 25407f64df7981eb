package com.example.net.bean;

/**
 * Outcome of a payment: "success", "cancel" or "failed".
 */
public class PayStatusEvent {

    private String payResult;

    /**
     * The value is stored as given; nothing checks it is one of the three strings.
     */
    public PayStatusEvent(String payResult) {
        this.payResult = payResult;
    }

    public String getPayResult() {
        return payResult;
    }
}
