/*
 * Reacts to errors on the RequestFlow stream; only a TimeoutException matters, and it errors the
 * flow's state subject and restarts processing.
 */
package oaf.datahub.session;

import java.util.concurrent.TimeoutException;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class AckTimeoutListener implements Action1<Throwable> {

    final RequestFlow owner;

    public AckTimeoutListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ex) {
        ReaderSdkLogger.info("throwable:{}", ex);
        if (ex instanceof TimeoutException) {
            // The message includes the current attempt count from RequestFlow.
            RequestFlow.getStateSubject(owner).onError(new RuntimeException("Receive ACK timeout, try send again:" + RequestFlow.getAttempts(owner)));
            RequestFlow.triggerProcess(owner);
        }
    }
}
