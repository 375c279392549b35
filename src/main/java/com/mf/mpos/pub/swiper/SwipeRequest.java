/*
 * Holds the parameters of one swipe: amount, trade function, timeout, confirm flag, optional extra
 * tag data and a force-online flag. Each has a default that startSwipe reads through the getters.
 */
package com.mf.mpos.pub.swiper;

import com.mf.mpos.pub.TradeFunction;

import java.util.List;

public class SwipeRequest {
    public long amount = 1;	//交易金额,默认1
    public TradeFunction func = TradeFunction.FUNC_SALE;	//交易函数
    public int timeout = 60;	// 超时时间，默认60
    /**
     * When true, startSwipe takes account fields from readPosBaseInfo and stripe reads use
     * COMBINED mode; otherwise it uses a TLV tag query and COMBINED_N.
     */
    public boolean confirm = false;
    /**
     * When null or empty, startSwipe reads EMV data by trade function instead of these tags.
     */
    public List<byte[]> extraData = null;   //扩展用参数，默认为空
    public boolean forceOnline = false;

    public boolean isForceOnline() {
        return forceOnline;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setFunc(TradeFunction func) {
        this.func = func;
    }

    public  long getAmount() {
        return amount;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setExtraData(List<byte[]> extraData) {
        this.extraData = extraData;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public List<byte[]> getExtraData() {
        return extraData;
    }

    public TradeFunction getFunc() {
        return this.func;
    }
}
