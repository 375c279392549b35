// Stand-in for com.mf.mpos.pub.result.LogRecordResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class LogRecordResult {
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public LogRecordResult() {}
    public void setRecords(java.util.List<com.mf.mpos.pub.result.LogRecordResult.Record> records) { }
    public static class Record {
        public Record() {}
        public byte[] getAtc() { return new byte[0]; }
        public byte[] getAuthAmount() { return new byte[0]; }
        public byte[] getOtherAmount() { return new byte[0]; }
        public byte[] getTransDate() { return new byte[0]; }
        public byte[] getTransTime() { return new byte[0]; }
        public void setAtc(java.lang.Object atc) { }
        public void setAuthAmount(java.lang.Object authAmount) { }
        public void setCountryCode(java.lang.Object countryCode) { }
        public void setCurrencyCode(java.lang.Object currencyCode) { }
        public void setMerchantName(java.lang.Object merchantName) { }
        public void setOtherAmount(java.lang.Object otherAmount) { }
        public void setTransDate(java.lang.Object transDate) { }
        public void setTransTime(java.lang.Object transTime) { }
        public void setTransType(java.lang.Object transType) { }
    }
}
