// Stand-in for com.mf.mpos.yeepay.YeepayValidator: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.yeepay;

public class YeepayValidator {
    public YeepayValidator() {}
    public boolean check(com.mf.yeepay.mpos.support.OperatorId a0, java.lang.String a1) { return false; }
    public java.lang.String getName(com.mf.yeepay.mpos.support.OperatorId a0) { return ""; }
}
