/*
 * When run, sends node control 3 to the fragment, then lets PivFragment handle the node's
 * not-ready state.
 */
package com.zennetia.android.sdk.vidus.nodeui;

public final class NotReadyRunnable implements Runnable{
    public final PivFragment fragment;

    public NotReadyRunnable(PivFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.sendNodeControl(3);
        PivFragment.onNodeNotReady(fragment);
    }
}
