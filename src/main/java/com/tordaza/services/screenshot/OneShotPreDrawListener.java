/*
 * Runs an action once, just before a view's next draw, and then unregisters itself.
 * runAfterNextDraw registers it as both a pre-draw listener and an attach-state listener, then
 * invalidates the view so that a draw actually happens. If the view detaches first, the listener
 * is removed without running the action.
 */
package com.tordaza.services.screenshot;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public final boolean keepDrawing;
    public ViewTreeObserver observer;
    public final View view;

    public static void runAfterNextDraw(View view, Runnable action) {
        OneShotPreDrawListener listener = new OneShotPreDrawListener(view, action);
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.addOnPreDrawListener(listener);
        }
        view.addOnAttachStateChangeListener(listener);
        view.postInvalidate();
    }

    public OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
        this.keepDrawing = false;
    }

    @Override 
    public final boolean onPreDraw() {
        // A reattached view gets a new ViewTreeObserver and the stored one may be dead, so removal
        // falls back to the view's current observer.
        ViewTreeObserver vto = this.observer.isAlive() ? this.observer : this.view.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning false cancels this drawing pass, so the frame is redrawn on a later pass.
        return this.keepDrawing;
    }

    @Override 
    public final void onViewAttachedToWindow(View v) {
        this.observer = v.getViewTreeObserver();
    }

    @Override 
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver vto = this.observer.isAlive() ? this.observer : this.view.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        this.view.removeOnAttachStateChangeListener(this);
    }
}
