/*
 * Completes the terminal's state subject; under RxJava rules it emits no further values after
 * that.
 */
package com.dorvovan.oaf.api;

import rx.functions.Action0;

class SubjectCompleteAction implements Action0
{
    public SubjectCompleteAction(final TerminalImpl outer)
    {
        this.terminal = outer;
    }

    @Override
    public void call()
    {
        terminal.stateSubject.onCompleted();
    }

    final TerminalImpl terminal;
}
