/*
 * Collects a new sender's title, first and last name, date of birth, pincode, state, city and
 * address, starting from a sender-search JSON passed in the fragment arguments under "response".
 * Text watchers on four fields set per-field flags, the date picker sets a fifth, and each change
 * recomputes whether the Next button shows. A six-character pincode starts a POST lookup, and
 * onResult fills state and city from its reply or clears the pincode. On Next the fields are
 * validated in a fixed order, the beneficiaries in the response are merged into one list, and the
 * list size decides which fragment is stacked on top. The host must be YBLAddSenderActivity,
 * because the context is cast to it in several places.
 */
package spice.mudra.ybpdmt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.yblmodels.YBLBeneDetails;
import spice.mudra.yblmodels.YBLOtherBeneDetails;
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.yblmodule.YBLAddBeneSuggestionFragment;

/**
 * Acts as its own click listener for the Next button and the DOB field, its own spinner selection
 * listener for the title, and its own VolleyResponse so the pincode lookup reply comes back to
 * onResult.
 */
public class YBLAddSenderNewFragment extends Fragment implements View.OnClickListener, VolleyResponse, AdapterView.OnItemSelectedListener {

    /**
     * Spinner positions 0 to 2 index this array directly in onItemSelected, so the adapter and
     * this array must keep the same order.
     */
    private String[] title = {"Mr", "Mrs", "Miss"};
    private Spinner spinner_title;
    private Button payBtn;
    private EditText edFirstName, edLastName, edDOB, edpincode, edstate, edcity, edaddress;
    private LinearLayout llStateCity;
    /**
     * Starts empty, is set to title[0] in initUI and updated on each spinner selection, then sent
     * to the next fragment under "title".
     */
    private String mTitle = "";
    /**
     * Stored in onAttach and later cast to Activity and to YBLAddSenderActivity, so every use
     * assumes the fragment is attached to that host.
     */
    public Context mContext;

    /**
     * isDOB is set only by updatedate and is never reset to false, unlike the four flags below it,
     * which the text watchers switch both ways.
     */
    private boolean isDOB = false;
    /**
     * Each of these flags is true while its field holds at least one character, counting spaces,
     * and the Next button is shown by the watchers only when all five flags are true.
     */
    private boolean isFirstName = false;
    private boolean isLastName = false;
    private boolean isAddress = false;
    private boolean isPinCode = false;

    private TextView text_form;
    /**
     * Filled in onCreateView from the "response" argument; if parsing fails it stays null and the
     * prefill block that reads it fails inside its own try and only logs.
     */
    private YBLSenderSearchModel mYblSenderSearchModel;

    public YBLAddSenderNewFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Only the Next button and the DOB field register this listener, so these two ids are the
        // only cases.
        switch (v.getId()) {
            case R.id.pay_btn:
                // Checks run in this order and the first failure shows a toast and returns: first
                // name empty, first name characters, last name empty, last name characters, DOB,
                // pincode empty, pincode shorter than 6, state, city, address.
                if (edFirstName.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!validateName(edFirstName.getText().toString())) {
                    Toast.makeText(mContext, R.string.valid_first_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edLastName.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!validateName(edLastName.getText().toString())) {
                    Toast.makeText(mContext, R.string.valid_last_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_age), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edpincode.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_pin), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The length check uses the untrimmed text, while the empty check above uses the
                // trimmed text.
                if (edpincode.getText().toString().length() < 6) {
                    Toast.makeText(mContext, R.string.pin_six, Toast.LENGTH_LONG).show();
                    return;
                }
                if (edstate.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_state), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edcity.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_city), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edaddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, R.string.address_full, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Hiding the keyboard needs the context as an Activity; if that fails the error is
                // logged and submission still goes on.
                try {
                    CommonUtility.hideKeyboard((Activity) mContext);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Parses the "response" argument again here instead of reusing
                // mYblSenderSearchModel, so this path does not depend on the earlier parse in
                // onCreateView.
                YBLSenderSearchModel yblSenderSearchModel = new Gson().fromJson(getArguments().getString("response"), YBLSenderSearchModel.class);
                // The merged list takes the other-beneficiary entries first and then the
                // beneficiary entries, so its size is the sum of both lists.
                ArrayList<YBLOtherBeneDetails> arrayList = new ArrayList<>();
                if ((yblSenderSearchModel).getPayload().getOtherBeneDetails() != null &&
                        (yblSenderSearchModel).getPayload().getOtherBeneDetails().size() > 0) {
                    arrayList.addAll((yblSenderSearchModel).getPayload().getOtherBeneDetails());
                }

                ArrayList<YBLBeneDetails> arrayListBeneList = ((yblSenderSearchModel).getPayload()).getBeneDetails();
                if (arrayListBeneList != null && arrayListBeneList.size() > 0) {
                    // Each beneficiary is turned into the other-beneficiary type by copying five
                    // fields: IFSC, account number, name, source and OTP-verified flag.
                    for (int i = 0; i < arrayListBeneList.size(); i++) {
                        YBLOtherBeneDetails yblOtherBeneDetails = new YBLOtherBeneDetails();
                        yblOtherBeneDetails.setBankIfsc(arrayListBeneList.get(i).getBankIfsc());
                        yblOtherBeneDetails.setBeneAccNo(arrayListBeneList.get(i).getBeneAccNo());
                        yblOtherBeneDetails.setBeneName(arrayListBeneList.get(i).getBeneName());
                        yblOtherBeneDetails.setBeneSource(arrayListBeneList.get(i).getBeneSource());
                        yblOtherBeneDetails.setOtpVerified(arrayListBeneList.get(i).getOtpVerified());
                        arrayList.add(yblOtherBeneDetails);
                    }
                }

                // The form values go out under fixed keys, and "response" is added below only in
                // the branches that have beneficiaries.
                Bundle bundle = new Bundle();
                bundle.putString("title", mTitle);
                bundle.putString("mobileNumber", getArguments().getString("mobileNumber"));
                bundle.putString("edFirstName", edFirstName.getText().toString());
                bundle.putString("edLastName", edLastName.getText().toString());
                bundle.putString("edDOB", edDOB.getText().toString());
                bundle.putString("edpincode", edpincode.getText().toString());
                bundle.putString("edstate", edstate.getText().toString());
                bundle.putString("edcity", edcity.getText().toString());
                bundle.putString("edaddress", edaddress.getText().toString());

                // Three cases follow. For example, one other-beneficiary entry and two
                // beneficiaries make 3 entries and open the suggestion fragment. Exactly one entry
                // opens the details fragment with that entry, and none opens the details fragment
                // with no "response" key.
                if (arrayList != null && arrayList.size() > 0) {
                    // With a single entry the host's back flag is turned off, and the entry is
                    // converted back into YBLBeneDetails so it can be sent as JSON under
                    // "response".
                    if (arrayList.size() == 1) {
                        ((YBLAddSenderActivity) mContext).showBackEnabled = false;

                        YBLBeneDetails yblBeneDetails = new YBLBeneDetails();
                        yblBeneDetails.setBeneName(arrayList.get(0).getBeneName());
                        yblBeneDetails.setBeneAccNo(arrayList.get(0).getBeneAccNo());
                        yblBeneDetails.setBankIfsc(arrayList.get(0).getBankIfsc());
                        yblBeneDetails.setOtpVerified(arrayList.get(0).getOtpVerified());
                        yblBeneDetails.setBeneSource(arrayList.get(0).getBeneSource());
                        bundle.putString("response", new Gson().toJson(yblBeneDetails));

                        // The new fragment is added on top of this one rather than replacing it,
                        // and it is put on the back stack so back returns here. Arguments are set
                        // before commit so they are in place when the fragment is created.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        YBLBeneDetailsFragment mYBLBeneDetailsFragment = new YBLBeneDetailsFragment();
                        transaction.add(R.id.frame_container, mYBLBeneDetailsFragment);
                        transaction.addToBackStack(null);
                        mYBLBeneDetailsFragment.setArguments(bundle);
                        transaction.commit();
                    } else {
                        ((YBLAddSenderActivity) mContext).showBackEnabled = true;
                        // With several entries the suggestion fragment gets the original search
                        // JSON unchanged and builds its own list from it, and the host's back flag
                        // is turned on.
                        bundle.putString("response", getArguments().getString("response"));
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        YBLAddBeneSuggestionFragment mYBLAddBeneSuggestionFragment = new YBLAddBeneSuggestionFragment();
                        transaction.add(R.id.frame_container, mYBLAddBeneSuggestionFragment);
                        transaction.addToBackStack(null);
                        mYBLAddBeneSuggestionFragment.setArguments(bundle);
                        transaction.commit();
                    }
                } else {
                    ((YBLAddSenderActivity) mContext).showBackEnabled = false;
                    // With no beneficiaries the host's back flag is turned off and the details
                    // fragment gets only the form values.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    YBLBeneDetailsFragment mYBLBeneDetailsFragment = new YBLBeneDetailsFragment();
                    transaction.add(R.id.frame_container, mYBLBeneDetailsFragment);
                    transaction.addToBackStack(null);
                    mYBLBeneDetailsFragment.setArguments(bundle);
                    transaction.commit();
                }
                break;
            // Tapping the DOB field opens a date picker; the field itself is filled only through
            // the date picker's result.
            case R.id.edDOB:
                try {
                    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // A date that passes the age check is written through updatedate;
                            // otherwise the min_age toast is shown and the field is left as it
                            // was.
                            if (getAge(year, monthOfYear, dayOfMonth)) {
                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DATE, dayOfMonth);
                                myCalendar.set(Calendar.YEAR, year);
                                updatedate(year, monthOfYear, dayOfMonth);
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    // The picker opens on today's date, so the user scrolls back to the birth
                    // date.
                    Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR);
                    int mMonth = c.get(Calendar.MONTH);
                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, onDateSetListener, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initUI must run first because it binds every view field and registers the watchers used
        // below. The host's progress bar and skip control are then adjusted.
        View v = inflater.inflate(R.layout.ybl_add_sender_fragment, container, false);
        initUI(v);
        ((YBLAddSenderActivity) mContext).animateProgress(1, 0, 50);
        ((YBLAddSenderActivity) mContext).skipVisibility(View.GONE);
        try {
            // A missing or malformed "response" argument is logged here and leaves
            // mYblSenderSearchModel null.
            String response = getArguments().getString("response");
            mYblSenderSearchModel = new Gson().fromJson(response, YBLSenderSearchModel.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            text_form.setText(mYblSenderSearchModel.getResponseDesc());
            // The sender name is trimmed and split on runs of whitespace, and only the first two
            // tokens are used. For example, "First Middle Last" gives first name "First" and last
            // name "Middle". A single-word name leaves both fields empty.
            String sender = mYblSenderSearchModel.getPayload().getSenderDetails().getSenderName().trim();
            if (sender != null && sender.contains(" ")) {
                String arr[] = sender.split("\\s+");
                // Setting text here fires the name watchers registered in initUI, so the first and
                // last name flags become true.
                edFirstName.setText(arr[0]);
                edLastName.setText(arr[1]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // This second pincode watcher starts the lookup, while the one in initUI only tracks
            // whether the field is non-empty.
            edpincode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The lookup fires on each edit that leaves exactly 6 characters. Typing the
                    // sixth digit sends one request, and deleting then retyping a digit sends
                    // another.
                    if (getPincodeEditText(YBLAddSenderNewFragment.this).getText().length() == 6) {
                        try {
                            fetchPincodeDetails(YBLAddSenderNewFragment.this, getPincodeEditText(YBLAddSenderNewFragment.this).getText().toString().trim());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // On each layout pass this guesses whether the soft keyboard is open from how much of
            // the root view lies below the visible window frame.
            final View activityRootView = v.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    // For example, a root view 2000 pixels tall with a visible bottom of 1400
                    // gives 600, which is above 300, so the keyboard is treated as open.
                    int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        // While the keyboard is open the button follows the five flags, just as in
                        // the watchers.
                        if (isFirstNameEntered(YBLAddSenderNewFragment.this) && isLastNameEntered(YBLAddSenderNewFragment.this) &&
                                isAddressEntered(YBLAddSenderNewFragment.this) && isPinCodeEntered(YBLAddSenderNewFragment.this) &&
                                isDobEntered(YBLAddSenderNewFragment.this)) {
                            getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.VISIBLE);
                        } else {
                            getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.GONE);
                        }
                    } else {
                        // With the keyboard closed the button is always shown, so validation in
                        // onClick is what guards an incomplete form.
                        getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return v;
    }

    /**
     * Binds each view by id, wires this fragment as click and selection listener, fills the title
     * spinner and adds the flag watchers. Every other method relies on these fields being set
     * here.
     */
    private void initUI(View mContainer) {
        text_form = (TextView) mContainer.findViewById(R.id.text_form);
        edFirstName = (EditText) mContainer.findViewById(R.id.edSenderFirstName);
        edLastName = (EditText) mContainer.findViewById(R.id.edLastName);
        edDOB = (EditText) mContainer.findViewById(R.id.edDOB);
        edpincode = (EditText) mContainer.findViewById(R.id.edpincode);
        edstate = (EditText) mContainer.findViewById(R.id.edstate);
        edcity = (EditText) mContainer.findViewById(R.id.edcity);
        edaddress = (EditText) mContainer.findViewById(R.id.edaddress);
        llStateCity = (LinearLayout) mContainer.findViewById(R.id.state_city);
        spinner_title = (Spinner) mContainer.findViewById(R.id.spinner_title);
        payBtn = (Button) mContainer.findViewById(R.id.pay_btn);
        // The button is relabelled to the "next" string, since submitting moves to another
        // fragment.
        payBtn.setText(getResources().getString(R.string.next));
        payBtn.setOnClickListener(this);

        edDOB.setOnClickListener(this);
        spinner_title.setOnItemSelectedListener(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, title);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_title.setAdapter(adapter);
        // Gives the title a value before any spinner selection callback has run.
        mTitle = title[0];
        edFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is set from the raw length, so a field holding only spaces counts as
                // entered for visibility, though onClick rejects it after trimming.
                if (s.toString().length() > 0) {
                    YBLAddSenderNewFragment.setFirstNameEntered(YBLAddSenderNewFragment.this, true);
                } else {
                    YBLAddSenderNewFragment.setFirstNameEntered(YBLAddSenderNewFragment.this, false);
                }
                // This five-flag check is repeated in every watcher and in the layout listener, so
                // any change to the rule must be made in each place.
                if (isFirstNameEntered(YBLAddSenderNewFragment.this) && isLastNameEntered(YBLAddSenderNewFragment.this) &&
                        isAddressEntered(YBLAddSenderNewFragment.this) && isPinCodeEntered(YBLAddSenderNewFragment.this) &&
                        isDobEntered(YBLAddSenderNewFragment.this)) {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the last name: the flag follows the raw length and the button is
                // shown only when all five flags are true.
                if (s.toString().length() > 0) {
                    YBLAddSenderNewFragment.setLastNameEntered(YBLAddSenderNewFragment.this, true);
                } else {
                    YBLAddSenderNewFragment.setLastNameEntered(YBLAddSenderNewFragment.this, false);
                }
                if (isFirstNameEntered(YBLAddSenderNewFragment.this) && isLastNameEntered(YBLAddSenderNewFragment.this) &&
                        isAddressEntered(YBLAddSenderNewFragment.this) && isPinCodeEntered(YBLAddSenderNewFragment.this) &&
                        isDobEntered(YBLAddSenderNewFragment.this)) {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tracks only whether the pincode is non-empty. Clearing the field in onResult fires this
        // watcher and resets the flag, which hides the button.
        edpincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty pincode sets the flag, even one shorter than 6 characters, which
                // onClick rejects later.
                if (s.toString().length() > 0) {
                    YBLAddSenderNewFragment.setPinCodeEntered(YBLAddSenderNewFragment.this, true);
                } else {
                    YBLAddSenderNewFragment.setPinCodeEntered(YBLAddSenderNewFragment.this, false);
                }
                if (isFirstNameEntered(YBLAddSenderNewFragment.this) && isLastNameEntered(YBLAddSenderNewFragment.this) &&
                        isAddressEntered(YBLAddSenderNewFragment.this) && isPinCodeEntered(YBLAddSenderNewFragment.this) &&
                        isDobEntered(YBLAddSenderNewFragment.this)) {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The address watcher follows the same pattern, and the address field has no other check
        // before onClick.
        edaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    YBLAddSenderNewFragment.setAddressEntered(YBLAddSenderNewFragment.this, true);
                } else {
                    YBLAddSenderNewFragment.setAddressEntered(YBLAddSenderNewFragment.this, false);
                }
                if (isFirstNameEntered(YBLAddSenderNewFragment.this) && isLastNameEntered(YBLAddSenderNewFragment.this) &&
                        isAddressEntered(YBLAddSenderNewFragment.this) && isPinCodeEntered(YBLAddSenderNewFragment.this) &&
                        isDobEntered(YBLAddSenderNewFragment.this)) {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPayButton(YBLAddSenderNewFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This returns true when the whole-year difference is at least 18. One year is taken off when
     * today's month and day fall before the birth date's month and day. For example, a birth
     * in 2006 checked in 2024 before that month and day gives 18 - 1 = 17, which is rejected.
     */
    private boolean getAge(int year, int month, int day) {
        return CommonUtility.getAge(year, month, day);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position comes from the adapter built on title, so it always falls within 0 to 2.
        mTitle = title[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Starts from the common base parameters, adds the pincode, and sends mobileNo and ot as empty
     * strings. The request is tagged with RESULT_CODE_PIN so that onResult can recognise the
     * reply.
     */
    private void hitPincodeService(String pincode) {
        HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("pincode", pincode);
        params.put("mobileNo", "");
        params.put("ot", "");
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/pincode/search", true, params, Constants.RESULT_CODE_PIN, "");
    }

    /**
     * Builds the date from the picker's values, where the month is zero-based, so 1 is added. For
     * example, day 5, month 2, year 2000 gives "5-3-2000", which the parse and format round trip
     * turns into "05-03-2000".
     */
    public void updatedate(int yr, int mon, int day) {

        try {
            String date = day + "-" + (mon + 1) + "-" + yr;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                // If parsing fails the unpadded string such as "5-3-2000" is kept and the failure
                // is only logged.
                date = simpleDateFormat.format(simpleDateFormat.parse(date));
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
            edDOB.setText(date);
            // A valid date marks DOB entered and recomputes the button from the other four flags,
            // since isDOB was just set true.
            isDOB = true;
            if (isFirstName && isLastName && isAddress && isPinCode) {
                payBtn.setVisibility(View.VISIBLE);
            } else {
                payBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResult(String result, String responseCode) {

        // Only replies tagged with the pincode result code are handled, and any other response
        // code is ignored.
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_PIN))

        {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(result);
                if (responseCode == Constants.RESULT_CODE_PIN) {


                    // "SU" means success. The state and city row is revealed and filled from the
                    // first element of the "dtls" array inside the payload object.
                    if (jsonResult.optString("responseStatus").equalsIgnoreCase("SU")) {
                        llStateCity.setVisibility(View.VISIBLE);
                        JSONObject jsonObjectPayload = jsonResult.getJSONObject(Constants.PAYLOAD_OTP_SERVICE);

                        JSONArray arrayDetails = jsonObjectPayload.getJSONArray("dtls");
                        JSONObject jsonObjectdtls = arrayDetails.getJSONObject(0);
                        try {
                            // If state or city is missing, the error is logged and any value
                            // already set stays in the field.
                            String state = jsonObjectdtls.getString("state");
                            edstate.setText(state);
                            String city = jsonObjectdtls.getString("city");
                            edcity.setText(city);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            // On failure the pincode is cleared, which fires both pincode watchers
                            // and resets the pincode flag. A logout response code ends the
                            // session, and any other code shows the server's responseDesc.
                            edpincode.setText("");
                            if (jsonResult.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", jsonResult.optString("responseDesc"));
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
     * Accepts one or more ASCII letters or spaces only. For example, "Anne Marie" passes, while
     * "O'Neil", digits, accented letters and the empty string fail.
     */
    public boolean validateName(String str) {
        if (str.matches("[A-Za-z ]+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * These static accessors take the fragment instance as an argument and read or write its
     * private fields. The anonymous listeners above use them to reach the view and flag state.
     */
    public static EditText getPincodeEditText(YBLAddSenderNewFragment yblAddSenderNewFragment) {
        return yblAddSenderNewFragment.edpincode;
    }

    /**
     * Delegates to hitPincodeService on the given instance, so the reply comes back to that
     * instance's onResult.
     */
    public static void fetchPincodeDetails(YBLAddSenderNewFragment yblAddSenderNewFragment, String pinCode) {
        yblAddSenderNewFragment.hitPincodeService(pinCode);
    }

    public static boolean isFirstNameEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment) {
        return YBLAddSenderNewFragment.isFirstName;
    }

    public static boolean isLastNameEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment) {
        return YBLAddSenderNewFragment.isLastName;
    }

    public static boolean isAddressEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment) {
        return YBLAddSenderNewFragment.isAddress;
    }

    public static boolean isPinCodeEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment) {
        return YBLAddSenderNewFragment.isPinCode;
    }

    public static Button getPayButton(YBLAddSenderNewFragment YBLAddSenderNewFragment) {
        return YBLAddSenderNewFragment.payBtn;
    }

    /**
     * Reads the flag that only updatedate sets.
     */
    public static boolean isDobEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment) {
        return YBLAddSenderNewFragment.isDOB;
    }

    /**
     * Runs the same age check as the date picker on the given instance.
     */
    public static boolean isAgeValid(YBLAddSenderNewFragment YBLAddSenderNewFragment, int year, int monthOfYear, int dayOfMonth) {
        return YBLAddSenderNewFragment.getAge(year, monthOfYear, dayOfMonth);
    }

    /**
     * These setters are the only writers of the four text flags, and the watchers call them on
     * every text change.
     */
    public static void setFirstNameEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment, boolean entered) {
        YBLAddSenderNewFragment.isFirstName = entered;
    }

    public static void setLastNameEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment, boolean entered) {
        YBLAddSenderNewFragment.isLastName = entered;
    }

    public static void setAddressEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment, boolean entered) {
        YBLAddSenderNewFragment.isAddress = entered;
    }

    public static void setPinCodeEntered(YBLAddSenderNewFragment YBLAddSenderNewFragment, boolean entered) {
        YBLAddSenderNewFragment.isPinCode = entered;
    }
}
