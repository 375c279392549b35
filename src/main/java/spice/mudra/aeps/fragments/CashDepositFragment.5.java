package spice.mudra.aeps.fragments;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import in.calnoria.R;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;

    ListView listViewOptions;
    EditText aid_no;
    EditText displayValueEdt;
    FrameLayout imgScanQr;
    DBClass db_operator;
    String[] popUpContents;
    String aadhaarSelectedValue = "";

    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException ioe) {

        }
    }

    private TextView tvClearDigitalId;
    private String digitalId = "";
    private String dldAadhaarFound = "N";

    public String  createAuthXMLRegistered(String piddataxml){
        try {

        InputStream is = new ByteArrayInputStream(piddataxml.getBytes());
        DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
        db.setIgnoringComments(true);
        Document d = db.newDocumentBuilder().parse(is);

        String errCode = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
        String finger_count = "";
        String finger_PlottedPoints = null;
        String qScore = null;
        String finger_type = null;
        String errInfo = null;

        if (errCode.equals("1")) {
            errInfo = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
        } else {
            finger_count = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
            try {
                if (d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null && !d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase(""))
                    finger_count = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                else
                    finger_count = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_CD", "");

                if (d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() != null && !d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase(""))
                    finger_type = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent();
                else
                    finger_type = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_CD", "");
                finger_PlottedPoints = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                qScore = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
                errInfo = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

            } catch (DOMException ex) {
                ex.printStackTrace();
            }

            String data = d.getElementsByTagName("Data").item(0).getTextContent();
            String skey = d.getElementsByTagName("Skey").item(0).getTextContent();
            String certIf = d.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
            String hmac = d.getElementsByTagName("Hmac").item(0).getTextContent();
            String dataType = d.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
            String dpId = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
            String rdsId = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
            String rdsVer = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
            String dc = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
            String mi = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
            String mc = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
            String deviceSerial = null;
                try {
                    NodeList nList = d.getElementsByTagName("Param");
                    for (int temp = 0 ; temp < nList.getLength(); temp++) {
                        System.out.println("Size " + nList.getLength());
                        Node node = nList.item(temp);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            try{
                                // the first DeviceSerial param wins
                                if (element.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                    deviceSerial = element.getAttribute("value");
                                    break;
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            if (errCode.equalsIgnoreCase("0")) {
                try {
                    getParamsforBalanceEvolute(hmac,certIf,rdsId,skey,data,dpId,rdsVer,dc,mi,mc,dataType,deviceSerial,errInfo,errCode,finger_type,finger_count,finger_PlottedPoints,qScore,piddataxml);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }

    }catch (Exception e){
        e.printStackTrace();
    }
        return null;


        }

    public void digitalQrCode(String data) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);

            String digitalID = obj.optString("digitalId");
            digitalId = digitalID;
            if (digitalID != null && digitalID.length() > 0) {
                for (int j = 0; j < popUpContents.length; j++) {
                    if (popUpContents[j].equalsIgnoreCase("aadhaar") || popUpContents[j].equalsIgnoreCase("aadhaar number")) {
                        aadhaarSelectedValue = popUpContents[j];
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null),
                                j, listViewOptions.getAdapter().getItemId(0));
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }

                String aadhaarId = obj.optString("aadhaarNo");
                if (aadhaarId != null && aadhaarId.length() > 0) {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CD Aadhar number fetched", "initiated", "AEPS CD Aadhar number fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadhaarId);
                    imgScanQr.setOnClickListener(null);
                    dldAadhaarFound = "Y";
                }else{
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CD Aadhar number not fetched", "initiated", "AEPS CD Aadhar number not fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    dldAadhaarFound = "N";
                }

                try {
                    MudraApplication.setGoogleEventConsumer("AEPS CD Digital ID initiated", "initiated", "AEPS CD Digital Id initiated");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    String url = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(mContext);
                    NetworkRequestClass volleyRequestQueue = new NetworkRequestClass(this, mContext);
                    volleyRequestQueue.makeGetRequestObject(headers, url, Boolean.TRUE, "PATCH_RESPONSE", "Please wait!");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                digitalId = "";
                dldAadhaarFound = "N";
                try {
                    AlertManagerKt.showAlertDialog(this, "", getString(R.string.invalid_qr_code));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }


    }

    public void errorMessageDialog(String msg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
