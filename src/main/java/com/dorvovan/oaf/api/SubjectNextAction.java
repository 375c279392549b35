/*
 * Pushes true into the terminal's state subject, the same signal NextDownloadTrigger sends, but
 * this action takes no argument.
 */
package com.dorvovan.oaf.api;

import rx.functions.Action0;

class SubjectNextAction implements Action0
{
    public SubjectNextAction(final TerminalImpl outer)
    {
        this.terminal = outer;
    }

    @Override
    public void call()
    {
        terminal.stateSubject.onNext(Boolean.TRUE);
    }

    final TerminalImpl terminal;
}
