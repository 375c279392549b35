/*
 * Turns an error on the L1Writer state stream, a third failed attempt or a timeout, into a logged
 * L1WriteFail event on the EventBus.
 */
package oaf.datahub.device;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class WriteErrorListener implements Action1<Throwable> {

    final L1Writer owner;

    public WriteErrorListener(L1Writer owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ex) {
        ReaderSdkLogger.error("WriteL1 onError", ex);
        ReaderSdkLogger.debug("[{}-{}]. send Event: L1WriteFail", L1Writer.moduleId, L1Writer.nextSendIndex(owner));
        EventBus.getDefault().post(new EventWrite.L1WriteFail());
    }
}
