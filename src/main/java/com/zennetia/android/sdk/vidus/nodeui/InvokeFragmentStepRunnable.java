/*
 * A Runnable that calls sendControl(2) on the given fragment, so that the call can be posted to a
 * handler or scheduled.
 */
package com.zennetia.android.sdk.vidus.nodeui;

public final class InvokeFragmentStepRunnable implements Runnable{
    public final PivcNodeFragment fragment;

    public InvokeFragmentStepRunnable(PivcNodeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run(){
        this.fragment.sendControl(2);
    }
}
