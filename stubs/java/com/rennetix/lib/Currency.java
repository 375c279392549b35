// Stand-in for com.rennetix.lib.Currency, the mPOS SDK's transaction currencies (absent from
// com.rennetix).
package com.rennetix.lib;

public enum Currency {
    INR
}
