/*
 * A Runnable that sets the given fragment's progressFrame to GONE when run; it touches a view, so
 * it must run on the UI thread.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.view.View;

public final class HideFragmentViewRunnable implements Runnable{
    public final PivcNodeFragment fragment;

    public HideFragmentViewRunnable(PivcNodeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run(){
        this.fragment.progressFrame.setVisibility(View.GONE);
    }
}
