// Stand-in for com.zfzf.depend.entity.CardReadEntity: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend.entity;

public class CardReadEntity {
    public CardReadEntity() {}
    public java.lang.String getAmount() { return ""; }
    public byte getTimeout() { return 0; }
    public int getTradeType() { return 0; }
    public java.lang.Object isSupportFallback() { return null; }
}
