/*
 * Collects a loan amount from the user and checks it against limits before moving on to the loan
 * profile screen. onCreate reads the offer data from the launching intent, including a JSON
 * response that Gson parses into GetLoanInit for the minimum amount, the required multiple, the
 * name and the terms text. initUI then binds the views, fills the labels and wires the buttons.
 * Pressing proceed runs checkDetails, which either shows a message or starts LoanprofileActivity
 * with the product, qualification, raw response and entered amount. A layout listener hides the
 * blue header while the on-screen keyboard takes up the screen.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.model.LoanInit.GetLoanInit;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;

public class EnterLoanAmountActivity extends AppCompatActivity {

    TextView congratsTV, userTV, loanofTV, tenureTV, tcTV, calculatedTV, min_amountTV, processingTV;
    EditText amount_edit;
    private LinearLayout proceed, layoutblueLL;
    ImageView ivClose, ivClose_black;

    /**
     * Limits come from the intent and the parsed response. Each stays 0 when its parse fails,
     * because every read in onCreate has its own try block.
     */
    long minamount;
    String username;
    String useramt;
    private String tenure;
    private String respone;
    /**
     * Step the amount must be a multiple of. A value of 0 means checkDetails applies no step rule.
     */
    long multiplof;
    long max_eligibleamount;
    private String productId, qualificationId;
    private String terms;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_loanscreen);

        // Each extra is read in its own try block, so one failure leaves only that field at its
        // default (null or 0) and the remaining fields still load.
        try {
            respone = getIntent().getStringExtra("responce");
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            tenure = getIntent().getStringExtra("tenure");
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            productId = getIntent().getStringExtra("productId");
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            qualificationId = getIntent().getStringExtra("qualificationId");
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // amountOffered arrives as a string. A missing or non-numeric value throws
            // NumberFormatException here and leaves the ceiling at 0.
            max_eligibleamount =  Long.parseLong(getIntent().getStringExtra("amountOffered"));
        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
        }

        // The raw JSON text in respone is also forwarded unchanged to the next screen by
        // checkDetails, so it must keep the original string.
        GetLoanInit getLoanInit = new Gson().fromJson(respone, GetLoanInit.class);

        try {
            multiplof = Long.parseLong(getLoanInit.getAmountMultipleOf());
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            terms = getLoanInit.getSpiceTermsAndConditions();
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            minamount = Long.parseLong(getLoanInit.getMinLoanAmount());
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A missing name stays null, which leaves the name view empty.
            username = getLoanInit.getName();
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // initUI must run after the fields above are set, because it writes username,
            // max_eligibleamount, minamount and tenure into the labels.
            initUI();
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void initUI() {

        try {
            congratsTV = (TextView) findViewById(R.id.congratsTV);
            userTV = (TextView) findViewById(R.id.userTV);
            loanofTV = (TextView) findViewById(R.id.loanofTV);
            tenureTV = (TextView) findViewById(R.id.tenureTV);
            tcTV = (TextView) findViewById(R.id.tcTV);
            processingTV = (TextView) findViewById(R.id.processingTV);
            calculatedTV = (TextView) findViewById(R.id.calculatedTV);
            min_amountTV = (TextView) findViewById(R.id.min_amountTV);
            amount_edit = (EditText) findViewById(R.id.amount_edit);
            proceed = findViewById(R.id.proceed);
            layoutblueLL = findViewById(R.id.layoutblueLL);
            ivClose = findViewById(R.id.ivClose);
            ivClose_black = findViewById(R.id.ivClose_black);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        tcTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showConsent();
                }
                catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    useramt = amount_edit.getText().toString();
                    // Only empty input is caught here. Non-numeric or overflowing input fails in
                    // Long.parseLong inside checkDetails and is logged and reported with a message.
                    if (useramt.length() < 1) {
                        Toast.makeText(EnterLoanAmountActivity.this, getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show();
                    } else {
                        checkDetails();
                    }
                }
                catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        try{
            userTV.setText(username);
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The word order of the amount label follows the saved language. With the Hindi
        // preference, which is also the default when none is saved, the currency and figure come
        // before the loan_of text; otherwise they come after it.
        try {
            String language = PreferenceManager.getDefaultSharedPreferences(EnterLoanAmountActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
            if(language!=null && language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                loanofTV.setText(getResources().getString(R.string.rupayy)+" "+ max_eligibleamount + " " + getResources().getString(R.string.loan_of));
            }
            else {
                loanofTV.setText(getResources().getString(R.string.loan_of) + " " + getResources().getString(R.string.rupayy)+" "+ max_eligibleamount);
            }
            min_amountTV.setText(getResources().getString(R.string.min_rs)+" "+minamount);
            tenureTV.setText(getResources().getString(R.string.tenure)+" "+tenure);
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            initKeyBoardListener();
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Infers the keyboard state from changes in the visible window height between layout passes,
     * since no direct keyboard callback is used. On the first pass the stored height is 0, so that
     * pass only records the height. Example: a drop from 1800 to 1100 pixels is more than 150, so
     * the keyboard counts as shown and the blue header and white close icon hide. A rise from 1100
     * back to 1800 shows them again. Changes of 150 or less leave the views as they are.
     */
    private void initKeyBoardListener() {
        // Minimum height of keypad to be considered as visible
        final int MIN_KEYPAD_HEIGHT = 150;
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect windowVisibleDisplayFrame = new Rect();
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                if (lastVisibleDecorViewHeight != 0) {
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYPAD_HEIGHT) {
                        getBlueLayout(EnterLoanAmountActivity.this).setVisibility(View.GONE);
                        ivClose.setVisibility(View.GONE);
                        ivClose_black.setVisibility(View.VISIBLE);
                    } else if (lastVisibleDecorViewHeight + MIN_KEYPAD_HEIGHT < visibleDecorViewHeight) {
                        getBlueLayout(EnterLoanAmountActivity.this).setVisibility(View.VISIBLE);
                        ivClose.setVisibility(View.VISIBLE);
                        ivClose_black.setVisibility(View.GONE);
                    }
                }
                // Updated on every pass, so each comparison is against the previous layout and not
                // the first one.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    /**
     * Static accessor the anonymous layout listener uses to reach the header layout.
     */
    public static LinearLayout getBlueLayout(EnterLoanAmountActivity ela) {
        return ela.layoutblueLL;
    }

    private void showConsent() {
        try {
            // Concatenating with an empty string means the dialog always receives a non-null
            // String, even when terms was never set.
            AlertManagerKt.showAlertDialog(EnterLoanAmountActivity.this, "", terms + "");
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Checks the parsed amount against three rules in order and shows the message for the first
     * rule that fails. Example with multiplof 1000, minamount 10000 and max_eligibleamount 50000:
     * 25500 leaves a remainder of 500 and gets the multiple message. 9000 passes the multiple rule
     * but is below the minimum. 60000 is above the ceiling. 25000 passes all three and opens the
     * profile screen. Text that is not a valid long lands in the NumberFormatException handler.
     */
    private void checkDetails() {

        try {
            long lo = Long.parseLong(useramt);
            // The multiple check runs first, so an amount that fails both rules reports the
            // multiple error. If multiplof was never parsed it is 0, and the multiple check is
            // skipped.
            if (multiplof != 0 && (lo % multiplof) != 0) {
                String language = PreferenceManager.getDefaultSharedPreferences(EnterLoanAmountActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                if(language!=null && language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                    Toast.makeText(EnterLoanAmountActivity.this, getString(R.string.amount)+multiplof+" " + getString(R.string.amount_multiple_of), Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(EnterLoanAmountActivity.this, getString(R.string.amount_multiple_of) + " " + multiplof, Toast.LENGTH_LONG).show();
                }
            } else if (lo < minamount) {
                Toast.makeText(EnterLoanAmountActivity.this, getString(R.string.min_amount_is) + " " + minamount, Toast.LENGTH_LONG).show();
            } else if (lo > max_eligibleamount) {
                Toast.makeText(EnterLoanAmountActivity.this, getString(R.string.max_eligible) + " " + max_eligibleamount, Toast.LENGTH_LONG).show();
            } else {
                try {
                    // Logging the analytics event is wrapped separately, so a failure there does
                    // not stop navigation.
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Loan amount", "Loan Amount entered", "Loan Amount");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                Intent intent = new Intent(EnterLoanAmountActivity.this, LoanprofileActivity.class);

                try {
                    intent.putExtra("productId", productId);
                    intent.putExtra("responce", respone);
                    intent.putExtra("qualificationId", qualificationId);
                    // The next screen receives the amount as the text typed in the field, not as
                    // the parsed long.
                    intent.putExtra("amount_requested", amount_edit.getText().toString());
                }
                catch (Exception e) {
                    Crashlytics.logException(e);
                }
                startActivity(intent);
            }
        }
        catch (NumberFormatException nfe) {
            Crashlytics.logException(nfe);
            Toast.makeText(EnterLoanAmountActivity.this, getString(R.string.enter_valid_amount), Toast.LENGTH_LONG).show();
        }
    }
}
