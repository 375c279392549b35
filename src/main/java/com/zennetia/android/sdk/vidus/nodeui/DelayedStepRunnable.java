/*
 * Runnable that asks its PivFragment to dispatch control code 2 when run.
 */
package com.zennetia.android.sdk.vidus.nodeui;

public final class  DelayedStepRunnable implements Runnable {
    public final PivFragment owner;


    public DelayedStepRunnable(PivFragment f) {
        this.owner = f;
    }

    @Override
    public void run() {
        this.owner.dispatchControl(2);
    }
}
