/*
 * Lets the user edit one profile value, chosen by the "edit" intent extra and prefilled from
 * "prev_value", and hands the accepted value back to the caller as an activity result. onCreate
 * reads the extras and initUI shapes the single text field, or the gender radio group, for that
 * key; it also wires the save button to checkEdits, which validates per key and ends in goBack.
 * For the "pin" key, initPin watches the text and calls hitPincodeService once six characters are
 * present. The reply reaches onResult, which fills and shows the city and state fields that goBack
 * then attaches. Date keys open a picker through fireDate, and updatedate writes the picked date
 * back into the field.
 */
package spice.mudra.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class EditdetailActivity extends AppCompatActivity implements VolleyResponse {
    EditText mainET;
    TextView genderTV;
    private TextInputLayout tilState;
    private TextInputLayout tilCity;
    private EditText edState;

    RadioGroup radioGrp;
    TextView title_text;
    ImageView back_arrow;
    LinearLayout save;
    private EditText edCity;
    private TextInputLayout commonET;
    /**
     * key picks the field being edited and drives both switches, the picker branch and goBack.
     * keyvalue holds the value last accepted by checkEdits. prev_value is the caller's current
     * value, used for prefill and for the first pincode lookup.
     */
    String key, keyvalue = "", prev_value = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editdetail);
        // key must be set before initUI runs, because the switch there dereferences it. A value
        // that matches no case leaves the layout's defaults in place, and save then does nothing
        // because checkEdits falls to default.
        key = getIntent().getStringExtra("edit");
        prev_value = getIntent().getStringExtra("prev_value");

        // initUI needs key and prev_value already read, since every case prefills from prev_value.
        initUI();
    }

    private void initUI() {

        // Only Resources.NotFoundException is caught here, so any other failure while binding
        // views propagates out of onCreate.
        try {
            mainET = findViewById(R.id.editET);
            commonET = findViewById(R.id.commonET);
            radioGrp = findViewById(R.id.radioGrp);
            save = findViewById(R.id.save);
            tilState = findViewById(R.id.tilState);
            tilCity = findViewById(R.id.tilCity);
            back_arrow = findViewById(R.id.back_arrow);
            edState = findViewById(R.id.edState);
            edCity = findViewById(R.id.edCity);

            title_text = findViewById(R.id.title_text);
            genderTV = findViewById(R.id.genderTV);
            title_text.setText(getResources().getString(R.string.edit_information));


            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }

        // Focus goes to the text field even for gender, where the field's container is hidden
        // later.
        try {
            mainET.requestFocus();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // Each case sets the input type, the hint and the prefill for one key, so a new editable
        // key needs a case here and a matching case in checkEdits.
        switch (key) {
            // The field is made non-focusable so tapping it opens the date picker instead of the
            // keyboard. onDateSet skips the age check for this key.
            case "joined":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setClickable(false);
                    mainET.setFocusable(false);
                    mainET.setCursorVisible(false);
                    commonET.setHint(getResources().getString(R.string.joined_spice));
                    mainET.setText(prev_value);
                    mainET.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fireDate();
                        }
                    });
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;


            case "email":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(true);
                    commonET.setHint(getResources().getString(R.string.email_id));
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

            // Gender uses no text field and no prefill: the text container is hidden and the value
            // comes from the checked radio button in checkEdits.
            case "gender":
                try {
                    radioGrp.setVisibility(View.VISIBLE);
                    genderTV.setVisibility(View.VISIBLE);
                    commonET.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "mobile":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_PHONE);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(false);
                    commonET.setHint(getResources().getString(R.string.mobile_number));
                    mainET.setText(prev_value);
                    // The length filter is installed after the prefill is set here, while the pin
                    // case installs it before setText, so the order differs between the cases.
                    setMaxlength(10);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;
            case "fname":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(true);
                    commonET.setHint(getResources().getString(R.string.first_name));
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

            case "lname":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(true);
                    commonET.setHint(getResources().getString(R.string.last_name));
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case "father":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(true);
                    commonET.setHint(getResources().getString(R.string.father_s_name));
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

            case "dob":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setClickable(false);
                    mainET.setFocusable(false);
                    mainET.setCursorVisible(false);
                    commonET.setHint(getResources().getString(R.string.date_of_birth));
                    mainET.setText(prev_value);
                    mainET.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fireDate();
                        }
                    });
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

            case "address":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mainET.setSingleLine(true);
                    mainET.setMaxLines(1);
                    // setMaxlength replaces the field's filters, so each key gets a single length
                    // limit and no other filter.
                    setMaxlength(100);
                    commonET.setHint(getResources().getString(R.string.address));
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

            case "pin":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mainET.setMaxLines(1);
                    // The 6-character filter is installed before setText, so the prefilled pin
                    // passes through that limit.
                    setMaxlength(6);
                    mainET.setSingleLine(true);
                    mainET.setText(prev_value);
                    commonET.setHint(getResources().getString(R.string.pin_code_halfcap));
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;


            case "city":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(true);
                    commonET.setHint(getResources().getString(R.string.city));
                    setMaxlength(100);
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

            case "state":
                try {
                    mainET.setInputType(InputType.TYPE_CLASS_TEXT);
                    mainET.setMaxLines(1);
                    mainET.setSingleLine(true);
                    commonET.setHint(getResources().getString(R.string.state));
                    setMaxlength(100);
                    mainET.setText(prev_value);
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                break;

        }
        // Exceptions from checkEdits are logged and the activity stays open. Only goBack finishes
        // it.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkEdits();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });


        // The watcher is attached after the switch has already set the prefill, so that setText
        // does not trigger a lookup. initPin instead looks up prev_value once by itself.
        try {
            if (key.equalsIgnoreCase("pin"))
                initPin();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds a watcher that keeps the city and state fields in step with the pin text, then starts
     * one lookup for the initial pin.
     */
    private void initPin() {

        mainET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A complete 6-digit pin triggers the lookup; anything else hides the city/state fields
                if (mainET.getText().length() == 6) {

                    try {
                        hitPincodeService(mainET.getText().toString().trim());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        tilCity.setVisibility(View.GONE);
                        tilState.setVisibility(View.GONE);
                        // Clearing the fields keeps goBack from returning a city or state left
                        // over from an earlier pin.
                        edCity.setText("");
                        edState.setText("");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

        try {
            // This lookup shows city and state for the pin the caller passed in, before the user
            // types anything.
            hitPincodeService(prev_value.trim());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Validation is done per key. On failure a toast is shown and the screen stays open; on
     * success the text goes to keyvalue and goBack finishes the activity. Most keys only reject
     * empty input, and mobile and pin check length but not the characters.
     */
    private void checkEdits() {
        switch (key) {
            case "mobile":
                try {
                    // Mobile accepts any text of ten or more characters. The ten-character filter
                    // set in initUI normally holds it to exactly ten.
                    if (mainET.getText().length() < 10) {
                        Toast.makeText(this, getString(R.string.enter_mobile_number_new), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "father":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.father_name), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "joined":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "dob":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "email":
                try {
                    if (emailValidator(mainET.getText().toString())) {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    } else {
                        Toast.makeText(this, getString(R.string.valid_email_add), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                break;

            case "gender":
                try {
                    // RadioGroup returns -1 when no button is checked.
                    if (radioGrp.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        // The returned value is the checked button's display text from the layout,
                        // not an id.
                        keyvalue = (((RadioButton) findViewById(radioGrp.getCheckedRadioButtonId())).getText().toString());
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "fname":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "lname":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "address":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case "city":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "state":
                try {
                    if (mainET.getText().length() < 1) {
                        Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case "pin":
                try {
                    // The pin only has to be exactly six characters. The lookup does not have to
                    // have succeeded, so the city and state sent by goBack may be empty strings.
                    if (mainET.getText().length() != 6) {
                        Toast.makeText(this, getString(R.string.valid_pin), Toast.LENGTH_SHORT).show();
                    } else {
                        keyvalue = mainET.getText().toString();
                        goBack(keyvalue);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Builds the common request parameters from CommonUtility, adds the pincode and empty mobileNo
     * and ot entries, and posts them. The reply comes back asynchronously through onResult, tagged
     * with Constants.RESULT_CODE_PIN so onResult can tell it apart.
     */
    private void hitPincodeService(String pincode) {

        try {
            HashMap<String, String> hashMap = CommonUtility.getBasicUrlParamsJson(EditdetailActivity.this);
            hashMap.put("pincode", pincode);
            hashMap.put("mobileNo", "");
            hashMap.put("ot", "");

            AEPSNetworkRequestClass call = new AEPSNetworkRequestClass(EditdetailActivity.this, this);
            call.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/kyc/doc/pincode/search/v1", false, hashMap, Constants.RESULT_CODE_PIN, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Opens a date picker and routes the chosen date through onDateSet. For "joined" the date is
     * accepted as is. For any other key, in practice dob, it must first pass getAge; a rejected
     * date shows a toast and leaves the field unchanged.
     */
    private void fireDate() {
        try {
            DatePickerDialog.OnDateSetListener sdate = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    if (key.equalsIgnoreCase("joined")) {

                        try {
                            Calendar myCalendar = Calendar.getInstance();
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            myCalendar.set(Calendar.YEAR, year);
                            // monthOfYear is the picker's zero-based month, and updatedate adds
                            // one before formatting.
                            updatedate(year, monthOfYear, dayOfMonth);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {

                        try {
                            // The age rule lives in CommonUtility.getAge. This branch only shows
                            // the min_age message when it returns false.
                            if (getAge(year, monthOfYear, dayOfMonth)) {

                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                myCalendar.set(Calendar.YEAR, year);
                                updatedate(year, monthOfYear, dayOfMonth);
                            } else {
                                Toast.makeText(EditdetailActivity.this, getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            };


            try {
                // The picker always opens on today's date, not on the value already in the field.
                final Calendar cal = Calendar.getInstance();
                new DatePickerDialog(EditdetailActivity.this, sdate,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Returns true only when the picked date is at least 18 years before today. It takes the year
     * difference and subtracts one if today's month and day are still before the birth date's
     * month and day.
     */
    private boolean getAge(int year, int month, int day) {
        return CommonUtility.getAge(year, month, day);
    }


    /**
     * setFilters replaces the whole filter array, so a later call overrides any earlier limit
     * instead of adding to it.
     */
    private void setMaxlength(int maxlength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxlength);
        mainET.setFilters(filterArray);
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;

        String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * The result intent always carries "value" and "key". For pin it also carries whatever the
     * city and state fields hold at that moment, which is the last successful lookup or empty text
     * after the watcher cleared them.
     */
    public void goBack(String message) {
        try {
            Intent intent = new Intent();
            intent.putExtra("value", message);
            intent.putExtra("key", key);

            if (key.equalsIgnoreCase("pin")) {
                intent.putExtra("state", edState.getText().toString());
                intent.putExtra("city", edCity.getText().toString());
            }
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only replies tagged with the pincode result code are handled, and every other reply is
     * ignored. A JSON parse failure is logged and changes nothing on screen.
     */
    @Override
    public void onResult(String result, String resultCode) {
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_PIN)) {

            JSONObject object = null;
            try {
                object = new JSONObject(result);

                if (resultCode == Constants.RESULT_CODE_PIN) {
                    // "SU" in responseStatus marks a successful lookup. Only the first element of
                    // the payload array is used.
                    if (object.optString("responseStatus").equalsIgnoreCase("SU")) {
                        JSONObject jsonObject = object
                                .getJSONArray(Constants.PAYLOAD_OTP_SERVICE).getJSONObject(0);
                        try {
                            // If "state" is missing, getString throws before city is set. The
                            // inner catch lets the fields still become visible, with whatever text
                            // they already had.
                            edState.setText(jsonObject
                                    .getString("state"));

                            edCity.setText(jsonObject
                                    .getString("city"));

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            tilCity.setVisibility(View.VISIBLE);
                            tilState.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            tilCity.setVisibility(View.GONE);
                            tilState.setVisibility(View.GONE);
                            // Clearing the pin fires the watcher's else branch, since the length
                            // is zero, and that also empties the city and state text.
                            mainET.setText("");
                            // A logout response code ends the session with a cleared task. Any
                            // other failure shows the server's responseDesc in an alert.
                            if (object.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                        }

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
    /**
     * Reformats a "yyyy-MM-dd" string as "dd MMM yyyy" using the default locale, so the month
     * abbreviation follows the device language. It returns null when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            // The input pattern also accepts unpadded one-digit months and days, which is what
            // updatedate produces.
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return str;
    }

    /**
     * Builds an unpadded year-month-day string and shows it reformatted. The +1 turns the picker's
     * zero-based month index 0 into month 1. If parsing fails, the null result leaves the field
     * empty.
     */
    public void updatedate(int yr, int mon, int day) {
        try {
            String updatedate = yr + "-" + (mon + 1) + "-" + day;
            mainET.setText(parseDateToddMMyyyy(updatedate));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
