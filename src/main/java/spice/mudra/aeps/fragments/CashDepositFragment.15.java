package spice.mudra.aeps.fragments;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.Act_BTDiscovery;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements  VolleyResponse, View.OnClickListener{
    Context mContext;
    View view;
    PopupWindow popupWindowOptions;
    EditText displayValueEdt;
    LinearLayout bindingLL;
    TextView bindingText;
    private LinearLayout layout_4, layout_2, layout_1, layout_3;
    private TextView plus_1000, plus_2000, plus_500, plus_5000;
    String popUpContents[];
    private String denomiList[];
    CustomDialogNetworkRequest request;
    private String[] advisoryTextList;
    private RequestOptions options;
    SharedPreferences pref;
    RelativeLayout amount_text;
    ProgressDialog progress;
    ImageView imgBankLogo;TextView txtAdvisory;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    ArrayList<String> aadhaarTypeSpinnerList= new ArrayList<>();
    private Handler handler;

    public void showAepsDisplayOptions(){
        try {
            aadhaarTypeSpinnerList.clear();
            String values=pref.getString("@#pref_aepsDisplayValues","");
            // Options are '|'-separated. An empty preference splits to a single empty entry, so
            // the list gets one blank option rather than "AADHAAR".
            String[] valuesStr = values.split("\\|");
            // split never returns null or an empty array for this input, so this branch is always
            // taken.
            if(valuesStr!=null && valuesStr.length>0){
                for (int i =0 ; i < valuesStr.length; i++)
                {
                    aadhaarTypeSpinnerList.add(valuesStr[i]);
                }
            }
            else
            {
                aadhaarTypeSpinnerList.add("AADHAAR");
            }

            // The popup reads its rows from popUpContents, so the array has to be filled before
            // popupWindowOptions() builds the window.
            popUpContents= new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);
            popupWindowOptions = popupWindowOptions();
            // This is guarded separately so that a missing field only loses the click handler, not
            // the popup that was built just before.
            try {
                displayValueEdt.setOnClickListener(this);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Device-mapping help is shown only when the flag is exactly "Y" (any letter case). The
        // HTML text comes straight from preferences.
        try {
            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "").
                    equalsIgnoreCase("Y")){
                if (bindingLL!=null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // On N and later, list items and paragraphs get line breaks in compact
                        // mode.
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", ""),
                                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT));
                        }else
                        {
                            // the flags overload is only available from Android N onwards
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", "")));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            else {
                try {
                    if (bindingLL!=null)
                        bindingLL.setVisibility(View.GONE);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {

            Crashlytics.logException(e);

        }
        // The bank logo is loaded only when the flag is "Y" (any letter case). Otherwise
        // imgBankLogo keeps whatever it already shows.
        try {
            if (pref.getString("aeps_bank_logo_flag", "")
                    .equalsIgnoreCase("Y")) {
                setGlideImage("https://aeps.moneyservice.example/aeps/resources/images/ICICI-BIG.PNG", imgBankLogo, options);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // Up to four '|'-separated amounts fill the four quick-amount buttons in order. Any
            // slot without a value has its layout hidden, e.g. "100|200" fills the first two and
            // hides layout_3 and layout_4.
            String[] denomi = PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("aeps_denominations", "").split("\\|");
            denomiList = denomi;
            // Splitting an empty string gives [""], so the first button then shows only the rupee
            // sign and the else branch here is never reached.
            if (denomiList != null && denomiList.length > 0) {
                // split never yields null elements, so only a short array can hide a layout. The
                // length checks on the later slots keep them from going out of bounds.
                if (denomiList[0] != null && denomiList.length > 0) {
                    plus_500.setText(getResources().getString(R.string.rupayy)+denomiList[0]);

                } else {
                    layout_1.setVisibility(View.GONE);

                }
                if (denomiList.length > 1 && denomiList[1] != null) {
                    plus_1000.setText(getResources().getString(R.string.rupayy)+denomiList[1]);
                } else {
                    layout_2.setVisibility(View.GONE);

                }
                if (denomiList.length > 2 && denomiList[2] != null) {
                    plus_2000.setText(getResources().getString(R.string.rupayy)+denomiList[2]);
                } else {
                    layout_3.setVisibility(View.GONE);

                }

                if (denomiList.length > 3 && denomiList[3] != null) {
                    plus_5000.setText(getResources().getString(R.string.rupayy)+denomiList[3]);
                } else {
                    layout_4.setVisibility(View.GONE);

                }

            } else {
                amount_text.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            String[] advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("aeps_advisory_text", "").split("\\|");
            advisoryTextList = advisoryText;
            // The preference is read as "flag|html|pageUrl|pdfUrl". Splitting an empty string
            // still gives one element, so this check always passes.
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // With the flag "Y" but no second field, reading index 1 throws. The outer catch
                // then logs it, and the click listener below is never attached.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }
                // The listener is attached whatever the flag says, but it only matters once the
                // text view has been made visible.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Advisory text clicked" , "Clicked"," Advisory text clicked");

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(dialogView);

                        WebView webViewAdvisory = (WebView) dialogView.findViewById(R.id.webViewAdvisory);
                        Button btnDownloadAdvisory = (Button) dialogView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = (ImageView) dialogView.findViewById(R.id.imgCross);
                        final AlertDialog alertDialogAdvisory = builder.create();
                        // builder.create() returns a dialog here, so this check always passes. The
                        // background line after the block repeats the same call.
                        if (alertDialogAdvisory != null) {
                            int width = getResources().getDisplayMetrics().widthPixels;
                            // The dialog takes 95% of the screen width and its content's height,
                            // e.g. 1080 px wide gives (int)(1080*.95f) = 1026 px.
                            alertDialogAdvisory.getWindow().setLayout((int) (width*.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialogAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    progressBarweb.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                try {
                                    progressBarweb.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                try {
                                    String message = "SSL Certificate error.";
                                    switch (error.getPrimaryError()) {
                                        case SslError.SSL_UNTRUSTED:
                                            message = "The certificate authority is not trusted.";
                                            break;
                                        case SslError.SSL_EXPIRED:
                                            message = "The certificate has expired.";
                                            break;
                                        case SslError.SSL_IDMISMATCH:
                                            message = "The certificate Hostname mismatch.";
                                            break;
                                        case SslError.SSL_NOTYETVALID:
                                            message = "The certificate is not yet valid.";
                                            break;
                                    }
                                    message += " Do you want to continue anyway?";

                                    AlertManagerKt.showAlertDialog(mContext,
                                            "SSL Certificate Error",
                                            message,
                                            getString(R.string.ok),
                                            getString(R.string.cancel),
                                            (positive) -> {
                                                // Both answers cancel the handler, so a page with a
                                                // certificate error is never loaded whichever button
                                                // is pressed.
                                                try {
                                                    if (positive) {

                                                        handler.cancel();
                                                    } else {
                                                        handler.cancel();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                return null;
                                            });
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                try {
                                    progressBarweb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return true;
                            }
                        });
                        try {
                            // The page loads only when the list has an entry at index 2; a shorter
                            // list throws here and is logged, leaving the dialog open with an
                            // empty web view.
                            if (getAdvisoryTextList(CashDepositFragment.this)[2] != null) {
                                webViewAdvisory.loadUrl(getAdvisoryTextList(CashDepositFragment.this)[2]);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }



                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Advisory text download" , "Clicked"," Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // Index 3 is taken as the PDF link; a list shorter than four
                                // entries throws here, and nothing catches it inside this click
                                // handler.
                                Uri Download_Uri = Uri.parse(getAdvisoryTextList(CashDepositFragment.this)[3]);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                                // Downloads may run on Wi-Fi or mobile data, and a notification
                                // stays after completion.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file is saved under Downloads as "Aeps Advisory", with the
                                // PDF MIME type; the request title is what the notification
                                // displays.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                                // The dialog closes as soon as the download is queued, before it
                                // finishes; the toast is the only confirmation.
                                alertDialogAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();

                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialogAdvisory.dismiss();
                            }
                        });


                    }
                });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    private void testclick(){
    }

    /**
     * Without the Mantra RD service installed, the activity prompts for it. Otherwise a UIDAI
     * fingerprint capture intent goes explicitly to that package.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            NewAepsActivity.checkmantraRDServices();
        } else {
            try {
                String pidOptions = getPIDOptionsMantra();
                // A null PID options string means no capture is started and nothing is shown to
                // the user.
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    // Request code 1001 is shared with the Startek capture, so results from both
                    // devices come back through the same code.
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * The Evolute path first opens Bluetooth discovery (code 2323) instead of calling the RD
     * service directly.
     */
    public void startCaptureEvolute() {

        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            NewAepsActivity.checkEvoluteRDServices();
        } else {
            try {
                Intent serverIntent = new Intent(mContext, Act_BTDiscovery.class);
                startActivityForResult(serverIntent, 2323);
            } catch (Exception e) {
                try {
                    e.toString();
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        }
    }


    /**
     * Same flow as startCapture, aimed at the Startek package with its own PID options.
     */
    public void startCaptureStartek() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
            NewAepsActivity.checkStartekRDServices();
        } else {
            try {
                String pidOptions = getPIDOptionStartek();
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.acpl.registersdk");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


    /**
     * Runs printer connection events on the handler's thread. Only what == 1 with arg1 == 3 and
     * what == 6 are acted on; other messages are ignored.
     */
    public class PrinterMessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        case 3:
                            // printer connected: remember it and print
                            try {
                                // The device is saved as its string form under this key, and only
                                // when one is set. Print() still runs when it is null.
                                if (con_dev != null)
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                            .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                Print();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                    break;
                case 6:
                    // connection problem: offer to change the printer
                    try {

                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        AlertManagerKt.showAlertDialog(mContext,
                                getString(R.string.connection_prob),
                                getString(R.string.dilaog_new),
                                getString(R.string.ok),
                                getString(R.string.change_device),
                                (positive) -> {
                                    // The negative button ("change device") asks to turn Bluetooth
                                    // on first (code 22222) if it is off, and otherwise opens the
                                    // device list (code 11111).
                                    if (!positive) {
                                        if (!mService.isBTopen()) {
                                            Intent enableIntent = new Intent(
                                                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(enableIntent,
                                                    22222);
                                        } else {
                                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                            startActivityForResult(serverIntent, 11111);
                                        }
                                    }
                                    return null;
                                });
                        // progress has already been dismissed in a null-checked step above. Here a
                        // null progress throws after the dialog is shown, and the exception is
                        // only logged.
                        progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }
}
