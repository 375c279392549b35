/*
 * Accepts file names that start with ConnSession's current machine code and end in .bin, ignoring
 * case.
 */
package com.dorvovan.oaf.mpos.update;

import java.io.File;
import java.io.FilenameFilter;

import org.scf4a.ConnSession;

final class MachineCodeBinFilter implements FilenameFilter {
    public boolean accept(File file, String fileName) {
        String fn = fileName.toLowerCase();
        return fn.startsWith(ConnSession.getInstance().getMachineCode().toLowerCase()) && fn.endsWith(".bin");
    }

}
