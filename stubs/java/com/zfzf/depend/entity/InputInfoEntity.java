// Stand-in for com.zfzf.depend.entity.InputInfoEntity: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend.entity;

public class InputInfoEntity {
    public InputInfoEntity() {}
    public int getInputType() { return 0; }
    public java.lang.String getPan() { return ""; }
    public byte getTimeout() { return 0; }
}
