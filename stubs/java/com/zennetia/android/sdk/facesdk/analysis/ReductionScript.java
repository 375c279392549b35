// Stand-in for com.zennetia.android.sdk.facesdk.analysis.ReductionScript: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class ReductionScript {
    public ReductionScript() {}
    public ReductionScript(android.renderscript.RenderScript a0) {}
    public void accumulate(android.renderscript.Allocation a0, android.renderscript.Allocation a1) { }
    public void computeMean(android.renderscript.Allocation a0) { }
    public void computeVariance(android.renderscript.Allocation a0) { }
    public void destroy() { }
    public void reset() { }
}
