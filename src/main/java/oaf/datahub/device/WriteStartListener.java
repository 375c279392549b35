/*
 * Starts one send attempt each time the L1Writer state stream emits, START and each retry alike,
 * by calling sendData on its session.
 */
package oaf.datahub.device;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class WriteStartListener implements Action1<L1Writer.L1State> {

    final L1Writer owner;

    public WriteStartListener(L1Writer owner) {
        this.owner = owner;
    }

    @Override
    public void call(L1Writer.L1State state) {
        if (L1Writer.getSession(owner).sendData()) {
            // Only an attempt that sendData reports as started is logged.
            ReaderSdkLogger.debug("[{}-{}]. write operation was initiated successfully", L1Writer.moduleId, L1Writer.nextSendIndex(owner));
        }
    }
}
