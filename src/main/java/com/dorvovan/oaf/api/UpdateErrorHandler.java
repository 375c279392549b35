/*
 * Reports code -9007 to the terminal's update listener for any error. The throwable itself is not
 * passed on, and nothing happens when no listener is set.
 */
package com.dorvovan.oaf.api;

import rx.functions.Action1;

class UpdateErrorHandler implements Action1<Throwable>
{
    public UpdateErrorHandler(final TerminalImpl outer)
    {
        this.terminal = outer;
    }

    @Override
    public void call(Throwable throwable)
    {
        if (terminal.getUpdateListener() != null)
        {
            terminal.getUpdateListener().onUpdateResult(-9007);
        }
    }

    final TerminalImpl terminal;
}
