// Stand-in for com.raltevan.sdk.enums.TransactionTypeEnum: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.enums;

public class TransactionTypeEnum {
    public static final com.raltevan.sdk.vo.request.EMI EMI = new com.raltevan.sdk.vo.request.EMI();
    public static final java.lang.Object MICROATM = null;
    public TransactionTypeEnum() {}
    public static class BalanceEnquiry {
        public BalanceEnquiry() {}
    }
    public static class CashAtPOS {
        public CashAtPOS() {}
    }
    public static class PreAuth {
        public PreAuth() {}
    }
    public static class Sale {
        public Sale() {}
    }
    public static class SaleWithCashBack {
        public SaleWithCashBack() {}
    }
}
