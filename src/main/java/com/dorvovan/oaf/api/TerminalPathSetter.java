/*
 * Starts a separate upgrade on the terminal for the path of each update file configuration it
 * receives.
 */
package com.dorvovan.oaf.api;

import rx.functions.Action1;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class TerminalPathSetter implements Action1<UpdateFileConfiguration>
{
    public TerminalPathSetter(final TerminalImpl outer)
    {
        this.terminal = outer;
    }

    @Override
    public void call(UpdateFileConfiguration updateFileConfiguration)
    {
        terminal.startSeparateUpgradeFor(updateFileConfiguration.getPath());
    }

    final TerminalImpl terminal;
}
