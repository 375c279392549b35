/*
 * Runs PIN pad key loading as a chain of server tasks whose replies arrive through Handlers on the
 * shared instance. start downloads the master key into tmkHandler, which writes it to the device
 * and sends an acknowledgement answered in retryHandler. retryHandler's success requests the
 * working keys for keysHandler, which injects the TPK and ends in saveLogonInfo and the caller's
 * callback. Each handler treats a nonzero msg.arg1 as success with the payload in msg.obj, and
 * zero as failure with a message string. Failed steps may retry through retryKeyRequest up to
 * three times.
 */
package pinpad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import in.calnoria.R;
import com.ralvario.finosdk.helpers.FinoApplication;
import com.ralvario.finosdk.helpers.Utils;
import com.tortebex.easylink.model.KcvInfo;
import com.tortebex.easylink.model.KeyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import aeps.request.KeyRequestTask;
import aeps.request.MasterKeyDownloadTask;
import aeps.request.TmkAckRequestTask;
import app.storage.TransactionState;
import model.AppConfig;
import model.AppEvent;
import model.TransactionResult2;
import prefs.BankHelperProvider;
import callback.KeyLoadCallback;

/**
 * Loads the terminal master key and the PIN / data keys into the PIN pad device.
 * A single shared instance is used.
 */
public class PinPadKeyManager {

    public static PinPadKeyManager instance = null;
    public TransactionResult2 keyInfo;
    public Context context;
    public ProgressDialog progressDialog;
    public KeyLoadCallback callback;
    public KeyRequestTask keyTask = null;
    public MasterKeyDownloadTask loadTask;
    /**
     * Counts over the life of the shared instance. start does not reset it, so retries from an
     * earlier run count toward the limit.
     */
    public int retryCount = 0;

    /**
     * Requests the keys again while fewer than three retries were made, counting this one; false
     * once they are used up.
     */
    private boolean retryKeyRequest() {
        // Example: with retryCount at 2, one more request is sent and the count becomes 3. The
        // next failure finds 3 and returns false, and the caller reports the error.
        if (retryCount >= 3) {
            return false;
        }
        retryCount++;
        // The retry returns to the working-key request, not the master key download, and uses the
        // stored PIN pad hardware number, which is null when none is stored.
        new KeyRequestTask(context, keysHandler, BankHelperProvider.getInstance(context).getString(BankHelperProvider.RdServiceType.PINPAD_HW_NUMBER, null)).execute();
        return true;
    }

    public static PinPadKeyManager getInstance() {
        if (instance == null) {
            instance = new PinPadKeyManager();
        }
        return instance;
    }

    public void loadTpk(Context ctx, String keyName, TransactionResult2 keyRequestData, ProgressDialog dialog) {
        loadTpkToDevice(keyName, keyRequestData.getKeyValue(), dialog, ctx);
    }

    /**
     * Stores the context and callback that every later handler reads, so it must run first. The
     * context must be an Activity, because tmkHandler casts it on failure.
     */
    public void start(Context ctx, TransactionResult2 keyRequestData, KeyLoadCallback keyLoadListener) {
        context = ctx;
        callback = keyLoadListener;
        keyInfo = keyRequestData;
        loadTask = new MasterKeyDownloadTask(context, tmkHandler, BankHelperProvider.getInstance(context).getString(BankHelperProvider.RdServiceType.PINPAD_HW_NUMBER, null));
        loadTask.execute();
    }

    /**
     * Handles the result of the TMK download and injects the key into the PIN pad.
     * On failure the key request is retried up to three times.
     */
    public Handler tmkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadTask = null;

            if (msg.arg1 != 0) {
                Handler handler = new Handler();
                showLoadingDialog(handler);
                String tmkHex = (String) msg.obj;

                // Outside MODE_TMK, the key goes through the SDK's writeKey, where 0 means
                // success. In MODE_TMK it is injected on the primary channel for AF60 devices and
                // the secondary channel otherwise, where true means success.
                if (AppConstants.appMode != AppConstants.MODE_TMK) {
                    int resultCode = loadKey(tmkHex);
                    if (resultCode != 0) {
                        // The dialog is dismissed before a retry because the retried flow creates
                        // its own dialog. The dismiss is posted so it runs after the posted show.
                        dismissLoadingDialog(handler);
                        if (!retryKeyRequest()) {
                            // Reached only after the retries are used up. The event carries the
                            // SDK's return code.
                            FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.FAILED, resultCode));
                        }
                    } else {
                        dismissLoadingDialog(handler);
                        // A written key is acknowledged to the server, and retryHandler takes the
                        // reply.
                        new TmkAckRequestTask(context, retryHandler, BankHelperProvider.getInstance(context).getString(BankHelperProvider.RdServiceType.PINPAD_HW_NUMBER, null)).execute();
                    }
                } else {
                    try {
                        PinPadDebugLog.log("TMK2 received");
                        boolean tmkResult;
                        if (isAf60Device()) {
                            tmkResult = TransactionState.getInstance().primaryChannel.injectKey(tmkHex, 0, 1);
                        } else {
                            tmkResult = TransactionState.getInstance().secondaryChannel.injectKey(tmkHex, 0, 1);
                        }

                        if (tmkResult) {
                            dismissLoadingDialog(handler);
                            new TmkAckRequestTask(context, retryHandler, BankHelperProvider.getInstance(context).getString(BankHelperProvider.RdServiceType.PINPAD_HW_NUMBER, null)).execute();
                        } else {
                            dismissLoadingDialog(handler);
                            if (!retryKeyRequest()) {
                                // Here the event carries the fixed string "9904" instead of a
                                // numeric SDK code.
                                FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.FAILED, "9904"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoadingDialog(handler);
                        if (!retryKeyRequest()) {
                            FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.FAILED, "9904"));
                        }
                    }
                }
            } else {
                // String.valueOf turns a null obj into "null". A reply starting with fail or Fail
                // loses its first four characters, so "FailNo key" is shown as "No key".
                String responseMessage = String.valueOf(msg.obj);
                if (!responseMessage.startsWith("fail") && !responseMessage.startsWith("Fail")) {
                    Utils.showErrorDialogFinish((Activity) context, context.getString(R.string.STR_INFO), responseMessage, false, true);
                } else {
                    Utils.showErrorDialogFinish((Activity) context, context.getString(R.string.STR_INFO), responseMessage.substring(4), false, true);
                }
            }
        }
    };

    /**
     * Replaces any visible dialog with a fresh cancelable one. show is posted through the Handler,
     * so a dismissLoadingDialog on the same Handler is queued after it.
     */
    public void showLoadingDialog(Handler handler) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Load Keys Into PinPad Device...");
        progressDialog.setCancelable(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
            }
        }, 0);
    }

    /**
     * Chooses the channel with Utils.isAF60SWatchDataDeviceSelected, which is a different test
     * from isAf60Device's stored device type. On success the channel is disconnected and set to
     * null in TransactionState, then saveLogonInfo fires the callback. On false or any exception
     * only a toast appears and the callback is not called.
     */
    public void loadTpkToDevice(String keyName, String keyValue, ProgressDialog progressDialog, final Context context) {
        boolean isAf60 = Utils.isAF60SWatchDataDeviceSelected(context);
        try {
            if (isAf60) {
                boolean loadTpkResult = TransactionState.getInstance().primaryChannel.injectTpk(keyName, null, keyValue, 0, 1);
                if (loadTpkResult) {
                    if (TransactionState.getInstance().primaryChannel != null && TransactionState.getInstance().primaryChannel.isConnected()) {
                        TransactionState.getInstance().primaryChannel.disconnect();
                        TransactionState.getInstance().primaryChannel = null;
                    }
                    progressDialog.dismiss();
                    saveLogonInfo(context);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Tpk Tdk Load Failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                boolean loadTpkResult = TransactionState.getInstance().secondaryChannel.injectTpk(keyName, null, keyValue, 0, 1);
                if (loadTpkResult) {
                    if (TransactionState.getInstance().secondaryChannel != null && TransactionState.getInstance().secondaryChannel.isConnected()) {
                        TransactionState.getInstance().secondaryChannel.disconnect();
                        TransactionState.getInstance().secondaryChannel = null;
                    }
                    progressDialog.dismiss();
                    saveLogonInfo(context);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Tpk Tdk Load Failed", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(context, "Tpk Tdk Load Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dismiss runs later on the Handler's thread and acts on whichever dialog the field holds
     * at that moment.
     */
    public void dismissLoadingDialog(Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 0);
    }

    /**
     * If no device type is saved, the empty default fails the comparison and the secondary channel
     * is chosen.
     */
    public final boolean isAf60Device() {
        BankHelperProvider bankHelper = BankHelperProvider.getInstance(context);
        String deviceType = bankHelper.getString(BankHelperProvider.RdServiceType.STR_DEVICE_TYPE, "");
        return deviceType.equalsIgnoreCase(AppConstants.DEVICE_TYPE_AF60);
    }

    /**
     * Stores the date as yyyy-MM-dd and the user id joined to the hardware number by a bar, for
     * example U1|HW9. A missing hardware number is written as the text null. The callback set by
     * start is then notified.
     */
    public final void saveLogonInfo(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();

        BankHelperProvider.getInstance(context).putString(BankHelperProvider.RdServiceType.LOGON_DATE, "" + sdf.format(date));
        BankHelperProvider.getInstance(context).putString(BankHelperProvider.RdServiceType.USERID_HW_NUMBER, AppConfig.getInstance().getUserId() + "|" + BankHelperProvider.getInstance(context).getString(BankHelperProvider.RdServiceType.PINPAD_HW_NUMBER, null));

        PinPadDebugLog.log("TPK & TLK Upload Success");
        callback.onKeyLoaded();
    }


    /**
     * Handles the acknowledgement reply. Success goes straight to the working-key request without
     * counting a retry. On failure, the trimmed server text is shown only once retryKeyRequest
     * reports the retries used up.
     */
    public Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 != 0) {
                new KeyRequestTask(context, keysHandler, BankHelperProvider.getInstance(context).getString(BankHelperProvider.RdServiceType.PINPAD_HW_NUMBER, null)).execute();
            } else {
                String resultMsg = (String) msg.obj;
                if (!retryKeyRequest()) {
                    if (!resultMsg.startsWith("fail") && !resultMsg.startsWith("Fail")) {
                        Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), resultMsg, false);
                    } else {
                        Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), resultMsg.substring(4), false);
                    }
                }
            }
        }
    };

    /**
     * Stores the received keys in keyInfo. In MODE_TMK, a flag of N, compared ignoring case,
     * restarts the chain with a new master key download. Otherwise the TPK is injected with a
     * non-cancelable dialog that loadTpkToDevice dismisses. Failures here are not retried.
     */
    public Handler keysHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 != 0) {
                keyInfo = (TransactionResult2) msg.obj;
                if ((AppConstants.appMode == AppConstants.MODE_TMK) && keyInfo.getFlag().equalsIgnoreCase("N")) {
                    start(context, keyInfo, callback);
                } else {
                    final ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Load Keys Into PinPad Device...");
                    progressDialog.setCancelable(false);
                    loadTpk(context, keyInfo.getKeyName(), keyInfo, progressDialog);
                }
            } else {
                String resultMsg = (String) msg.obj;
                if (!resultMsg.startsWith("fail") && !resultMsg.startsWith("Fail")) {
                    Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), resultMsg, false);
                } else {
                    Utils.showErrorDialog(context, context.getString(R.string.STR_INFO), resultMsg.substring(4), false);
                }
            }
        }
    };

    /**
     * Returns the SDK's writeKey code unchanged, and tmkHandler treats 0 as success.
     */
    public static int loadKey(String tmk) {
        return writeKey2(tmk);
    }

    // Writes the key under source key index 30 into destination key index 31 of the PIN pad.
    public static int writeKey2(String keyHex) {
        int ret = 0;
        byte[] key = HexUtil.hexToBytes(keyHex);
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.setSrcKeyIndex(((byte) 30));
        keyInfo.setSrcKeyType(((byte) 2));
        keyInfo.setDstKeyIndex(((byte) 31));
        // The destination length comes from the converted byte array, so it always matches the key
        // value passed below.
        keyInfo.setDstKeyLen(((byte) key.length));
        keyInfo.setDstKeyType(((byte) 2));
        keyInfo.setDstKeyValue(key);
        KcvInfo kcvInfo = new KcvInfo();
        kcvInfo.setCheckMode(0);
        ret = FinoApplication.getEasyLinkSdkManager().writeKey(keyInfo, kcvInfo, 60);
        return ret;
    }
}
