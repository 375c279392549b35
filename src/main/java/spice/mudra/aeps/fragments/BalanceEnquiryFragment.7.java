package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import in.calnoria.R;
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

/**
 * The balance fragment.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    String[] popUpContents;
    EditText displayValueEdt;
    ListView listViewOptions;
    EditText aid_no;
    Context mContext;
    FrameLayout imgScanQr;
    File file;
    DBClass db_operator;
    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";
    private TextView tvClearDigitalId;
    boolean checkFlag = false;
    public void ProcessImage(Uri selectedImage) {
        try {
            Bitmap bitmap;
            bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImage);
            File file = new File(mContext.getExternalFilesDir(null), "photo_cme.jpg");
            FileOutputStream ostream = null;
            try {
                ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
                ostream.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String path = mContext.getExternalFilesDir(null) + "/photo_cme.jpg";
                new ProceesImageAsync().execute(path);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the digital ID coach mark after a short delay when the digital ID flag is on and the coach marks were not shown yet.
     */
    public void buttonScanDigitalId() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    String s = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
                    if (s != null && s.equalsIgnoreCase("Y")) {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                            ((NewAepsActivity) mContext).showDigitalCoachMark(getBtnDigitalId(BalanceEnquiryFragment.this));
                        }
                    }

                }
            }, 500);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * This Method is responsible to validate the Morpho RDSERVICES is Installed or Not , on the Basis of that Biometric authentication is initiated.
     */
    public void checkParams() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkMorphoRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent1.setPackage("com.scl.rdservice");
                        startActivityForResult(intent1, 1002);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkParamsAratek() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkAratekRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOptions = getPIDOptionsAratik();
                        pidOptions = pidOptions.trim();
                        if (pidOptions != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("co.aratek.asix_gms.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOptions);
                            startActivityForResult(intent, 1003);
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

    public void checkParamsNext() {
        try {
            if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkNextRDServices();
            } else {
                try {
                    String pidOptions = getPIDOptionsNext();
                    if (pidOptions != null) {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.nextbiometrics.onetouchrdservice");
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


    public void checkParamsPrecision() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkPrecisionRDServices();
        } else {
            try {
                Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent1.setPackage("com.precision.pb510.rdservice");
                startActivityForResult(intent1, 3333);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkParamsSecugen() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkSecugenRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkParamsTatvik() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkTatvikRDServices();

        } else {

            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        String pidOptions = getPIDOptionsTatvik();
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    }

    /**
     * Parses the RD service PID data response and passes its values on for the balance enquiry request.
     *
     * @param piddataxml The raw PID data response.
     */

    public String createAuthXMLRegistered(String piddataxml) {
        Document doc = null;
        try {

            ByteArrayInputStream is = new ByteArrayInputStream(piddataxml.getBytes());
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            factory.setIgnoringComments(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);

            String errCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
            if (errCode.equals("1")) {
                doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
            } else {


                String fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();


                String fType = null;
                String nmPoints = null;
                String qScore = null;
                String errInfo = null;
                String data = null;
                String skey = null;
                String ci = null;
                String hmac = null;
                String type = null;
                String dpId = null;
                String rdsId = null;
                String rdsVer = null;
                String dc = null;
                String mi = null;
                String mc = null;


                try {

                    fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();

                    if (fCount == null || fCount.equalsIgnoreCase("")) {
                        fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_BE", "");
                    }
                    fType = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent();
                    if (fType == null || fType.equalsIgnoreCase("")) {
                        fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_BE", "");
                    }
                    nmPoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                    qScore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();

                    errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

                } catch (DOMException e) {
                    e.printStackTrace();

                }


                data = doc.getElementsByTagName("Data").item(0).getTextContent();
                skey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                ci = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                type = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();


                dpId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                rdsId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();


                String productSerial = null;
                try {
                    NodeList parameter = doc.getElementsByTagName("Param");

                    for (int temp = 0; temp < parameter.getLength(); temp++) {
                        System.out.println("Size " + parameter.getLength());
                        Node nNode = parameter.item(temp);


                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                            Element eElement = (Element) nNode;

                            try {
                                if (eElement.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                    productSerial = eElement.getAttribute("value");
                                    break;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                if (errCode.equalsIgnoreCase("0")) {
                    try {
                        getParamsforBalanceEvolute(hmac, ci, rdsId, skey, data, dpId, rdsVer, dc, mi, mc, type, productSerial, errInfo, errCode, fType, fCount, nmPoints, qScore, piddataxml);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Creates the operator database.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException ioe) {
        }

    }

    /**
     * Handles the scanned digital ID QR data: selects the Aadhaar option, fetches the digital ID details and fills in the Aadhaar number when present.
     */
    public void digitalQrCode(String data) {
        try {
            JSONObject qrJson = new JSONObject(data);
            digitalId = qrJson.optString("digitalId");
            if (digitalId != null && digitalId.length() > 0) {
                try {
                    int size = popUpContents.length;
                    for (int i = 0; i < size; i++) {
                        if ((popUpContents[i].equalsIgnoreCase("aadhaar") || popUpContents[i].equalsIgnoreCase("aadhaar number"))) {
                            aadhaarSelectedValue = popUpContents[i];
                            View clickVIew = listViewOptions.getAdapter().getView(0, null, null);
                            listViewOptions.performItemClick(clickVIew, i, listViewOptions.getAdapter().getItemId(0));
                            displayValueEdt.setOnClickListener(null);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    MudraApplication.setGoogleEventConsumer("AEPS BE Digital ID initiated", "initiated", "AEPS BE Digital Id initiated");
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }

                // Requests the details of the scanned digital ID.
                try {
                    String url = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> stringHashMap = CommonUtility.getCustomHeaderParams(mContext);
                    NetworkRequestClass obj = new NetworkRequestClass(BalanceEnquiryFragment.this, mContext);
                    obj.makeGetRequestObject(stringHashMap, url, true, "PATCH_RESPONSE", "Please wait!");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    String aadhaarNo = qrJson.optString("aadhaarNo");
                    if (aadhaarNo != null && aadhaarNo.length() > 0) {
                        try {
                            MudraApplication.setGoogleEventConsumer("AEPS BE Aadhar number fetched", "initiated", "AEPS BE Aadhar number fetched");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        aid_no.setEnabled(false);
                        aid_no.setClickable(false);
                        aid_no.setText(aadhaarNo);
                        imgScanQr.setOnClickListener(null);
                        dldAadhaarFound = "Y";
                    } else {
                        try {
                            MudraApplication.setGoogleEventConsumer("AEPS BE Aadhar number not fetched", "initiated", "AEPS BE Aadhar number not fetched");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        dldAadhaarFound = "N";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                digitalId = "";
                dldAadhaarFound = "N";
                try {
                    AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, "", getString(R.string.invalid_qr_code));
                } catch (Exception e) {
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
            AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, "", msg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
