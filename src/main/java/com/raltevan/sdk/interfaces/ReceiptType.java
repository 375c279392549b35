/*
 * String keys naming six report kinds, from transaction reports and summaries to device,
 * date-based and daily batch variants; each value is a single word with no spaces.
 */
package com.raltevan.sdk.interfaces;

public interface ReceiptType {

    public static final String TRANSACTION_REPORT = "TransactionReport";
    public static final String TRANSACTION_SUMMARY = "TransactionSummary";
    public static final String DEVICE_TRANSACTION_REPORT = "DeviceTransactionReport";
    public static final String DEVICE_TRANSACTION_SUMMARY = "DeviceTransactionSummary";
    public static final String DEVICE_DATE_BASED_TRANSACTION_SUMMARY = "DateWiseDeviceTransactionSummary";
    public static final String DAILY_BATCH_REPORT = "DailyBatchReport";
}
