/*
 * Logs each RequestFlow state and passes it to the flow's dispatchState.
 */
package oaf.datahub.session;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class SessionStateListener implements Action1<RequestFlow.State> {

    final RequestFlow owner;

    public SessionStateListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(RequestFlow.State state) {
        ReaderSdkLogger.debug("doNext:{}.", state);
        RequestFlow.dispatchState(owner, state);
    }
}
