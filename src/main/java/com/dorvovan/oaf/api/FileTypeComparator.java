/*
 * Orders update file configurations by where their type sits in the enum's declaration, so sorting
 * puts earlier-declared types first.
 */
package com.dorvovan.oaf.api;

import rx.functions.Func2;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class FileTypeComparator
        implements Func2<UpdateFileConfiguration, UpdateFileConfiguration, Integer> {
    public FileTypeComparator(final TerminalImpl outer) {
        this.terminal = outer;
    }

    @Override
    public Integer call(UpdateFileConfiguration updateFileConfiguration, UpdateFileConfiguration updateFileConfiguration2) {
        // Ordinal difference: for example, ordinals 0 and 2 give -2, so the first sorts before the
        // second; equal types give 0.
        return updateFileConfiguration.getType().ordinal() - updateFileConfiguration2.getType().ordinal();
    }

    final TerminalImpl terminal;
}
