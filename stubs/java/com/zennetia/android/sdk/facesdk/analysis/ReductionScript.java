// Stand-in for com.zennetia.android.sdk.facesdk.analysis.ReductionScript: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class ReductionScript {
    public ReductionScript() {}
    public ReductionScript(android.renderscript.RenderScript renderScript) {}
    public void accumulate(android.renderscript.Allocation input, android.renderscript.Allocation output) { }
    public void computeMean(android.renderscript.Allocation allocation) { }
    public void computeVariance(android.renderscript.Allocation allocation) { }
    public void destroy() { }
    public void reset() { }
}
