/*
 * Confirm handler for a PivFragment dialog: it picks the secondary or primary text by
 * useSecondaryText, lowercases and formats it, shows it, then resets the progress bar to 0, clears
 * the message, deactivates the state listener and closes the dialog.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PivFragment controller;

    public ConfirmClickListener(final PivFragment controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String pin;
        if(this.controller.useSecondaryText) {
            pin = this.controller.formatText(this.controller.textOptions.secondaryText.toLowerCase());
        } else {
            pin = this.controller.formatText(this.controller.textOptions.primaryText.toLowerCase());
        }

        this.controller.showText(pin);

        this.controller.progressBar.setProgress(0);
        this.controller.messageText.setText("");
        this.controller.stateListener.setActive(false);
        dialog.cancel();
    }
}
