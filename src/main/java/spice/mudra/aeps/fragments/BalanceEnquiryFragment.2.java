package spice.mudra.aeps.fragments;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.morphomodule.PidOptions;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    ImageView imgBankOne,imgBankTwo,imgBankThree,imgBankFour,imgBankFive;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive;
    private Serializer serializer = null;
    private String glbDevname = "";
    private String glbDevmac = "";
    private boolean glbConnSwitch = false;
    Context mContext;
    private RequestOptions options;
    DBClass db_operator;
    private String mServiceName = "";
    private String[] advisoryTextList;
    List<BankList> categoriesBankListPopular;

    private String getPIDOptionsNext()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_BE", "");

            // Every Opts field is filled from a saved preference. Nothing is validated here, so
            // the saved strings go into the request as stored.
            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_BE", "");

            // The fully qualified name is needed because the imported PidOptions from morphomodule
            // is a different class with the same simple name.
            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_BE", "");
            popt.Opts = opt;

            // A new Persister is made on each call. The serializer field is not used here.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsMantra()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsAratik()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_BE", ""));
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.otp = "otp";
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionStartek()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsSecugen()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsPrecision()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    /**
     * Builds the evolute PidOptions XML by string concatenation rather than through the
     * Serializer. This lets it add the Demo element and a CustOpts block that the Opts model does
     * not carry.
     */
    private String getInputData() {

        StringBuilder configString = new StringBuilder();

        String conn = "";

        // The Connection param is added only when glbConnSwitch is true. When it is false,
        // CustOpts holds just the device name/MAC param. For example, glbConnSwitch = true gives
        // conn = <Param name="Connection" value="Y"/> followed by a space.
        if (glbConnSwitch) {

            configString.append("<Param name=\"Connection\" value=\"");
            if (glbConnSwitch) {
                configString.append("Y");
            } else {
                configString.append("N");
            }
            configString.append("\"/> ");
            conn = configString.toString();
        } else {
            conn = "";
        }

        // Preference values, glbDevname and glbDevmac are inserted as they are. Otp and wadh are
        // always sent as empty attributes, and the Demo language is fixed at "07".
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
                "<PidOptions ver =\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_BE", "") + "\">" +
                "<Opts env=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_BE", "") + "\" fCount=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_BE", "") + "\"" +
                "fType=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_BE", "") + "\" iCount=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_BE", "") + "\" iType=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_BE", "") + "\" pCount=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_BE", "") + "\" pType=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_BE", "") + "\" format=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_BE", "") + "\" pidVer=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_BE", "") + "\" timeout=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_BE", "") + "\" otp=\"\" wadh=\"\" posh=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_BE", "") + "\"/>" +
                "<Demo lang=\"07\"></Demo>" +
                "<CustOpts><Param name=\"" + glbDevname + "\" value=\"" + glbDevmac + "\"/> " + conn +
                "</CustOpts>" +
                "</PidOptions>");
    }


    /**
     * The service name is stored in mServiceName before the request is sent, so the response
     * callback can tell which service the lead was raised for.
     */
    private void getLeadGenAPI(String serviceName,String requestFor){
        mServiceName = serviceName;
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        jsonParams.put("requestFor", requestFor);
        jsonParams.put("serviceName", serviceName);

        // The fragment passes itself as the VolleyResponse, so the result comes back tagged with
        // RESULT_LEAD_GEN_REQUEST_API.
        AEPSNetworkRequestClass requestInitiate = new AEPSNetworkRequestClass(BalanceEnquiryFragment.this, mContext);
        requestInitiate.makePostRequestObjetMap(Constants.LEAD_GEN_REQUEST_API, true, jsonParams, Constants.RESULT_LEAD_GEN_REQUEST_API,"");

    }


    /**
     * Fills the five "popular bank" slots from a fixed, hard-coded list. The list's order decides
     * which bank appears in each slot: index 0 goes to imgBankOne/txtBanknameOne, and so on up to
     * index 4.
     */
    private void  getLocalDBBankList()
    {
        try {
            // The DB adapter is obtained here, but the list below is built in code rather than
            // read from it.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            // The list is recreated on every call, so repeated calls never add duplicate entries.
            categoriesBankListPopular = new ArrayList<>();

            // Each entry is enabled ("1") and has an empty nick name. The bank ID is kept as a
            // string.
            BankList item = new BankList();
            item.setBankName("State Bank of India");
            item.setBankID("607094");
            item.setNickName("");
            item.setIsEnabled("1");
            categoriesBankListPopular.add(item);

            BankList itemOne = new BankList();
            itemOne.setBankName("Allahabad Bank");
            itemOne.setBankID("608112");
            itemOne.setNickName("");
            itemOne.setIsEnabled("1");
            categoriesBankListPopular.add(itemOne);

            BankList itemTwo = new BankList();
            itemTwo.setBankName("Punjab National Bank");
            itemTwo.setBankID("607027");
            itemTwo.setNickName("");
            itemTwo.setIsEnabled("1");
            categoriesBankListPopular.add(itemTwo);

            BankList itemThree = new BankList();
            itemThree.setBankName("Bank of Baroda");
            itemThree.setBankID("606985");
            itemThree.setNickName("");
            itemThree.setIsEnabled("1");
            categoriesBankListPopular.add(itemThree);

            BankList itemFour = new BankList();
            itemFour.setBankName("Corporation Bank");
            itemFour.setBankID("607184");
            itemFour.setNickName("");
            itemFour.setIsEnabled("1");
            categoriesBankListPopular.add(itemFour);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Names and logos are set in separate try blocks. A failure while setting names, such as a
        // view that is not yet bound, is logged to Crashlytics and does not stop the logo step.
        try {
            // All five get calls rely on the list holding at least five entries. With fewer, the
            // first missing index throws, and the remaining slots keep their previous text.
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
        // Each slot loads its logo through Glide when the logo is non-null and non-empty.
        // Otherwise it shows the bank_default drawable.
        try {


            // An exception at any slot skips all later slots, which then keep whatever image they
            // already had.
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(0).getLogo()
                        , imgBankOne, options);
            } else
                imgBankOne.setImageResource(R.drawable.bank_default);


            if (categoriesBankListPopular.get(1).getLogo() != null && !categoriesBankListPopular.get(1).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(1).getLogo()
                        , imgBankTwo, options);
            } else
                imgBankTwo.setImageResource(R.drawable.bank_default);

            if (categoriesBankListPopular.get(2).getLogo() != null && !categoriesBankListPopular.get(2).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo()
                        , imgBankThree, options);
            } else
                imgBankThree.setImageResource(R.drawable.bank_default);


            if (categoriesBankListPopular.get(3).getLogo() != null && !categoriesBankListPopular.get(3).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(3).getLogo()
                        , imgBankFour, options);
            } else
                imgBankFour.setImageResource(R.drawable.bank_default);


            if (categoriesBankListPopular.get(4).getLogo() != null && !categoriesBankListPopular.get(4).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(4).getLogo()
                        , imgBankFive, options);
            } else
                imgBankFive.setImageResource(R.drawable.bank_default);

        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }
}
