// Stand-in for com.mf.mpos.pub.TradeFunction: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public enum TradeFunction {
    FUNC_AUTHSALE, FUNC_BALANCE, FUNC_PREAUTH, FUNC_REFUND, FUNC_SALE, FUNC_VOID_AUTHSALE, FUNC_VOID_PREAUTH, FUNC_VOID_REFUND, FUNC_VOID_SALE;
}
