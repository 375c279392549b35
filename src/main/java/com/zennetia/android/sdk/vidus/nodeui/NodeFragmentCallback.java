package com.zennetia.android.sdk.vidus.nodeui;

/**
 * To be called from {@link com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity}
 */
public interface NodeFragmentCallback {

    /**
     * Hosts call this when the detected face count changes.
     */
    public void onFaceCountChanged(int faceCount);

    void onCameraReady(boolean cameraReady);

}
