// Stand-in for com.zennetia.android.sdk.octus.decode.ScanLineGraphic: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ScanLineGraphic extends com.zennetia.android.sdk.scanid.camera.GraphicOverlay.OverlayGraphic {
    public ScanLineGraphic(com.zennetia.android.sdk.scanid.camera.GraphicOverlay overlay, com.zennetia.android.sdk.octus.decode.ScanLineAnimation animation) { super(overlay); }
    @Override
    public void draw(android.graphics.Canvas canvas) { }
}
