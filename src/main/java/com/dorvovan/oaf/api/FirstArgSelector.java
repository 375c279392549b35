/*
 * Combines an update file configuration with a Boolean by keeping the configuration and discarding
 * the Boolean, so a combined stream emits only the files.
 */
package com.dorvovan.oaf.api;

import rx.functions.Func2;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class FirstArgSelector implements
        Func2<UpdateFileConfiguration, Boolean, UpdateFileConfiguration> {
    public FirstArgSelector(final TerminalImpl outer) {
        this.terminal = outer;
    }

    @Override
    public UpdateFileConfiguration call(UpdateFileConfiguration updateFileConfiguration, Boolean aBoolean) {
        return updateFileConfiguration;
    }

    final TerminalImpl terminal;
}
