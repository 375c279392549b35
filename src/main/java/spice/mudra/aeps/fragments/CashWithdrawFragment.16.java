package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.Act_BTDiscovery;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for AEPS cash withdrawal that also drives a Bluetooth receipt printer, launches
 * fingerprint capture through the installed RD service app, and offers a move to MATM after a
 * failed transaction.
 */
public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
    Context mContext;
    View view;


    ProgressDialog progress;
    String bankImage = "";
    ImageView imgBankLogo;

    Dialog mOverlayDialog;

    private RequestOptions optionBanks;
    String isWebViewOrBrowser = "";

    //*************************************** Bluetooth Printer ************************************
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;


    /**
     * Receives state messages from the Bluetooth printer service on the thread that owns this
     * handler; what 1 and 6 mean is given only by the inline comments.
     */
    public class PrinterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // printer state changed
                    switch (msg.arg1) {
                        // Only the connected sub-state prints; any other state change for message
                        // 1 is ignored.
                        case 3: // connected
                            try {
                                if (con_dev != null) {
                                    // The device is saved as its string form, so whatever reads
                                    // this key gets a string, not a BluetoothDevice.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                            .putString("Last connected printer1", String.valueOf(con_dev))
                                            .apply();

                                }


                                // Printing runs even when con_dev is null, so a connection that
                                // was not made from a picked device still prints.
                                Print();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 6: // connection failed

                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception ex) {
                        // A failure to log here ends the whole handling of the failure message, so
                        // no alert is shown.
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                    }
                    try {
                        // The callback receives false for the change device button; the ok button
                        // leaves the connection as it is.
                        AlertManagerKt.showAlertDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), getString(R.string.ok), getString(R.string.change_device), bool -> {

                            if (!bool) {
                                // Bluetooth must be switched on before a device list makes sense,
                                // so an off adapter first asks the user to enable it.
                                if (!mService.isBTopen()) {
                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    // Result code 22222 marks the enable request and 11111 the
                                    // device pick; the result handler must use the same codes.
                                    startActivityForResult(enableIntent, 22222);
                                } else {
                                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                    startActivityForResult(serverIntent, 11111);
                                }

                            }

                            return null;
                        });
                        // This second dismiss throws if progress is null, which the catch below
                        // absorbs after the alert has already been shown.
                        progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    break;
            }
        }
    }


    private void testclick() {

    }

    /**
     * Shows the failed transaction dialog offering a retry or a move to MATM; every step is
     * wrapped so a UI error is logged and never reaches the caller.
     */
    public void showBalDialog(Context context, String message, String messageLead, String title) {
        try {

            mOverlayDialog = new Dialog(context, R.style.Theme_Dialog);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mOverlayDialog.setCancelable(true);
            // Back can close the dialog but a touch outside cannot, so the user has to press back
            // or pick one of the two buttons.
            mOverlayDialog.setCanceledOnTouchOutside(false);
            mOverlayDialog.setContentView(R.layout.aeps_matm_promotion);

            ImageView imgBankLogo = mOverlayDialog.findViewById(R.id.imgBankLogo);
            Button btnCancel = mOverlayDialog.findViewById(R.id.btnCancel);
            Button btnMATM = mOverlayDialog.findViewById(R.id.btnMatmMovement);
            TextView txtDescription = mOverlayDialog.findViewById(R.id.txtDescription);
            TextView txtMatmTitle = mOverlayDialog.findViewById(R.id.txtMatmTitle);
            TextView txtMatmDescription = mOverlayDialog.findViewById(R.id.txtMatmDescription);
            TextView txtStatus = mOverlayDialog.findViewById(R.id.txtStatus);

            // Html.fromHtml throws on a null string; catching here still lets the logo, the
            // listeners and show run.
            try {
                txtDescription.setText(Html.fromHtml(message));
                txtMatmDescription.setText(Html.fromHtml(messageLead));
                txtMatmTitle.setText(Html.fromHtml(title));
                txtStatus.setText(Html.fromHtml(getString(R.string.transaction_failed_aeps)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            setGlideImage(bankImage, imgBankLogo, optionBanks);

            // A button that gains focus clicks itself, so keypad or focus navigation acts the same
            // as a tap.
            btnCancel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        view.performClick();
                    }
                }
            });
            btnMATM.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        view.performClick();
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Retry Cash Withdrawal", "clicked", "Retry Cash Withdrawal");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            btnMATM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only the exact value Y, in any case, opens MATM; an empty or missing
                        // preference leads to the lead generation path.
                        String isMatmEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_enabled", "");
                        if (isMatmEnabled != null && isMatmEnabled.equalsIgnoreCase("Y")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Moving to MATM", "clicked", " Moving to MATM");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // The promotion call runs before the credentials fetch, and a failure
                            // in the fetch is logged without stopping the dismiss below.
                            matmPromotionService("MATM");

                            try {
                                getFinoCredentials();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else { // MATM Service not available.
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Moving to MATM Lead Generation", "clicked", " Moving to MATM Lead Generation");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            matmPromotionService("Lead Generation");

                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS MATM service not available", "clicked", "MATM Service");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            String isMatmEnableLead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_lead", "");
                            String matmBtnText = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_btn_lead", "");
                            // Kept in a field because the choice between web view and browser is
                            // read later, after the not available notice.
                            isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_bro_web", "");

                            // The lead flag decides whether the notice shows the configured lead
                            // button text or only an ok button.
                            if (isMatmEnableLead != null && isMatmEnableLead.equalsIgnoreCase("Y"))
                                notifyServiceNotAvailable(CashWithdrawFragment.this, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), true, matmBtnText, "MATM");
                            else
                                notifyServiceNotAvailable(CashWithdrawFragment.this, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), false, getString(R.string.ok), "MATM");
                        }

                        // The dialog closes on both paths, but only when no exception was thrown
                        // above.
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            mOverlayDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fingerprint capture through the Mantra RD service; if the app is missing, the activity
     * handles installing it instead.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            NewAepsActivity.checkmantraRDServices();
        } else {
            try {
                String pidOptionsMantra = getPIDOptionsMantra();
                // A null PID options string means no capture is started at all.
                if (pidOptionsMantra != null) {
                    Intent intent = new Intent();
                    // Standard RD service capture action; the package makes only the named vendor
                    // app handle it, and the result comes back under 1001.
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptionsMantra);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * The Evolute device goes through a Bluetooth discovery screen first instead of a direct
     * capture intent; its result arrives under 2323.
     */
    public void startCaptureEvolute() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            NewAepsActivity.checkEvoluteRDServices();
        } else {
            try {
                startActivityForResult(new Intent(mContext, Act_BTDiscovery.class), 2323);
            } catch (Exception e) {
                try {
                    e.toString();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
    }

    /**
     * Startek capture uses the same action and result code 1001 as Mantra, so the result handler
     * cannot tell the two vendors apart by code.
     */
    public void startCaptureStartek() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
            NewAepsActivity.checkStartekRDServices();
        } else {
            try {
                String pidOptionStartek = getPIDOptionStartek();
                if (pidOptionStartek != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.acpl.registersdk");
                    intent.putExtra("PID_OPTIONS", pidOptionStartek);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    private void serviceNotAvailable(String msg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msg);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }
}
