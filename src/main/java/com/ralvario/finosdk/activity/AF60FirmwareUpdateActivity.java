/*
 * Runs the AF60 firmware update screen. init attaches a FirmwareDeviceListener to the shared
 * TransactionState secondary channel and, if the channel is connected, shows the cached firmware
 * version next to the target version. The update button triggers confirmUpdate, which requests
 * device info and waits on sessionTag flags that onDeviceInfo sets. After the user confirms, it
 * calls updateFirmware. Listener callbacks are turned into handler message codes that drive the
 * progress dialog, toasts and finish. The listener writes config, sessionKey and sessionTag in the
 * TransactionState singleton, and the activity reads them.
 */
package com.ralvario.finosdk.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.calnoria.R;
import com.ralvario.finosdk.helpers.Utils;

import pinpad.AppConstants;
import pinpad.PinPadDebugLog;

import app.storage.ByteUtils;
import app.storage.DeviceListener;
import app.storage.TransactionState;

import dialog.DialogCallback2;
import dialog.OnDialogDismiss;

import card.Channel2;

import java.util.Map;

/**
 * Shows the current and the available firmware version of an AF60 device and updates its firmware.
 */
public class AF60FirmwareUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "AF60FirmwareUpdateActivity";


    public Button updateButton;
    public TextView currentVersionView;
    public TextView updateVersionView;
    /**
     * Filled by confirmUpdate from TransactionState.getAppFilePath and read back through
     * getFirmwarePath when the user confirms, so it stays empty until the button has been pressed.
     */
    public String firmwarePath = "";
    /**
     * init creates a non-cancelable instance, and onPositive replaces it with a horizontal bar
     * scaled 0 to 100; the handler cases dismiss it and test for null first because case 1070
     * clears it.
     */
    public ProgressDialog progressDialog = null;


    public String deviceName;
    public String deviceAddress;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Sent by onAbort; it clears the flags, re-requests device info and waits up to
                // 5000 ms for bit 1, and the outcome is ignored on both paths.
                case 1010: {
                    TransactionState.getInstance().sessionTag.clearFlags();
                    TransactionState.getInstance().secondaryChannel.requestDeviceInfo();
                    int[] return_event = new int[1];
                    int ret = TransactionState.getInstance().sessionTag.waitFlags(
                            1,
                            return_event, 5000);
                    if (ret != 0) {
                        return;
                    }
                    return;
                }
                // Sent by onFirmwareUpdateFinished; the dialog is dismissed and nulled before
                // finish so later progress messages skip it.
                case 1070: {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    getTag();
                    getTag();
                    Toast.makeText(AF60FirmwareUpdateActivity.this, "Firmware Updated Successfuly..", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                }
                case 1071: {
                    // Progress arrives boxed as a Float fraction; for example, 0.425 becomes (int)
                    // 42.5 = 42 on the 100-step bar, so values truncate rather than round.
                    float percent = (Float) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress((int) (percent * 100));
                    }
                    getTag();
                    new StringBuilder().append(">>> onUpdataFirmwareProcess() ").append(percent);
                    break;
                }
                // Sent by onDeviceInfo when TERMINALSN is non-empty; this dismisses without
                // nulling, so the dialog object stays reusable.
                case 1064: {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                }
                // 1011 comes from onBtUnsupported and 1012 from onBtScanTimeout; codes matching no
                // case, such as -11121111, are dropped.
                case 1011:
                case 1012:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(AF60FirmwareUpdateActivity.this, "Please Connect Device ", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Waits up to 5000 ms on a mask of what plus bits 0x1000 and 0x4000. A nonzero waitFlags
     * result is passed through, and a wake that lacks any bit of what gives -100: with what=1 and
     * return_event 0x1000, 0x1000 & 1 is 0, so -100 is returned. Zero means success.
     */
    public int waitForResult(int what, String function) {
        int[] return_event = new int[1];
        int ret = TransactionState.getInstance().sessionTag.waitFlags(
                what | 0x1000 | 0x4000, return_event,
                5000);
        if (ret != 0) {
            new StringBuilder().append("   wait result of ")
                    .append(function).append("() failed, ret=").append(ret);
            return ret;
        } else if ((return_event[0] & what) != what) {
            new StringBuilder().append("   wait result of ")
                    .append(function).append("() failed,  return_event=")
                    .append(return_event[0]);
            return -100;
        }
        return 0;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_af60_firmware_update);
        // init must run after setContentView because it looks up the toolbar, button and text
        // views.
        init();
    }

    public final void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.str_update_af60));
        setSupportActionBar(toolbar);

        updateButton = (Button) findViewById(R.id.btnUpdateFirmware);
        currentVersionView = findViewById(R.id.txtCurrentFirmwareVersion);
        updateVersionView = findViewById(R.id.txtUpdateFirmwareVersion);

        updateButton.setOnClickListener(this);
        // The starting intent must carry extras, otherwise getExtras() returns null and this line
        // throws.
        deviceName = getIntent().getExtras().getString("name");
        deviceAddress = getIntent().getExtras().getString("address");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        TransactionState.copyAssetsInBackground(this);
        DeviceListener deviceEventListener = new FirmwareDeviceListener(this);
        deviceEventListener.setHandler(handler);
        // An existing channel is reused and only its listener is swapped, so callbacks reach this
        // activity's handler. A new one gets the application context because it is stored in the
        // singleton and can outlive this activity.
        if (TransactionState.getInstance().secondaryChannel == null) {
            TransactionState.getInstance().secondaryChannel = new Channel2(getApplicationContext(), deviceEventListener);
        } else {
            TransactionState.getInstance().secondaryChannel.listener = deviceEventListener;
        }

        // Versions are filled in here only for an already connected channel; otherwise the views
        // keep their layout text until onDeviceInfo updates them.
        if (TransactionState.getInstance().secondaryChannel.connected) {
            // The stored config value is converted by ByteUtils.toBytes and decoded with the
            // platform default charset.
            String curFirmwareVersion = new String(ByteUtils.toBytes(TransactionState.getInstance().config.get("FIRMWARE_VERSION")));
            // The target version depends on the selected device type: WATCHDATA_FIRMWARE_VERSION
            // when Utils.isAF60SWatchDataDeviceSelected is true, otherwise FIRMWARE_VERSION.
            String afterUpdateVersion = Utils.isAF60SWatchDataDeviceSelected(AF60FirmwareUpdateActivity.this) ? AppConstants.WATCHDATA_FIRMWARE_VERSION : AppConstants.FIRMWARE_VERSION;

            currentVersionView.setText(curFirmwareVersion);
            updateVersionView.setText(afterUpdateVersion);

            // Matching is case-insensitive, so "v1.2" matches "V1.2". A match shows a one-button
            // dialog whose OK finishes the activity instead of offering an update.
            if (curFirmwareVersion.equalsIgnoreCase(afterUpdateVersion)) {
                Utils.DialogOneButton(AF60FirmwareUpdateActivity.this, new OnDialogDismiss() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }, getString(R.string.dialog_information),
                        getString(R.string.str_firmware_updated), getString(R.string.str_ok), false);
            }
        }
    }

    public void confirmUpdate() {
        boolean isPrinterRunning = TransactionState.getInstance().secondaryChannel.connected;
        firmwarePath = TransactionState.getAppFilePath(this,
                AppConstants.FIRMWARE_FILE_NAME);
        // A null or empty path makes the button do nothing, with no message shown.
        if (firmwarePath != null && firmwarePath.length() != 0) {
            new StringBuilder().append("path=").append(firmwarePath);

            // Flags are cleared before the request so that bit 1 left from an earlier onDeviceInfo
            // cannot end the wait at once.
            TransactionState.getInstance().sessionTag.clearFlags();
            TransactionState.getInstance().secondaryChannel.requestDeviceInfo();
            // A timeout or a missing bit returns silently, and no dialog appears.
            if (waitForResult(
                    1, "getDeviceInfo") != 0) {
                return;
            }

            String curFirmwareVersion = new String(ByteUtils.toBytes(TransactionState.getInstance().config.get("FIRMWARE_VERSION")));

            // This second request is not waited for; its onDeviceInfo reply later replaces config
            // and refreshes the version views.
            TransactionState.getInstance().secondaryChannel.requestDeviceInfo();
            Utils.DialogTwoButton(this, new DialogCallback2() {
                @Override
                public void onPositive(DialogInterface dialog) {
                    getTag();
                    new StringBuilder().append("ooo updateFirmware() path=").append(getFirmwarePath(AF60FirmwareUpdateActivity.this));
                    // The path is read through the static accessor at the moment the user
                    // confirms, so it is the value confirmUpdate just stored.
                    TransactionState.getInstance().secondaryChannel.updateFirmware(getFirmwarePath(AF60FirmwareUpdateActivity.this));
                    // A fresh progress dialog replaces the one from init, and case 1071 messages
                    // advance it.
                    progressDialog = new ProgressDialog(AF60FirmwareUpdateActivity.this);
                    progressDialog.setTitle(getString(R.string.dialog_information));
                    progressDialog.setMessage("updating the firmware...");
                    progressDialog.setMax(100);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    dialog.dismiss();
                }

                @Override
                public void onNegative(DialogInterface dialog) {
                    getTag();
                    dialog.dismiss();
                }
            }, getString(R.string.STR_INFO),
                    "Current Firmware Version: " + curFirmwareVersion
                            + "\n\nNew Firmware Version: " + AppConstants.FIRMWARE_VERSION + "\n\nStill update the firmware ?",
                    "Yes", "No", false);
        }
    }

    public static String getFirmwarePath(AF60FirmwareUpdateActivity af60FirmwareUpdateActivity) {
        return af60FirmwareUpdateActivity.firmwarePath;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUpdateFirmware) {
            confirmUpdate();
        }
    }

    /**
     * Maps device callbacks to handler codes: scan timeout 1012, unsupported 1011, abort 1010,
     * update finished 1070, progress 1071, and device info 1064 or -11121111. Each send checks
     * that the handler is not null.
     */
    public class FirmwareDeviceListener extends DeviceListener {

        public FirmwareDeviceListener(Context context) {
            super(context);
        }

        @Override
        public void log(String info) {
            PinPadDebugLog.log("123 UILog  : " + info);
        }

        @Override
        public void onBtScanTimeout() {
            if (AF60FirmwareUpdateActivity.this.handler != null) {
                AF60FirmwareUpdateActivity.this.handler.sendEmptyMessage(1012);
            }

        }

        @Override
        public void onBtUnsupported() {
            if (AF60FirmwareUpdateActivity.this.handler != null) {
                AF60FirmwareUpdateActivity.this.handler.sendEmptyMessage(1011);
            }
        }

        @Override
        public void onAbort() {
            if (AF60FirmwareUpdateActivity.this.handler != null) {
                AF60FirmwareUpdateActivity.this.handler.sendEmptyMessage(1010);
            }
        }

        @Override
        public void onFirmwareUpdateFinished() {
            // The base DeviceListener behaviour runs first, before the message is queued.
            super.onFirmwareUpdateFinished();
            if (AF60FirmwareUpdateActivity.this.handler != null) {
                AF60FirmwareUpdateActivity.this.handler.sendEmptyMessage(1070);
            }
        }

        @Override
        public void onFirmwareUpdateProgress(float progress) {
            super.onFirmwareUpdateProgress(progress);
            if (AF60FirmwareUpdateActivity.this.handler != null) {
                // obtainMessage autoboxes the float into a Float, which case 1071 casts back.
                AF60FirmwareUpdateActivity.this.handler.sendMessage(
                        AF60FirmwareUpdateActivity.this.handler.obtainMessage(1071, progress));
            }
        }

        @Override
        public void onDeviceInfo(Map<String, String> deviceInfos) {
            TransactionState.getInstance().sessionKey = deviceInfos.get("TERMINALSN");
            // Setting bit 1 wakes any waitForResult(1, ...) or case 1010 wait. This happens before
            // config is replaced below.
            TransactionState.getInstance().sessionTag.setFlags(1);

            log("deviceInfos:");
            log("\tTERMINALSN: " + deviceInfos.get("TERMINALSN"));
            log("\tKSN: " + deviceInfos.get("KSN"));
            log("\tINIT: " + deviceInfos.get("INIT"));
            log("\tMPOS: " + deviceInfos.get("MPOS"));
            log("\tFIRMWARE_VERSION: " + deviceInfos.get("FIRMWARE_VERSION"));
            log("\tRANDOM: " + deviceInfos.get("DEVRANDOM"));

            if (AF60FirmwareUpdateActivity.this.handler != null) {
                // The whole map becomes the shared config, which init, confirmUpdate and the
                // runnable below read FIRMWARE_VERSION from.
                TransactionState.getInstance().config = deviceInfos;
                // An empty or missing TERMINALSN sends -11121111, which no handler case matches.
                if (!TextUtils.isEmpty(deviceInfos.get("TERMINALSN"))) {
                    TransactionState.getInstance().sessionKey = deviceInfos.get("TERMINALSN");
                    AF60FirmwareUpdateActivity.this.handler.sendEmptyMessage(1064);

                } else {
                    AF60FirmwareUpdateActivity.this.handler.sendEmptyMessage(-11121111);
                }
            }

            // The callback arrives on the device thread, so the views and the dialog are posted to
            // the main-thread handler.
            AF60FirmwareUpdateActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // This repeats init's version display on every device-info reply, so a device
                    // already at the target version ends with the close dialog.
                    String curFirmwareVersion = new String(ByteUtils.toBytes(TransactionState.getInstance().config.get("FIRMWARE_VERSION")));
                    String afterUpdateVersion = Utils.isAF60SWatchDataDeviceSelected(AF60FirmwareUpdateActivity.this) ? AppConstants.WATCHDATA_FIRMWARE_VERSION : AppConstants.FIRMWARE_VERSION;

                    currentVersionView.setText(curFirmwareVersion);
                    updateVersionView.setText(afterUpdateVersion);

                    if (curFirmwareVersion.equalsIgnoreCase(afterUpdateVersion)) {
                        Utils.DialogOneButton(AF60FirmwareUpdateActivity.this, new OnDialogDismiss() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                dialog.dismiss();
                                AF60FirmwareUpdateActivity.this.finish();
                            }
                        }, AF60FirmwareUpdateActivity.this.getString(R.string.dialog_information), AF60FirmwareUpdateActivity.this.getString(R.string.str_firmware_updated), AF60FirmwareUpdateActivity.this.getString(R.string.str_ok), false);
                    }
                }
            });
        }
    }
}
