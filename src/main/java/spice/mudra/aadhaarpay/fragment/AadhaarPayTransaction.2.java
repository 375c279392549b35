package spice.mudra.aadhaarpay.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordaza.TordaZa;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.rennetix.model.ModelMCC;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    DBClass db_operator;
    List<BankList> categoriesBankListPopular;
    ImageView imgBankOne,imgBankTwo,imgBankThree,imgBankFour,imgBankFive;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive;

    private String glbDevname;
    private String glbDevmac;
    private DisplayImageOptions options;
    private Serializer serializer;

    EditText aid_no;
    private boolean isNeedToShowPassWord;
    TextInputLayout tilAadhaarNumber;
    SharedPreferences pref;

    /**
     * Fills the five "popular bank" slots from a fixed list. The list position decides which view
     * shows which bank: index 0 goes to the One views, index 4 to the Five views.
     */
    private void getLocalDBBankList() {

        try {
            db_operator = db_operator.getDBAdapterInstance(mContext);

            categoriesBankListPopular = new ArrayList<>();
            BankList bankList = new BankList();
            bankList.setBankName("State Bank of India");
            bankList.setBankID("607094");
            bankList.setNickName("");
            bankList.setIsEnabled("1");

            categoriesBankListPopular.add(bankList);

            BankList bankList1 = new BankList();
            bankList1.setBankName("Allahabad Bank");
            bankList1.setBankID("608112");
            bankList1.setNickName("");
            bankList1.setIsEnabled("1");
            categoriesBankListPopular.add(bankList1);

            BankList bankList2 = new BankList();
            bankList2.setBankName("Punjab National Bank");
            bankList2.setBankID("607027");
            bankList2.setNickName("");
            bankList2.setIsEnabled("1");
            categoriesBankListPopular.add(bankList2);

            BankList bankList3 = new BankList();
            bankList3.setBankName("Bank of Baroda");
            bankList3.setBankID("606985");
            bankList3.setNickName("");
            bankList3.setIsEnabled("1");
            categoriesBankListPopular.add(bankList3);

            BankList bankList4 = new BankList();
            bankList4.setBankName("Corporation Bank");
            bankList4.setBankID("607184");
            bankList4.setNickName("");
            bankList4.setIsEnabled("1");
            categoriesBankListPopular.add(bankList4);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // With fewer than five entries, get() throws partway through. Views after the failing
        // index keep their previous text, while the earlier views are already set.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // A null or empty logo falls back to bank_default. One exception stops the remaining logos
        // from loading, because all five share a single try block.
        try {
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(1).getLogo() != null && !categoriesBankListPopular.get(1).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null && !categoriesBankListPopular.get(2).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null && !categoriesBankListPopular.get(3).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(4).getLogo() != null && !categoriesBankListPopular.get(4).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    /**
     * Maps the device type chosen on the base activity to a biometric type string, comparing
     * case-insensitively. Any value other than the Mantra L1 iris constant or "Face scan" is
     * treated as a fingerprint device, including unknown values. A null deviceType throws.
     */
    private String getBavType() {
        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
            return "IRIS";
        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("Face scan")) {
            return "FAD";
        } else {
            return "FPD";
        }
    }

    /**
     * Builds the Evolute PidOptions XML by joining strings, reading each attribute from default
     * preferences under an "evolute_..._AP" key. A missing key gives an empty attribute. Values
     * are inserted without XML escaping, so a stored quote or angle bracket changes the document's
     * structure. A null glbDevname or glbDevmac becomes the text "null" in CustOpts.
     */
    private String getInputData() {
        String pidOption = "";
        // The joined text is passed to String.format with no arguments. Any '%' in a stored value
        // is therefore read as a format specifier.
        pidOption = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_AP", "") + "\"><Opts env=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_AP", "") + "\" fCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_AP", "") + "\""
                + "fType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_AP", "")
                + "\" iCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_AP", "")
                + "\" iType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_AP", "")
                + "\" pCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_AP", "")
                + "\" pType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_AP", "")
                + "\" format=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_AP", "")
                + "\" pidVer=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_AP", "")
                + "\" timeout=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_AP", "")
                + "\" otp=\"\" wadh=\"\" posh=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_AP", "") + "\"/>"
                + "<Demo lang=\"07\"></Demo><CustOpts><Param name=\"" + glbDevname + "\" value=\""
                + glbDevmac + "\"/> </CustOpts></PidOptions>");

        return pidOption;
    }

    /**
     * Fires the UIDAI fingerprint capture intent at the Evolute RD service. The PID options XML
     * from getInputData() goes in the PID_OPTIONS extra. The result comes back under request code
     * 3434, so any result handler must check that same code.
     */
    private void connectRDservice() {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage("com.evolute.rdservice");
            // The availability check only shows a toast. The launch is still attempted afterwards.
            // If no activity resolves, startActivityForResult throws, and the catch block below
            // swallows that.
            boolean pIntent = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            if (!pIntent) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }
            intent.putExtra("PID_OPTIONS", getInputData());
            startActivityForResult(intent, 3434);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call flips the Aadhaar field between masked and visible digits, and the end icon
     * changes to match. isNeedToShowPassWord records which state the next call will switch to.
     */
    private void enablePassWordField() {
        try {
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false;
                // Value 2 is View.IMPORTANT_FOR_AUTOFILL_NO, so autofill ignores the field in both
                // states. The API is only present from API level 26, hence the version check.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    aid_no.setImportantForAutofill(2);
                }
                tilAadhaarNumber.setEndIconDrawable(R.drawable.pass_hidden);
                aid_no.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                // setInputType can move the cursor, so the cursor is put back after the last
                // digit.
                aid_no.setSelection(aid_no.length());

            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    aid_no.setImportantForAutofill(2);
                }
                tilAadhaarNumber.setEndIconDrawable(R.drawable.pass_view);
                aid_no.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_NORMAL);
                aid_no.setSelection(aid_no.length());
                isNeedToShowPassWord = true;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * The device flag preference is expected to hold "flag|message". The first part must be "Y" to
     * enable the check, and the second part becomes the popup text. A value without a '|' makes
     * arr[1] throw; the outer catch logs it and no popup appears.
     */
    private void checRdServiceUpdate(String mDevice){
        try {
            TordaZa.logEvent("check RdServiceUpdate ");
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (mDevice.equalsIgnoreCase("MANTRA")) {
                String mantra= sharedPreferences.getString(Constants.RD_MANTRA_FLAG, "");
                String arr[] = mantra.split("\\|");
                if (CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")&&arr[0].equalsIgnoreCase("Y")) {

                    try {
                        PackageInfo pInfo = mContext.getPackageManager().getPackageInfo("com.mantra.rdservice", 0);
                        // The popup is shown whenever the installed RD service version differs
                        // from the stored version string, not only when the installed one is
                        // older. An empty stored version therefore always triggers it.
                        if (!pInfo.versionName.equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MANTRA_VERSION, ""))) {
                            showRdServicePopup("com.mantra.rdservice","MANTRA - Aadhaar Pay",arr[1]);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Crashlytics.logException(e);
                    }
                }


            } else if (mDevice.equalsIgnoreCase("MORPHO")) {
                String morpho= sharedPreferences.getString(Constants.RD_MORPHO_FLAG, "");
                String arr1[] = morpho.split("\\|");
                if (CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")&&arr1[0].equalsIgnoreCase("Y")) {

                    try {
                        // This branch uses requireContext(), which throws if the fragment is
                        // detached. The Mantra branch uses mContext instead.
                        PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo("com.scl.rdservice", 0);
                        if (!pInfo.versionName.equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MORPHO_VERSION, ""))) {
                            showRdServicePopup("com.scl.rdservice","MORPHO - Aadhaar Pay",arr1[1]);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * The tooltip preference is JSON nested as strings. The outer object's "payload" is itself a
     * JSON string, whose "aepswhatsAppTipFlag" is another JSON string, so each level is parsed
     * again. A missing or empty level makes new JSONObject throw, and the outer catch logs it.
     */
    private void getIntroText() {
        try{
            String voiceAssist="";
        String strAepsTooltip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");

        JSONObject jsonObjectHistoryDetails = null;

        jsonObjectHistoryDetails = new JSONObject(strAepsTooltip);
        strAepsTooltip = jsonObjectHistoryDetails.optString("payload");
        jsonObjectHistoryDetails = new JSONObject(strAepsTooltip);
        strAepsTooltip = jsonObjectHistoryDetails.optString("aepswhatsAppTipFlag");
        jsonObjectHistoryDetails = new JSONObject(strAepsTooltip);

        String strVisibility=jsonObjectHistoryDetails.optString("visibilityFlag");
        if(strVisibility!=null && strVisibility.equalsIgnoreCase("Y")){
            try {
                // With no language preference stored, Hindi is assumed, so the Hindi pointer list
                // is read.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF))
                    strVisibility = jsonObjectHistoryDetails.optString("pointerDisplayHindi");
                else
                    strVisibility = jsonObjectHistoryDetails.optString("pointerDisplay");

                // The pointer entries are joined one per line into voiceAssist. The result stays
                // local to this method.
                JSONArray jsonArrayName = new JSONArray(strVisibility);
                for (int i = 0; i < jsonArrayName.length(); i++) {
                    String naration = jsonArrayName.getString(i);
                    voiceAssist = voiceAssist + naration + "\n";
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


    /**
     * Returns the sub-category of the MCC list entry whose catId equals the stored MCC_CODE_. It
     * returns an empty string when nothing matches. If several entries match, the last one wins.
     */
    private String getMccCategory() {
        Gson gson = new Gson();
        String strMCCCategory = pref.getString("MCC_CODE_DATA_LISTING_", "");
        // Gson returns null for an empty stored string, which the null check below covers.
        ModelMCC modelMCC = gson.fromJson(strMCCCategory, ModelMCC.class);
        String subCategory = "";

        if (modelMCC != null) {
            if (modelMCC.getPayload() != null && modelMCC.getPayload().getList() != null) {
                try {
                    for (ModelMCC.Payload.ListData li : modelMCC.getPayload().getList()
                    ) {
                        // A non-numeric MCC_CODE_ makes parseInt throw. The catch then ends the
                        // loop and returns the sub-category found so far. The default "0" matches
                        // only an entry whose catId is 0.
                        if (li.getCatId() != null && pref.getString("MCC_CODE_", "0") != null && li.getCatId() == Integer.parseInt(pref.getString("MCC_CODE_", "0"))) {
                            if (li.getSubCategory() != null) {
                                subCategory = li.getSubCategory();
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return subCategory;
    }

    /**
     * Both choices go through the same callback. It reruns the base activity's AEPS request only
     * while the fragment still has a context and an activity.
     */
    private void dialogPermissionWithoutProceed(String title,String dialogText) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, dialogText, "Proceed", getString(R.string.exit), R.layout.permission_dialog, b -> {
               if(mContext!=null && getActivity()!=null){
                   ((AadhaarPayBaseActivity)getActivity()).requestAEPSActivity();
               }
                return null;
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds the Startek PidOptions XML by serialising the Opts model with Simple XML. Any failure
     * returns null, so callers must handle a null value. iType and pType are not set here, unlike
     * the Mantra iris variant.
     */
    private String getPIDOptionStartek() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("startek_pid_ver&^%_AP", "");
            timeoutUIDAI = sharedPreferences.getString("startek_time_out&^%_AP", "");
            posh = sharedPreferences.getString("startek_pos&^%_AP", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_AP", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_AP", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_AP", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_AP", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_AP", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_AP", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_AP", "");
            pidOptions.Opts = objOpts;
            // A new local Persister is created on each call; the serializer field is not used
            // here.
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    /**
     * Same construction as the Startek options, but with keys from the "mantra_..._AP" preference
     * family.
     */
    private String getPIDOptionsMantra() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("mantra_pid_ver&^%_AP", "");
            timeoutUIDAI = sharedPreferences.getString("mantra_time_out&^%_AP", "");
            posh = sharedPreferences.getString("mantra_pos&^%_AP", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_AP", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_AP", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_AP", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_AP", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_AP", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_AP", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_AP", "");
            pidOptions.Opts = objOpts;
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    // get the Mantra iris PID options from preference
    private String getPIDOptionsMantraIrisL1() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("mantra_iris_pid_ver_CW", "");
            timeoutUIDAI = sharedPreferences.getString("mantra_iris_time_out_CW", "");
            posh = sharedPreferences.getString("mantra_iris_pos_CW", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count_CW", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_finger_type_CW", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_i_count_CW", "");
            objOpts.iType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_i_type_CW", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_p_count_CW", "");
            objOpts.pType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_p_type_CW", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_format_CW", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_env_CW", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_opt_ver_CW", "");
            pidOptions.Opts = objOpts;
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    /**
     * Same construction as the other fingerprint options, using "ARATEK_..._AP" keys. Only this
     * variant sets otp, to the literal "otp".
     */
    private String getPIDOptionsAratek() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("ARATEK_pid_ver&^%_AP", "");
            timeoutUIDAI = sharedPreferences.getString("ARATEK_time_out&^%_AP", "");
            posh = sharedPreferences.getString("ARATEK_pos&^%_AP", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_AP", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_AP", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_AP", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_AP", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_AP", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.otp = "otp";
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_AP", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_AP", "");
            pidOptions.Opts = objOpts;
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }


}
