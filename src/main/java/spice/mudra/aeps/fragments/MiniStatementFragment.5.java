package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.json.JSONObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    private TextView tvClearDigitalId;
    EditText aid_no,displayValueEdt;
    String[] popUpContents;
    String aadhaarSelectedValue="";
    DBClass db_operator;
    ListView listViewOptions;
    Context mContext;
    FrameLayout imgScanQr;
    private String digitalId="";
    private String dldAadhaarFound="N";
    boolean checkFlag=false;

    public void checkParamsAratek() {
        try {
            boolean installed = CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice");
            if (!installed) {
                // showAppToast is reset to 0 before the install prompt runs in the activity.
                NewAepsActivity.showAppToast=0;
                NewAepsActivity.checkAratekRDServices();
            } else {
                String pidOptions = null;
                try {
                    pidOptions = getPIDOptionsAratek();
                    // trim() runs before the null check, so a null from getPIDOptionsAratek throws
                    // here and is logged, not skipped.
                    pidOptions=pidOptions.trim();
                    if (pidOptions != null) {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("co.aratek.asix_gms.rdservice");
                        intent.putExtra("PID_OPTIONS", pidOptions);
                        // Request code 1003 tells the result handler this capture came from the
                        // Aratek RD service.
                        startActivityForResult(intent, 1003);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e){Crashlytics.logException(e);}
    }

    public  void  checkParamsNext() {
        try {
            boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice");
            if (!installed) {
                NewAepsActivity.showAppToast=0;
                NewAepsActivity.checkNextRDServices();
            } else {
                String pidOptions = null;
                try {
                    pidOptions = getPIDOptionsNext();
                    if (pidOptions != null) {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.nextbiometrics.onetouchrdservice");
                        intent.putExtra("PID_OPTIONS", pidOptions);
                        // Next and Tatvik both use request code 1001, so their results cannot be
                        // told apart by code alone.
                        startActivityForResult(intent, 1001);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e){Crashlytics.logException(e);}
    }

    public  void  checkParamsPrecision() {
        boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice");
        if (!installed) {
            NewAepsActivity.showAppToast=0;
            NewAepsActivity.checkPrecisionRDServices();
        } else {
            try {
                Intent clientInfo = new Intent("in.gov.uidai.rdservice.fp.INFO");
                clientInfo.setPackage("com.precision.pb510.rdservice");
                // This asks the Precision RD service for device INFO under 3333, not for a
                // capture; capture has to follow from the result handler.
                startActivityForResult(clientInfo, 3333);
            }
            catch (Exception e){Crashlytics.logException(e);}
        }

    }

    public  void  checkParamsSecugen() {
        boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice");
        if (!installed) {
            NewAepsActivity.showAppToast=0;
            NewAepsActivity.checkSecugenRDServices();
        } else {
            try {
                // Secugen and Tatvik capture only after Aadhaar consent is given (checkFlag);
                // otherwise only the consent toast is shown.
                if (!checkFlag)
                {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        String pidOptions = getPIDOptionsSecugen();
                        Intent intent = new Intent();
                        intent.setPackage("com.secugen.rdservice");
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", pidOptions);
                        startActivityForResult(intent, 4445);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            catch (Exception e){Crashlytics.logException(e);}
        }
    }

    public  void  checkParamsTatvik() {
        boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20");
        String pidOptions = null;
        if (!installed) {
            NewAepsActivity.showAppToast=0;
            NewAepsActivity.checkTatvikRDServices();
        } else {
            try {
                if (!checkFlag)
                {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        pidOptions = getPIDOptionsTatvik();
                        if (pidOptions != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.tatvik.bio.tmf20");
                            intent.putExtra("PID_OPTIONS", pidOptions);
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            catch (Exception e){Crashlytics.logException(e);}

        }
    }

    public  String  createAuthXMLRegistered(String xmlData) {
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(xmlData.getBytes());
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            // Reject DOCTYPE declarations so external entities cannot be resolved, where the parser supports it
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = null;
            db = dbf.newDocumentBuilder();

            Document doc = db.parse(input);
            // Every Resp read below assumes the element and attribute exist; a missing one throws
            // NullPointerException, which the outer catch swallows, so nothing is sent and null is
            // returned.
            String errorCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
            String errInfo = null;
            String fCount = null, fType = null, nmPoints = null, qScore = null;
            // errCode "1" takes only errInfo and skips all PID fields, so no request is made for
            // that code.
            if (errorCode.equals("1")) {
                errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
            } else {
                // This first read throws if fCount is absent, before the inner try can fall back
                // to the saved preference; the fallback below only covers an attribute that is
                // present but empty.
                fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                try {
                    // An empty fCount falls back to the count saved under the "_MS" preference
                    // key; a read yielding null here instead throws, and that is not a
                    // DOMException, so the outer catch ends the method.
                    if (doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase(""))

                    {
                        fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                    } else {
                        SharedPreferences sh
                                = PreferenceManager.getDefaultSharedPreferences(mContext);

                        fCount = sh.getString("evolute_finger_count&^%_MS", "");

                    }
                    // Same rule as fCount: an empty fType is replaced by the saved "_MS"
                    // preference, and an empty string is used if that was never saved.
                    if (doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase(""))

                    {
                        fType = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent();
                    } else {
                        SharedPreferences sh
                                = PreferenceManager.getDefaultSharedPreferences(mContext);

                        fType = sh.getString("evolute_finger_type&^%_MS", "");

                    }
                    nmPoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                    qScore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
                    errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

                } catch (DOMException e) {
                    e.printStackTrace();
                }
                // Data, Skey, Hmac and the DeviceInfo attributes are required; if any is missing
                // the request is skipped with no message to the user.
                String piddata = doc.getElementsByTagName("Data").item(0).getTextContent();
                String sessionKey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                String skeyCi = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                String hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                String pidDataType = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
                String dpId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                String rdsId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                String rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                String dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                String mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                String mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
                String deviceMake = null;
                try {
                    // deviceMake stays null unless a Param named "DeviceSerial" (any case) is
                    // present; the first match wins and the loop stops.
                    NodeList params = doc.getElementsByTagName("Param");
                    for (int i = 0; i < params.getLength(); i++) {
                        System.out.println("Size " + params.getLength());

                        Node node = params.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            try {
                                    if (element.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                        deviceMake = element.getAttribute("value");
                                        break;
                                    }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                // Only errCode "0" sends the balance request; any code other than "0" or "1"
                // parses the PID block and then drops it.
                if (errorCode.equalsIgnoreCase("0"))
                {
                    try
                    {
                        getParamsforBalanceEvolute(hmac, skeyCi, rdsId, sessionKey, piddata, dpId, rdsVer, dc, mi, mc, pidDataType, deviceMake, errInfo, errorCode, fType, fCount, nmPoints, qScore, xmlData);
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always null; the request is made inside getParamsforBalanceEvolute.
        return null;
    }

    /**
     * An IOException from createDataBase is dropped, leaving db_operator set but possibly without
     * a created database.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException e1) {
        }
    }
    public void digitalQrCode(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns "" for a missing key, never null, so the length check is the real
            // test for a valid QR.
            digitalId = jsonObject.optString("digitalId");
            if(digitalId != null && digitalId.length() > 0)
            {
                // Select the Aadhaar option in the ID type list
                for(int i = 0; i< popUpContents.length; i++)
                {
                    if(popUpContents[i].equalsIgnoreCase("aadhaar") ||
                            popUpContents[i].equalsIgnoreCase("aadhaar number"))
                    {
                        aadhaarSelectedValue = popUpContents[i];
                        // The view and item id are read from adapter position 0, while the clicked
                        // position is i.
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), i, listViewOptions.getAdapter().getItemId(0));
                        // Removing the listener fixes the ID type to Aadhaar for this digital ID.
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }

                String aadhaarNumber = jsonObject.optString("aadhaarNo");
                if(aadhaarNumber != null && aadhaarNumber.length() > 0) {
                    try
                    {
                        MudraApplication.setGoogleEventConsumer( "AEPS MS Aadhar number fetched",  "initiated",  "AEPS MS Aadhar number fetched");
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                    // A fetched Aadhaar number locks the field and turns off QR scanning, so the
                    // value cannot be changed by hand.
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadhaarNumber);
                    imgScanQr.setOnClickListener(null);
                    // dldAadhaarFound records whether the number came from the digital ID ("Y") or
                    // not ("N").
                    dldAadhaarFound="Y";

                }
                else
                {
                    try
                    {
                        MudraApplication.setGoogleEventConsumer( "AEPS MS Aadhar number not fetched",  "initiated",  "AEPS MS Aadhar number not fetched");
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                    dldAadhaarFound="N";
                }
                try
                {
                    MudraApplication.setGoogleEventConsumer( "AEPS MS Digital ID initiated",  "initiated",  "AEPS MS Digital Id initiated");
                }catch (Exception e)
                {Crashlytics.logException(e);}
                try
                {
                    // The lookup is sent even when no Aadhaar number came with the QR; the
                    // response comes back tagged "PATCH_RESPONSE".
                    final String url = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> params = CommonUtility.getCustomHeaderParams(mContext);
                    NetworkRequestClass networkRequestClassObject = new NetworkRequestClass(this, mContext);
                    networkRequestClassObject.makeGetRequestObject(params, url, true, "PATCH_RESPONSE", "Please wait!");
                }catch (Exception e)
                {Crashlytics.logException(e);}
            }
            else
            {
                // An empty digitalId is cleared so that no older value carries over.
                digitalId = "";
                dldAadhaarFound="N";
                try
                {
                    AlertManagerKt.showAlertDialog(this, "", getString(R.string.invalid_qr_code));
                }catch (Exception e)
                {Crashlytics.logException(e);}
            }
        }catch (Exception e)
        {
            // JSON that cannot be parsed lands here; the long click on tvClearDigitalId resets the
            // digital ID state.
            Toast.makeText(mContext,"Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }
    }

    public void errorMessageDialog(String response)
    {
        try
        {
            AlertManagerKt.showAlertDialog(mContext, "", response);
        }catch (Exception e)
        {Crashlytics.logException(e);}
    }
}
