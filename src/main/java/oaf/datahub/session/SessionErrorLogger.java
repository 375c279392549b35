package oaf.datahub.session;

import java.util.concurrent.TimeoutException;

import rx.functions.Action1;

import unnamed.Logger2;

/**
 * Timeouts trigger reprocessing, and other errors end with the log line.
 */
class SessionErrorLogger implements Action1<Throwable> {

    final RequestFlow owner;

    public SessionErrorLogger(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        Logger2.error("onError {}.", throwable.toString());
        if (throwable instanceof TimeoutException) {
            RequestFlow.triggerProcess(owner);
        }
    }
}
