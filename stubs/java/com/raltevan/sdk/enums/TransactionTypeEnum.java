// Stand-in for com.raltevan.sdk.enums.TransactionTypeEnum: the card-reader SDK classes absent from com.raltevan; a device SDK.
// The transaction types the app sends to the payment host; the name is the value sent.
package com.raltevan.sdk.enums;

public enum TransactionTypeEnum {
    Sale, PreAuth, SaleWithCashBack, CashAtPOS, EMI, MICROATM, BalanceEnquiry
}
