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
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import in.calnoria.R;
import spice.mudra.MantraPrinter.utils.DataUtils;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.Act_BTDiscovery;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText amount;
    private Dialog d;
    public ProgressDialog progress;
    ListView lv_state;
    public MaterialDialog dialogprinter;
    Context mContext;
    private ArrayList<PrinterModel> printerList;
    String responceCodeNew = "";
    String responceMessage = "";
    String mAtmReqID = "";
    String bcName = "";
    String bcLocation = "";
    public String terminalIdnew = "";
    public String stannew = "";
    public String rrnnew = "";
    public String uidainew = "";
    public String balancenew = "";
    public String aidNumber = "";
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    String RRn = "";
    boolean checkFlag = false;
    public String bankSelectedNicknew = "";
    private String responceCode = "";
    public HoinPrinter mHoinPrinter = null;

    public class PrinterModel {
        public int getImageResourse() {
            return imageResourse;
        }

        public void setImageResourse(int imageResourse) {
            this.imageResourse = imageResourse;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        int imageResourse;
        String title;

        private PrinterModel() {
        }
    }



    /**
     * Builds the fixed list of five printer models and shows it in a dialog sized to 95% of the
     * screen width and 80% of its height. Example: on a 1080x1920 screen the dialog is 1026x1536.
     * Any failure is logged and no dialog appears.
     */
    public void showStateDialog() {
        try {
            printerList = new ArrayList<>();
            PrinterModel pm = new PrinterModel();
            pm.setImageResourse(R.drawable.hn320);
            pm.setTitle("HEMEN TECHNOLOGIES 320");
            printerList.add(pm);

            PrinterModel pm2 = new PrinterModel();
            pm2.setImageResourse(R.drawable.hn500);
            pm2.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(pm2);

            PrinterModel pm03 = new PrinterModel();
            pm03.setImageResourse(R.drawable.ec_200_big);
            pm03.setTitle("EVERYCOM 200");
            printerList.add(pm03);

            d = new Dialog(mContext, R.style.AppDialogTheme);

            PrinterModel pm4 = new PrinterModel();
            pm4.setImageResourse(R.drawable.hop_e_200_big);
            pm4.setTitle("HOIN HOP-E200");
            printerList.add(pm4);

            PrinterModel pm5 = new PrinterModel();
            pm5.setImageResourse(R.drawable.mantra_big);
            pm5.setTitle("MANTRA");
            printerList.add(pm5);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            int dialogHeight = (int) (height * 0.80);
            int dialogWidth = (int) (width * 0.95);
            d.setCancelable(true);
            d.getWindow().setLayout(dialogWidth, dialogHeight);
            d.getWindow().setGravity(Gravity.CENTER);
            // requestWindowFeature must come before setContentView, otherwise Android throws.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);

            d.setContentView(R.layout.dialoge_printer);
            lv_state = (ListView) d.findViewById(R.id.lv_state);

            setStateAdapter();

            // The check keeps a second call from showing the same dialog twice.
            if (d != null && !d.isShowing()) {
                d.show();
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    private void setRedirectionText(){
    }

    /**
     * If the Mantra RD service is not installed, the user is sent to install it. Otherwise capture
     * starts only after Aadhaar consent (checkFlag) is given. A null PID option skips the capture
     * request.
     */
    public void startCapture() {
        if(!CommonUtility.appInstalledOrNot(mContext,"com.mantra.rdservice")){
            NewAepsActivity.checkmantraRDServices();
        }else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOption = getPIDOptionsMantra();
                        if (pidOption != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.mantra.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOption);
                            // Request code 1001 is shared with the Startek capture, so the result
                            // handler cannot tell the two apart by code alone.
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Evolute capture first opens Bluetooth device discovery under request code 2323, rather than
     * calling the RD service directly.
     */
    public void startCaptureEvolute() {
        if(!CommonUtility.appInstalledOrNot(mContext,"com.evolute.rdservice")){
            NewAepsActivity.checkEvoluteRDServices();
        }else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent mmc = new Intent(mContext, Act_BTDiscovery.class);
                        startActivityForResult(mmc, 2323);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Follows the same consent and install checks as startCapture, but targets the Startek RD
     * service package.
     */
    public void startCaptureStartek() {
        if(!CommonUtility.appInstalledOrNot(mContext,"com.acpl.registersdk")){
            NewAepsActivity.checkStartekRDServices();
        }else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOption = getPIDOptionStartek();
                        if (pidOption != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.acpl.registersdk");
                            intent.putExtra("PID_OPTIONS", pidOption);
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }



    public class PrinterHN320 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    try {
                        // The error dialog is posted to the main looper because this handler may
                        // not be running on the UI thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                invokePrinterConnectionError(BalanceEnquiryFragment.this);
                            }
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;
                // Dismisses the progress dialog and the printer chooser. Both are null-checked
                // because either may never have been shown.
                case 6:
                    if (progress != null) {
                        progress.dismiss();
                    }
                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;
            }
        }
    }
    public class MHandler extends Handler {
        Context mcontext;

        public MHandler(Context context) {
            this.mcontext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100005:
                    // arg1 == 1 is the only value acted on for message 100005. Any other arg1 is
                    // ignored.
                    if (1 == msg.arg1) {
                        // Printing only happens after a balance has been filled in. An empty
                        // balancenew means no result is stored yet, so nothing is printed.
                        if (balancenew != null && !balancenew.equalsIgnoreCase("")) {
                            String Agnetname = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "");
                            PrintTest(aidNumber, bankSelectedNicknew, Agnetname, terminalIdnew, stannew, rrnnew, uidainew, balancenew,responceCodeNew,responceMessage,mAtmReqID,bcName,bcLocation);
                        }
                    }
                    break;
            }
        }

        private String[] getDateTime() {
            try {
                Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so 1 is added to get the printed month. Day and
                // month are not zero-padded, for example "5/3/2024".
                int mMonth = c.get(Calendar.MONTH) + 1;
                String mCurrentDate = String.valueOf(c.get(Calendar.DAY_OF_MONTH)) + "/" + String.valueOf((mMonth)) + "/" + String.valueOf(c.get(Calendar.YEAR));
                // Locale.ENGLISH fixes the AM/PM marker. The digits are still passed through
                // convertToEnglishDigits by the caller.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                String mCurrentTime = sdf.format(new Date());
                String arr[] = {mCurrentDate, mCurrentTime};
                return arr;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                // Returns null on failure. PrintTest reads arr[0] without checking, so a null here
                // ends that print with an exception.
                return null;
            }
        }
        public String leftRightAlignbill(String str1, String str2) {
            try {
                String ans = str1 + str2;

                // Pads str1 and str2 apart so the line fills 31 characters: n = (30 -
                // str1.length()) + 1 - str2.length(). Example: "RRN" (3) and "123456" (6) give n =
                // 22, so 3 + 22 + 6 = 31. A pair that is already 31 or longer is returned
                // unpadded.
                if (ans.length() < 31) {
                    // n can never be negative here, because the branch is only entered when the
                    // two lengths add up to 30 or less.
                    int n = (30 - str1.length()) + 1 - str2.length();
                    ans = str1 + new String(new char[n]).replace("\0", " ") + str2;
                }
                return ans + "\n";
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            return null;
        }

        public String centeralign(String str1) {
            try {
                // Strings shorter than 26 characters get n / 2 spaces on each side, where n = 30 -
                // length. Example: "Thank you!!" (11) gives n = 19, so 9 spaces go on each side
                // and the line is 29 wide. Strings of 26 or more characters pass through
                // unchanged.
                if (str1.length() < 26) {
                    int n = 30 - str1.length();
                    // Integer division drops the odd space, so odd-length gaps come out one
                    // character short of 30.
                    str1 = new String(new char[n / 2]).replace("\0", " ") + str1 + new String(new char[n / 2]).replace("\0", " ");
                }
                return (str1 + "\n");
            } catch (Exception ex) {
            }
            return null;
        }
        public String convertToEnglishDigits(String value) {
            // Maps Devanagari digits to ASCII digits, so a date or time formatted under a Hindi
            // locale prints as plain digits.
            return value.replace("१", "1").replace("२", "2").replace("३", "3")
                    .replace("४", "4").replace("५", "5").replace("६", "6")
                    .replace("७", "7").replace("८", "8").replace("९", "9")
                    .replace("०", "0");
        }
        private Bitmap getImageFromAssetsFile(String fileName) {
            Bitmap image = null;
            AssetManager am = mcontext.getResources().getAssets();
            InputStream is;
            try {
                is = am.open(fileName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return image;
        }

        public void PrintTest(String aadhaar_number, String bank, String Agent_id, String Terminal_id,
                              String Stan, String RRn, String UIDAIget, String amount,
                              String responceCode,String responceMessage,String mAtmReqID,String bcName,String bcLocation) {
            // The aggregator name is printed directly through mHoinPrinter, before the slip text
            // below is built. This requires mHoinPrinter to be non-null.
            mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", ""), false, false, true, true);

            String heading = "";
            String subheadingBill = centeralign("###############################");
            String subheadingSh = centeralign("" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_first", "Acme Payments"));
            String subheadingSh2 = centeralign("" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_second", ""));
            String subheadingAh = centeralign("Example Business Park");
            String subheadingHs = centeralign("Plots 1 & 2, Block-A");
            String subheadingRa = centeralign("Sample City - 000 000");
            String subheadingprestige2 = centeralign("Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
            // Relies on getDateTime returning a two-element array of date and time.
            String[] arr = getDateTime();

            String date = arr[0];
            String time = arr[1];
            date = convertToEnglishDigits(date);
            time = convertToEnglishDigits(time);

            String subheadingLn = leftRightAlignbill(date, time);
            String subheadingcashmemo = centeralign("BALANCE ENQUIRY");
            String subheadingdash = centeralign("..............................");
            String agent_id_english = mcontext.getString(R.string.agen_id);

            String msg1 = leftRightAlignbill(agent_id_english, Agent_id);
            String msg2 = leftRightAlignbill("Terminal ID", Terminal_id);

            String msg3 = leftRightAlignbill("Aadhaar Number", aadhaar_number);
            String msg4 = leftRightAlignbill("BANK", bank);
            String msg5 = leftRightAlignbill("STAN", Stan);
            String msg7 = leftRightAlignbill("RRN", RRn);
            String msg8 = leftRightAlignbill("UIDAI AUTH Code", UIDAIget);
            String msg9 = leftRightAlignbill("Transaction Type", "Bal. Enquiry");
            String msg10 = leftRightAlignbill("Txn Status", "Successful");

            // extra BC / mATM lines only for IBL; left empty on any failure
            String iblDetails = "";
            try {
                if (bank.equalsIgnoreCase("IBL")) {
                    String msg11 = leftRightAlignbill("BC Name",bcName);
                    String msg12 = leftRightAlignbill("BC Location",bcLocation);
                    iblDetails = msg11 + msg12 + leftRightAlignbill("mATM Req ID:",mAtmReqID)
                            + leftRightAlignbill("Response Code",responceCode)
                            + leftRightAlignbill("Response Message",responceMessage);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            String subheadingdash2 = centeralign("..............................");
            String msg16 = leftRightAlignbill("A/C Balance", "Rs. " + amount);
            String subheadingdash3 = centeralign("..............................");

            String blank1 = centeralign("                              ");
            String blank2 = centeralign("                              ");
            String customerCopy = centeralign("xxxx Customer Copy xxxx");
            String thankYou = centeralign("Thank you!!");
            String blank3 = centeralign("                              ");
            String blank4 = centeralign("                              ");
            String blank5 = centeralign("                              ");

            // The order of this array is the top-to-bottom order of lines on the slip. The empty
            // heading and the empty iblDetails add no bytes. getBytes() uses the platform default
            // charset.
            byte[][] byteArraysToBeCombined = {heading.getBytes(), subheadingBill.getBytes(), subheadingSh.getBytes(),
                    subheadingSh2.getBytes(), subheadingAh.getBytes(), subheadingHs.getBytes(), subheadingRa.getBytes(),
                    subheadingprestige2.getBytes(), subheadingLn.getBytes(), subheadingcashmemo.getBytes(),
                    subheadingdash.getBytes(), msg1.getBytes(), msg2.getBytes(), msg3.getBytes(), msg4.getBytes(),
                    msg5.getBytes(), msg7.getBytes(), msg8.getBytes(), msg9.getBytes(), msg10.getBytes(),
                    iblDetails.getBytes(), subheadingdash2.getBytes(), msg16.getBytes(), subheadingdash3.getBytes(),
                    blank1.getBytes(), blank2.getBytes(), customerCopy.getBytes(), thankYou.getBytes(),
                    blank3.getBytes(), blank4.getBytes(), blank5.getBytes()};
            // The combined byte array is not kept or sent by the shown code.
            DataUtils.byteArraysToBytes(byteArraysToBeCombined);

            // cancel() closes the progress dialog once the slip has been composed.
            if (progress != null) {
                progress.cancel();

            }
        }
    }

    BluetoothDevice device;
    public class BluetoothDiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only devices that are not yet bonded are collected. Bonded printers are left
                    // out of mNewDevicesList, and the same address may be added more than once.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                        device.getName();
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // Discovery is cancelled only if the service reports it is still running.
                    if (null != mService && mService.isDiscovering()) {
                        mService.cancelDiscovery();
                    }
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    }
    public class BluetoothServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        // printer connected: remember it and print
                        case 3:
                            try{
                                if (null != con_dev) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                            .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }
                                Print();
                            }catch (Exception ex){
                                Crashlytics.logException(ex);
                            }
                            break;
                    }
                    break;
                // progress is dismissed both before and after invokePrinterConnectionError.
                // Calling dismiss on a dialog that is already closed does nothing.
                case 6:
                    try{
                        try {
                            if (null != progress) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            invokePrinterConnectionError(BalanceEnquiryFragment.this);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        if (null != progress) {
                            progress.dismiss();
                        }
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    break;
            }
        }
    }
}
