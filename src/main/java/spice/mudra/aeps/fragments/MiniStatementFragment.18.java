package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;

import in.calnoria.R;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import spice.mudra.MantraPrinter.utils.DataUtils;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.Act_BTDiscovery;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {


    EditText amount;
    LinearLayout txt_print_invoice;

    View view;
    private static final int REQUEST_ENABLE_BT = 22222;

    private Dialog d;
    BluetoothDevice device;

    public MaterialDialog dialogprinter;
    public ProgressDialog progress;
    public String terminalIdnew = "";
    public String stannew = "";
    public String rrnnew = "";
    public String uidainew = "";
    public String balancenew = "";
    public String aidNumber = "";

    Context mContext;

    private ArrayList<PrinterModel> printerList;
    ListView lv_state;

    String RRn = "";
    boolean checkFlag = false;
    public String bankSelectedNicknew = "";
    public HoinPrinter mHoinPrinter = null;

    /**
     * The order in which models are added is the order of the rows in the dialog.
     */
    public void showStateDialog() {
        try {

            printerList = new ArrayList<>();
            PrinterModel printerModel = new PrinterModel();
            printerModel.setImageResourse(R.drawable.hn320);
            printerModel.setTitle("HEMEN TECHNOLOGIES 320");

            printerList.add(printerModel);
            PrinterModel printerModel1 = new PrinterModel();
            printerModel1.setImageResourse(R.drawable.hn500);
            printerModel1.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(printerModel1);


            PrinterModel printerModel2 = new PrinterModel();
            printerModel2.setImageResourse(R.drawable.ec_200_big);
            printerModel2.setTitle("EVERYCOM 200");
            printerList.add(printerModel2);


            d = new Dialog(mContext, R.style.AppDialogTheme);

            PrinterModel printerModel3 = new PrinterModel();
            printerModel3.setImageResourse(R.drawable.hop_e_200_big);
            printerModel3.setTitle("HOIN HOP-E200");
            printerList.add(printerModel3);

            PrinterModel printerModel4 = new PrinterModel();
            printerModel4.setImageResourse(R.drawable.mantra_big);
            printerModel4.setTitle("MANTRA");
            printerList.add(printerModel4);

            // The dialog takes 80% of the screen height and 95% of its width. For example, a 2000
            // by 1080 pixel display gives 1600 by 1026.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int height = (int) (displayMetrics.heightPixels * .80);
            int width = (int) (displayMetrics.widthPixels * .95);
            d.setCancelable(true);
            d.getWindow().setLayout(width, height);
            d.getWindow().setGravity(Gravity.CENTER);
            // Android requires requestWindowFeature to be called before setContentView, otherwise
            // it throws.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialoge_printer);
            lv_state = d.findViewById(R.id.lv_state);
            setStateAdapter();


            // Skips show() when the dialog is already visible, so a repeat call does not stack a
            // second window.
            if (d != null && !d.isShowing()) {
                d.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Capture needs the Mantra RD service app installed and the consent flag set. Without the app,
     * the user is sent to install it; without consent, only a toast is shown. This uses request
     * code 1001, the same as the Startek path, so the result handler cannot tell the two apart by
     * request code.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            NewAepsActivity.checkmantraRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A null PID options string means no capture intent is sent.
                        String pidOptionsMantra = getPIDOptionsMantra();
                        if (pidOptionsMantra != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.mantra.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOptionsMantra);
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Evolute does not use a capture intent directly. It first opens Bluetooth device discovery
     * under request code 2323.
     */
    public void startCaptureEvolute() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            NewAepsActivity.checkEvoluteRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        startActivityForResult(new Intent(mContext, Act_BTDiscovery.class), 2323);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Same checks as startCapture, but against the Startek RD service package.
     */
    public void startCaptureStartek() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
            NewAepsActivity.checkStartekRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    BluetoothService mService = null;
    BluetoothDevice con_dev = null;

    // Handles state messages from the BluetoothService
    public class BluetoothHandler extends Handler {
        /**
         * what 1 carries a connection state in arg1. Only state 3 (connected) triggers printing,
         * and the connected device is remembered in preferences first. what 6 means the connection
         * failed: the progress dialog is dismissed and the error is shown.
         */
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                // state 3: connected
                if (msg.arg1 == 3) {
                    try {
                        if (con_dev != null) {
                            // String.valueOf on a BluetoothDevice stores its string form, not a
                            // structured record.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                    .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                        }
                        Print();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (what == 6) {
                try {
                    if (progress != null)
                        progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    try {
                        MiniStatementFragment.showPrinterConnectionError(MiniStatementFragment.this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (progress != null)
                        progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Handler for the HN320 printer service. what 5 shows the connection error, posted to the main
     * looper so the UI work runs on the main thread. what 6 closes the progress and printer
     * dialogs.
     */
    public class PrinterHN320 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 5) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MiniStatementFragment.showPrinterConnectionError(MiniStatementFragment.this);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (what == 6) {
                if (progress != null)
                    progress.dismiss();
                try {
                    if (dialogprinter != null && dialogprinter.isShowing()) {
                        dialogprinter.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    ArrayList<String> mNewDevicesList = new ArrayList<>();

    /**
     * Records only devices that are not yet bonded. Each ACTION_FOUND is appended as it arrives,
     * so an address seen more than once appears more than once in mNewDevicesList.
     */
    public class BluetoothDiscoveryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String action = intent.getAction();

                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    // Only keep devices that are not paired yet
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                        device.getName();

                    }
                    // When discovery is finished, cancel it on the service
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    if (mService != null && mService.isDiscovering()) {
                        mService.cancelDiscovery();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public class MHandler extends Handler {
        Context mcontext;

        public MHandler(Context mcontext) {
            this.mcontext = mcontext;
        }

        /**
         * Calendar.MONTH is zero-based, so it is incremented before formatting. Day and month are
         * not zero-padded: the 5th of March gives "5/3/" followed by the year. The time uses a
         * 12-hour clock with an English AM/PM marker. Returns null if anything throws.
         */
        private String[] getDateTime() {
            try {
                Calendar c = Calendar.getInstance();
                int month = c.get(Calendar.MONTH);
                month += 1;
                String dateTime = c.get(Calendar.DATE) + "/" + month + "/" + c.get(Calendar.YEAR);
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                String currentTime = sdf.format(new Date());
                return new String[]{dateTime, currentTime};
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        private Bitmap getImageFromAssetsFile(String fileName) {
            Bitmap image = null;
            AssetManager am = mcontext.getResources().getAssets();
            try {
                InputStream is = am.open(fileName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
            return image;
        }

        /**
         * Lays out the balance-enquiry slip one line at a time. Header lines go through
         * centeralign and label/value rows through leftRightAlignbill, so each row keeps to the
         * roughly 30-column width those helpers assume. The progress dialog is cancelled once the
         * lines are assembled.
         */
        public void PrintTest(String aadhaar_number, String bank, String Agent_id, String Terminal_id,
                              String Stan, String RRn, String UIDAIget, String amount) {


            // The aggregator name comes from default preferences and is printed ahead of the
            // assembled slip lines.
            mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", ""), false, false, true, true);

            String branch = "###############################";
            String headerBranch = centeralign(branch);
            // Company name lines fall back to the preference defaults when nothing is stored.
            String str = centeralign(""+PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_first", "Acme Finance"));
            String str1 = centeralign("" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_second", ""));
            String gkp = centeralign("Sample Business Centre");
            String nodia = centeralign("12 Example Street");
            String up = centeralign("Sample City 000 000");
            String hotline = centeralign("Hot Line:"+ PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
            String[] dt = getDateTime();
            String datetttime = convertToEnglishDigits(dt[0]);
            String timennnn = convertToEnglishDigits(dt[1]);
            String timeFinal = leftRightAlignbill(datetttime, timennnn);
            String bill = centeralign("BALANCE ENQUIRY");
            String RowsingleLine = centeralign("..............................");
            String agid = mcontext.getString(R.string.agen_id);
            String agidNew = leftRightAlignbill(agid,Agent_id);
            String terminalNew = leftRightAlignbill("Terminal ID",Terminal_id);
            String aadhaar = leftRightAlignbill("Aadhaar Number",aadhaar_number);
            String kiosNew = leftRightAlignbill("BANK",bank);
            String txnid = leftRightAlignbill("STAN",Stan);
            String rrnNew = leftRightAlignbill("RRN",RRn);
            String authCode = leftRightAlignbill("UIDAI AUTH Code",UIDAIget);
            String dttype = leftRightAlignbill("Transaction Type","Bal. Enquiry");
            String amountNew = leftRightAlignbill("Txn Status","Successful");
            String RowsingleLine1 = centeralign("..............................");
            String totalamount = leftRightAlignbill("A/C Balance","Rs. " + amount);
            String creditDetails = centeralign("..............................");
            String createby = centeralign("                              ");
            String ceratesignlie = centeralign("                              ");
            String terms = centeralign("xxxx Customer Copy xxxx");
            String termsCon = centeralign("Thank you!!");
            String term = centeralign("                              ");
            String term1 = centeralign("                              ");
            String term2 = centeralign("                              ");


            byte[] cmd = "".getBytes();

            DataUtils.byteArraysToBytes(new byte[][]{cmd, headerBranch.getBytes(), str.getBytes(), str1.getBytes(), gkp.getBytes(), nodia.getBytes(), up.getBytes(), hotline.getBytes(),
                    timeFinal.getBytes(), bill.getBytes(), RowsingleLine.getBytes(), agidNew.getBytes(), terminalNew.getBytes(),
                    aadhaar.getBytes(), kiosNew.getBytes(), txnid.getBytes(), rrnNew.getBytes(), authCode.getBytes(),
                    dttype.getBytes(), amountNew.getBytes(), RowsingleLine1.getBytes(),
                    totalamount.getBytes(), creditDetails.getBytes(), createby.getBytes(), ceratesignlie.getBytes(),
                    terms.getBytes(), termsCon.getBytes(), term.getBytes(), term1.getBytes(), term2.getBytes()});

            if (progress != null)
                progress.cancel();

        }

        /**
         * Pads strings shorter than 26 characters toward a 30-character line, with the same number
         * of spaces on each side. For example, a 20-character string leaves 10, so 5 spaces go on
         * each side and the line is 30 wide. A 21-character string leaves 9, and 9 / 2 = 4 per
         * side, so the line is 29 wide. Strings of 26 or more characters are passed through
         * unpadded. The result always ends in a newline, or is null if the input is null.
         */
        public String centeralign(String str) {
            try {
                if (str.length() < 26) {
                    int interval = 30 - str.length();
                    // new String(new char[n]) yields n NUL characters, and replace turns each one
                    // into a space, giving n spaces.
                    str = new String(new char[interval / 2]).replace('\0', ' ') + str + new String(new char[interval / 2]).replace('\0', ' ');

                }
            } catch (Exception e) {
                return null;
            }

            return str + "\n";
        }

        /**
         * The default locale can render digits in Devanagari, so each one is mapped to its ASCII
         * digit before printing. ASCII input comes back unchanged.
         */
        public String convertToEnglishDigits(String value) {
            return value
                    .replace("१", "1").replace("२", "2").replace("३", "3").replace("४", "4").replace("५",
                            "5").replace("६", "6").replace("७", "7").replace("८", "8").replace("९",
                            "9").replace("०", "0");
        }

        /**
         * Reacts only to what 100005 with arg1 1. The receipt is printed only when a balance has
         * been stored, so a null or empty balancenew prints nothing.
         */
        @Override
        public void handleMessage(Message msg) {

            if(msg.what == 100005){

                if (1 == msg.arg1) {
                    if (null == balancenew || balancenew.equalsIgnoreCase("")) {
                        // nothing to print
                    } else {

                        PrintTest( aidNumber, bankSelectedNicknew, PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY,""), terminalIdnew,
                                stannew, rrnnew, uidainew, balancenew);
                    }
                }

            }
        }

        /**
         * Builds a 31-character receipt row with str1 flush left and str2 flush right. For
         * example, "RRN" (3) plus a 12-digit value (12) is 15 characters, so 16 spaces go between
         * them. When the two parts together reach 31 characters or more, they are joined with no
         * gap. A null part makes the length call throw, so null is returned instead of a row.
         */
        public String leftRightAlignbill(String str1, String str2) {
            try {
                String str = str1 + str2;
                if (str.length() < 31) {
                    int interval = 31 - (str1.length() + str2.length());
                    str = str1 + new String(new char[interval]).replace('\0', ' ') + str2;
                }
                return str + "\n";
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
        }
    }

    /**
     * Printing needs Bluetooth on. If the adapter is off, the user is asked to enable it under
     * REQUEST_ENABLE_BT and the progress dialog is dismissed, so nothing prints on this click.
     * Otherwise Printer() runs directly.
     */
    public class ClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.txt_print_invoice:
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        if (!mService.isBTopen()) {
                            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                        }
                        if (progress != null)
                            progress.dismiss();
                    } else {

                        try {
                            Printer();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
            }
        }

    }

/**
 * Holds a printer's display title and drawable resource for the picker list. The constructor is
 * private, so instances are created only from code inside the enclosing fragment.
 */
public class PrinterModel {

    String title;
    int imageResourse;

    private PrinterModel() {
    }

    public int getImageResourse() {
        return imageResourse;
    }

    public String getTitle() {
        return title;
    }

    public void setImageResourse(int imageResourse) {
        this.imageResourse = imageResourse;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

public class PrinterModelAdapter extends BaseAdapter {

    private final ArrayList<PrinterModel> list;
    private Context mContext;
    private final LayoutInflater inflater;
    Context mcontext;

    public PrinterModelAdapter(Context context, ArrayList<PrinterModel> list) {
        mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a fresh row on every call and never reuses convertView, so each call costs a full
     * inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View ConvertView;


        ConvertView = inflater.inflate(R.layout.activity_popup_window_sms, null);
        ImageView imageView = ConvertView.findViewById(R.id.smsListItemImage);
        TextView textView = ConvertView.findViewById(R.id.smsListItemText);
        View divider = ConvertView.findViewById(R.id.divider);

        // Hides the divider on the last row only, so no line appears below the final printer.
        if (list.size() - 1 == position) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        imageView.setImageResource(list.get(position).getImageResourse());
        textView.setText(list.get(position).getTitle());
        return ConvertView;
    }
}


}
