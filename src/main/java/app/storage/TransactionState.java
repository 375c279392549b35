/*
 * Keeps the mutable data of a card transaction in one object, with every field public so callers
 * read and write it directly, shared through the lazily created instance that getInstance returns.
 * reset(boolean) puts most per-transaction fields back to start values between transactions, while
 * amounts, keys, configuration maps, channels and PIN limits keep their values. The static helpers
 * copy one of two packaged assets into an app folder inside the app's files directory on a
 * background task: copyAssetsInBackground picks the asset, getAppFilePath builds the target and
 * makes its folder, and copyAssetToFile does the copy.
 */
package app.storage;

import android.content.Context;

import com.ralvario.finosdk.helpers.FinoApplication;
import com.ralvario.finosdk.helpers.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import reader.CardEntryMode;
import card.Channel2;
import pinpad.AppConstants;

public class TransactionState {
    /**
     * Each reset call sets only one of secondaryEntryMode and primaryEntryMode, chosen by its
     * isPrimary argument, and the other keeps its value.
     */
    public CardEntryMode secondaryEntryMode;
    public boolean isReversal;
    public boolean isPinVerified;
    public String message;
    public String txnStatus;
    public int phase;
    public boolean isConfirmed;
    public boolean isOnline;
    public int step;
    public String maskedPan;
    public String terminalId;
    public int maxRetries;
    public String appVersion;
    public String traceNumber;
    public String referenceId;
    public String osVersion;
    public int sequence;
    public String deviceId;
    public int pendingAction;
    public String emvData;
    /**
     * state is 0 on a new instance and becomes 2 after reset.
     */
    public int state;
    public String retrievalRef;
    public String merchantId;
    public boolean isEnabled;
    public String deviceModel;
    public int batchNumber;
    public int pinLength;
    public String authCode;
    public String channelCode;
    public EventFlags sessionTag = new EventFlags("AF");
    public CardEntryMode primaryEntryMode;
    public boolean isVisible;
    public int retryCount;
    public String currency;
    /**
     * volatile lets the unsynchronised first check in getInstance see only a fully built object.
     */
    public static volatile TransactionState instance;
    public String lastError;
    public String customerName;
    public String cardHolderName;
    public String language;
    public String customerMobile;
    /**
     * Neither the constructor nor reset assigns amount or secondaryAmount, so they are null at
     * first and carry over from one transaction to the next until a caller sets them.
     */
    public BigDecimal amount;
    public BigDecimal secondaryAmount;
    /**
     * responseFields and tags may be null, because the constructor never creates them and reset
     * empties and then drops both maps.
     */
    public Map<String, String> responseFields;
    public Map<String, String> tags;
    public String lastTxnType;
    public Channel2 primaryChannel = null;
    public Channel2 secondaryChannel = null;
    // Bit masks
    public final int bit0;
    public final int bit1;
    public final int bit2;
    public final int bit3;
    public final int bit4;
    public final int bit5;
    public final int bit6;
    public final int bit7;
    public final int bit8;
    public final int bit12;
    public final int bit14;
    public String serverUrl;
    public String sessionKey;
    public String pinKey;
    public Map<String, String> config;
    public Map<String, Integer> counters;
    public ArrayList<String> logEntries;
    /**
     * tlvCache is null at first and is a new empty map after any reset, unlike logEntries,
     * responseFields and tags, which reset leaves null.
     */
    public HashMap<Integer, byte[]> tlvCache;
    public boolean isSigned;
    public int errorCount;
    public boolean isFinal;
    public byte[] challenge;
    public byte[] challengeResponse;

    public TransactionState() {
        // Each bitN equals 1 shifted left N places, so bit12 = 1 << 12 = 4096. They are final
        // instance fields, fixed here for every object.
        this.bit0 = 1;
        this.bit1 = 2;
        this.bit2 = 4;
        this.bit3 = 8;
        this.bit4 = 16;
        this.bit5 = 32;
        this.bit6 = 64;
        this.bit7 = 128;
        this.bit8 = 256;
        this.bit12 = 4096;
        this.bit14 = 16384;
        this.serverUrl = null;
        this.sessionKey = null;
        this.pinKey = null;
        this.config = null;
        this.counters = null;
        this.message = "";
        this.logEntries = null;
        this.tlvCache = null;
        this.isSigned = false;
        this.errorCount = 0;
        this.isFinal = false;
        this.challenge = null;
        this.challengeResponse = null;
        this.isEnabled = true;
        this.isVisible = true;
        this.maxRetries = 0;
        this.pinLength = 3;
        this.isPinVerified = false;
        this.batchNumber = 0;
        this.currency = "";
        this.channelCode = "";
        this.deviceId = "";
        this.deviceModel = "";
        this.osVersion = "";
        this.appVersion = "";
        this.retryCount = 0;
        this.language = "";
        this.pendingAction = 0;
    }

    /**
     * The first test skips the lock once the instance exists, and the second test inside the lock
     * stops two threads that both saw null from each building an instance. Only callers that come
     * through here share the object, because the public constructor still makes separate ones.
     */
    public static TransactionState getInstance() {
        if (instance == null) {
            synchronized (TransactionState.class) {
                if (instance == null) {
                    instance = new TransactionState();
                }
            }
        }
        return instance;
    }

    public void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * The device check in Utils picks the asset, and the copy runs off the calling thread, so this
     * returns before the copy ends. An IOException stops the task without reaching the caller.
     */
    public static void copyAssetsInBackground(final Context appContext) {
        FinoApplication.getApp().runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Utils.isAF60SWatchDataDeviceSelected(appContext)) {
                        TransactionState.copyAssetFile(appContext, AppConstants.WATCHDATA_ASSET_FILE, getAppFilePath(appContext, AppConstants.WATCHDATA_ASSET_FILE));
                    } else {
                        TransactionState.copyAssetFile(appContext, AppConstants.DEFAULT_ASSET_FILE, getAppFilePath(appContext, AppConstants.DEFAULT_ASSET_FILE));
                    }
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Builds <files dir>/app/<name>, so a.bin under /files gives /files/app/a.bin. It returns null
     * when the folder neither exists nor can be made. Passed on to copyAssetToFile, that null
     * makes new File throw a NullPointerException, which its generic catch absorbs, so nothing is
     * copied.
     */
    public static String getAppFilePath(Context appContext, String myFileName) {
        String myFilepath = appContext.getFilesDir().getPath() + "/app/" + myFileName;
        if (!ensureDirectory(appContext.getFilesDir().getPath() + "/app/")) {
            return null;
        }
        return myFilepath;
    }

    /**
     * Despite its name, dest_dir must be the full destination file path, the kind of path
     * getAppFilePath returns.
     */
    public static void copyAssetFile(Context appContext, String filename, String dest_dir) throws IOException {
        copyAssetToFile(appContext, filename, dest_dir);
    }

    /**
     * Collections are emptied before they are dropped or replaced, so code that still holds the
     * old map or list sees it empty too. For example, reset(true) sets primaryEntryMode to
     * MAGNETIC_CARD and leaves secondaryEntryMode as it was.
     */
    public void reset(boolean isPrimary) {
        Map<Integer, byte[]> map = this.tlvCache;
        if (map != null) {
            map.clear();
        }
        this.tlvCache = new HashMap<>();
        this.lastTxnType = null;
        this.state = 2;
        this.phase = 0;
        this.step = 0;
        this.message = "";
        ArrayList<String> arrayList = this.logEntries;
        if (arrayList != null) {
            arrayList.clear();
            this.logEntries = null;
        }
        this.isSigned = false;
        Map<String, String> map2 = this.responseFields;
        if (map2 != null) {
            map2.clear();
            this.responseFields = null;
        }
        Map<String, String> map3 = this.tags;
        if (map3 != null) {
            map3.clear();
            this.tags = null;
        }
        this.lastError = "";
        this.isOnline = false;
        this.isReversal = false;
        this.isPinVerified = false;
        this.isConfirmed = false;
        this.isFinal = false;
        this.referenceId = "";
        this.retrievalRef = "";
        this.authCode = "";
        this.traceNumber = "";
        this.maskedPan = "";
        this.terminalId = "";
        this.merchantId = "";
        this.cardHolderName = "";
        this.txnStatus = "";
        this.challenge = null;
        this.challengeResponse = null;
        this.isEnabled = true;
        this.isVisible = true;
        this.batchNumber = 0;
        this.currency = "";
        this.channelCode = "";
        this.deviceId = "";
        this.deviceModel = "";
        this.osVersion = "";
        this.appVersion = "";
        this.retryCount = 0;
        this.language = "";
        if (isPrimary) {
            this.primaryEntryMode = CardEntryMode.MAGNETIC_CARD;
        } else {
            this.secondaryEntryMode = CardEntryMode.MAGNETIC_CARD;
        }
        this.errorCount = 0;
        this.emvData = "";
        this.sequence = 1;
        this.pendingAction = 0;
    }

    /**
     * Returns true when anything already exists at the path, whether a file or a folder. Otherwise
     * mkdirs creates the folder with any missing parents and reports whether that worked.
     */
    public static boolean ensureDirectory(String dirPath) {
        File directory = new File(dirPath);
        if (directory.exists()) {
            return true;
        }
        return directory.mkdirs();
    }

    // Copies the asset to the destination unless a file of the same size is already there; a read or write error removes the partial file and is rethrown, other errors are swallowed.
    public static void copyAssetToFile(Context appContext, String assetName, String destinationFilePath) throws IOException {
        InputStream assetInputStream = null;
        new StringBuilder().append("prepare copy ASSERT/").append(assetName).append("file to").append(destinationFilePath);
        OutputStream outputStream = null;
        try {
            assetInputStream = appContext.getAssets().open(assetName);
            new StringBuilder().append("AssetsFilePath:").append(assetName).append(" FileSize:").append(assetInputStream == null ? 0 : assetInputStream.available());
            new StringBuilder().append("strDesFilePath:").append(destinationFilePath);
            if (assetInputStream == null) {
                new StringBuilder().append("file[").append(assetName).append("]not exists in the ASSERT,don't need to copy!");
                return;
            }
            File destinationFile = new File(destinationFilePath);
            // The equal-size test compares the file length with available() on the newly opened
            // stream before any read. If creating or deleting the file fails, the method returns
            // without copying.
            if (!destinationFile.exists()) {
                if (destinationFile.createNewFile()) {
                    // chmod 766 gives the owner read, write and execute and gives group and others
                    // read and write. It runs as a separate process that is started but not waited
                    // on.
                    Runtime.getRuntime().exec("chmod 766 " + destinationFile);
                } else {
                    return;
                }
            } else if (destinationFile.length() == assetInputStream.available()) {
                assetInputStream.close();
                return;
            } else if (destinationFile.delete() && destinationFile.createNewFile()) {
                Runtime.getRuntime().exec("chmod 766 " + destinationFile);
            } else {
                return;
            }
            // outputStream is non-null only from here on, so the IOException handler deletes the
            // destination only once writing has begun. A failure while opening the asset leaves an
            // existing file alone.
            outputStream = new FileOutputStream(destinationFile);
            // Copies in 1024-byte chunks until read returns -1 at end of stream. A 2500-byte asset
            // could take reads of 1024, 1024 and 452 bytes.
            byte[] bytes = new byte[1024];
            while (true) {
                int charsRead = assetInputStream.read(bytes);
                if (charsRead <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, charsRead);
            }
        } catch (IOException exception) {
            if (outputStream != null) {
                new File(destinationFilePath).delete();
            }
            throw exception;
        } catch (Exception exception) {
            exception.getMessage();
        } finally {
            // This closes the streams on every exit path, including the early returns above.
            if (outputStream != null) {
                outputStream.close();
            }
            if (assetInputStream != null) {
                assetInputStream.close();
            }
        }
    }
}
