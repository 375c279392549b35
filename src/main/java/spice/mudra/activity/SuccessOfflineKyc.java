/*
 * Shows the result of an offline KYC submission as up to three status rows, each with a tick or
 * cross icon, a title and a description. onCreate reads the JSON response and the type extras,
 * then initViews parses the response and fills the rows. Row one depends on whether documents or
 * XML were used, rows two and three depend on the KYC type. Back, the cross icon and the next
 * button all clear the stored splash response, set the "key_intent" preference to "init" and
 * restart the dashboard in a fresh task.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;

public class SuccessOfflineKyc extends AppCompatActivity implements View.OnClickListener{

    /**
     * JSON response text; initViews reads its "payload" object.
     */
    private String message;
    /**
     * Compared case-insensitively with "form60" and "pancard" to decide rows two and three.
     */
    private String kycType;
    /**
     * "DOC" in any case selects the document result for row one; any other value selects the XML
     * result.
     */
    private String docXml;
    private String description;
    private boolean isDocsUploaded;

    ImageView imgFailDoc;
    ImageView imgDeclarationStatus;
    ImageView imgSuccessDoc;
    ImageView imgCross;
    private ImageView imgVideoKyc;

    TextView   txtKycConfirmation;
    private TextView                txtVideoSuccessful;

    TextView txtStatusOne;
    TextView txtDescOne;
    TextView txtStatusTwo;
    TextView txtDescTwo;
    TextView txtStatusThree;
    TextView txtDescThree;

    Button btnNext;

    RelativeLayout supportLayout;

    /**
     * Listeners are attached before parsing, so the buttons work even if the JSON is bad. A single
     * try covers the whole parse, so a missing key (getString throws) or a null extra stops every
     * row after it and leaves those views as the layout defines them.
     */
    private void initViews() {
        try {
            imgCross = findViewById(R.id.imgCross);

            imgSuccessDoc = findViewById(R.id.imgSuccessDoc);
            imgFailDoc = findViewById(R.id.imgFailDoc);
            imgDeclarationStatus = findViewById(R.id.imgDeclarationStatus);

            txtKycConfirmation = findViewById(R.id.txtKycConfirmation);
            txtVideoSuccessful = findViewById(R.id.txtVideoSuccessful);

            txtStatusOne = findViewById(R.id.txtStatusOne);
            txtDescOne = findViewById(R.id.txtDescOne);

            txtStatusTwo = findViewById(R.id.txtStatusTwo);
            txtDescTwo = findViewById(R.id.txtDescTwo);

            txtStatusThree = findViewById(R.id.txtStatusThree);
            txtDescThree = findViewById(R.id.txtDescThree);

            btnNext = (Button) findViewById(R.id.btnNext);

            supportLayout = findViewById(R.id.supportLayout);

            imgVideoKyc = findViewById(R.id.imgVideoKyc);

            supportLayout.setOnClickListener(this);
            btnNext.setOnClickListener(this);
            imgCross.setOnClickListener(this);

            // Expected shape, for example:
            // {"payload":{"docBasedKycRes":{"responseStatus":"SU","responseDesc":"Verified","responseCode":"..."}}}.
            JSONObject responseObj = new JSONObject(message);
            JSONObject payloadObj = responseObj.optJSONObject("payload");

            JSONObject firstReqObj = null;
            if (docXml.equalsIgnoreCase("DOC")) {
                firstReqObj = payloadObj.optJSONObject("docBasedKycRes");
            } else {
                firstReqObj = payloadObj.optJSONObject("xmlBasedKycRes");
            }

            if (firstReqObj != null) {
                String responseStatus = firstReqObj.getString("responseStatus");
                String responseDesc = firstReqObj.getString("responseDesc");
                String responseCode = firstReqObj.getString("responseCode");

                // Only "SU", in any case, counts as success; every other status, empty included,
                // shows the cross.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    imgSuccessDoc.setImageResource(R.drawable.bbps_tick);
                } else {
                    imgSuccessDoc.setImageResource(R.drawable.bbps_cross);
                }

                if (docXml.equalsIgnoreCase("DOC"))
                    txtStatusOne.setText(getResources().getString(R.string.kyc_via_documents));
                else
                    txtStatusOne.setText(getResources().getString(R.string.kyc_via_aadhaar));

                txtDescOne.setText(responseDesc);

            } else {
                // Only the icon is hidden here; the title and description of row one keep their
                // layout values.
                imgSuccessDoc.setVisibility(View.GONE);
            }

            JSONObject secondReqObj = null;
            JSONObject thirdReqObj = null;
            // form60 fills row two and, when the payload has "declarationRes", row three; pancard
            // fills only row two; any other type fills neither row.
            if (kycType.equalsIgnoreCase("form60")) {
                secondReqObj = payloadObj.optJSONObject("panCardOrForm60Res");
                try {
                    if (payloadObj.optJSONObject("declarationRes") != null) {
                        thirdReqObj = payloadObj.optJSONObject("declarationRes");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (kycType.equalsIgnoreCase("pancard")) {
                secondReqObj = payloadObj.optJSONObject("panCardOrForm60Res");
            }

            if (secondReqObj != null) {
                String responseStatus = secondReqObj.getString("responseStatus");
                String responseDesc = secondReqObj.getString("responseDesc");
                String responseCode = secondReqObj.getString("responseCode");

                if (responseStatus.equalsIgnoreCase("SU")) {
                    imgFailDoc.setImageResource(R.drawable.bbps_tick);
                } else {
                    imgFailDoc.setImageResource(R.drawable.bbps_cross);
                }

                if (kycType.equalsIgnoreCase("form60")) {
                    txtStatusTwo.setText(getResources().getString(R.string.form60_veri));
                } else if (kycType.equalsIgnoreCase("pancard")) {
                    txtStatusTwo.setText(getResources().getString(R.string.pan_card_veri));
                }
                txtDescTwo.setText(responseDesc);

            } else {
                imgFailDoc.setVisibility(View.GONE);
            }

            // Row three is shown only in the form60 case with a declaration result, which is why
            // its views are made visible here and hidden otherwise.
            if (thirdReqObj != null) {
                imgDeclarationStatus.setVisibility(View.VISIBLE);
                txtDescThree.setVisibility(View.VISIBLE);
                txtStatusThree.setVisibility(View.VISIBLE);
                String responseStatus = thirdReqObj.getString("responseStatus");
                String responseDesc = thirdReqObj.getString("responseDesc");
                String responseCode = thirdReqObj.getString("responseCode");

                if (responseStatus.equalsIgnoreCase("SU")) {
                    imgDeclarationStatus.setImageResource(R.drawable.bbps_tick);
                } else {
                    imgDeclarationStatus.setImageResource(R.drawable.bbps_cross);
                }

                txtStatusThree.setText(getResources().getString(R.string.declaration_veri));
                txtDescThree.setText(responseDesc);

            } else {
                imgDeclarationStatus.setVisibility(View.GONE);
                txtDescThree.setVisibility(View.GONE);
                txtStatusThree.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            MudraApplication.splashInitRes = "";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // commit() writes synchronously, so "init" is stored before the dashboard starts and
            // reads it.
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putString("key_intent", "init").commit();
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onClick(View v) {
        try {
            if (v == btnNext) {
                try {
                    MudraApplication.splashInitRes = "";
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .edit()
                            .putString("key_intent", "init").commit();
                    Intent intent = new Intent(this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v != supportLayout && v == imgCross) {
                onBackPressed();

            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be read before initViews, because the parse there uses message, kycType
        // and docXml.
        setContentView(R.layout.suucessful_offline_kyc);

        try {
            message = getIntent().getStringExtra("message");
            kycType = getIntent().getStringExtra("TYPE");
            docXml = getIntent().getStringExtra("DOCXML");
            description = getIntent().getStringExtra("DESC");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initViews();

        // The description is rendered as HTML. This call sits outside any try, unlike the steps
        // above it.
        txtKycConfirmation.setText(Html.fromHtml(description));
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // Runs on every resume, so returning to this screen from elsewhere logs the event
            // again.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "After successful upload docs", "Offline KYC", "After successful upload docs");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
