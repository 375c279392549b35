/*
 * On each call, reads the update package list for the stored path, saves it as the terminal's
 * upgradeItems and returns that same list, replacing any earlier one.
 */
package com.dorvovan.oaf.api;

import java.util.List;

import rx.functions.Func0;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class TerminalFileLoader implements Func0<List<UpdateFileConfiguration>>
{
    public TerminalFileLoader(final TerminalImpl outer, final String filePath)
    {
        this.terminal = outer;
        this.fileName = filePath;
    }

    @Override
    public List<UpdateFileConfiguration> call()
    {
        terminal.upgradeItems = UpdateFileConfiguration.listUpdatePackages(fileName);
        return this.terminal.upgradeItems;
    }

    final TerminalImpl terminal;
    final String fileName;
}
