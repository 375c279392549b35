/*
 * Restarts RequestFlow processing on each timer tick; the tick value is ignored.
 */
package oaf.datahub.session;

import rx.functions.Action1;

class TimerTickListener implements Action1<Long> {

    final RequestFlow owner;

    public TimerTickListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call(Long aLong) {
        RequestFlow.triggerProcess(owner);
    }
}
