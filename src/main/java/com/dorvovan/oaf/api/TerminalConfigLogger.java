/*
 * Stores each update file configuration as the terminal's current item, then logs the item read
 * back from the terminal, so the log shows what getCurrentItem returns.
 */
package com.dorvovan.oaf.api;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class TerminalConfigLogger implements Action1<UpdateFileConfiguration> {
    public TerminalConfigLogger(final TerminalImpl terminal) {
        this.terminal = terminal;
    }

    @Override
    public void call(UpdateFileConfiguration updateFileConfiguration) {
        terminal.setCurrentItem(updateFileConfiguration);
        ReaderSdkLogger.log("当前文件配置 {}", terminal.getCurrentItem());
    }

    final TerminalImpl terminal;
}
