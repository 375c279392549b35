// Stand-in for com.zennetia.android.sdk.octus.decode.RotationScript: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class RotationScript extends android.renderscript.ScriptC {
    public RotationScript(android.renderscript.RenderScript renderScript) { super(0L, renderScript); }
    public void forEachRotate(android.renderscript.Allocation input, android.renderscript.Allocation output) { }
}
