package com.ixlevio.entity;

/**
 * A membership order to pay (submitVIPOrder): the amount and the payment record.
 */
public class SubmitVIPOrderResponseData extends MakeOrderResponseData {
}
