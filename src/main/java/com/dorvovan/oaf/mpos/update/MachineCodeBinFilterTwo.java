/*
 * Applies the same case-insensitive test as MachineCodeBinFilter: the name must start with
 * ConnSession's machine code and end in .bin.
 */
package com.dorvovan.oaf.mpos.update;

import java.io.File;
import java.io.FilenameFilter;

import org.scf4a.ConnSession;

final class MachineCodeBinFilterTwo implements FilenameFilter {
    public boolean accept(File file, String fileName) {
        String fn = fileName.toLowerCase();

        if (fn.startsWith(ConnSession.getInstance().getMachineCode().toLowerCase()) && fn.endsWith(".bin")) {
            return true;
        } else {
            return false;
        }
    }

}
