/*
 * Accepts every file name, so listing a directory with this filter returns all entries.
 */
package com.dorvovan.oaf.api;

import java.io.File;
import java.io.FilenameFilter;

class AcceptAllFilter implements FilenameFilter
{
    public AcceptAllFilter(final TerminalImpl outer) {this.terminal = outer;}

    @Override
    public boolean accept(File file, String s)
    {
        return true;
    }

    final TerminalImpl terminal;
}
