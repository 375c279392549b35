/*
 * Runs the third Form 60 screen, which collects proof-of-identity and proof-of-address entries, a
 * date and a place. onCreateView binds the views in initView, takes the activity's form60SetModel
 * and then calls setCustomViews. setCustomViews stores the activity's form60Senderinfo and
 * pre-fills the fields either from KYC values or from that sender info. Tapping the date field
 * opens a picker whose callback writes the day, month name and year into form60Senderinfo and
 * shows the formatted date. Next checks that all six fields are filled, copies four of them into
 * form60SetModel and the place into form60Senderinfo, then asks the host to show
 * Form60DocsSignFragment.
 */
package spice.mudra.fragment;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.Calendar;

import spice.mudra.activity.Form60Activity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.Form60Senderinfo;
import spice.mudra.model.Form60SetModel;
import spice.mudra.utils.CommonUtility;

public class Form60DocsFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private EditText edPOINumber, edPOIAddress, edPOANumber, edPOAAddress, edDOC, edPlace;
    private Button btnNext;
    private RelativeLayout relBottom;
    private Form60SetModel form60SetModel;
    /**
     * Set in setCustomViews; the picker callback and onClick both write into it, so setCustomViews
     * must have run first.
     */
    private Form60Senderinfo form60Senderinfo;
    /**
     * Indexed by DatePicker's zero-based month, so index 0 is JANUARY and 11 is DECEMBER; these
     * upper-case names go into both the field text and form60Senderinfo.
     */
    private String[] months = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY",
            "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};

    /**
     * When isNeedToCheck is true, the authority is appended after a space: "Name" with "Auth"
     * gives "Name Auth". A null authority leaves just the name. Non-empty values lock the field.
     */
    private void setValueForView(EditText edEditText, String value, String authority, boolean isNeedToCheck) {
        if (value != null && value.length() > 0) {
            if (isNeedToCheck) {
                edEditText.setText(authority != null ? value + " " + authority : value);
            } else {
                edEditText.setText(value);
            }
            edEditText.setFocusable(false);
            edEditText.setClickable(false);
            edEditText.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Host context used for Toasts, for the date picker and for every cast to Form60Activity.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Checks run in field order and stop at the first empty one. There is no format check
        // here, and only the steps after validation are wrapped in try blocks.
        if (view == btnNext) {
            if (TextUtils.isEmpty(edPOINumber.getText())) {
                Toast.makeText(mContext, getString(R.string.proof_identity), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(edPOIAddress.getText())) {
                Toast.makeText(mContext, getString(R.string.proof_address), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(edPOANumber.getText())) {
                Toast.makeText(mContext, getString(R.string.proof_address_), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(edPOAAddress.getText())) {
                Toast.makeText(mContext, getString(R.string.proof_drress_identity), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(edDOC.getText())) {
                Toast.makeText(mContext, getString(R.string.valid_dayte), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(edPlace.getText())) {
                Toast.makeText(mContext, getString(R.string.place_valid), Toast.LENGTH_LONG).show();
            } else {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Upload form60 step3", "clicked", "Upload form60 step3");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Only the four proof fields go to form60SetModel; edDOC's text is not copied,
                    // because the picker callback or the earlier prefill already keeps the date
                    // parts in form60Senderinfo.
                    form60SetModel.setPoiNumber(edPOINumber.getText().toString());
                    form60SetModel.setPoiNameAddress(edPOIAddress.getText().toString());
                    form60SetModel.setPoaNumber(edPOANumber.getText().toString());
                    form60SetModel.setPoaNameAddress(edPOAAddress.getText().toString());

                    // The place goes back into the same sender info that setCustomViews reads, so
                    // a later non-KYC prefill shows the edited place.
                    form60Senderinfo.setPlace(edPlace.getText().toString());

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Form60DocsSignFragment form60DocsSignFragment = new Form60DocsSignFragment();
                    ((Form60Activity) mContext).setFragmentContainer(form60DocsSignFragment);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }else{
            // The date field is made non-focusable and wired to this listener in initView, so a
            // tap opens the picker.
            if (view == edDOC) {
                try {
                    setDateToView(edDOC);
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
        View view = inflater.inflate(R.layout.form_doc_fragment, container, false);
        // Reports this step's progress to the host; a ClassCastException from a host of another
        // type is logged.
        try {
            ((Form60Activity) mContext).animateProgress(3, 50, 100);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Views must be bound before setCustomViews fills them at the end of this method.
        initView(view);
        // This is the activity's own model object, so the setters in onClick change the activity's
        // data.
        form60SetModel = ((Form60Activity) mContext).form60SetModel;
        try {
            final View activityRootView = view.findViewById(R.id.scrollView);

            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            // Same keyboard check as the first screen: 600 px hidden out of a 2000
                            // px root exceeds the 300 px threshold, so the bottom bar is hidden.
                            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                            if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                                getRelBottom(Form60DocsFragment.this).setVisibility(View.GONE);
                            } else {
                                getRelBottom(Form60DocsFragment.this).setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Runs last, so both the fields and form60Senderinfo are ready before the user can tap the
        // date field or Next.
        setCustomViews();
        return view;
    }

    /**
     * Keeps a reference to the host's sender info for the picker and onClick, then pre-fills.
     * form60Senderinfo must be non-null, since getCurrentDate is called on it directly.
     */
    public void setCustomViews() {
        form60Senderinfo = ((Form60Activity) mContext).form60Senderinfo;
        if (form60Senderinfo.getCurrentDate()!=null && form60Senderinfo.getCurrentDate().length()>0) {
            // Rebuilt from the stored parts without zero padding, so day 5 of MARCH shows as
            // "5-MARCH-" plus the year; a stored date also locks the field against typing.
            String mDate = form60Senderinfo.getCurrentDate() + "-" + form60Senderinfo.getCurrentMonth() +"-"+ form60Senderinfo.getCurrentYear();
            setValueForView(edDOC, mDate, "", false);
        }
        // KYC values are placed as they are and not locked, so they stay editable; a null value
        // shows an empty field.
        if (((Form60Activity) mContext).isFromKYC) {
            edPOINumber.setText(((Form60Activity) mContext).mmIdentityName);
            edPOIAddress.setText(((Form60Activity) mContext).mmIdentityNumber);
            edPOANumber.setText(((Form60Activity) mContext).mmAddressName);
            edPOAAddress.setText(((Form60Activity) mContext).mmAddressNumber);
            edPlace.setText(((Form60Activity) mContext).mmCity);
        } else {
            setValueForView(edPOINumber, form60Senderinfo.getPoiNo(), "", false);
            // Name fields get the issuing authority appended, while number fields are passed an
            // empty authority and no append.
            setValueForView(edPOIAddress, form60Senderinfo.getPoiName(), form60Senderinfo.getPoiAuthority(), true);
            setValueForView(edPOANumber, form60Senderinfo.getPoaNo(), "", false);
            setValueForView(edPOAAddress, form60Senderinfo.getPoaName(), form60Senderinfo.getPoaAuthority(), true);
            // The place is set even when it is null or empty, and this method never locks it.
            edPlace.setText(form60Senderinfo.getPlace());
        }
    }

    /**
     * Shows a date picker that opens on today; the chosen date is written both to form60Senderinfo
     * and to editText.
     */
    public void setDateToView(final EditText editText) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Stored parts are unpadded: day 5 is saved as "5", and the month is saved as its
                // upper-case name from months.
                getForm60Senderinfo(Form60DocsFragment.this).setCurrentDate("" + dayOfMonth);
                getForm60Senderinfo(Form60DocsFragment.this).setCurrentYear("" + year);
                getForm60Senderinfo(Form60DocsFragment.this).setCurrentMonth(getMonths(Form60DocsFragment.this)[monthOfYear]);

                String dateStr = null;
                // Only the displayed text pads single-digit days: day 5 with month index 2 gives
                // "05-MARCH-" followed by the year, and day 12 gives "12-MARCH-".
                if (dayOfMonth < 10) {
                    dateStr = "0" + dayOfMonth + "-" + getMonths(Form60DocsFragment.this)[monthOfYear] + "-" + year;
                } else {
                    dateStr = dayOfMonth + "-" + getMonths(Form60DocsFragment.this)[monthOfYear] + "-" + year;
                }
                editText.setText(dateStr);
            }
        };
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no future date can be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Binds all views and listeners; onCreateView calls it before setCustomViews, which writes
     * into these fields.
     */
    private void initView(View view) {
        edPOINumber = (EditText) view.findViewById(R.id.edPOINumber);
        edPOIAddress = (EditText) view.findViewById(R.id.edPOIAddress);
        edPOANumber = (EditText) view.findViewById(R.id.edPOANumber);
        edPOAAddress = (EditText) view.findViewById(R.id.edPOAAddress);
        edDOC = (EditText) view.findViewById(R.id.edDOC);
        edPlace = (EditText) view.findViewById(R.id.edPlace);
        try {
            // The filter applies to the four proof fields only, so edDOC and edPlace accept any
            // input.
            edPOINumber.setFilters(new InputFilter[]{CommonUtility.filter});
            edPOIAddress.setFilters(new InputFilter[]{CommonUtility.filter});
            edPOANumber.setFilters(new InputFilter[]{CommonUtility.filter});
            edPOAAddress.setFilters(new InputFilter[]{CommonUtility.filter});
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        btnNext = (Button) view.findViewById(R.id.btnNext);
        relBottom = (RelativeLayout) view.findViewById(R.id.relBottom);
        btnNext.setOnClickListener(this);
        // Not focusable, so a tap goes to onClick and opens the picker instead of the keyboard.
        edDOC.setFocusable(false);
        edDOC.setOnClickListener(this);
    }

    /**
     * Static accessors let the anonymous listener and the picker callback reach this fragment's
     * private fields.
     */
    public static RelativeLayout getRelBottom(Form60DocsFragment form60DocsFragment) {
        return form60DocsFragment.relBottom;
    }

    public static Form60Senderinfo getForm60Senderinfo(Form60DocsFragment form60DocsFragment) {
        return form60DocsFragment.form60Senderinfo;
    }

    /**
     * Returns the array itself, so callers index straight into this fragment's month names.
     */
    public static String[] getMonths(Form60DocsFragment form60DocsFragment) {
        return form60DocsFragment.months;
    }

}
