/*
 * Forwards one text to PivFragment.sendText only when the fragment's transaction path, its API
 * credentials and the first credential id are all present; otherwise the run does nothing.
 */
package com.zennetia.android.sdk.vidus.nodeui;

public final class CredentialCheckRunnable implements Runnable {

    public final PivFragment controller;
    public final String text;

    public CredentialCheckRunnable(final PivFragment controller, final String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void run() {
        // The checks are ordered so each getter runs only on an object already found non-null.
        if(null != this.controller.transactionPath &&
                null != this.controller.transactionPath.getVidusApiCredentials() &&
                null != this.controller.transactionPath.getVidusApiCredentials()
                        .getApiCredentialId1()) {
            com.zennetia.android.sdk.vidus.nodeui.PivFragment.sendText(this.controller, this.text);
        }
    }
}
