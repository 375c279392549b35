/*
 * Shows the sender eKYC choice screen inside NewAddSenderActivity. onCreateView copies the sender
 * and session values from the arguments into fields. It then decides which option rows are visible
 * from the "ppi_kyc_input" preference and updates the host's title, step indicators and progress.
 * A tap on the identity row pushes DMTUploadIdentityFragment with those same values.
 * processScannedData and setAdharNumber write an Aadhaar number into the first Aadhaar field.
 */
package spice.mudra.dmtnewflow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.utils.VolleyResponse;

public class EKYCOptionMenuDMT extends Fragment implements View.OnClickListener, VolleyResponse {
    RelativeLayout identity_layout;
    private RelativeLayout fingerprint_layout, otpLayout;
    private String hindiConcentMessage = "", concentMessage = "", senderId = "", senderName = "";
    private FrameLayout frameLayout;
    /**
     * Replaces the placeholder in the consent text with the userAadharNumebr field and stores the
     * result back. Later calls therefore find no placeholder, a null message becomes empty, and
     * Html.fromHtml renders any markup.
     */
    public Spanned getConsentMessage() {
        try{
            if(concentMessage != null) {
                concentMessage = concentMessage.replace("XXXXXXXXXXXX", userAadharNumebr);
            } else {
                concentMessage = "";
            }
        } catch (Exception ex) {}
        return Html.fromHtml(concentMessage);
    }

    private SharedPreferences pref;

    private Context mContext;
    private String storeCode = "", userId = "", merchantId = "", accessToken = "",
            senderMobileNumber = "", uniqueId = "", userAadharNumebr = "";
    private EditText et_aadhaar_no_first, et_aadhaar_no_center, et_aadhaar_no_last;
    View view1,relView,viewDoc;
    private String rbiMandate;
    String optionSelected = "";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so later code can cast it to the host NewAddSenderActivity.
        mContext = context;

    }

    @Override
    public void onClick(View v) {
        // Only the identity row is acted on here. The fingerprint and OTP rows share this listener
        // but fall through without effect.
        if(v == identity_layout) {
            try {
                // Passes on the values read in onCreateView, except consent and uniqueId, so the
                // next screen has the sender and session details. Note the key spelled "senderID".
                Bundle bundle = new Bundle();
                bundle.putString("storeCode", storeCode);
                bundle.putString("senderID", senderId);
                bundle.putString("userId", userId);
                bundle.putString("senderMobile", senderMobileNumber);
                bundle.putString("merchantId", merchantId);
                bundle.putString("accessToken", accessToken);
                bundle.putString("rbiMandate", rbiMandate);
                bundle.putString("senderName", senderName);
                FragmentManager frProductFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction frProductTransaction = frProductFragmentManager.beginTransaction();
                Fragment fragment = new DMTUploadIdentityFragment();
                // The next fragment is added on top rather than replacing this one, and the
                // back-stack entry lets Back return to this menu.
                frProductTransaction.add(R.id.frame_container, fragment);
                frProductTransaction.addToBackStack(null);
                // Setting arguments after add() still works, because the transaction only runs at
                // commit().
                fragment.setArguments(bundle);
                frProductTransaction.commit();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    private TextView textView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dmt_ekyc_choose_option_layout, container, false);
        try {
            // Uses the default shared preferences, which are read below for "ppi_kyc_input".
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // If there are no arguments, the first getString throws. It is caught, and fields read
            // so far keep their values while the rest keep their previous ones. Absent keys yield
            // null.
            senderId = getArguments().getString("senderID");
            concentMessage = getArguments().getString("consent");
            storeCode = getArguments().getString("storeCode");
            userId = getArguments().getString("userId");
            merchantId = getArguments().getString("merchantId");
            accessToken = getArguments().getString("accessToken");
            senderMobileNumber = getArguments().getString("senderMobile");
            uniqueId = getArguments().getString("uniqueId");
            rbiMandate = getArguments().getString("rbiMandate");
            senderName = getArguments().getString("senderName");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            ((NewAddSenderActivity)mContext).addToolbarTitle(getString(R.string.sender_kyc));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            ((NewAddSenderActivity)mContext).text1.setText(getResources().getString(R.string.photo_document));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        view1=view.findViewById(R.id.view1);
        relView=view.findViewById(R.id.view);
        viewDoc=view.findViewById(R.id.viewDoc);
        // All three divider views start hidden, and only the DOC cases below show viewDoc again.
        view1.setVisibility(View.GONE);
        relView.setVisibility(View.GONE);
        viewDoc.setVisibility(View.GONE);

        identity_layout = view.findViewById(R.id.identity_layout);
        identity_layout.setOnClickListener(this);

        fingerprint_layout = view.findViewById(R.id.fingerprint_layout);
        fingerprint_layout.setOnClickListener(this);
        otpLayout = view.findViewById(R.id.otp_layout);
        otpLayout.setOnClickListener(this);
        textView=view.findViewById(R.id.statusTxt);

        try {
            // The value is pipe-separated. For "OTP|DOC", split gives ["OTP", "DOC"], and the
            // case-insensitive match on "DOC" shows the identity row and its divider. The
            // fingerprint and OTP rows keep their layout visibility.
            if(pref.getString("ppi_kyc_input","")!=null && !pref.getString("ppi_kyc_input","").equalsIgnoreCase("")) {
                String[] ppiKycInput = pref.getString("ppi_kyc_input", "").split("\\|");
                if (ppiKycInput != null && ppiKycInput.length > 0) {
                    for (int i = 0; i < ppiKycInput.length; i++) {
                        if(ppiKycInput[i].equalsIgnoreCase("DOC")) {
                            identity_layout.setVisibility(View.VISIBLE);
                            viewDoc.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    identity_layout.setVisibility(View.VISIBLE);
                    fingerprint_layout.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.GONE);
                    viewDoc.setVisibility(View.VISIBLE);

                }
            } else {
                identity_layout.setVisibility(View.VISIBLE);
                fingerprint_layout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
                viewDoc.setVisibility(View.VISIBLE);

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        ((NewAddSenderActivity)mContext).animateProgress(5,0,100);
        try{

            ((NewAddSenderActivity)mContext).text1.setTextColor(getResources().getColor(R.color.white));
            ((NewAddSenderActivity)mContext).tick1.setImageResource(R.drawable.no_progress);
            ((NewAddSenderActivity)mContext).tick3.setImageResource(R.drawable.no_progress);
            ((NewAddSenderActivity)mContext).text3.setTextColor(getResources().getColor(R.color.white));
            ((NewAddSenderActivity)mContext).text2.setVisibility(View.GONE);
            ((NewAddSenderActivity)mContext).text3.setText(getString(R.string.kyc_text)+"    ");
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }
        if(rbiMandate != null && rbiMandate.equalsIgnoreCase("m")) {
            ((NewAddSenderActivity)mContext).skipVisibility(View.GONE);
        } else {
            ((NewAddSenderActivity)mContext).skipVisibility(View.GONE);
        }
        return view;
    }
    String otpBioEkycSelected = "";

    @Override
    public void onResume() {
        // Reapplies the toolbar title, for example after Back pops the identity fragment and this
        // one resumes.
        super.onResume();
        try{
            ((NewAddSenderActivity)mContext).addToolbarTitle(getString(R.string.sender_kyc));
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onResult(String result, String tag) {
    }

    /**
     * Walks the XML pull events up to END_DOCUMENT and only reacts to a PrintLetterBarcodeData
     * start tag, copying its uid attribute into the first Aadhaar field. Parse and IO errors are
     * logged. A null input makes the StringReader throw, which these catches do not cover.
     */
    public void processScannedData(String scanPdfData) {
        XmlPullParserFactory parserFactor;
        XmlPullParser parser;

        try {
            parserFactor = XmlPullParserFactory.newInstance();
            parser = parserFactor.newPullParser();
            // With namespace processing off, getAttributeValue(null, "uid") matches the plain
            // attribute name.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            StringReader sr = new StringReader(scanPdfData);
            parser.setInput(sr);

            int event;

            event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                String name = null;

                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if ("PrintLetterBarcodeData".equals(name) && et_aadhaar_no_first != null) {
                           String uid = parser.getAttributeValue(null, "uid");
                            // The Aadhaar fields are never bound in onCreateView, so this is
                            // skipped and setAdharNumber throws unless those fields are assigned elsewhere.
                            et_aadhaar_no_first.setText(uid);
                            // Places the cursor after the inserted number.
                            et_aadhaar_no_first.setSelection(uid.length());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }

        } catch (XmlPullParserException e) {
            Crashlytics.logException(e);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    public void setAdharNumber(String adharNumber) {
        // Needs a non-null argument, because its length positions the cursor at the end of the
        // text.
        et_aadhaar_no_first.setText(adharNumber);
        et_aadhaar_no_first.setSelection(adharNumber.length());
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() is used here instead of mContext. When the fragment is not attached it
        // returns null, and the resulting exception is caught and logged.
        if (isVisibleToUser) {
            try {
                ((NewAddSenderActivity)getActivity()).addToolbarTitle(getString(R.string.sender_kyc));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
}
