package spice.mudra.matm.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;

import in.calnoria.R;
import java.util.Set;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {


    ImageView back_arrow;
    TextView Heading, ref_id;
    Button btnWithdrawMoney;
    TextView amountSend, transaction_time, card_number, card_number_bal, transaction_date, title_text, Balance, transaction_time_bal, transaction_date_bal;
    TextView transaction_id, transaction_id_bal, ref_if_bal, balanceWithdrawal;
    ImageView wallet_icon;
    String Device_mac = "";
    String balance = "";
    RelativeLayout submit;
    BluetoothService mService = null;
    RelativeLayout btnSearch;
    LinearLayout rlWhatsappshare, whatLL, showBalance, showTrans;
    EditText mobED;
    ScrollView scrollView;
    ImageView whatsapp_icon;
    HoinPrinter mHoinPrinter = null;
    Intent intent;

    public static int iOption;
    private BluetoothDevice mdevicenew;
    private MHandler mHandlernew1;


    private View fivePeFiveView;

    private BluetoothAdapter mBluetoothAdapter = null;

    private BluetoothChatService mChatService = null;
    String address;
    BluetoothDevice device;
    private boolean mBluetoothConnected = false;

    ImageView imgVoiceFeature;

    CountDownTimer myCountDownTimer;
    private MediaPlayer mMediaPlayer;
    Context mContext;
    ProgressDialog progress;
    MaterialDialog dialogprinter;


    /**
     * Sends the logo and closing text to the connected printer, then tears down the progress UI
     * and the connection. Every step is wrapped so that one failure cannot stop the steps after
     * it.
     */
    public void Print() {
        /*MATM Reciept Printing*/
        try {
            try {
                // The dialog and the watchdog are started only when a progress dialog exists and
                // is not already showing. Repeated calls while printing therefore never stack
                // extra timers.
                if (progress != null && !progress.isShowing()) {
                    progress.show();

                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    Runnable postPrintingAction = new Runnable() {
                        @Override
                        public void run() {

                            try {
                                if (!isFinishing() && progress != null && progress.isShowing()) {
                                    progress.cancel();
                                    triggerPrinterConnectionError(FinoATMTransactionSummary.this);
                                }

                            } catch (Exception e) {
                            }
                        }
                    };


                    // This is a two-minute watchdog. If the progress dialog is still up when it
                    // fires, printing is treated as failed and the connection error is raised. It
                    // checks isFinishing so it never touches a closing activity.
                    new android.os.Handler().postDelayed(postPrintingAction, 120000);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The bank tag saved under this key picks which logo bitmap heads the receipt.
            // Matching ignores case, and a missing or unknown value falls back to the default
            // logo.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                // The text begins with ESC 'a' 1, the ESC/POS alignment command, followed by the
                // closing line. The trailing newlines feed paper so the text clears the tear bar.
                // The text is encoded as GBK.
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), (char) 0x1B + "a" + (char) 0x1 + "Thank You!!" + "\n\n\n", "GBK");


            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), (char) 0x1B + "a" + (char) 0x1 + "Thank You!!" + "\n\n\n", "GBK");
            } else {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.spice_printer), (char) 0x1B + "a" + (char) 0x1 + "Thank You!!" + "\n\n\n", "GBK");
            }
            // Sending is done, so the countdown is cancelled before the dialog is dismissed.
            // Otherwise it could fire against a completed print.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            try {
                if (progress != null) {
                    progress.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String strField = getClass().getSimpleName() + "- Receipt Printed";

                MudraApplication.setGoogleEvent(strField, "Successfully", "Receipt Printed Successfully");


            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The connection is dropped after every receipt. The next print goes through
            // PrinterNew again to reconnect.
            mService.disconnecet();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Wires the search button and checks that the device has Bluetooth at all. With no adapter,
     * the activity finishes, so nothing after that may assume a live screen.
     */
    public void Printer() {


        try {
            btnSearch.setOnClickListener(new ClickEvent());

            try {
                if (mService != null && !mService.isAvailable()) {
                    Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The handler is created even when the availability checks above failed, because each
            // check swallows its own exception.
            mHandlernew1 = new MHandler(mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Reconnects to the last remembered printer if it is still bonded. Otherwise it opens the
     * device picker with request code 1. Request code 2 is used when Bluetooth must first be
     * enabled.
     */
    public void PrinterNew() {


        try {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            try {
                if (dialogprinter != null && dialogprinter.isShowing()) {
                    dialogprinter.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            Runnable postPrintingAction = new Runnable() {
                @Override
                public void run() {

                    try {
                        if (!isFinishing() && progress != null && progress.isShowing()) {
                            progress.dismiss();


                            triggerPrinterConnectionError(FinoATMTransactionSummary.this);

                        }

                    } catch (Exception e) {
                    }
                }
            };

            // This watchdog waits 50 seconds for the connection. If the progress dialog is still
            // showing by then, the connection error is reported.
            new android.os.Handler().postDelayed(postPrintingAction, 50000);

            BluetoothAdapter blta = BluetoothAdapter.getDefaultAdapter();
            // An empty string means no printer has been remembered yet, which leads straight to
            // the picker.
            Device_mac = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "");


            if (!blta.isEnabled()) {
                //User has to enable BT.
                if (!mService.isBTopen()) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, 2);
                }

                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

            } else {
                if (Device_mac != null && Device_mac != "") {
                    if (blta.isEnabled()) {
                        Set<BluetoothDevice> devices = blta.getBondedDevices();
                        if (devices != null && devices.size() > 0) {
                            // Only the bonded device whose address matches the saved one, ignoring
                            // case, is used. The loop stops at the first match on every path.
                            for (BluetoothDevice dev : devices) {
                                address = dev.getAddress();
                                if (Device_mac.equalsIgnoreCase(address)) {
                                    mBluetoothConnected = true;
                                    try {
                                        // This takes the first three octets with their colons, for
                                        // example "00:04:3E:" from "00:04:3E:12:34:56". These
                                        // prefixes decide which printer stack is used.
                                        String strTemp = address.substring(0, 9);


                                        BluetoothClass bluetoothClass = mService.getDevByMac(address).getBluetoothClass();


                                         // This prefix goes through the chat service, and iOption
                                         // is set to 1 for that path.
                                         if (strTemp.equalsIgnoreCase("00:04:3E:")) {
                                             iOption = 1;
                                             mChatService.connect(dev);
                                             break;
                                         } else if (strTemp.equalsIgnoreCase("DC:0D:30:") || strTemp.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || mService.getDevByMac(address).toString().contains("BTprinter")
                                                || mService.getDevByMac(address).getName().contains("MT58OP") || mService.getDevByMac(address).getName().contains("MT580P-LE") || mService.getDevByMac(address).getName().contains("MT580P") ||
                                                mService.getDevByMac(address).getName().contains("MT58OP-LE")) {

                                            // Matching devices use the Hoin library. If the
                                            // instance cannot be created, the loop is left without
                                            // connecting, and the watchdog later reports the
                                            // failure.
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(mContext, 1, this);
                                                mHoinPrinter.switchType(false);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                                break;
                                            }

                                            try {
                                                if (mService != null) {
                                                    mdevicenew = mService.getDevByMac(address);
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                            try {
                                                if (mService != null) {
                                                    mdevicenew = mService.getDevByMac(address);
                                                }

                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // The connection result arrives through the
                                            // PrinterCallback methods on this activity.
                                            mHoinPrinter.connect(address);
                                            break;
                                        } else {
                                            // An unrecognised bonded printer is forgotten, so the
                                            // next attempt falls through to the picker instead of
                                            // retrying it.
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }

                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        break;
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        break;
                                    }
                                }
                            }

                            // None of the bonded devices matched the saved address, so the user
                            // picks one.
                            if (!mBluetoothConnected) {
                                Intent serverIntent = new Intent(this, DeviceListActivity.class);
                                startActivityForResult(serverIntent, 1);
                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                        } else {

                            Intent serverIntent = new Intent(this, DeviceListActivity.class);
                            startActivityForResult(serverIntent, 1);

                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    }
                } else {
                    Intent serverIntent = new Intent(this, DeviceListActivity.class);
                    startActivityForResult(serverIntent, 1);

                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }






    /**
     * Shows a titleless alert. Dismissal is routed to onAlertDismissed.
     */
    public void alertMessage(String strMessage) {
        try {
            String title = "";
            String msg = strMessage;
            AlertManagerKt.showAlertDialog(mContext, title, msg, this::onAlertDismissed);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Stops playback and releases the player. Any failure, including a player that was never
     * created, is only printed.
     */
    public void close() {
        try {
            stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views and listeners. An exception anywhere stops the binding at that point, and views
     * bound later stay null.
     */
    public void initViews() {

        try {
            btnSearch = (RelativeLayout) findViewById(R.id.btnSearch);
            submit = (RelativeLayout) findViewById(R.id.submit);
            transaction_id_bal = (TextView) findViewById(R.id.transaction_id_bal);
            ref_if_bal = (TextView) findViewById(R.id.ref_num_bal);
            card_number_bal = (TextView) findViewById(R.id.card_number_bal);
            transaction_date_bal = (TextView) findViewById(R.id.transaction_date_bal);
            transaction_date = (TextView) findViewById(R.id.transaction_date);
            transaction_time_bal = (TextView) findViewById(R.id.transaction_time_bal);
            Balance = (TextView) findViewById(R.id.amount);
            showBalance = (LinearLayout) findViewById(R.id.showBalance);
            showTrans = (LinearLayout) findViewById(R.id.showTrans);
            Heading = (TextView) findViewById(R.id.Heading);
            wallet_icon = (ImageView) findViewById(R.id.wallet_icon);
            wallet_icon.setVisibility(View.GONE);
            title_text = (TextView) findViewById(R.id.title_text);
            back_arrow = (ImageView) findViewById(R.id.back_arrow);
            amountSend = (TextView) findViewById(R.id.amountSend);
            ref_id = (TextView) findViewById(R.id.ref_id);
            transaction_time = (TextView) findViewById(R.id.transaction_time);
            card_number = (TextView) findViewById(R.id.card_number);
            transaction_id = (TextView) findViewById(R.id.transaction_id);
            balanceWithdrawal = (TextView) findViewById(R.id.balance);
            btnWithdrawMoney = (Button) findViewById(R.id.btnWithdrawMoney);
            rlWhatsappshare = (LinearLayout) findViewById(R.id.rlWhatsappshare);
            whatLL = (LinearLayout) findViewById(R.id.whatLL);
            mobED = (EditText) findViewById(R.id.mobED);
            whatsapp_icon = (ImageView) findViewById(R.id.whatsapp_icon);
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            imgVoiceFeature = (ImageView) findViewById(R.id.imgVoiceFeature);
            try {
                // This view is optional in the layout, so a failure here is logged and binding
                // continues.
                fivePeFiveView = findViewById(R.id.fivePeFiveView);
                fivePeFiveView.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // footer message, stored as "Y|<html>"
            try {

                View gmt = findViewById(R.id.gmtview);
                TextView gmtText = (TextView) gmt.findViewById(R.id.gmttext);
                String actualGmt = PreferenceManager.getDefaultSharedPreferences(this).getString("gmttransamessage", "");
                // The value is split on '|'. With no '|' in it, str[1] throws and the outer catch
                // leaves the footer view unchanged. With "Y|<b>Hi</b>", the footer becomes
                // "<b>Hi</b>".
                String[] str = actualGmt.split("\\|");
                if (str[0].equalsIgnoreCase("Y")) {
                    String footer = str[1];
                    if (footer != null && actualGmt.length() > 1) {
                        gmt.setVisibility(View.VISIBLE);

                        // Html.fromHtml with flags exists only from API 24. Older versions use the
                        // one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            gmtText.setText(Html.fromHtml(footer, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            gmtText.setText(Html.fromHtml(footer));
                        }
                    } else {
                        gmt.setVisibility(View.GONE);

                    }
                } else {
                    gmt.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The summary is closed with RESULT_OK, and the mobile number is handed back so the
            // caller can start a new withdrawal for the same customer.
            btnWithdrawMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("MOBILE_NUMBER",intent.getStringExtra("MOBILE_NUMBER"));
                        FinoATMTransactionSummary.this.setResult(Activity.RESULT_OK, returnIntent);
                        FinoATMTransactionSummary.this.finish();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
