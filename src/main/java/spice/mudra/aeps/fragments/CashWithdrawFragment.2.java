package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import kotlin.Unit;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.utils.VolleyResponse;

// This file is one section of the class. It covers the popular bank list and its logos,
// the per-device PID option builders, and static accessors for some fields.
// Members used here but declared in other sections:
//   public void setGlideImage(String logo, ImageView imgBankOn, RequestOptions requestOptions)
public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
    List<BankList> categoriesBankListPopular;
    DBClass db_operator;
    private RequestOptions options;
    private AlertDialog alertDialogMatmService;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive;
    private TextView btnDigitalId;
    private RelativeLayout constraintToolTip;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive;
    private Serializer serializer = null;
    private boolean isExecuted = false;
    private Boolean statusOTPPassword = true;
    Context mContext;

    /**
     * Fills the five popular-bank slots. The three try blocks are separate, so a failure while
     * building the list, setting names or loading logos is logged and the later steps still run.
     */
    private void getLocalDBBankList() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);

            // The list order decides the slot: entry 0 goes to txtBanknameOne and imgBankOne,
            // entry 4 to txtBanknameFive and imgBankFive. Keep at least five entries, or the get
            // calls below throw.
            categoriesBankListPopular = new ArrayList<BankList>();
            BankList bankList = new BankList();
            // Bank IDs are kept as strings exactly as written here; changing their format changes
            // what callers read from getBankID.
            bankList.setBankName("State Bank of India");
            bankList.setBankID("607094");
            bankList.setNickName("");
            bankList.setIsEnabled("1");
            categoriesBankListPopular.add(bankList);
            BankList bankList2 = new BankList();
            bankList2.setBankName("Allahabad Bank");
            bankList2.setBankID("608112");
            bankList2.setNickName("");
            bankList2.setIsEnabled("1");
            categoriesBankListPopular.add(bankList2);
            BankList bankList3 = new BankList();
            bankList3.setBankName("Punjab National Bank");
            bankList3.setBankID("607027");
            bankList3.setNickName("");
            bankList3.setIsEnabled("1");
            categoriesBankListPopular.add(bankList3);
            BankList bankList4 = new BankList();
            bankList4.setBankName("Bank of Baroda");
            bankList4.setBankID("606985");
            bankList4.setNickName("");
            bankList4.setIsEnabled("1");
            categoriesBankListPopular.add(bankList4);
            BankList bankList5 = new BankList();
            bankList5.setBankName("Corporation Bank");
            bankList5.setBankID("607184");
            bankList5.setNickName("");
            bankList5.setIsEnabled("1");
            categoriesBankListPopular.add(bankList5);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the list has fewer than five entries, get throws IndexOutOfBoundsException at the
        // first missing index. It is logged, and the remaining name views keep their previous
        // text.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // A logo that is null or empty falls back to the bank_default drawable. Otherwise Glide
        // loads it with the shared options. A missing list entry here stops the remaining slots
        // and is logged.
        try {
            // equalsIgnoreCase("") matches only the empty string, so a logo of blank spaces still
            // goes to Glide.
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
            } else {

                imgBankOne.setImageResource(R.drawable.bank_default);
            }

            if (categoriesBankListPopular.get(1).getLogo() != null && !categoriesBankListPopular.get(1).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
            } else {

                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null && !categoriesBankListPopular.get(2).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null && !categoriesBankListPopular.get(3).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);

            }
            if (categoriesBankListPopular.get(4).getLogo() != null && !categoriesBankListPopular.get(4).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
            } else {

                imgBankFive.setImageResource(R.drawable.bank_default);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Static accessors to private fields, used from outside the fragment instance
    public static AlertDialog accessAlertDialogMatmService(CashWithdrawFragment fragment) {
        return fragment.alertDialogMatmService;
    }

    public static TextView accessBtnDigitalId(CashWithdrawFragment fragment) {
        return fragment.btnDigitalId;
    }

    public static RelativeLayout accessConstraintToolTip(CashWithdrawFragment fragment) {
        return fragment.constraintToolTip;
    }

    /**
     * Reads the field as it is when called; it is not synchronized with the fragment's own
     * updates.
     */
    public static boolean accessIsExecuted(CashWithdrawFragment fragment) {
        return fragment.isExecuted;
    }

    public static Boolean accessStatusOTPPassword(CashWithdrawFragment fragment) {
        return fragment.statusOTPPassword;
    }

    // Opens the app's system settings page when the permission dialog asks for it
    private Unit getPermissionAction(Boolean openSettings) {
        if (openSettings) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // getActivity() is null once the fragment is detached. The resulting exception is
                // caught and logged, and no settings screen opens.
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        return null;


    }

    /**
     * Builds the PID options XML for Startek devices from stored preferences. Each key is the
     * device prefix plus "&^%_CW", for example "startek_pid_ver&^%_CW". A missing key gives "", so
     * the XML still forms, with empty values. Returns null if reading or serialization fails, and
     * callers must handle that.
     */
    private String getPIDOptionStartek() {
        String pidOpt = null;
        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_CW", "");

            Opts opts = new Opts();
            // String.valueOf on a String returns the same text; only a stored null would become
            // the literal "null".
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_CW", "");

            // The fully qualified name is used because this file does not import this PidOptions
            // type.
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            // A new local Persister is used for each call; it shadows the serializer field, which
            // stays null here.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "ARATEK_" key prefix. It is the only builder
     * here that also sets opts.otp, to the fixed value "otp".
     */
    private String getPIDOptionsAratek() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            // This value is fixed, not read from preferences, so it cannot be changed through
            // stored settings.
            opts.otp = "otp";
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "mantra_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsMantra() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "NEXT_" key prefix. Keep the case exactly as
     * written, because preference keys are case-sensitive.
     */
    private String getPIDOptionsNext() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "precision_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsPrecision() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "secugen_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsSecugen() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "tatvik_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsTatvik() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }
}
