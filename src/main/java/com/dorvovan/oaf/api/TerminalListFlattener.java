/*
 * Works exactly as TerminalFileListFlattener: it emits each list entry in order and then
 * completes, and an empty list completes at once.
 */
package com.dorvovan.oaf.api;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class TerminalListFlattener
        implements Func1<List<UpdateFileConfiguration>, Observable<UpdateFileConfiguration>>
{
    public TerminalListFlattener(final TerminalImpl outer)
    {
        this.terminal = outer;
    }

    @Override
    public Observable<UpdateFileConfiguration> call(List<UpdateFileConfiguration> updateFileConfigurations)
    {
        return Observable.from(updateFileConfigurations);
    }

    final TerminalImpl terminal;
}
