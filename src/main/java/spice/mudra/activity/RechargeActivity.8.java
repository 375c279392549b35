package spice.mudra.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.model.LastPrepaidPayload;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    private RadioButton[] rb;
    TextView tvPaymentMode;
    View view;
    private LinearLayout payment_layout;
    private RadioGroup radioGroup;
    private RadioButton topFlexiRadioButton, specialRechargeRadioButton;
    private AutoCompleteTextView amount_edit;
    private BillerMdmItem mDTL;
    private String planID, circleID, valRefId, jioPlanID, operator_str, operatorID, mobileNumber, mPaymentMode, billerImage;
    private ImageView bbps_lo;
    private int hitRechargeApiType;
    private TextView textViewPlans, terrifPlan;
    private BillerMdmItem selectedDTL;
    private EditText edt_operator;

    /**
     * Filling from a recent recharge copies its plan code, plan id, circle and amount into the
     * form. Errors are logged so that a bad entry cannot crash the screen.
     */
    @Override
    public void onLastRechargeClick(LastPrepaidPayload lastPrepaidPayload) {

        // Analytics failures are logged and swallowed so they never block the form update that
        // follows.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recent Plan", "Clicked", "Recent Plan");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            jioPlanID = lastPrepaidPayload.getPlanCode();
            planID = lastPrepaidPayload.getPlanId();
            // The current circle is kept when the recent recharge has no circle id. Only a
            // non-empty value replaces it.
            if (lastPrepaidPayload.getCircleId() != null && lastPrepaidPayload.getCircleId().length() > 0)
                circleID = lastPrepaidPayload.getCircleId();
            amount_edit.setText(lastPrepaidPayload.getAmount());
            // This moves the cursor to the end of the filled-in amount.
            amount_edit.setSelection(amount_edit.getText().toString().length());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void onOperatorSelect(String data, String circle) {


        // A null selection is ignored, and the current operator stays as it is.
        if (data == null)
            return;
        try {
            try {
                TordaZa.logEvent(data + "Operator Selected");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The operator arrives as a JSON string of a BillerMdmItem. A parse failure is caught
            // by the outer catch and logged, and the screen is left unchanged from that point on.
            mDTL = new Gson().fromJson(data, BillerMdmItem.class);
            selectedDTL = mDTL;

            // These fields are reset so that a reference id, circle, mobile number or amount from
            // a previously chosen operator is not carried over to the new one.
            valRefId = null;
            edt_operator.setText(mDTL.getBillerDisplayName());
            operator_str = mDTL.getBillerName();
            operatorID = mDTL.getBillerId();
            billerImage = mDTL.getBillerIcon();
            circleID = "";
            mobileNumber = "";
            amount_edit.setVisibility(View.VISIBLE);
            textViewPlans.setVisibility(View.VISIBLE);
            amount_edit.setText("");
            terrifPlan.setVisibility(View.GONE);

            if (mDTL != null) {
                try {
                    if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                        bbps_lo.setVisibility(View.VISIBLE);
                    } else {
                        bbps_lo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String recharge = mDTL.getRechargeTypes();
                billerImage = mDTL.getBillerIcon();


                // Recharge types are shown as two radio options only when the string contains "|".
                // The first two pipe-separated entries label the top-up and special buttons. An
                // empty or null value hides the group.
                if (recharge != null && recharge.length() > 0) {
                    if (recharge.contains("|")) {
                        String limit_items[] = recharge.split("\\|");
                        radioGroup.setVisibility(View.VISIBLE);
                        topFlexiRadioButton.setText("  " + limit_items[0]);
                        specialRechargeRadioButton.setText("  " + limit_items[1]);

                    }
                } else {
                    radioGroup.setVisibility(View.GONE);
                }
            }

            tvPaymentMode.setVisibility(View.VISIBLE);
            // Earlier payment mode views are cleared before rebuilding, so choosing another
            // operator does not stack a second set of options.
            try {
                payment_layout.removeAllViews();
            } catch (Exception e) {
            }
            String payment = mDTL.getPaymentMode();
            RadioGroup rGroup = new RadioGroup(this);

            // A pipe-separated payment mode string becomes one radio button per entry. The first
            // entry is checked and stored as mPaymentMode, so a mode is always chosen before the
            // user taps anything. For example, "A|B" gives two buttons with ids 10000 and 10001,
            // and "A" is preselected.
            if (payment.contains("|")) {
                String limit_items[] = payment.split("\\|");
                rb = new RadioButton[limit_items.length];
                rGroup.setOrientation(LinearLayout.VERTICAL);
                int id = 10000;
                for (int i = 0; i < limit_items.length; i++) {
                    rb[i] = new RadioButton(this);
                    rb[i].setText(limit_items[i]);
                    rb[i].setId(id + i);
                    rGroup.addView(rb[i]);
                    if (i == 0) {
                        mPaymentMode = limit_items[0].toString();
                        rb[i].setChecked(true);
                    }
                }

                payment_layout.addView(rGroup);
            } else {
                RobotoRegularTextView txtNew = new RobotoRegularTextView(this);
                txtNew.setText(payment);
                txtNew.setTextColor(getResources().getColor(R.color.black));
                txtNew.setTextSize(17);
                txtNew.setAlpha((float) .54);
                payment_layout.addView(txtNew);
                mPaymentMode = payment.toString();
            }

            // When the checked radio button changes, its label is stored as the payment mode and
            // logged to analytics.
            rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    int selectedId = group.getCheckedRadioButtonId();
                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) RechargeActivity.this.findViewById(selectedId);
                    RechargeActivity.setPaymentMode(RechargeActivity.this, radioButton.getText().toString());
                    try {
                        TordaZa.logEvent(RechargeActivity.getPaymentMode(RechargeActivity.this) + " Payment Mode Selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    RechargeActivity.getPaymentMode(RechargeActivity.this);
                    try {
                        MudraApplication.setGoogleEvent("BBPS Payment mode " + RechargeActivity.getPaymentMode(RechargeActivity.this), "clicked", "BBPS Payment mode");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // This picks the recharge flow. For a BBPS biller, fetchPlanMdm MANDATORY or OPTIONAL
            // with response type SINGLE, or CONDITIONAL with SELECTIVE, locks the amount field and
            // uses type 2 (fetch bill). Any other BBPS combination uses type 1 with the amount
            // field editable and the plans link hidden. Non-BBPS billers use type 1 with the
            // amount field locked.
            try {
                if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                    if (mDTL.getFetchPlanMdm() != null &&
                            (((mDTL.getFetchPlanMdm().equalsIgnoreCase("MANDATORY")) ||
                                    (mDTL.getFetchPlanMdm().equalsIgnoreCase("OPTIONAL"))) && (mDTL.getBillerResponseType() != null)
                                    && ((mDTL.getBillerResponseType().equalsIgnoreCase("SINGLE"))))) {
                        enableDesableEditText(false);
                        hitRechargeApiType = 2;  // fetch bill api
                    } else if (mDTL.getFetchPlanMdm() != null &&
                            (mDTL.getFetchPlanMdm().equalsIgnoreCase("CONDITIONAL") && (mDTL.getBillerResponseType() != null)
                                    && ((mDTL.getBillerResponseType().equalsIgnoreCase("SELECTIVE"))))) {
                        enableDesableEditText(false);
                        hitRechargeApiType = 2;  // fetch bill api
                    } else {
                        enableDesableEditText(true);
                        textViewPlans.setVisibility(View.GONE);
                        hitRechargeApiType = 1;
                    }
                } else {
                    enableDesableEditText(false);
                    hitRechargeApiType = 1;
                }

                // Billers with autofill flag "Y" load their data from the API. All others continue
                // straight to operatorSelectedItem.
                if(this.mDTL.getAutofillFlag() !=null && this.mDTL.getAutofillFlag().equalsIgnoreCase("Y")){
                    getAutoFillDataFromAPI();
                }else {
                    operatorSelectedItem(mDTL);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button logs an event and then behaves like the back button. The call
        // still falls through to super.
        if (item.getItemId() == android.R.id.home) {

            try {
                TordaZa.logEvent("Recharge Home Called");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


}
