/*
 * Ignores the Long it receives, logs that the next file download starts, and pushes true into the
 * terminal's state subject.
 */
package com.dorvovan.oaf.api;

import rx.functions.Action1;

import unnamed.ReaderSdkLogger;

class NextDownloadTrigger implements Action1<Long>
{
    public NextDownloadTrigger(final TerminalImpl outer) {this.terminal = outer;}

    @Override
    public void call(Long aLong)
    {
        ReaderSdkLogger.log("发起下一个文件下载事件");
        terminal.stateSubject.onNext(Boolean.TRUE);
    }

    final TerminalImpl terminal;
}
