/*
 * Finds this machine's update .bin files in a directory and turns each into an entry with a type,
 * absolute path, version and build number. The type comes from characters 2 and 3 of the file
 * name, the version from the 17 characters before the last dot, and the build number from the last
 * run of digits. hasNewerAppPackage reports whether an app package at least as new as
 * ConnSession's app version exists. listUpdatePackages returns the core and app entries, or none
 * if any has a lower build number than the current one.
 */
package com.dorvovan.oaf.mpos.update;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.scf4a.ConnSession;

import unnamed.Logger;

public class UpdateFileConfiguration {

    /**
     * Returns false when the directory is missing, holds no matching files or holds only one core
     * file; otherwise returns true at the first app entry whose version is not below the current
     * app version.
     */
    public static boolean hasNewerAppPackage(String unzipPath) {

        Logger.debug("unzip path:{}", unzipPath);
        List<UpdateFileConfiguration> updateFileConfigurationList = new ArrayList<>();
        File file = new File(unzipPath);

        File[] files = file.listFiles(new MachineCodeBinFilterTwo());// 解压目录中本机型的 .bin 文件

        if (files == null || files.length == 0) {
            return false;// 没有文件可升级
        }

        for (File f : files) {
            // Files whose type code is neither cr nor ap, rs included, are skipped; the two tests
            // cannot both match one name.
            if (extractTypeCode(f.getName()).equalsIgnoreCase(UpdateFileType.CORE.code)) {
                UpdateFileConfiguration updateFileConfiguration = new UpdateFileConfiguration();
                updateFileConfiguration.type = UpdateFileType.CORE;
                updateFileConfiguration.path = f.getAbsolutePath();
                updateFileConfiguration.interval = 0;
                updateFileConfiguration.version = extractCoreVersion(f.getName());
                updateFileConfigurationList.add(updateFileConfiguration);
            }

            if (extractTypeCode(f.getName()).equalsIgnoreCase(UpdateFileType.APP.code)) {
                UpdateFileConfiguration updateFileConfiguration = new UpdateFileConfiguration();
                updateFileConfiguration.type = UpdateFileType.APP;
                updateFileConfiguration.path = f.getAbsolutePath();
                updateFileConfiguration.interval = 0;
                updateFileConfiguration.version = extractAppVersion(f.getName());
                updateFileConfigurationList.add(updateFileConfiguration);
            }

        }

        // 单独只有core的升级包是不可升级的
        if (updateFileConfigurationList.size() == 1 && UpdateFileType.CORE.equals(updateFileConfigurationList.get(0).type)) {
            Logger.info("只有core的升级包不可升级");
            updateFileConfigurationList.clear();
        }

        if (updateFileConfigurationList.size() == 0) {
            return false;
        } else {
            for (UpdateFileConfiguration updateFileConfiguration : updateFileConfigurationList) {
                // Versions are compared as upper-cased strings, character by character, not as
                // numbers, so "V9" counts as newer than "V10".
                if ((UpdateFileType.APP.equals(updateFileConfiguration.type) && (updateFileConfiguration.version.toUpperCase()).compareTo(ConnSession.getInstance().getAppVersion().toUpperCase()) >= 0)) { //升级包版本大于等于当前应用版本时可升级
                    Logger.info("The update file version is larger than current version and needs to be upgraded,current:{},to:{}", ConnSession.getInstance().getAppVersion(), updateFileConfiguration.version);
                    updateFileConfigurationList.clear();
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * List update packages.
     */
    public static List<UpdateFileConfiguration> listUpdatePackages(String updatePath) {
        List<UpdateFileConfiguration> updateFileConfigurationList = new ArrayList<UpdateFileConfiguration>();

        // listFiles returns null when the path is not a readable directory; an empty list is
        // returned then.
        File[] files = new File(updatePath).listFiles(new MachineCodeBinFilter());
        if (files == null) {
            return updateFileConfigurationList;
        }

        for (File f : files) {
            if (extractTypeCode(f.getName()).equalsIgnoreCase(UpdateFileType.CORE.code)) {
                UpdateFileConfiguration updateFileConfiguration = new UpdateFileConfiguration();
                updateFileConfiguration.type = UpdateFileType.CORE;
                updateFileConfiguration.path = f.getAbsolutePath();
                updateFileConfiguration.interval = 0;
                updateFileConfiguration.version = extractCoreVersion(f.getName());
                // Build numbers are filled only here; entries from hasNewerAppPackage keep 0.
                updateFileConfiguration.buildNumber = parseBuildNumber(f.getName());
                updateFileConfigurationList.add(updateFileConfiguration);
            }

            if (extractTypeCode(f.getName()).equalsIgnoreCase(UpdateFileType.APP.code)) {
                UpdateFileConfiguration updateFileConfiguration = new UpdateFileConfiguration();
                updateFileConfiguration.type = UpdateFileType.APP;
                updateFileConfiguration.path = f.getAbsolutePath();
                updateFileConfiguration.interval = 0;
                updateFileConfiguration.version = extractAppVersion(f.getName());
                updateFileConfiguration.buildNumber = parseBuildNumber(f.getName());
                updateFileConfigurationList.add(updateFileConfiguration);
            }
        }

        for (UpdateFileConfiguration updateFileConfiguration : updateFileConfigurationList) {
            // Build numbers are compared as numbers, each taken from the last digit run, and an
            // equal build is kept. One older core or app entry empties the whole list, so the
            // caller gets no entries.
            if (UpdateFileType.CORE.equals(updateFileConfiguration.type) && updateFileConfiguration.buildNumber < parseBuildNumber(ConnSession.getInstance().getFirmwareVersion())) {//升级包版本小于当前版本，清空并跳出
                Logger.info("即将升级的core版本小于目前版本,from {},to {}", ConnSession.getInstance().getFirmwareVersion(), updateFileConfiguration.version);
                updateFileConfigurationList.clear();
                break;
            } else if (UpdateFileType.APP.equals(updateFileConfiguration.type) && !"FFFFFFFFFFFFFFFFF".equalsIgnoreCase(ConnSession.getInstance().getAppVersion()) && updateFileConfiguration.buildNumber < parseBuildNumber(ConnSession.getInstance().getAppVersion())) {//升级包版本小于当前版本，清空并跳出
                Logger.info("即将升级的APP版本小于目前版本,from {},to {}", ConnSession.getInstance().getAppVersion(), updateFileConfiguration.version);
                updateFileConfigurationList.clear();
                break;
            }
        }

        return updateFileConfigurationList;
    }

    private static String extractTypeCode(String fileName) {
        // Takes the characters at indexes 2 and 3, so "xxap1.bin" gives "ap"; a name shorter than
        // 4 characters throws StringIndexOutOfBoundsException.
        return fileName.substring(2, 4);
    }

    private static long parseBuildNumber(String fileName) {
        Pattern pattern;
        Matcher matcher;

        long buildNumber = 0;

        // The lookahead allows only non-digits after the match, so find returns the last digit
        // run: "v1.2.345.bin" gives 345. A name with no digits gives 0, and a run too large for a
        // long makes parseLong throw NumberFormatException.
        pattern = Pattern.compile("[0-9]+(?=[^0-9]*$)");
        matcher = pattern.matcher(fileName);

        if (matcher.find()) {
            buildNumber = Long.parseLong(matcher.group());
        }
        return buildNumber;
    }

    /**
     * Used to extract a core version
     */
    private static String extractCoreVersion(String fileName) {
        int I = fileName.lastIndexOf(".");
        // Takes the 17 characters just before the last dot: in "XXcrABCDEFGHIJKLMNOPQ.bin" the dot
        // is at 21, giving substring(4, 21). Fewer than 17 characters before the dot throws.
        return fileName.substring(I - 17, I);
    }

    public int getInterval() {
        return interval;
    }

    public String getPath() {
        return path;
    }

    public UpdateFileType getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Used to extract an application version
     */
    private static String extractAppVersion(String fileName) {
        int I = fileName.lastIndexOf(".");
        // Uses the same rule as extractCoreVersion, the 17 characters before the last dot.
        return fileName.substring(I - 17, I);
    }

    /**
     * Each entry created in this class has interval 0 and an absolute path.
     */
    private UpdateFileType type;
    private int interval;
    private String path;
    private String version;
    private long buildNumber;

    @Override
    public String toString() {
        // buildNumber is left out of this text.
        return "FileConfiguration{" +
                "type=" + type +
                ", interval=" + interval +
                ", path='" + path + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Each code is compared, ignoring case, with characters 2 and 3 of a file name; neither
     * scanning method creates RES entries.
     */
    public enum UpdateFileType {
        RES("rs"),
        CORE("cr"),
        APP("ap");

        String code;

        UpdateFileType(String code) {
            this.code = code;
        }
    }
}
