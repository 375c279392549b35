package spice.mudra.matm.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import spice.mudra.application.MudraApplication;
import spice.mudra.coachmarks.TapTarget;
import spice.mudra.coachmarks.TapTargetView;
import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.miniplans.view.MiniPlanListFragment;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen that shows a micro ATM transaction summary. It lets the user pick a receipt printer,
 * connects to it over Bluetooth, and reports transaction updates to the server. It receives
 * HoinPrinter events through PrinterCallback and network results through VolleyResponse.
 */
public class FinoATMTransactionSummary extends RuntimePermissionsActivity  implements PrinterCallback,VolleyResponse {

    /**
     * This is set to 1 when the matched printer is connected through the chat service rather than
     * HoinPrinter.
     */
    public static int iOption;
    String address;
    private Dialog d;
    BluetoothDevice device;
    Context mContext;
    MaterialDialog dialogprinter;
    HN320 hn320;
    Intent intent;

    private ArrayList<PrinterModel> printerList;
    ListView lv_state;
    ProgressDialog progress;
    BluetoothService mService = null;
    HoinPrinter mHoinPrinter = null;
    String Device_mac = "";

    /**
     * Row data for the printer picker list: a display title and a drawable resource.
     */
    public class PrinterModel {

        String title;
        int imageResourse;

        private PrinterModel() {}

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
    /**
     * This binds the printer list to the dialog's ListView and wires up the selection. It must run
     * after lv_state and printerList have been set, as showStateDialog does.
     */
    public void setStateAdapter() {
        try {
            PrinterModelAdapter adapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(adapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                    try {
                        // Positions 1 to 4 go through the Bluetooth connection flow below.
                        // Position 0, the first list entry, is handled separately through the
                        // HN320 task. These positions must stay in step with the order of entries
                        // built in showStateDialog.
                        if (pos == 1||pos == 2||pos == 3||pos == 4) {
                            try {
                                FinoATMTransactionSummary.setPosGlobal(FinoATMTransactionSummary.this, pos);
                                FinoATMTransactionSummary.getDialog(FinoATMTransactionSummary.this).dismiss();
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                            try {
                                // The analytics labels here follow the list order: 1 HN500, 2
                                // EC200, 3 HOP-E200, 4 Mantra.
                                if(pos == 1){
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer HN500","Print Receipt button clicked");
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }else  if(pos == 2){
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer EC200","Print Receipt button clicked");
                                }else  if(pos == 3){
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer HOP-E200","Print Receipt button clicked");
                                }else  if(pos == 4){
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer Mantra","Print Receipt button clicked");
                                }
                            } catch (Exception e) {
                            }
                            // A new progress dialog is built on every tap and kept in the field,
                            // so the timeout and the connection paths all dismiss the latest one.
                            progress = new ProgressDialog(FinoATMTransactionSummary.this);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);

                            try {
                                // The printer picker dialog is closed before the progress dialog
                                // shows, so the two are not on screen together.
                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                    dialogprinter.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            if (progress != null) {
                                progress.show();
                            }

                            // Gives up on the printer connection if it is still pending after two minutes
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The activity may be gone by the time the delay ends, so
                                        // no dialog is touched or error raised after it finishes.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        try {
                                            if (progress != null && progress.isShowing()) {

                                                progress.dismiss();
                                                FinoATMTransactionSummary.triggerPrinterConnectionError(FinoATMTransactionSummary.this);

                                            }
                                        }catch (Exception e)
                                        {
                                            Crashlytics.logException(e);
                                        }
                                    }catch (Exception e)
                                    {
                                    }
                                }
                            };
                            try {
                                // The delay is 120000 ms, which is two minutes. The Handler is
                                // created on the click's thread, which is the main thread.
                                new Handler().postDelayed(runnable, 120000);
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }


                            try {
                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                SharedPreferences settings1 = PreferenceManager
                                        .getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                // An empty default means no printer has been saved yet, and that
                                // sends the user to the device list below.
                                Device_mac = settings1.getString("Last connected printer1", "");

                                // When Bluetooth is off, the enable request is started with
                                // request code 2 and this click ends. The user has to tap the
                                // printer again once Bluetooth is on.
                                if (!mBluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(
                                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent,
                                                2);
                                    }

                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();

                                        }
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                    return;
                                }
                                // A saved address is only used if it matches one of the currently
                                // bonded devices; an unpaired address falls through to the device
                                // list.
                                if (Device_mac == null || Device_mac == "") {

                                    startActivityForResult(new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class), 1);


                                    try {
                                        if (progress != null && progress.isShowing()) {

                                            progress.dismiss();

                                        }
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }


                                } else {
                                    if (mBluetoothAdapter.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                                                .getBondedDevices();

                                        if (pairedDevices != null
                                                && pairedDevices.size() > 0) {

                                            outerloop:
                                            for (BluetoothDevice device : pairedDevices) {

                                                address = device.getAddress();
                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    FinoATMTransactionSummary.setBluetoothConnected(FinoATMTransactionSummary.this, true);
                                                    try {

                                                        // The first three octets of the address identify the printer vendor
                                                        String key = address.substring(0, 9);
                                                        BluetoothClass btDeviceClass = device.getBluetoothClass();
                                                        // Addresses with this prefix go through the chat
                                                        // service connection and set iOption to 1; every
                                                        // other accepted printer goes through HoinPrinter.
                                                        if (key.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            FinoATMTransactionSummary.getChatService(FinoATMTransactionSummary.this).connect(device);
                                                            break outerloop;
                                                        } else if (key.equalsIgnoreCase("DC:0D:30:") || key.equalsIgnoreCase("00:1B:10:") || btDeviceClass.toString().equalsIgnoreCase("4d5e1a")) {
                                                            try {
                                                                // The activity is passed as the callback, so
                                                                // connection results arrive in onEvent and onError
                                                                // of this class.
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                // The connection is opened by address string, after
                                                                // setDevice has been given the device looked up from
                                                                // the same address.
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).toString()
                                                                .contains("BTprinter")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception e) {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                } catch (Exception e1) {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT580P")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT58OP")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT580P-LE")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT58OP-LE")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else {
                                                            SharedPreferences settings = PreferenceManager
                                                                    .getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                                            SharedPreferences.Editor editor = settings.edit();
                                                            editor.putString("Last connected printer1", "");
                                                            editor.apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null && progress.isShowing()) {

                                                                    progress.dismiss();

                                                                }
                                                            }catch (Exception e)
                                                            {
                                                                Crashlytics.logException(e);
                                                            }
                                                            break outerloop;
                                                        }
                                                    } catch (Exception e) {

                                                        Crashlytics.logException(e);
                                                        // Any failure while matching ends the search. If
                                                        // setBluetoothConnected was already called for this
                                                        // device, the device list below is not opened.
                                                        break outerloop;
                                                    }
                                                }
                                            }

                                            // This is reached when no bonded device matched the
                                            // saved address, or when a match ended without a
                                            // connection being recorded. In either case the user
                                            // picks a printer from the device list, whose result
                                            // comes back with request code 1.
                                            if(!FinoATMTransactionSummary.isBluetoothConnected(FinoATMTransactionSummary.this))
                                            {
                                                startActivityForResult(new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class), 1);
                                                try {
                                                    if (progress != null && progress.isShowing()) {

                                                        progress.dismiss();

                                                    }
                                                }catch (Exception e)
                                                {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class), 1);
                                            try {
                                                if (progress != null && progress.isShowing()) {

                                                    progress.dismiss();

                                                }
                                            }catch (Exception e)
                                            {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }

                                }

                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);

                            }

                        } else if (pos == 0) {

                            try {
                                FinoATMTransactionSummary.setPosGlobal(FinoATMTransactionSummary.this, pos);
                                FinoATMTransactionSummary.getDialog(FinoATMTransactionSummary.this).dismiss();
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer HN320","Print Receipt button clicked");
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                            progress = new ProgressDialog(FinoATMTransactionSummary.this);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);

                            try
                            {
                                hn320 = new HN320();
                                hn320.execute();
                            }
                            catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }




                }


            });

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows the coach mark for the transaction receipt on the given view. The visibility
     * preference is set to "true" once the tooltip is dismissed, and to "false" if it could not be
     * shown.
     */
    public void showIntroTooltip(final View view) {
        try {
            TapTargetView.showFor(this,
                    // `this` is an Activity
                    TapTarget.forView(view, (getString(R.string.show_trans_recpt)), (getString(R.string.show_trans_desc)))
                            .outerCircleColor(R.color.white)
                            .drawShadow(true)
                            .outerCircleAlpha(1.0f)
                            .targetCircleColor(R.color.light_blue_col)
                            .titleTextSize(22)
                            .titleTextColor(R.color.color_primary_blue)
                            .descriptionTextSize(15)
                            .descriptionTextColor(R.color.black_opac)
                            .dimColor(R.color.newblack_trans)
                            .textTypeface(Typeface.SANS_SERIF)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(false)
                            .targetRadius(50),
                    new TapTargetView.Listener() {

                        @Override
                        public void onOuterCircleClick(TapTargetView view1) {
                            super.onOuterCircleClick(view1);
                            view1.dismiss(true);
                        }

                        @Override
                        public void onTargetClick(TapTargetView view1) {
                            super.onTargetClick(view1);
                            view1.dismiss(true);
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView view1, boolean userInitiated) {
                            try {
                                // commit writes the preference synchronously, so it is saved
                                // before any later check reads it.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("whatsmatmtoolcoachi_visibility", "true").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    }
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("whatsmatmtoolcoachi_visibility", "false").commit();
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }

        }

    }

    /**
     * Opens the mini plan list as a dialog fragment tagged "MiniPlanListFragment", passing udf1
     * and udf2 through unchanged.
     */
    public void showMiniPlanDialog(ArrayList<PlanInfo> planInfoArrayList, String udf1, String udf2){
        try{
            new MiniPlanListFragment().newInstance("MiniPlan", planInfoArrayList, udf1, udf2)
                    .show(getSupportFragmentManager(), "MiniPlanListFragment");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    private MediaPlayer mMediaPlayer;
    /**
     * This rebuilds the printer list on every call. The order of entries sets the positions
     * handled in setStateAdapter: 0 HN320, 1 HN500, 2 EVERYCOM 200, 3 HOIN HOP-E200, 4 MANTRA.
     */
    public void showStateDialog() {
        try {
            printerList = new ArrayList<>();
            PrinterModel model = new PrinterModel();
            model.setImageResourse(R.drawable.hn320);
            model.setTitle("HEMEN TECHNOLOGIES 320");
            printerList.add(model);

            model = new PrinterModel();
            model.setImageResourse(R.drawable.hn500);
            model.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(model);

            model = new PrinterModel();
            model.setImageResourse(R.drawable.ec_200_big);
            model.setTitle("EVERYCOM 200");
            printerList.add(model);

            d = new Dialog(mContext, R.style.AppDialogTheme);
            model = new PrinterModel();
            model.setImageResourse(R.drawable.hop_e_200_big);
            model.setTitle("HOIN HOP-E200");
            printerList.add(model);

            model = new PrinterModel();
            model.setImageResourse(R.drawable.mantra_big);
            model.setTitle("MANTRA");
            printerList.add(model);


            DisplayMetrics outMetrics = getResources().getDisplayMetrics();

            // The dialog takes 80% of the screen height and 95% of its width; for example, 1920 by
            // 1080 pixels gives 1536 by 1026.
            int height = (int) (outMetrics.heightPixels * 0.8);
            int width = (int) (outMetrics.widthPixels * .95);

            d.setCancelable(true);
            d.getWindow().setLayout(width, height);
            d.getWindow().setGravity(Gravity.CENTER);
            // This is called before setContentView, because Android only accepts window feature
            // requests before content is set.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialoge_printer);

            lv_state = (ListView) d.findViewById(R.id.lv_state);
            setStateAdapter();

            // The check keeps a second show from running while the dialog is already on screen.
            if (d != null && !d.isShowing())
                d.show();

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    /**
     * The player is reset only if it is currently playing. IllegalStateException is caught because
     * the player may be in a state where stop is not allowed.
     */
    public void stop() {
        try {

            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
        }catch (IllegalStateException ise){
            ise.printStackTrace();
        }

    }
    /**
     * Posts the transaction data to the transactionUpdateApp endpoint under service id 156 (MATM).
     * The mobile number and transaction id come from the MOBILE_NUMBER and REF_ID extras of the
     * stored intent, so intent must be set before this is called. The response comes back tagged
     * FINO_TRANS_UPDATE.
     */
    public void transactionUpdate(String data)
    {
        try
        {
            try
            {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"-  Payswiff CW Update","Update","Payswiff CW Update");
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
            String token = CommonUtility.getAuth();
            params.put("token", token);
            // Missing agent and client ids are sent as empty strings rather than left out.
            String bc_agent_id = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "");
            params.put("bcAgentId", bc_agent_id);

            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("mobileNo", intent.getStringExtra("MOBILE_NUMBER"));

            params.put("serviceId", "156");
            params.put("service", "MATM");

            params.put("data", data);
            params.put("transactionId", intent.getStringExtra("REF_ID"));



            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this,mContext);
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL+ "transactionUpdateApp", false, params, Constants.FINO_TRANS_UPDATE,"");
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }



    @Override
    public void onError(int error) {
    }

    @Override
    public void onEvent(PrinterEvent event) {
    }
}
