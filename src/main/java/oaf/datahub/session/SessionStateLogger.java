package oaf.datahub.session;

import rx.functions.Action1;

import unnamed.Logger2;

/**
 * Logs each session state and forwards it to the dispatcher.
 */
class SessionStateLogger implements Action1<RequestFlow.State> {

    final RequestFlow owner;

    public SessionStateLogger(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(RequestFlow.State session) {
        Logger2.debug("doNext:{}.", session);
        RequestFlow.dispatchState(owner, session);
    }
}
