/*
 * Logs each error on a RequestFlow stream and restarts processing only when the error is a
 * TimeoutException.
 */
package oaf.datahub.session;

import java.util.concurrent.TimeoutException;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class SessionErrorLogger implements Action1<Throwable> {

    final RequestFlow owner;

    public SessionErrorLogger(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        ReaderSdkLogger.error("onError {}.", throwable.toString());
        if (throwable instanceof TimeoutException) {
            RequestFlow.triggerProcess(owner);
        }
    }
}
