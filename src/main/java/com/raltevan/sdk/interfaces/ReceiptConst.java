/*
 * Gathers the fixed text, size numbers and codes used to build and print receipts and reports:
 * field labels, copy banners, printer status messages, report titles and column headings. Every
 * field in an interface is implicitly public, static and final, so all of these are compile-time
 * constants shared by any class that implements or names the interface. Labels meant to sit before
 * a value mostly end in a colon, while headings and titles do not. Several plain int constants act
 * as codes that select which kind of receipt or report to print.
 */
package com.raltevan.sdk.interfaces;

public interface ReceiptConst {
    /**
     * GBK is the name of a standard Chinese character set that Java's charset lookup accepts, so
     * it can be passed where an encoding name is expected.
     */
    public static final String GBK = "GBK";
    public static final String EMI_DETAILS = "EMI DETAILS";
    public static final String MERCHANT_PAYBACK = "MERCHANT PAYBACK";
    public static final String MERCHANT_PAYBACK_AMT = "MERCHANT PAYBACK AMT";
    /**
     * DATE, TIME and CARD carry a trailing colon so a value can follow directly; SUMMERY_DATE
     * instead uses the mixed-case Date: form.
     */
    public static final String DATE = "DATE:";
    public static final String TIME = "TIME:";
    public static final String CARD = "CARD:";
    public static final String CARD_NUMBER = "Card Number:";
    public static final String MONEY_ADD_SOURCE = "MONEY ADD SOURCE:";
    public static final String CARD_ISSUER_AGREEMENT = "CARD ISSUER AGREEMENT";
    public static final String SIGN = "SIGN";
    public static final String BANK = "BANK:";
    public static final String AID = "AID:";
    public static final String TC = "TC:";
    public static final String TSI = "TSI:";
    public static final String TVR = "TVR:";
    public static final String CARD_TYPE = "CARD TYPE:";
    public static final String AUTH_CODE = "APPR CODE:";
    public static final String RRN = "RRN:";
    public static final String APP_NAME = "APP NAME";
    public static final String MID = "MID:";
    public static final String TID = "TID:";
    public static final String TID_NO = "TID NO:";
    public static final String BATCH_NO = "BATCH NO:";
    public static final String INVOICE = "INVOICE NO:";
    public static final String QR = "QR";
    public static final String PAYU_QR = "PayU QR";
    public static final String LOAN_AMT = "LOAN AMT";
    public static final String INTEREST_RATE = "INTEREST RATE:";
    public static final String TENURE = "TENURE:";
    public static final String MONTHLY_STATEMENT = "MONTHLY INSTALLMENT:";
    public static final String TIP_AMOUNT = "TIP AMT:";
    public static final String TOTAL_AMOUNT_WITH_INTEREST = "TOTAL AMT(WITH INT):";
    public static final String BASE_AMOUNT = "BASE AMT:";
    public static final String amt = "AMT:";
    public static final String SIGNATURE_REQUIRED = "SIGNATURE REQUIRED";
    public static final String SIGNATURE_NOT_REQUIRED = "SIGNATURE NOT REQUIRED";
    public static final String PIN_VERIFIED_OK = "PIN VERIFIED OK";
    public static final String POWERED_BY_PAYSWIFF = "Powered by Acmepay";
    /**
     * A boxed Float rather than a primitive, so it unboxes when used in float arithmetic.
     */
    public static final Float PRINT_RECEIPT_SIZE = 30f;
    /**
     * Twelve X characters, a fixed mask string with no digits of its own.
     */
    public static final String MASKED_PAN = "XXXXXXXXXXXX";
    public static final String I_AGREE_TO_PAY_AS_PER = "I AGREE TO PAY AS PER";
    public static final String CHIP = "CHIP";
    public static final String SWIPE = "SWIPE";
    public static final String CTLS = "CTLS";
    public static final String UPI = "UPI";
    /**
     * Short style codes: normal and small pick text size, while LARGE, LEFT, RIGHT and CENTER pick
     * size or alignment; LARGE and LEFT both hold l, so an equality check on the value alone
     * cannot tell them apart.
     */
    public static final String normal = "n";
    public static final String small = "sn";
    public static final String LARGE = "l";
    public static final String LEFT = "l";
    public static final String RIGHT = "r";
    public static final String CENTER = "c";
    public static final  String TRANSACTION_ID = "Txn ID:";
    public static final  String PAYU_TRANSACTION_ID = "PayU Txn ID:";
    public static final  String REFERENCE_NUMBER = "Ref No.:";
    public static final  String RECEIPT_NUMBER = "Receipt Number:";
    public static final  String CUSTOMER_NAME = "Customer Name:";
    public static final  String PAYMENTTYPE = "Payment Type:";
    /**
     * PAYMENTMODE and PAYMENTMETHOD end in a space after the colon, unlike the other labels around
     * them.
     */
    public static final  String PAYMENTMODE = "PAYMENT MODE: ";
    public static final  String PAYMENTMETHOD = "PAYMENT METHOD: ";
    public static final  String CUSTOMER_VPA = "Customer VPA:";
    public static final  String STATUS = "Status:";
    public static final String PAYMENT_RECEIPT = "PAYMENT RECEIPT";
    public static final String SETTLEMENT_BANK = "Settlement bank";
    public static final String CD = "DC";
    public static final String CC = "CC";
    public static final String CONSUMER_NAME = "Consumer Name:";
    public static final String CONSUMER_NUMBER = "Consumer Number:";
    public static final String DISCLAIMER = "Disclaimer:";
    public static final String DEBITCARD = "Debit Card";
    public static final String CREDITCARD = "Credit Card";
    public static final String CONTACTLESS = "Contactless";
    public static final String CONTACT_LESS = "Contact less";
    /**
     * Integer sizes, separate from the Float above: the one named small holds the largest number,
     * 48, medium holds 42 and default holds 32.
     */
    public static final int PRINT_RECEIPT_DEFAULT_SIZE = 32;
    public static final int PRINT_RECEIPT_SMALL_SIZE = 48;
    public static final int PRINT_RECEIPT_MIDDIEM_SIZE = 42;
    public static final int PRINT_RECEIPT_HEIGHT = 50;
    /**
     * Texts for printer outcomes: one failure for abnormal status, one for no paper and two for
     * success.
     */
    public static final String PRINT_ABNORMAL = "Printing failed! Printer status is abnormal";
    public static final String OUT_OF_PAPER = "Out of paper";
    public static final String PRINT_SUCCESS = "Print success";
    public static final String PRINTED_IMAGE_SUCCESSFULLY = "Printed image successfully!";
    public static final String TRANSACTION_NO = "TRANSACTION NO:";
    public static final String device_srl_no = "Device Srl No:";
    /**
     * A long constant of 60; the unit is not stated here.
     */
    public static final long TRANSACTION_TIME_OUT = 60L;
    public static final String QR_AMOUNT = "AMT:";
    /**
     * Ends in a space so the offending value can be appended, giving the message text followed by
     * the value.
     */
    public static final String UNEXPECTE_VALUE = "Unexpected value: ";
    public static final String upi_qr = "UPI-QR";
    public static final String txn_id = "TRANSACTION ID:";
    /**
     * Int codes that select what to print, running from 0 to 6 with no gaps; batch_report is 5 and
     * the date-based report is 6, though they appear in the other order.
     */
    public static final int txn_receipt_print = 0;
    public static final int txn_report_print = 1;
    public static final int txn_summary_print = 2;
    public static final int device_txn_report_print = 3;
    public static final int device_txn_summary_print = 4;
    public static final int date_based_trasnaction_report = 6;
    public static final int batch_report = 5;
    /**
     * Ends in a space so a version string can be appended to it.
     */
    public static final String Version = "Powered by Acmepay Ver ";
    /**
     * Both end-of-report names hold the same text, so either gives the same footer.
     */
    public static final String end_report = "End of the report";
    public static final String end_od_report = "End of the report";
    /**
     * Banners of five asterisks on each side marking which copy a printout is.
     */
    public static final String CUSTOMER_COPY = "*****CUSTOMER COPY*****";
    public static final String MERCHANT_COPY = "*****MERCHANT COPY*****";
    public static final String receipt_dt = "Rcpt Dt:";
    /**
     * Report section titles that end in the word on with no trailing space, so any text added
     * after them needs its own separator.
     */
    public static final String sale_txn_details = "Sale Txn Details on";
    public static final String debit_POS_details = "Debit-POS Txn Details on";
    public static final String credit_POS_details = "Credit-POS Txn Details on";
    public static final String wallet_POS_details = "Wallet-POS Txn Details on";
    public static final String uPI_PG_details = "UPI-PG Txn Details on";
    public static final String void_txn_details = "Void Txn Details on";
    public static final String wallet_PG_details = "Wallet-PG Txn Details on";
    public static final String netbanking_PG_details = "Netbanking-PG Txn Details on";
    public static final String debit_QR_details = "Debit-QR Txn Details on";
    public static final String phpay_txn_details = "PHONEPE-QR Txn Details on";
    public static final String rrn = "RRN";
    public static final String upi_txn_details = "UPI-QR Txn Details on";
    /**
     * Unlike the hyphenated labels below, this value is just the constant's own name.
     */
    public static final String dedit_Pos = "dedit_Pos";
    public static final String summary = "Summary";
    public static final String txn_summary = "Transaction Summary";
    public static final String reports = "Transaction Report";
    public static final String batch_report_title = "Batch Report";
    public static final String credit_Pos = "Credit-POS";
    public static final String Wallet_Pos = "Wallet-POS";
    public static final String debit_QR = "Debit-QR";
    public static final String upi_Pg = "UPI-PG";
    public static final String phonepe_qr = "PHONEPE-QR";
    public static final String wallet_Pg = "Wallet-PG";
    public static final String netbankingPg = "Netbanking-PG";
    public static final String pre_auth = "PreAuth";
    public static final String pre_auth_closure = "PreAuthCompletion";
    /**
     * Column headings for the summary tables, without colons.
     */
    public static final String amount = "Amount";
    public static final String card_type = "Card Type";
    public static final String txn_count = "Txn Count";
    public static final String txn_type = "Txn Type";
    public static final String total_sale = "Total Sales";
    public static final String new_total = "Net Total";
    public static final String total_void = "Total Void(S)";
    public static final String total_qr_sales = "Total QR sales";
    public static final String no_sales = "No sales today";
    public static final String data_check = "Unable to get transaction details";
    public static final String SUMMERY_DATE = "Date:";
    /**
     * PreAuth_closer_details ends with a trailing space, unlike the two titles before it.
     */
    public static final String PreAuth_Details = "PREAUTH TXN DETAILS";
    public static final String PreAuth_closer = "PREAUTH CLOSURE";
    public static final String PreAuth_closer_details = "PREAUTH CLOSURE TXN DETAILS ";
}
