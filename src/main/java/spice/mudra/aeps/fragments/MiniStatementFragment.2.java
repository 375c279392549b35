package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import java.io.StringWriter;
import java.util.List;

import kotlin.Unit;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    public MaterialDialog dialogprinter;
    private MaterialDialog builder,builder2;

    public ProgressDialog progress;
    private Dialog d;

    private TextView btnDigitalId;
    private RelativeLayout constraintToolTip;

    public static int iOption;
    private String[] advisoryTextList;
    BluetoothDevice mdevicenew;
    private RequestOptions options;
    private Serializer serializer = null;
    BluetoothService mService = null;
    Context mContext;
    public HoinPrinter mHoinPrinter = null;

    private BluetoothChatService mChatService = null;






    /**
     * Builds the PID options XML for the Startek device from values saved in default shared
     * preferences. Any key that is missing becomes an empty string. Returns null if serialization
     * throws, so callers must handle null.
     */
    private String getPIDOptionStartek() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_MS", "");

            Opts opts = new Opts();
            // getString with a non-null default gives a String, so String.valueOf leaves the value
            // unchanged here.
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            // A new Persister is created on every call. The serializer field of the fragment is
            // not used for this.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * Same as the Startek builder but reads the ARATEK keys. It also sets otp to the fixed value
     * "otp", which the other builders leave unset.
     */
    private String getPIDOptionsAratek() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            // Only this builder sets otp, so Aratek output carries this field while the others do
            // not.
            opts.otp = "otp";
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the mantra preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsMantra() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the NEXT preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsNext() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the precision preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsPrecision() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the secugen preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsSecugen() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_MS", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the tatvik preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsTatvik() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);

            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * Static accessors give outside callers read access to private fields of a given fragment
     * instance. They return whatever the fields hold, including null.
     */
    public static String[] getAdvisoryTextList(MiniStatementFragment fragment) {
        return fragment.advisoryTextList;
    }

    public static TextView getBtnDigitalId(MiniStatementFragment fragment) {
        return fragment.btnDigitalId;
    }

    public static RelativeLayout getConstraintToolTip(MiniStatementFragment fragment) {
        return fragment.constraintToolTip;
    }

    public static Dialog getDialog(MiniStatementFragment fragment) {
        return fragment.d;
    }

    public static MaterialDialog getBuilder2(MiniStatementFragment fragment) {
        return fragment.builder2;
    }

    /**
     * Opens this app's system settings page only when the permission was denied permanently.
     * Otherwise it does nothing. Failures are logged and null is returned.
     */
    private Unit openAppSettings(Boolean permissionedPermanent) {
        if(permissionedPermanent) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        return null;
    }

    /**
     * Looks through the launcher activities and starts the one whose package matches
     * com.scl.rdservice. If that package is not installed, nothing starts.
     */
    private Unit launchRdService() {
        try {
            List<ResolveInfo> pkgAppsList;
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // mContext is cast to NewAepsActivity, so this fragment must be attached to that
            // activity, or the cast throws and the catch logs it.
            PackageManager packageManager = ((NewAepsActivity) mContext).getPackageManager();
            pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0);

            for (ResolveInfo resolveInfo : pkgAppsList) {
                if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(
                            resolveInfo.activityInfo.packageName);
                    startActivity(launchIntent);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return null;
    }

    /**
     * Closes the host activity. mContext must be a NewAepsActivity.
     */
    private Unit finishAepsActivity() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    private Unit finishAepsActivityAgain() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    /**
     * Callback for the printer prompt. With true, it shows progress, arms a 50 second timeout and
     * connects to the saved printer, choosing the driver from the address, class or name. With
     * false, it either asks to turn Bluetooth on or opens the device list. Returns null in place
     * of a Unit value.
     */
    private Unit handlePrinterConnection(Boolean it) {
        if (it) {
            try {
                if (progress != null) {
                    progress.show();

                }
                // The printer selection dialog is closed before the connection attempt starts, so
                // only the progress dialog stays on screen.
                try {
                    if(dialogprinter!=null){
                        if(dialogprinter.isShowing()){
                            dialogprinter.dismiss();
                        }
                    }
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                Runnable progressRunnable = new Runnable() {

                    @Override

                    public void run() {
                        // This runs on the handler thread after the delay. It only acts when the
                        // dialog is still up, so a dialog dismissed earlier suppresses the error.
                        if (progress.isShowing()) {
                            if (progress != null) {
                                progress.cancel();
                                try {
                                    runPrinterConnectionError(MiniStatementFragment.this);
                                }
                                catch (Exception e)
                                {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    }
                };
                Handler pdCanceller = new Handler();
                // After 50000 ms (50 seconds), if the progress dialog is still showing, it is
                // cancelled and the connection error path runs. A successful connection is
                // expected to dismiss the dialog before then, so the error path stays silent.
                pdCanceller.postDelayed(progressRunnable, 50000);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            //MAC Address
            String macAddress = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1","");

            try {
                BluetoothDevice dev = mService.getDevByMac(macAddress);
                BluetoothClass deviceClass = dev.getBluetoothClass();
                try {
                    // The printer type is picked from the MAC prefix, device class or device name
                    String macCheck = macAddress.substring(0, 9);
                    // iOption is static, so the value chosen here is shared by every instance of
                    // this fragment. It stays set until another connection attempt changes it.
                    if (macCheck.equalsIgnoreCase("00:04:3E:")) {
                        iOption  = 1;
                        mChatService.connect(dev);
                    } else if (macCheck.equalsIgnoreCase("DC:0D:30:") || macCheck.equalsIgnoreCase("00:1B:10:") || deviceClass.toString().equalsIgnoreCase("4d5e1a")|| (mService.getDevByMac(macAddress).toString().contains("BTprinter")
                                                                                                                 ||mService.getDevByMac(macAddress).getName().toString().contains("MT58OP")
                                                                                                                 ||mService.getDevByMac(macAddress).getName().toString().contains("MT580P-LE")
                        ||mService.getDevByMac(macAddress).getName().toString().contains("MT580P")
                        ||mService.getDevByMac(macAddress).getName().toString().contains("MT58OP-LE"))) {
                        try {
                            // The Hoin printer path is taken for two of the MAC prefixes, for a
                            // matching device class, or for a device whose description or name
                            // contains one of the listed model strings. The name checks run in
                            // order and stop at the first match.
                            mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext,1, (NewAepsActivity) mContext);
                            // switchType(false) is called before connect, so the printer mode is
                            // set before the connection to macAddress starts.
                            mHoinPrinter.switchType(false);
                            try {
                                if (mService != null)
                                {
                                    // mdevicenew keeps the device looked up for this address. A
                                    // failed lookup is only logged and does not stop the connect
                                    // call that follows.
                                    mdevicenew = mService.getDevByMac(macAddress);
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            mHoinPrinter.connect(macAddress);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {

                        // Clearing the saved address means the next attempt starts without a
                        // remembered printer, instead of retrying a device that matched no known
                        // type.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1","").apply();
                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                        try {
                            if (progress != null) {
                                if (progress.isShowing()) {
                                    progress.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                dialogprinter = null;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // Turning Bluetooth on comes first. The device list is only opened once Bluetooth is
            // already on.
            if (!mService.isBTopen()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 22222 identifies the enable-Bluetooth result when it comes back to
                // this fragment.
                startActivityForResult(enableIntent, 22222);
                try {
                    if (builder != null) {
                        builder.dismiss();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                try {
                    if (builder != null) {
                        builder.cancel();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                Intent i = new Intent(mContext, DeviceListActivity.class);
                // Request code 11111 identifies the device list result. The chosen printer is
                // handled when that result returns.
                startActivityForResult(i, 11111);
                try {
                    // The progress dialog is closed because the user now picks a device, and no
                    // connection is running.
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
        return null;
    }
}
