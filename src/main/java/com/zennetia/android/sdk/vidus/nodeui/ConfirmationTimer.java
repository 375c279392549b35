/*
 * Gives a PivFragment a 5000 ms confirmation window. When the window ends, it stops the progress
 * animation, retries the node and re-enables recording if a listener is attached. It also clears
 * awaitingConfirmation, restores the controls with the last code and prompt, and shows a
 * non-cancelable dialog whose OK goes to ConfirmClickListener.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.os.CountDownTimer;

public final class ConfirmationTimer extends CountDownTimer {

        public final PivFragment owner;

        public ConfirmationTimer(final PivFragment f) {
            super(5000L, 1000L);
            this.owner = f;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //do nothing
        }

        @Override
        public void onFinish() {
            this.owner.progressAnimator.end();
            NodeFragmentInteractionListener listener = this.owner.interactionListener;
            if (listener != null) {
                listener.retryNode();
                this.owner.interactionListener.setRecordingEnabled(true);
            }
            this.owner.awaitingConfirmation = false;
            this.owner.setControlsState(false, true, this.owner.lastCode,
                    this.owner.lastPrompt);
            this.owner.dialogBuilder
                    .setMessage(
                            "Your confirmation is required to proceed further.\n")
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new ConfirmClickListener(this.owner));
            // The dialog is shown even when no listener was attached.
            this.owner.dialogBuilder.create().show();
        }
    }
