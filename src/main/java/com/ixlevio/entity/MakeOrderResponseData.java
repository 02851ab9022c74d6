package com.ixlevio.entity;

/**
 * An order to pay (makeOrder): the amount and the payment record to pay it by.
 */
public class MakeOrderResponseData {

    /**
     * money : 9.9
     * paylog : P20200601001
     */

    private String money;
    private String paylog;

    public String getMoney() {
        return money;
    }

    public String getPaylog() {
        return paylog;
    }
}
