/*
 * Logs each error on a RequestFlow stream and restarts processing only when the error is a
 * TimeoutException.
 */
package oaf.datahub.session;

import java.util.concurrent.TimeoutException;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class SessionTimeoutListener implements Action1<Throwable> {

    final RequestFlow owner;

    public SessionTimeoutListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ex) {
        ReaderSdkLogger.error("onError {}.", ex.toString());
        if (ex instanceof TimeoutException) {
            RequestFlow.triggerProcess(owner);
        }
    }
}
