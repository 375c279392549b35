/*
 * Runs the first Form 60 screen, where the mobile number, full name, address, date of birth and
 * father's name are entered. When Next is tapped, onClick checks the fields in order, copies them
 * into the form60SetModel it shares with the hosting Form60Activity, and asks that activity to
 * show Form60TransFragment. setCustomViews pre-fills fields from the activity's sender info or KYC
 * values, and it locks those it fills from sender info. A global layout listener hides the bottom
 * bar while the soft keyboard covers much of the screen. The host must be a Form60Activity,
 * because its fields and methods are reached by casting mContext.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.activity.Form60Activity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.Form60Senderinfo;
import spice.mudra.model.Form60SetModel;
import spice.mudra.utils.CommonUtility;

public class Form60BasicFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private EditText edMobileNumber, edFullName, edAddress, edDOB, edFatherName;
    private Button btnNext;
    private RelativeLayout relBottom;
    private Form60SetModel form60SetModel;


    /**
     * Fills a field and locks it against editing when value is non-empty; a null or empty value
     * leaves the field untouched and still editable. Any exception is logged rather than thrown.
     */
    private void setValueForView(EditText edEditText, String value) {
        try {
            if (value != null && value.length() > 0) {
                edEditText.setText(value);
                edEditText.setFocusable(false);
                edEditText.setClickable(false);
                // Removes the listener so that tapping a locked date no longer reaches onClick and
                // opens the picker.
                if(edEditText.getId()== R.id.edDOB){
                    edEditText.setOnClickListener(null);
                }
                edEditText.setFocusableInTouchMode(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every later cast to Form60Activity and every Toast goes through this context, so the
        // other methods assume the fragment is attached.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Validation stops at the first failing field and shows its message; data is saved and the
        // next screen shown only when all checks pass.
        if (view == btnNext) {
            try {
                if (TextUtils.isEmpty(edMobileNumber.getText())) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
                } else if (edMobileNumber.getText().toString().startsWith("0")) {
                    Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                } else if (edMobileNumber.getText().toString().length() != 10) {
                    Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edFullName.getText())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_name_validation), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edAddress.getText())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_your_add), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edDOB.getText())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.dob_enter), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edFatherName.getText())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.father_name), Toast.LENGTH_LONG).show();
                } else {
                    // Each follow-up step has its own try, so a failure in hiding the keyboard or
                    // logging the event still lets the values be saved and the screen advance.
                    try {
                        CommonUtility.hideKeyboard((Activity) mContext);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() +"- Form-60 step 1", "clicked", "Form-60 step 1");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Strings are stored as entered, without trimming, into the activity's
                        // model object.
                        form60SetModel.setMobileNumber(edMobileNumber.getText().toString());
                        form60SetModel.setFullName(edFullName.getText().toString());
                        form60SetModel.setUserAddress(edAddress.getText().toString());
                        form60SetModel.setDateOfBirth(edDOB.getText().toString());
                        form60SetModel.setFatherName(edFatherName.getText().toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The new screen replaces this one through the host, and this fragment
                        // keeps no reference to it.
                        Form60TransFragment form60TransFragment = new Form60TransFragment();
                        ((Form60Activity) mContext).setFragmentContainer(form60TransFragment);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else{
            // The date field is wired to this listener in onCreateView; edDOB and two flags are
            // passed to the host's setDateToView.
            if (view == edDOB) {
                try {
                    ((Form60Activity) mContext).setDateToView(edDOB, true, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_basic_fragment, container, false);
        // Reports this screen's progress to the host; a host of another type throws
        // ClassCastException, which is logged.
        try {
            ((Form60Activity) mContext).animateProgress(1, 0, 0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            edMobileNumber = (EditText) view.findViewById(R.id.ed_cust_mobile);
            edFullName = (EditText) view.findViewById(R.id.edFullName);
            edAddress = (EditText) view.findViewById(R.id.edAddress);
            edDOB = (EditText) view.findViewById(R.id.edDOB);
            edFatherName = (EditText) view.findViewById(R.id.edFatherName);
            btnNext = (Button) view.findViewById(R.id.btnNext);
            relBottom = (RelativeLayout) view.findViewById(R.id.relBottom);
            btnNext.setOnClickListener(this);
            edDOB.setOnClickListener(this);
            try {
                // Only the address field gets CommonUtility.filter; the other fields accept any
                // input.
                edAddress.setFilters(new InputFilter[]{CommonUtility.filter});
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Holds the activity's own model object, not a copy, so the setters in onClick change
            // the activity's data.
            form60SetModel = ((Form60Activity) mContext).form60SetModel;

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The listener runs on every layout pass of the scroll view's tree, including when the
            // keyboard opens or closes.
            final View activityRootView = view.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            // Height hidden below the visible frame: with a 2000 px root and a
                            // visible bottom at 1400, the difference is 600, above the 300 px
                            // threshold, so the bar is hidden.
                            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                            if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                                getRelBottom(Form60BasicFragment.this).setVisibility(View.GONE);
                            } else {
                                getRelBottom(Form60BasicFragment.this).setVisibility(View.VISIBLE);
                            }
                        }
                    });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Pre-fills fields from the host's form60Senderinfo, and changes nothing when that is null. It
     * writes to the EditText fields, so it must run after onCreateView.
     */
    public void setCustomViews() {
        try {
            Form60Senderinfo senderinfo = ((Form60Activity) mContext).form60Senderinfo;
            if (senderinfo != null) {
                // Keeps the last ten characters, so a 12-character value loses its first two; a
                // value shorter than ten throws, and the catch leaves the remaining fields
                // unfilled.
                String MobileNumber = senderinfo.getMobileNumber().substring(senderinfo.getMobileNumber().length() - 10);
                setValueForView(edMobileNumber, MobileNumber);
                setValueForView(edFullName, senderinfo.getSenderName());
                // KYC address and date are set without locking, so they stay editable and the date
                // picker stays reachable; a null value shows an empty field.
                if (((Form60Activity) mContext).isFromKYC) {
                    edAddress.setText(((Form60Activity) mContext).mmAddress);
                    edDOB.setText(((Form60Activity) mContext).mmDOB);
                } else {
                    setValueForView(edAddress, senderinfo.getSenderAddress());
                    setValueForView(edDOB, senderinfo.getDob());
                }

                setValueForView(edFatherName, senderinfo.getFatherName());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessor used by the layout listener to reach this fragment's bottom bar.
     */
    public static RelativeLayout getRelBottom(Form60BasicFragment form60BasicFragment) {
        return form60BasicFragment.relBottom;
    }

}
