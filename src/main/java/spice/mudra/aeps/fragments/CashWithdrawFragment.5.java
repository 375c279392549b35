package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import in.calnoria.R;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
    Context mContext;
    View view;
    String[] popUpContents;
    ListView listViewOptions;
    DBClass db_operator;
    EditText aid_no;
    EditText displayValueEdt;
    EditText mobileNo, amount;
    String bankSelected = "", bankImage = "";
    FrameLayout imgScanQr;
    private RequestOptions options;
    private TextView tvClearDigitalId;
    String docType = "";
    boolean checkFlag = false;
    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";

    public void checkParamsTatvik() {
        // When the Tatvik RD service app is missing, the activity handles the prompt instead of
        // starting capture.
        if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkTatvikRDServices();
        } else {
            try {
                // Capture only starts once the consent flag is set; otherwise a toast asks for
                // Aadhaar consent.
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = null;
                    try {
                        String pidOptions = getPIDOptionsTatvik();
                        // A null PID options string means no capture is started and nothing is
                        // shown.
                        if (pidOptions != null) {
                            intent = new Intent();
                            // The standard UIDAI RD fingerprint capture action, pinned to the
                            // Tatvik package so no other RD service answers; the result comes back
                            // with request code 1001.
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.tatvik.bio.tmf20");
                            intent.putExtra("PID_OPTIONS", pidOptions);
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

    public void confirmCashWid() {
        try {
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.aeps_confirmation_dialog);
            try {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dialog.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView tv_mobileNo = (TextView) dialog.findViewById(R.id.mobile_number);
            TextView tv_amount = (TextView) dialog.findViewById(R.id.recharge_money);
            LinearLayout btn_cancel = (LinearLayout) dialog.findViewById(R.id.btn_cancel);
            TextView btn_proceed = (TextView) dialog.findViewById(R.id.btn_confirm);
            TextView tv_serviceName = (TextView) dialog.findViewById(R.id.aepsAction);
            TextView tv_aadhaarnumber_confirmation = (TextView) dialog.findViewById(R.id.cutomerAadhaar);
            TextView tv_docType_confirmation = (TextView) dialog.findViewById(R.id.txtDocType);

            TextView tv_mobileno = (TextView) dialog.findViewById(R.id.customer_mob);
            ImageView bankImageView = (ImageView) dialog.findViewById(R.id.bankImageView);

            tv_serviceName.setText(" " + getString(R.string.withdrawing_bal));
            // A selected document name containing "aadhaar" is treated as Aadhaar, anything else
            // as Virtual ID.
            if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                docType = mContext.getResources().getString(R.string.ad_num);
                tv_docType_confirmation.setText(mContext.getResources().getString(R.string.aadhaar));
                try {
                    // The first 8 characters are masked, so a 12-digit Aadhaar such as
                    // 123456789012 shows as XXXX-XXXX-9012. Input shorter than 8 throws and leaves
                    // the number field unset.
                    String replace_str = aid_no.getText().toString().substring(0, 8);
                    // replace swaps every occurrence of the prefix, not just the leading one, so a
                    // prefix repeated later in the text is also masked.
                    tv_aadhaarnumber_confirmation.setText(aid_no.getText().toString().replace(replace_str, "XXXX-XXXX-"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                docType = mContext.getResources().getString(R.string.virtual_id);
                tv_docType_confirmation.setText(mContext.getResources().getString(R.string.virtual_id));
                try {
                    // A Virtual ID keeps only what follows its first 12 characters; a 16-digit ID
                    // shows its last four digits.
                    String replace_str = aid_no.getText().toString().substring(0, 12);
                    tv_aadhaarnumber_confirmation.setText(aid_no.getText().toString().replace(replace_str, "XXXX-XXXX-XXXX-"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // The mobile number is shown with a fixed +91 country prefix.
            tv_mobileno.setText("+91-" + mobileNo.getText().toString());
            setGlideImage(bankImage,
                    bankImageView,optionBanks);
            tv_amount.setText(getResources().getString(R.string.rupayy) + amount.getText().toString());
            // The mobile_number view displays the bank name, not the phone number.
            tv_mobileNo.setText(bankSelected);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btn_proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before capture starts so it is not left over the
                    // capture screen.
                    dialog.dismiss();
                    try {
                        // Capture is routed by the device type held on NewAepsActivity; an
                        // unmatched type does nothing after the dialog closes.
                        if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")){
                            startCapture();
                        } else if( NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                            checkParams();
                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                            checkParamsPrecision();
                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                            checkParamsSecugen();
                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                            startCaptureEvolute();
                        }else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                            startCaptureStartek();
                        } else if(NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")){
                            checkParamsTatvik();
                        } else if(NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")){
                            checkParamsNext();
                        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")){
                            checkParamsAratek();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    }

    private RequestOptions optionBanks;

    public String createAuthXMLRegistered(String str) {
        Document doc;
        InputStream is = new ByteArrayInputStream(str.getBytes());

        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            doc = builder.parse(is);
            NodeList nodeList = doc.getElementsByTagName("Resp");
            // errCode comes from the first Resp element's attribute; a missing Resp or errCode
            // attribute throws here and the outer catch swallows it, so the method ends with
            // nothing sent.
            String errCode = nodeList.item(0).getAttributes().getNamedItem("errCode").getTextContent();

            // errCode "1" means the capture returned no PID data; only errInfo is read and no
            // request is built.
            if (errCode.equals("1")) {
                // no pid data
                doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
            } else {

                String fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                String fType = null;
                String nmPoints = null;
                String qScore = null;
                String errInfo = null;
                // the first failing attribute leaves itself and all later ones unset
                try {
                    // An empty or blank fCount falls back to the finger count stored in
                    // preferences under the cash-withdraw key, so a device that omits it still
                    // sends a value.
                    fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null
                            && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase("") ?
                            doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() :
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_CW", "");
                    // fType uses the same fallback rule as fCount, reading the stored finger type
                    // when the attribute text is empty.
                    fType = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent()
                            != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase("") ?
                            doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() :
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_CW", "");
                    // nmPoints, qScore and errInfo have no fallback; if any of them is absent the
                    // call throws before assignment and stays null.
                    nmPoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                    qScore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
                    errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
                } catch (DOMException e) {
                    e.printStackTrace();
                }


                // Data, Skey, Hmac and DeviceInfo are required; a missing element or attribute
                // throws, the outer catch swallows it and no request is made.
                String encodedData = doc.getElementsByTagName("Data").item(0).getTextContent();
                String encodedSKey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                String skeyCI = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                String encodedHmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                // The type attribute of Data is passed on as the device-info data type, separate
                // from the Data text itself.
                String encodedData_devinfo = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();

                String dpID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                String rdsID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                String rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                String dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                String mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                String mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
                String deviceSerialValue = null;

                // DeviceSerial is optional; deviceSerialValue stays null when no Param carries
                // that name, and a failure here does not stop the request.
                try {
                    NodeList nodeList_additional_info = doc.getElementsByTagName("Param");
                    for (int i = 0; i < nodeList_additional_info.getLength(); i++) {
                        System.out.println("Size " + nodeList_additional_info.getLength());
                        Node paramNode = nodeList_additional_info.item(i);
                        // Only element nodes can be cast to Element; other node types in the list
                        // are skipped.
                        if (paramNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element elem = (Element) paramNode;
                            try{
                                if (elem.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                    deviceSerialValue = elem.getAttribute("value");
                                    // The first Param named DeviceSerial wins; later duplicates
                                    // are ignored.
                                    break;
                                }
                            } catch (Exception e){
                                Crashlytics.logException(e);
                            }

                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Only errCode "0" leads to the request; any other code besides "1" parses the
                // fields and then drops them.
                if (errCode.equalsIgnoreCase("0")) {
                    try {
                        // The raw PID XML string is passed along as well as the extracted fields.
                        getParamsforBalanceEvolute(encodedHmac, skeyCI, rdsID, encodedSKey, encodedData,
                                dpID, rdsVer, dc, mi, mc, encodedData_devinfo, deviceSerialValue,
                                errInfo, errCode, fType, fCount, nmPoints, qScore, str);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value is always null; results travel only through the request started above.
        return null;
    }

    public void createOperatorDB() {
        try {
            // Errors other than IOException from creating the database are not caught here and
            // reach the caller.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException e) {
            // a failed database creation is ignored
        }
    }

    /**
     * Scan data must be JSON; parsing errors show a toast and trigger the clear-ID long press to
     * reset the screen.
     */
    public void digitalQrCode(String scanData) {
        try {
            JSONObject scanJson = new JSONObject(scanData);
            String scannedDigitalId = scanJson.optString("digitalId");
            // digitalId is stored before validation and reset to empty below when it turns out to
            // be missing.
            digitalId = scannedDigitalId;
            if (scannedDigitalId != null && scannedDigitalId.length() > 0) {
                // select the Aadhaar document option
                for (int i = 0; i < popUpContents.length; i++) {
                    // Matching is case-insensitive on both "aadhaar" and "aadhaar number".
                    if (popUpContents[i].equalsIgnoreCase("aadhaar") || popUpContents[i].equalsIgnoreCase("aadhaar number")) {
                        aadhaarSelectedValue = popUpContents[i];
                        // The view and item id come from adapter position 0 while the position
                        // passed is i, so the click reports i but builds from the first row.
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), i,
                                listViewOptions.getAdapter().getItemId(0));
                        // Removing the click listener stops the user from changing the document
                        // type after a scan.
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }
                String aadhaarNo = scanJson.optString("aadhaarNo");
                if (aadhaarNo != null && aadhaarNo.length() > 0) {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CW Aadhar number fetched", "initiated",
                                "AEPS CW Aadhar number fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // A fetched Aadhaar number locks the field and the scan button so the scanned
                    // value cannot be changed.
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadhaarNo);
                    imgScanQr.setOnClickListener(null);
                    dldAadhaarFound = "Y";
                } else {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CW Aadhar number not fetched", "initiated",
                                "AEPS CW Aadhar number not fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    dldAadhaarFound = "N";
                }
                try {
                    MudraApplication.setGoogleEventConsumer("AEPS CW Digital ID initiated", "initiated",
                            "AEPS CW Digital Id initiated");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    String digitalIdUrl = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(mContext);
                    // The fetched details arrive in the VolleyResponse callback tagged
                    // PATCH_RESPONSE.
                    new NetworkRequestClass(this, mContext).makeGetRequestObject(customHeaderParams, digitalIdUrl,
                            Boolean.TRUE, "PATCH_RESPONSE", "Please wait!");
                    // Both paths return so the invalid-QR reset below runs only when no digital ID
                    // was found.
                    return;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
            }
            digitalId = "";
            dldAadhaarFound = "N";
            try {
                AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.invalid_qr_code));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }
    }

    public void errorMessageDialog(String errorMessage) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", errorMessage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getFinoCredentials() {
        try {
            TordaZa.logEvent("CashWithdrawFragment Fino Credentials transaction initiated");
            HashMap<String, String> digiParamsList = CommonUtility.getBasicUrlParamsJson(getActivity());
            // The request carries the auth token, BC agent ID and client ID from preferences;
            // missing values are sent as empty strings.
            digiParamsList.put("token", CommonUtility.getAuth());
            digiParamsList.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            digiParamsList.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            digiParamsList.put("mode", "APP");
            digiParamsList.put("service", "MATM");
            // The reply comes back through the VolleyResponse callback tagged FETCH_FINO_DATA.
            new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true,
                    digiParamsList, Constants.FETCH_FINO_DATA, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "initApp",
                        "CashWithdrawFragment", "Fino Credentials",
                        "POST", digiParamsList.toString(), Constants.FETCH_FINO_DATA);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }

    }
}
