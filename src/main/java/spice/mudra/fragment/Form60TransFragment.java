/*
 * Collects the transaction step of a Form 60 flow: the amount, dates, mode of payment, Aadhaar
 * number, PAN application details and income. It validates them on Next, copies them into the
 * model shared with the host Form60Activity and then swaps in Form60DocsFragment. onAttach keeps
 * the context, and onCreateView takes form60SetModel and form60Senderinfo from that activity
 * before initView wires the listeners and setCustomViews prefills fields from the sender info.
 * Text watchers keep three boolean flags in step with whether the PAN date and the two income
 * fields hold text, and onClick reads those flags rather than the fields. The host activity also
 * supplies the date pickers and the progress bar.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.Form60Activity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.Form60Senderinfo;
import spice.mudra.model.Form60SetModel;
import spice.mudra.utils.CommonUtility;

public class Form60TransFragment extends Fragment implements View.OnClickListener {
    private EditText edTransAmount;
    private EditText edDOT;
    private EditText edModeOfTrans;
    private EditText edAadhaarNumber;
    private EditText edPanDate;
    private EditText edPanAck;
    private EditText edAgriIncome;
    private EditText edOtherAgriIncome;
    private TextView tvLimitOfPPI;
    private Context mContext;
    private Button btnNext;
    private CheckBox checkBox;
    /**
     * Mirrors the checkbox state and is saved to the model as the limit flag; it is set true and
     * locked when the sender info has txnLimitCb "1", and the change listener updates it
     * otherwise.
     */
    private boolean isCheckBoxChecked;
    private RelativeLayout relBottom;
    /**
     * Both models are read from Form60Activity in onCreateView; this fragment writes only to
     * form60SetModel and only reads form60Senderinfo.
     */
    private Form60SetModel form60SetModel;
    private Form60Senderinfo form60Senderinfo;
    /**
     * @Flag isAgricultureIncome
     * @Desc used to check income source
     */
    private boolean isAgricultureIncome;
    /**
     * True while the other income field holds any text, kept in step by its text watcher. Together
     * with isAgricultureIncome it decides whether the income check in onClick passes when no PAN
     * is applied.
     */
    private boolean isOtherIncome;
    /**
     * @Flag panAppliedStatus
     * @Desc used to check PAN Applied status
     */
    private boolean panAppliedStatus = false;

    /**
     * @Name initView
     * @Desc initializing all widgets
     */
    private void initView(View itemView) {
        edTransAmount = (EditText) itemView.findViewById(R.id.edTransAmount);
        edDOT = (EditText) itemView.findViewById(R.id.edDOT);
        edModeOfTrans = (EditText) itemView.findViewById(R.id.edModeOfTrans);
        // Defaults the mode to cash; setCustomViews overwrites and locks it when the sender info
        // carries a mode.
        edModeOfTrans.setText(getString(R.string.cash));
        edAadhaarNumber = (EditText) itemView.findViewById(R.id.edAadhaarNumber);
        edPanDate = (EditText) itemView.findViewById(R.id.edPanDate);
        edPanAck = (EditText) itemView.findViewById(R.id.edPanAck);
        edAgriIncome = (EditText) itemView.findViewById(R.id.edAgriIncome);
        edOtherAgriIncome = (EditText) itemView.findViewById(R.id.edOtherAgriIncome);
        tvLimitOfPPI = (TextView) itemView.findViewById(R.id.tvLimitOfPPI);
        btnNext = (Button) itemView.findViewById(R.id.btnNext);
        relBottom = (RelativeLayout) itemView.findViewById(R.id.relBottom);

        checkBox = (CheckBox) itemView.findViewById(R.id.chkBox);

        btnNext.setOnClickListener(this);
        edDOT.setOnClickListener(this);
        edPanDate.setOnClickListener(this);

        try {
            // A txnLimitCb of "1" means the limit box starts ticked and can't be changed, so no
            // listener is attached. Any other value, or null, leaves the box free and tracked by
            // the listener.
            if(form60Senderinfo.getTxnLimitCb() != null && form60Senderinfo.getTxnLimitCb().equalsIgnoreCase("1")){
                checkBox.setChecked(true);
                isCheckBoxChecked = true;
                checkBox.setClickable(false);
            }
            else
            {
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isCheckBoxChecked = isChecked;
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The watchers are added before setCustomViews runs. When it prefills these fields with
        // setText the watchers fire too, so the flags start true for any prefilled value.
        edPanDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    /*Checking user has entered PAN Details*/
                    if (charSequence.length() > 0) {
                        panAppliedStatus = true;
                    } else {
                        panAppliedStatus = false;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edAgriIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    /*Checking user has entered Agri Income*/
                    if (charSequence.length() > 0) {
                        isAgricultureIncome = true;
                    } else {
                        isAgricultureIncome = false;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edOtherAgriIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    /*Checking user has entered Other Agri Income*/
                    if (charSequence.length() > 0) {
                        isOtherIncome = true;
                    } else {
                        isOtherIncome = false;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        try {
            // Hides the bottom bar while the soft keyboard is likely open, judged by how much of
            // the root view's height lies below the visible window frame.
            final View activityRootView = itemView.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);

                    int screenHeight = activityRootView.getRootView().getHeight();
                    int heightDiff = screenHeight - (r.bottom);

                    // Example: a root height of 2000 and a visible frame bottom of 1200 give a
                    // difference of 800, which is above 15% (300), so the bar is hidden. A bottom
                    // of 1950 gives 50 and keeps it shown.
                    if (heightDiff > screenHeight * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        relBottom.setVisibility(View.GONE);
                    } else {
                        relBottom.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * @Name setValueForView
     * @Desc used to check null values to view
     */
    private void setValueForView(EditText edEditTxt, String value) {
        // A non-empty value fills the field and locks it against focus and taps, so data already
        // known from the sender can't be edited. Null or empty leaves the field as it is and still
        // editable.
        try {
            if (value != null && value.length() > 0) {
                edEditTxt.setText(value);
                edEditTxt.setFocusable(false);
                edEditTxt.setClickable(false);
                edEditTxt.setFocusableInTouchMode(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Parses the amount as an int and compares it with 50000: "50000" passes and "50001" fails.
     * Text that isn't an int or overflows it, such as "12.5" or "99999999999", throws
     * NumberFormatException and counts as over the limit.
     */
    private boolean isAmountOverLimit(String amount) {
        try {
            return Integer.parseInt(amount) > 50000;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for toasts and for casting to Form60Activity; onAttach runs before onCreateView, so
        // it is set by the time the view is built.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Validation runs in this order, and only the first failure is shown. The checks are:
        // amount present and at most 50000, date of transaction present, mode present, Aadhaar not
        // 1 to 11 digits long, Verhoeff check passes, PAN date and acknowledgement present when
        // PAN is applied, and some agricultural or other income when it is not. Non-numeric or
        // overflowing amount input is treated as over the limit.
        if (v == btnNext) {
            // An empty amount skips every other check and shows the amount prompt from the else
            // branch at the end.
            if (edTransAmount != null && !TextUtils.isEmpty(edTransAmount.getText())) {
                if (isAmountOverLimit(edTransAmount.getText().toString())) {
                    Toast.makeText(mContext, R.string.amount_lessthan, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edDOT.getText())) {
                    Toast.makeText(mContext, getString(R.string.date_of_transa), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edModeOfTrans.getText())) {
                    Toast.makeText(mContext, getString(R.string.mode_of_trans), Toast.LENGTH_LONG).show();
                } else if (edAadhaarNumber.getText().length() > 0 && edAadhaarNumber.getText().length() < 12) {
                    Toast.makeText(mContext, getString(R.string.customer_aadhaar_num), Toast.LENGTH_LONG).show();
                } else if (!VerhoeffAlgorithm.validateVerhoeff(edAadhaarNumber.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_LONG).show();
                } else if (panAppliedStatus && TextUtils.isEmpty(edPanDate.getText())) {
                    Toast.makeText(mContext, getString(R.string.please_enter_pan_num), Toast.LENGTH_LONG).show();
                } else if (panAppliedStatus && TextUtils.isEmpty(edPanAck.getText())) {
                    Toast.makeText(mContext, getString(R.string.pan_ack_number), Toast.LENGTH_LONG).show();
                } else if (!panAppliedStatus && (!isAgricultureIncome && !isOtherIncome)) {
                    Toast.makeText(mContext, getString(R.string.agri_other_income), Toast.LENGTH_LONG).show();
                } else {
                    /*Navigating to next step*/
                    try {
                        CommonUtility.hideKeyboard((Activity) mContext);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    /*Google analytics event*/
                    try {
                        MudraApplication.setGoogleEvent("Upload form 60 step2", "clicked", "upload form 60 step 2");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    /*Setting values to model*/
                    try {
                        // Fields are copied only after every check passes. An exception here is
                        // logged, and the flow still moves on to the documents step.
                        form60SetModel.setTransactionAmount(edTransAmount.getText().toString());
                        form60SetModel.setDateOfTransaction(edDOT.getText().toString());
                        form60SetModel.setLimitChecked(isCheckBoxChecked);
                        form60SetModel.setModeOfTransaction(edModeOfTrans.getText().toString());
                        form60SetModel.setAadhaarNumber(edAadhaarNumber.getText().toString());
                        form60SetModel.setPanAppliedStatus(panAppliedStatus);
                        if (panAppliedStatus) {
                            form60SetModel.setPanDateApplied(edPanDate.getText().toString());
                            form60SetModel.setPanAcknowledgementNumber(edPanAck.getText().toString());
                        } else {
                            // When PAN isn't applied, the literal "NA" is stored for both PAN
                            // fields instead of whatever they hold.
                            form60SetModel.setPanDateApplied("NA");
                            form60SetModel.setPanAcknowledgementNumber("NA");
                        }
                        form60SetModel.setAgriIncome(edAgriIncome.getText().toString());
                        form60SetModel.setOtherIncome(edOtherAgriIncome.getText().toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    /*Getting to next step*/
                    try {
                        // The host activity replaces this fragment with the documents step. This
                        // cast, like the others here, needs mContext to be a Form60Activity, and a
                        // ClassCastException is only logged.
                        Form60DocsFragment form60DocsFragment = new Form60DocsFragment();
                        ((Form60Activity) (mContext)).setFragmentContainer(form60DocsFragment);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                Toast.makeText(mContext, getString(R.string.tranns_amot), Toast.LENGTH_LONG).show();
            }

        } else if (v == edPanDate) {
            // The PAN date picker passes false as the last argument of setDateToView, while the
            // transaction date picker below passes true.
            try {
                ((Form60Activity) (mContext)).setDateToView(edPanDate, false, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            /*Google analytics event*/
            try {
                MudraApplication.setGoogleEvent("Upload form 60 pan date", "clicked", "upload form 60 pan date");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == edDOT) {
            try {
                ((Form60Activity) (mContext)).setDateToView(edDOT, false, true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            /*Google analytics event*/
            try {
                MudraApplication.setGoogleEvent("Upload form 60 date of trans", "clicked", "upload form 60 date of trans");
            } catch (Exception e) {
                Crashlytics.logException(e);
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
        // The models must be taken from the activity before initView, which reads
        // form60Senderinfo, and setCustomViews must follow initView because it fills the widgets
        // that initView finds. An exception in any of the three skips the rest of the block.
        View view = inflater.inflate(R.layout.form_trans_fragment, container, false);
        /*Initializing the progress bar*/
        try {
            ((Form60Activity) (mContext)).animateProgress(2, 0, 50);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            /*Initializing model*/
            form60SetModel = ((Form60Activity) (mContext)).form60SetModel;
            form60Senderinfo = ((Form60Activity) (mContext)).form60Senderinfo;
            initView(view);
            setCustomViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return view;
    }

    /**
     * Prefills fields from the sender info and locks each one that has a value; a non-empty PAN
     * applied date also sets panAppliedStatus and fills the acknowledgement field.
     */
    public void setCustomViews() {
        try {
            /*Setting values to views*/
            setValueForView(edDOT, form60Senderinfo.getDateOfTxn());
            setValueForView(edModeOfTrans, form60Senderinfo.getModeOfTxn());
            setValueForView(edAadhaarNumber, form60Senderinfo.getAadharNo());
            if (form60Senderinfo.getPanAppliedDate() != null && form60Senderinfo.getPanAppliedDate().length() > 0) {
                panAppliedStatus = true;
                setValueForView(edPanDate, form60Senderinfo.getPanAppliedDate());
                setValueForView(edPanAck, form60Senderinfo.getPanAckNo());
            }
            setValueForView(edAgriIncome, form60Senderinfo.getAgriIncome());
            setValueForView(edOtherAgriIncome, form60Senderinfo.getNonAgriIncome());
            // The checkbox label shows the sender's transaction limit, concatenated onto an empty
            // string so that any value type becomes text.
            checkBox.setText("" + form60Senderinfo.getTxnLimit());


            // A txnLimitCb of "-1" hides both the limit text and the checkbox.
            if(form60Senderinfo.getTxnLimitCb().equalsIgnoreCase("-1")){
                tvLimitOfPPI.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
