/*
 * Turns a list of update file configurations into an Observable that emits each entry in list
 * order and then completes; an empty list completes at once.
 */
package com.dorvovan.oaf.api;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class TerminalFileListFlattener implements Func1<List<UpdateFileConfiguration>, Observable<UpdateFileConfiguration>> {
    public TerminalFileListFlattener(final TerminalImpl outer) {
        this.terminal = outer;
    }

    @Override
    public Observable<UpdateFileConfiguration> call(List<UpdateFileConfiguration> updateFileConfigurations) {
        return Observable.from(updateFileConfigurations);
    }

    final TerminalImpl terminal;
}
