/*
 * Handles the error end of an L2Writer round: every error is logged, and all but a cancellation
 * are reported to the EventBus as L2WriteFail.
 */
package oaf.datahub.device;

import android.accounts.OperationCanceledException;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class L2ErrorListener implements Action1<Throwable> {

    final L2Writer owner;

    public L2ErrorListener(L2Writer owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ex) {
        ReaderSdkLogger.error("XGD_L2Write", ex.getMessage());
        // CancelWrite raises OperationCanceledException, so a cancelled write ends quietly with no
        // failure event.
        if (ex instanceof OperationCanceledException) {
            return;
        }
        ReaderSdkLogger.error("[{}-{}]. send Event: L2WriteFail", Integer.valueOf(L2Writer.moduleId), Integer.valueOf(L2Writer.nextPacketNum(owner)));
        EventBus.getDefault().post(new EventWrite.L2WriteFail());
    }
}
