/*
 * Lets the user type feedback, posts it to the feedback service, and reports the server's reply in
 * a dialog. onCreate sets up the toolbar, a notice at 2000 characters on the text box, and a
 * tappable link inside the support text that opens ContactUsActivity. Tapping submit with
 * non-blank text calls hitFeedbackService. That method sends the request through
 * NetworkRequestClass with this activity as the VolleyResponse listener, so the reply arrives in
 * onResult keyed by its result code. A success reply shows a dialog whose callback finishes the
 * screen, and a logout code runs the logout flow.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    Button submitButton;
    EditText feedbackEditText;
    private Toolbar mToolbar;
    TextView toolbarTitleText, contacUs;
    View view;
    ImageView backArrowImage;
    /**
     * Created on the first submit and reused for later submits.
     */
    NetworkRequestClass request;
    HashMap<String, String> map;
    SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        try {
            mToolbar = findViewById(R.id.toolbar);
            contacUs = findViewById(R.id.contact_text);
            setSupportActionBar(mToolbar);
            // The title, wallet view and back arrow are looked up from the toolbar's root view, so
            // they must exist in the same view tree as the toolbar.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.nav_item_contact_us));
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            submitButton = (Button) findViewById(R.id.submit);
            submitButton.setOnClickListener(this);
            feedbackEditText = (EditText) findViewById(R.id.feedback);
            feedbackEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The notice fires only when the length is exactly 2000; other lengths show
                    // nothing.
                    if (feedbackEditText.getText().length() == 2000) {
                        Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.max_char), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                SpannableString contactUsString = new SpannableString(getResources().getString(R.string.support));
                ClickableSpan contactUs = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            Intent intent = new Intent(FeedbackActivity.this, ContactUsActivity.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                };
                // The span bounds are fixed character offsets into the support string and differ
                // by language. Editing either translation of that string means updating these
                // offsets. Offsets beyond the text length make setSpan throw, and the inner catch
                // then logs the error and leaves the link text unset.
                String language = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                if (language.equalsIgnoreCase(Constants.ENG_PREF)) {
                    contactUsString.setSpan(contactUs, 38, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    contactUsString.setSpan(contactUs, 36, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                contacUs.setText(contactUsString);
                contacUs.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight keeps the link from showing a colored box when it is
                // tapped.
                contacUs.setHighlightColor(Color.TRANSPARENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();


    }



    /**
     * Both branches send the same parameters; the only difference is that the first call creates
     * the request object. The payload holds the basic URL params plus the auth token, the stored
     * agent id (empty if none) and the feedback text. It is tagged with
     * RESULT_CODE_FEEDBACK_SERVICE so onResult can tell this reply apart.
     */
    public void hitFeedbackService() {
        try {
            if (request != null) {
                map = CommonUtility.getBasicUrlParams(this);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                map.put("feedbackDesc", feedbackEditText.getText().toString());
                request.makePostRequest(Constants.FEEDBACK_URL, true, map, Constants.RESULT_CODE_FEEDBACK_SERVICE);
            } else {
                request = new NetworkRequestClass(this, this);
                map = CommonUtility.getBasicUrlParams(this);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                map.put("feedbackDesc", feedbackEditText.getText().toString());
                request.makePostRequest(Constants.FEEDBACK_URL, true, map, Constants.RESULT_CODE_FEEDBACK_SERVICE);
            }
        } catch(Exception e){

            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {

            try {
                // Trimming means text made only of spaces counts as empty and is not sent. When
                // the text is sent, the untrimmed version is posted.
                if (feedbackEditText.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.write_feedback), Toast.LENGTH_LONG).show();
                } else {
                    hitFeedbackService();

                }
            }catch(Exception e){

                Crashlytics.logException(e);
            }

        }
        // Separate checks rather than else-if, but a view can match only one of the two fields, so
        // at most one branch runs.
        if (view == backArrowImage) {

            try {
                onBackPressed();
            }catch(Exception e){

                Crashlytics.logException(e);
            }

        }

    }

    /**
     * Replies are routed by response code, and any other code is ignored. For the feedback code, a
     * responseStatus of S (compared case-insensitively) shows responseDesc with a callback that
     * finishes the activity. Anything else, including a missing status, which optString returns as
     * empty, goes to showAlertDialogFinish. Malformed JSON is logged and no dialog is shown.
     */
    @Override
    public void onResult(String result, String responceCode) {

        try {
            if(responceCode.equalsIgnoreCase(Constants.RESULT_CODE_FEEDBACK_SERVICE)){
            try {
                JSONObject responseObject = new JSONObject(result);

                if (responseObject.optString("responseStatus").equalsIgnoreCase("S")) {
                    AlertManagerKt.showAlertDialog(this, "", responseObject.optString("responseDesc"), () -> {
                        try{
                            FeedbackActivity.this.finish();
                        }catch(Exception e){

                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                } else {
                    AlertManagerKt.showAlertDialogFinish(this, "", responseObject.optString("responseDesc"));
                }

            } catch (Exception e) {
                Crashlytics.logException(e);

            }

        } else if (responceCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

        }
        }catch(Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
