/*
 * Receives a dialog's two click outcomes, yes and no.
 */
package com.normevik.umangwebview.ui;

public interface CustomDialogCallback {
    void onYesClick();
    void onNoClick();
}
