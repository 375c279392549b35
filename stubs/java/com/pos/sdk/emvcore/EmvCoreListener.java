// Stand-in for com.pos.sdk.emvcore.EmvCoreListener: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.emvcore;

public class EmvCoreListener {
    public EmvCoreListener() {}
}
