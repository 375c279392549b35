package spice.mudra.aadhaarpay.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for an Aadhaar Pay transaction; it also receives network results through VolleyResponse
 * and handles clicks as the OnClickListener.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText displayValueEdt, aid_no;
    ListView listViewOptions;
    String aadhaarSelectedValue;
    FrameLayout imgScanQr;
    private TextView tvClearDigitalId;
    Context mContext;
    String[] popUpContents;
    String rfmNoteDeviceName;
    private String digitalId;
    /**
     * Holds "Y" when a scanned digital ID QR carried an Aadhaar number and "N" otherwise; it stays
     * unset until a QR is processed.
     */
    private String dldAadhaarFound;

    /**
     * Runs the device-code fraud check before the amount API is hit.
     */
    public void getParamsforAmount(PidData pidDta, String deviceName) {
        rfmNoteDeviceName = deviceName;
        // A fraud hit stops here, so the amount API is never called for that capture.
        boolean isFraud = isSMAFraud(pidDta._DeviceInfo.dc,1);
        if (isFraud)
            return;
        // The empty third argument is passed whenever the fraud check passes.
        getParamsforAmountApiHit(pidDta, deviceName, "");
    }

    /**
     * Parses a scanned digital ID QR as JSON; text that is not JSON lands in the outer catch,
     * which shows a toast and clears the digital ID.
     */
    public void digitalQrCode(String scanData) {
        try {
            JSONObject jsonObject = new JSONObject(scanData);
            digitalId = jsonObject.optString("digitalId");
            // optString returns an empty string, never null, for a missing key, so the length test
            // is what rejects a QR without "digitalId".
            if (digitalId != null && digitalId.length() > 0) {
                for (int i = 0; i < popUpContents.length; i++) {
                    if(popUpContents[i].equalsIgnoreCase("aadhaar") || popUpContents[i].equalsIgnoreCase("aadhaar number")) {
                        aadhaarSelectedValue = popUpContents[i];
                        // Selects the Aadhaar option as if the user had tapped it, then removes
                        // the field's click listener so the choice cannot be changed.
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), i,
                                listViewOptions.getAdapter().getItemId(0));
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }
                String aadharCardNo = jsonObject.optString("aadhaarNo");
                if (aadharCardNo != null && aadharCardNo.length() > 0) {
                    try {
                        MudraApplication.setGoogleEventConsumer("Aadhaar Pay Aadhar number fetched", "initiated",
                                "Aadhaar Pay Aadhar number fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The Aadhaar number comes from the QR, so the field and the scan button are
                    // locked against edits and rescans.
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadharCardNo);
                    imgScanQr.setOnClickListener(null);
                    dldAadhaarFound = "Y";
                } else {
                    try {
                        MudraApplication.setGoogleEventConsumer("Aadhaar Pay Aadhar number not fetched", "initiated",
                                "Aadhaar Pay Aadhar number not fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    dldAadhaarFound = "N";
                }
                try {
                    MudraApplication.setGoogleEventConsumer("Aadhaar Pay Digital ID initiated", "initiated",
                            "Aadhaar Pay Digital Id initiated");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The digital ID is appended to the query string unencoded.
                    String reqURL = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> headerInfo = CommonUtility.getCustomHeaderParams(mContext);
                    new NetworkRequestClass(this, mContext).makeGetRequestObject(headerInfo,reqURL,true,"PATCH_RESPONSE","Please wait!");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                digitalId = "";
                dldAadhaarFound = "N";
                try {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.invalid_qr_code));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            // Triggers the clear control's long-press handler to reset the scanned digital ID
            // state.
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }

    }

    public void errorMessageDialog(String eMsg) {
        try {
            AlertManagerKt.showAlertDialog(this, "", eMsg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
