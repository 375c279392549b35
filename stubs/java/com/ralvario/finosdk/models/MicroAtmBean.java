// Stand-in for com.ralvario.finosdk.models.MicroAtmBean: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.ralvario.finosdk.models;

public class MicroAtmBean {
    public MicroAtmBean() {}
    public static com.ralvario.finosdk.models.MicroAtmBean getInstance() { return Holder.INSTANCE; }
    public void setAmount(java.lang.String amount) { }
    public void setClientRes(java.lang.String clientRes) { }
    public void setStatus(java.lang.String status) { }
    public void setTransactionRefID(java.lang.String transactionRefId) { }
    public void setTransactionType(java.lang.String transactionType) { }
    public void setTxnDateTime(java.lang.String txnDateTime) { }
    private static final class Holder {
        static final com.ralvario.finosdk.models.MicroAtmBean INSTANCE = new com.ralvario.finosdk.models.MicroAtmBean();
    }
}
