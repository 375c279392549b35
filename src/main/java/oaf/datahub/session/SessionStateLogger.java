/*
 * Logs each RequestFlow state and passes it to the flow's dispatchState.
 */
package oaf.datahub.session;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class SessionStateLogger implements Action1<RequestFlow.State> {

    final RequestFlow owner;

    public SessionStateLogger(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(RequestFlow.State session) {
        ReaderSdkLogger.debug("doNext:{}.", session);
        RequestFlow.dispatchState(owner, session);
    }
}
