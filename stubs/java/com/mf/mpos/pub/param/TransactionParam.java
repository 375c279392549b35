// Stand-in for com.mf.mpos.pub.param.TransactionParam: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.param;

public class TransactionParam {
    public TransactionParam() {}
    public long getAmount() { return 0L; }
    public int getAmountTimeout() { return 0; }
    public java.lang.String getAmountTip() { return ""; }
    public java.lang.Object getCardTimeout() { return null; }
    public java.lang.String getExtraData() { return ""; }
    public long getOtherAmount() { return 0L; }
    public com.mf.mpos.pub.param.TransactionParam.PinCallback getPinCallback() { return new com.mf.mpos.pub.param.TransactionParam.PinCallback(); }
    public java.lang.Object getPinTimeout() { return null; }
    public com.mf.mpos.pub.PosConstants.TradeFunction getTradeFunction() { return null; }
    public java.lang.String getTransId() { return ""; }
    public void pack(com.dorvafen.comm.Command a0) { }
    public void setAccountType(byte a0) { }
    public void setAmount(long a0) { }
    public void setAmountCheckFlag(byte a0) { }
    public void setCallback(com.mf.mpos.pub.param.TransactionParam.StatusCallback a0) { }
    public void setCardNo(java.lang.String a0) { }
    public void setCardTypes(byte a0) { }
    public void setCustomData(java.lang.String a0) { }
    public void setDataItems(java.util.List<com.mf.mpos.pub.DataItem> a0) { }
    public void setDescription(java.lang.String a0) { }
    public void setEntryMode(byte a0) { }
    public void setExtraData(java.lang.String a0) { }
    public void setFallback(java.lang.Object a0) { }
    public void setFunction(com.mf.mpos.pub.PosConstants.TradeFunction a0) { }
    public void setKeyIndex(byte a0) { }
    public void setListener(com.mf.mpos.pub.param.TransactionParam.StatusListener a0) { }
    public void setMode(byte a0) { }
    public void setOptions(byte a0) { }
    public void setPin(java.lang.String a0) { }
    public void setRandom(java.lang.String a0) { }
    public void setReadMode(byte a0) { }
    public void setSlot(byte a0) { }
    public void setStepListener(com.mf.mpos.pub.param.TransactionParam.StepListener a0) { }
    public void setSwipeEnabled(boolean a0) { }
    public void setTagList(java.util.List<byte[]> a0) { }
    public void setTerminalNo(java.lang.String a0) { }
    public void setTimeout(byte a0) { }
    public void setTitle(java.lang.String a0) { }
    public void setTradeFunction(com.mf.mpos.pub.PosConstants.TradeFunction a0) { }
    public void setTradeMode(byte a0) { }
    public void setTradeName(java.lang.String a0) { }
    public void setTradeType(com.mf.mpos.pub.PosConstants.TradeFunction a0) { }
    public void setTranLogNo(java.lang.String a0) { }
    public static class PinCallback {
        public PinCallback() {}
        public void onStep(byte a0) { }
    }
    public static class StatusCallback {
        public StatusCallback() {}
        public void onCardStatus(byte a0) { }
    }
    public static class StatusListener {
        public StatusListener() {}
        public void onStatus(byte a0) { }
    }
    public static class StepListener {
        public StepListener() {}
        public void onStep(byte a0) { }
    }
}
