/*
 * Subscriber for RequestFlow states that does nothing with each value.
 */
package oaf.datahub.session;

import rx.functions.Action1;

class SessionIgnoreListener implements Action1<RequestFlow.State> {

    final RequestFlow owner;

    public SessionIgnoreListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(RequestFlow.State state) {
    }
}
