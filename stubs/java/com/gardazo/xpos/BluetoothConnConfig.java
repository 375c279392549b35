// Stand-in for com.gardazo.xpos.BluetoothConnConfig: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xpos;

public class BluetoothConnConfig {
    public BluetoothConnConfig() {}
    public enum ConnectType {
        AUTO, NEWAPI, OLDAPI;
    }
}
