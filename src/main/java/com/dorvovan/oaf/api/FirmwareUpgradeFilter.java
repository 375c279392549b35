/*
 * Decides for each update file whether it is kept for upgrading, and adds the size of each kept
 * file to the terminal's running fileSize total. When the reader reports no application, resource
 * files are dropped. Core files whose version matches the current firmware version are dropped
 * too. All other entries are kept.
 */
package com.dorvovan.oaf.api;

import android.text.TextUtils;

import java.io.File;

import org.scf4a.ConnSession;

import rx.functions.Func1;

import unnamed.FileChecksum;
import unnamed.ReaderSdkLogger;

import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

class FirmwareUpgradeFilter implements Func1<UpdateFileConfiguration, Boolean> {
    public FirmwareUpgradeFilter(final TerminalImpl terminal) {
        this.terminal = terminal;
    }

    @Override
    public Boolean call(UpdateFileConfiguration updateFileConfiguration) {
        boolean noApp = false;
        String appFlag = "";
        // Builds a run of 17 F characters (0x11) to compare against the reported application
        // version.
        for (int tag = 0; tag < 0x11; tag++) {
            appFlag += "F";
        }
        // No application means the version is null or empty, or contains the 17-F run in any
        // letter case, since it is upper-cased first.
        if (TextUtils.isEmpty(ConnSession.getInstance().getAppVersion())
                || ConnSession.getInstance().getAppVersion().toUpperCase()
                .contains(appFlag)) {
            noApp = true;
        }

        if (noApp
                && UpdateFileConfiguration.UpdateFileType.RES.equals(updateFileConfiguration.getType())) {//无应用不升级资源文件
            ReaderSdkLogger.log("无应用状态，跳过资源文件升级");
            return false;
        }

        if (noApp && UpdateFileConfiguration.UpdateFileType.CORE.equals(updateFileConfiguration.getType())
                && updateFileConfiguration.getVersion().equalsIgnoreCase(
                ConnSession.getInstance().getFirmwareVersion())) {//无应用，Core版本相同，跳过core升级
            ReaderSdkLogger.log("无应用状态，Core版本相同，跳过Core文件升级");
            return false;
        }
        // Only kept entries are counted, and each call adds again, so filtering the same entry
        // twice counts its size twice. A size failure is printed and the entry stays kept.
        try {
            File file = new File(updateFileConfiguration.getPath());
            long len = FileChecksum.getFileSize(file);
            terminal.fileSize += len;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    final TerminalImpl terminal;
}
