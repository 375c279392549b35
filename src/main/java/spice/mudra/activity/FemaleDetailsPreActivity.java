/*
 * Collects a woman's name, husband's or father's name, date of birth and address on a form, checks
 * them, and passes them as a FemaleDetailsModel to FemaleDetailsActivity. Text watchers track
 * whether each field is filled, and a six-character pincode triggers a server lookup whose reply
 * in onResult fills state and city and marks the pincode as valid. Five boolean flags decide
 * whether the next button is visible while the soft keyboard looks open, and a layout listener
 * shows it again once the keyboard looks closed. onClick routes taps on the next button, the
 * date-of-birth field and the close icon.
 */
package spice.mudra.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FemaleDetailsModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class FemaleDetailsPreActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    private ImageView ivClose;
    private TextInputLayout tilFullName, tilHusband, tilDob, tilAddress, tilPincode, tilState, tilCity;
    private EditText edFullName, edHusbandNae, edDob, edAddress, edPincode, edState, edCity;
    private Button btnNext;

    /**
     * Set true only by a successful pincode lookup in onResult, and set false by the pincode
     * watcher whenever the field's length is not exactly six.
     */
    private boolean isPincodeThere;
    /**
     * Like the flags below it, this one is recomputed from the field's length by a text watcher;
     * all five must be true for the next button to stay visible while the keyboard is up.
     */
    private boolean isFullNameThere;
    private boolean isHusbandNameThere;
    private boolean isAddressThere;
    private boolean isDOBThere;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Must run after setContentView, or findViewById returns null. Only the close icon gets its
     * listener here; onCreate wires btnNext and edDob after this call.
     */
    public void initUI()
    {
        ivClose = findViewById(R.id.ivClose);
        tilFullName = findViewById(R.id.tilFullName);
        tilHusband = findViewById(R.id.tilHusband);
        tilDob = findViewById(R.id.tilDob);
        tilAddress = findViewById(R.id.tilAddress);
        tilPincode = findViewById(R.id.tilPincode);
        tilState = findViewById(R.id.tilState);
        tilCity = findViewById(R.id.tilCity);

        edFullName = findViewById(R.id.edFullName);
        edHusbandNae = findViewById(R.id.edHusbandNae);
        edDob = findViewById(R.id.edDob);
        edAddress = findViewById(R.id.edAddress);
        edPincode = findViewById(R.id.edPincode);
        edState = findViewById(R.id.edState);
        edCity = findViewById(R.id.edCity);

        btnNext = findViewById(R.id.btnNext);

        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Checks run in a fixed order and each failure shows one toast and returns, so the user
        // fixes one field at a time and no model is built until all pass.
        if (id == R.id.btnNext) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- step 1 doc KYC option", "clicked", "step 1 doc KYC option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (TextUtils.isEmpty(edFullName.getText().toString())) {
                    Toast.makeText(this, getString(R.string.enter_name_validation), Toast.LENGTH_LONG).show();
                    return;
                } else if (!validateName(edFullName.getText().toString())) {
                    Toast.makeText(this, R.string.valid_first_name, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(edHusbandNae.getText().toString())) {
                    Toast.makeText(this, getString(R.string.husband_fathername), Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(edDob.getText().toString())) {
                    Toast.makeText(this, getString(R.string.enter_age), Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(edAddress.getText().toString())) {
                    Toast.makeText(this, R.string.address_full, Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(edPincode.getText().toString())) {
                    Toast.makeText(this, getString(R.string.enter_pin), Toast.LENGTH_LONG).show();
                    return;
                } else if (edPincode.getText().toString().length() < 6) {
                    Toast.makeText(this, R.string.pin_six, Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(edState.getText().toString())) {
                    Toast.makeText(this, getString(R.string.enter_state), Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(edCity.getText().toString())) {
                    Toast.makeText(this, getString(R.string.enter_city), Toast.LENGTH_LONG).show();
                    return;
                }

                // Values are copied untrimmed, so leading or trailing spaces reach the next screen
                // as typed.
                FemaleDetailsModel femaleDetailsModel = new FemaleDetailsModel();
                femaleDetailsModel.setFullName(edFullName.getText().toString());
                femaleDetailsModel.setHusbandName(edHusbandNae.getText().toString());
                femaleDetailsModel.setDob(edDob.getText().toString());
                femaleDetailsModel.setAddress(edAddress.getText().toString());
                femaleDetailsModel.setPincode(edPincode.getText().toString());
                femaleDetailsModel.setState(edState.getText().toString());
                femaleDetailsModel.setCity(edCity.getText().toString());

                Intent intent = new Intent(this, FemaleDetailsActivity.class);
                // The model travels under the key "femaleDetails"; the receiving screen must read
                // it with that same key.
                intent.putExtra("femaleDetails", femaleDetailsModel);
                startActivity(intent);

            } catch (Exception we) {
                Crashlytics.logException(we);
            }

        }
        else if (id == R.id.edDob) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DOB KYC option", "clicked", "DOB doc KYC option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // DatePicker reports monthOfYear zero-based, so March arrives as 2; updatedate
                // adds one when it builds the text.
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // CommonUtility.getAge decides whether the picked date is acceptable; when
                        // it returns false, the minimum-age toast shows and the field keeps its
                        // old value.
                        if (CommonUtility.getAge(year, monthOfYear, dayOfMonth)) {
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.MONTH, monthOfYear);
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            c.set(Calendar.YEAR, year);
                            updatedate(year, monthOfYear, dayOfMonth);
                        } else {
                            Toast.makeText(FemaleDetailsPreActivity.this, getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                Calendar c = Calendar.getInstance();
                // The picker opens on today's date, so users scroll back to their birth year.
                DatePickerDialog dialog = new DatePickerDialog(this, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();


            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (id == R.id.ivClose) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.female_detail_step_1);

        initUI();

        // Attached here instead of in initUI; this works only because initUI has already assigned
        // btnNext and edDob.
        btnNext.setOnClickListener(this);
        edDob.setOnClickListener(this);

        setEditTextWatcher();

        try {
            // The listener runs on every layout pass of the scroll view, so button visibility is
            // re-evaluated whenever the keyboard opens or closes.
            View activityRootView = findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            // heightDiff is the screen area below the visible frame. With a root
                            // height of 2000 px and a visible bottom of 1200, the diff is 800,
                            // which exceeds 300 (15%), so the keyboard counts as open.
                            int heightDiff = activityRootView.getRootView()
                                    .getHeight() - r.bottom;
                            if (heightDiff > activityRootView.getRootView()
                                    .getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                                // While the keyboard seems open, the button is shown only when
                                // every field is filled and the pincode lookup has succeeded.
                                try {
                                    if (isPincodeThere && isFullNameThere && isHusbandNameThere && isAddressThere && isDOBThere) {
                                        btnNext.setVisibility(View.VISIBLE);
                                    } else {
                                        btnNext.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // With the keyboard closed, the button is shown whatever the flags
                                // say, and onClick's checks guard submission.
                                btnNext.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Each watcher updates one presence flag and recomputes button visibility, except the pincode
     * watcher, which starts a lookup instead and leaves visibility to onResult.
     */
    private void setEditTextWatcher()
    {
        try {
            edPincode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Length is measured before trimming, but the value sent is trimmed. Every
                    // time the text reaches six characters a new request goes out, so editing one
                    // digit re-queries the server.
                    if (edPincode.getText().length() == 6) {
                        try {
                            hitPincodeService(edPincode.getText().toString().trim());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Clearing the flag here also covers onResult's reset, because setText("")
                        // on a failed lookup fires this watcher with length zero.
                        isPincodeThere = false;
                    }
                }
            });
        } catch (Exception je) {
            Crashlytics.logException(je);
        }

        try {
            edFullName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any character, even a single space, counts as present; only onClick's regex
                    // check rejects non-letters.
                    if (edFullName.getText().toString().length() > 0) {
                        isFullNameThere = true;
                    } else {
                        isFullNameThere = false;
                    }
                    try {
                        if (isPincodeThere && isFullNameThere && isHusbandNameThere && isAddressThere && isDOBThere) {
                            btnNext.setVisibility(View.VISIBLE);
                        } else {
                            btnNext.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception je) {
            Crashlytics.logException(je);
        }

        try {
            edHusbandNae.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (edHusbandNae.getText().toString().length() > 0) {
                        isHusbandNameThere = true;
                    } else {
                        isHusbandNameThere = false;
                    }
                    try {
                        if (isPincodeThere && isFullNameThere && isHusbandNameThere && isAddressThere && isDOBThere) {
                            btnNext.setVisibility(View.VISIBLE);
                        } else {
                            btnNext.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception je) {
            Crashlytics.logException(je);
        }

        try {
            edAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (edAddress.getText().toString().length() > 0) {
                        isAddressThere = true;
                    } else {
                        isAddressThere = false;
                    }
                    try {
                        if (isPincodeThere && isFullNameThere && isHusbandNameThere && isAddressThere && isDOBThere) {
                            btnNext.setVisibility(View.VISIBLE);
                        } else {
                            btnNext.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception je) {
            Crashlytics.logException(je);
        }

        try {
            edDob.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Usually fired by updatedate when a date is picked, not by typing.
                    if (edDob.getText().toString().length() > 0) {
                        isDOBThere = true;
                    } else {
                        isDOBThere = false;
                    }
                    try {
                        if (isPincodeThere && isFullNameThere && isHusbandNameThere && isAddressThere && isDOBThere) {
                            btnNext.setVisibility(View.VISIBLE);
                        } else {
                            btnNext.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception je) {
            Crashlytics.logException(je);
        }
    }

    /**
     * Starts with the common request parameters, adds the pincode and sends mobileNo and ot as
     * empty strings, then posts to the pincode search path. Constants.RESULT_CODE_PIN tags the
     * request so onResult can recognise the reply.
     */
    private void hitPincodeService(String pin)
    {
        HashMap params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("pincode", pin);
        params.put("mobileNo", "");
        params.put("ot", "");
        CustomDialogNetworkRequest cr = new CustomDialogNetworkRequest(this, this);
        cr.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/pincode/search", true, params, Constants.RESULT_CODE_PIN, "");
    }

    /**
     * Only replies tagged with the pincode result code are handled; any other response code is
     * ignored.
     */
    @Override
    public void onResult(String result, String responseCode)
    {
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_PIN)) {
            JSONObject jobj = null;
            try {
                jobj = new JSONObject(result);
                switch (responseCode) {
                    case Constants.RESULT_CODE_PIN: {
                        // "SU" marks a successful lookup; any other status, including a missing
                        // one, takes the failure branch.
                        if (jobj.optString("responseStatus").equalsIgnoreCase("SU")) {
                            tilCity.setVisibility(View.VISIBLE);
                            tilState.setVisibility(View.VISIBLE);
                            // Only the first entry of "dtls" is used. If the array is empty,
                            // getJSONObject(0) throws and the outer catch logs it, so
                            // isPincodeThere stays false.
                            JSONArray jsonArray = jobj.getJSONObject(Constants.PAYLOAD_OTP_SERVICE).getJSONArray("dtls");
                            JSONObject jobj2 = jsonArray.getJSONObject(0);
                            // A missing "state" or "city" key is logged here, but the pincode
                            // still counts as valid below.
                            try {
                                edState.setText(jobj2.getString("state"));
                                edCity.setText(jobj2.getString("city"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            isPincodeThere = true;
                            try {
                                // No watcher reacts to the flag set just above, so visibility is
                                // recomputed here from the other four flags.
                                if (isFullNameThere && isHusbandNameThere && isAddressThere && isDOBThere) {
                                    btnNext.setVisibility(View.VISIBLE);
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                // Clearing the pincode fires its watcher, which resets
                                // isPincodeThere to false. The state and city fields are hidden
                                // again until a lookup succeeds.
                                edPincode.setText("");
                                edState.setText("");
                                edCity.setText("");
                                tilCity.setVisibility(View.GONE);
                                tilState.setVisibility(View.GONE);
                                // A logout response code ends the session through
                                // logoutWithClearTask; otherwise the server's responseDesc is
                                // shown in an alert.
                                if (jobj.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                {
                                    try
                                    {
                                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }
                                else
                                {
                                   AlertManagerKt.showAlertDialog(this,"",jobj.optString("responseDesc"));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The case body has no break, so control falls into default, which only
                    // breaks.
                    default: {
                        break;
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Builds the date unpadded, then re-parses and re-formats it to zero-pad. For year 1990, mon 2
     * and day 5 the text goes from "5-3-1990" to "05-03-1990". If parsing fails, the unpadded text
     * is kept.
     */
    public void updatedate(int yr, int mon, int day) {
        try {
            String date = day + "-" + (mon + 1) + "-" + yr;
            DateFormat sourceFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                Date date2 = sourceFormat.parse(date);
                date = sourceFormat.format(date2);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Setting the text fires the date-of-birth watcher, which sets isDOBThere and
            // recomputes button visibility.
            edDob.setText("" + date);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * String.matches must cover the whole string, and "+" needs at least one character, so an
     * empty name returns false and one digit anywhere also returns false.
     */
    public boolean validateName(String name)
    {
        String regex = "[A-Za-z ]+";
        if (name.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }
}
