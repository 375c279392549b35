/*
 * Reports a finished chunked write by posting L2WriteDone, carrying the type of the Data2Write
 * event that started it.
 */
package oaf.datahub.device;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import rx.functions.Action0;

import unnamed.ReaderSdkLogger;

class L2CompleteListener implements Action0 {

    final L2Writer owner;

    public L2CompleteListener(L2Writer owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // nextPacketNum only numbers this log line.
        ReaderSdkLogger.debug("[{}-{}]. send Event: L2WriteDone", L2Writer.moduleId, L2Writer.nextPacketNum(owner));
        EventBus.getDefault().post(new EventWrite.L2WriteDone(L2Writer.getType(owner)));
    }
}
