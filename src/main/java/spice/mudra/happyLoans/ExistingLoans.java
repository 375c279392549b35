/*
 * Shows the details of one existing loan on a single screen. onCreate inflates the layout and logs
 * an analytics event. It then calls initView to bind the views and to fill in the customer ID and
 * the loan-closure note from default shared preferences. Next it copies the loan fields from
 * intent extras into text views and works out a per-period installment from the stored loan
 * period. It also parses the "responce" JSON extra to decide whether the EMI details button stays
 * visible; that button forwards the same extras to EMIdeatilsActivity. Almost every step sits in
 * its own try/catch that logs to Crashlytics and carries on, so one failed step does not stop the
 * rest.
 */
package spice.mudra.happyLoans;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class ExistingLoans extends AppCompatActivity {

    ImageView back_arrow;
    TextView custId, title_text, amount, date, statusShow, time, statusDesc, installments, loanprovider, loan_amount, intrest, amountDisburresed, principlePrepaid, intrestRepaid, tenure, outstandingAmount, transactionID, providerApplicationID, dailyinstallments, rlNote;
    private LinearLayout proceed_intro;
    /**
     * These start as "" but are overwritten with getStringExtra results. getStringExtra returns
     * null when an extra is absent, so each one can be null by the time the views are filled,
     * which is why the display code checks every value before using it.
     */
    String amountShow = "";
    String dateShow = "";
    String timeShow = "";
    String statusShowM = "";
    String statusDescShow = "";
    String intrestchargedShow = "";
    String amountDisburesedShow = "";
    String principleRepaidShow = "";
    String intrestRepaidShow = "";
    String tenureShow = "";
    String outstandingAmountSHow = "", transcationidShow = "", providerApplicationIDShow = "";
    /**
     * Raw JSON passed in by the caller. It is only parsed here to check the "payments" array, and
     * it is forwarded unchanged to the EMI details screen on click.
     */
    String responce = "";
    JSONArray jsonArray;
    ImageView refrsh;
    String u_Id;
    String u_LoanId;
    LinearLayout complet_loan_paymnet;


    /**
     * Must run after setContentView, because findViewById looks up views in the inflated layout.
     * If a statement in the outer try throws (for example title_text being absent), the later
     * bindings in that try are skipped, including the back-arrow listener and every detail view.
     */
    public void initView() {
        try {
            back_arrow = (ImageView) findViewById(R.id.back_arrow);
            custId = (TextView) findViewById(R.id.custId);
            title_text = (TextView) findViewById(R.id.title_text);
            title_text.setText(getResources().getString(R.string.existing_loan));
            try{
                try {
                    complet_loan_paymnet = (LinearLayout)findViewById(R.id.complet_loan_paymnet);
                    rlNote =(TextView)findViewById(R.id.rlNote);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The note and its container show only when the preference equals "Y", ignoring
                // case. A missing key reads as "", which takes the hidden branch.
                if (PreferenceManager.getDefaultSharedPreferences(ExistingLoans.this).getString("loan_closer_text_visiblity", "").equalsIgnoreCase("Y")){
                    // The visible branch checks rlNote for null before use. The hidden branch
                    // relies on its try/catch if either view is absent.
                    if (rlNote!=null){
                        try {
                            complet_loan_paymnet.setVisibility(View.VISIBLE);
                            rlNote.setVisibility(View.VISIBLE);
                            rlNote.setText(PreferenceManager.getDefaultSharedPreferences(ExistingLoans.this).getString("loan_closer_text", ""));
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                }else{
                    try {
                        complet_loan_paymnet.setVisibility(View.GONE);
                        rlNote.setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }




            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // These bindings have their own try, so a failed cast here leaves the later fields
            // null. It does not stop the outer block.
            try {
                amount = (TextView) findViewById(R.id.amount);
                dailyinstallments = (TextView) findViewById(R.id.dailyinstallments);
                installments = (TextView) findViewById(R.id.installments);
                loanprovider = (TextView) findViewById(R.id.loanprovider);
                date = (TextView) findViewById(R.id.date);
                time = (TextView) findViewById(R.id.time);
                statusDesc = (TextView) findViewById(R.id.statusDesc);
                statusShow = (TextView) findViewById(R.id.statusShow);
                loan_amount = (TextView) findViewById(R.id.loan_amount);
                intrest = (TextView) findViewById(R.id.intrest);
                amountDisburresed = (TextView) findViewById(R.id.amountDisburresed);
                principlePrepaid = (TextView) findViewById(R.id.principlePrepaid);
                intrestRepaid = (TextView) findViewById(R.id.intrestRepaid);
                tenure = (TextView) findViewById(R.id.tenure);
                outstandingAmount = (TextView) findViewById(R.id.outstandingAmount);
                transactionID = (TextView) findViewById(R.id.transactionID);
                providerApplicationID = (TextView) findViewById(R.id.providerApplicationID);
                proceed_intro = (LinearLayout) findViewById(R.id.proceed_intro);
                refrsh = (ImageView) findViewById(R.id.refrsh);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // This sits outside every try block, so it runs even when a binding step above threw. The
        // agent ID comes from preferences and defaults to "".
        custId.setText("" + PreferenceManager.getDefaultSharedPreferences(ExistingLoans.this).getString(Constants.BC_AGENT_ID_KEY, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, or every findViewById would find nothing.
        setContentView(R.layout.activity_existing_loans);

        try{
            // Here getClass() is ExistingLoans, so the event name sent is "ExistingLoansExisting
            // Loan Details".
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"Existing Loan Details","Existing Loan details","Existing Loan details");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        initView();
        // This needs initView to have bound loanprovider first, and it is not wrapped in a try.
        loanprovider.setText("" + PreferenceManager.getDefaultSharedPreferences(ExistingLoans.this).getString(Constants.LOAN_NAME, ""));
        // The loan period is read from preferences. Only its first '|'-separated token is used as
        // a number, in the installment calculation below.
        String loanPeriod = PreferenceManager.getDefaultSharedPreferences(ExistingLoans.this).getString(Constants.LOAN_PERIOD, "");
        // Every extra is read in its own try. A missing key yields null rather than an exception,
        // so these catches only log unexpected failures.
        try {
            try{
                u_Id = getIntent().getStringExtra("u_Id");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                u_LoanId = getIntent().getStringExtra("u_LoanId");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                amountShow = getIntent().getStringExtra("amount");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                dateShow = getIntent().getStringExtra("date");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                timeShow = getIntent().getStringExtra("time");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                statusShowM = getIntent().getStringExtra("status");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                statusDescShow = getIntent().getStringExtra("statusDesc");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                intrestchargedShow = getIntent().getStringExtra("intrestCharged");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                amountDisburesedShow = getIntent().getStringExtra("amountDisbursed");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                principleRepaidShow = getIntent().getStringExtra("principleRepaid");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                tenureShow = getIntent().getStringExtra("tenure");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                outstandingAmountSHow = getIntent().getStringExtra("outstandingAmount");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                transcationidShow = getIntent().getStringExtra("transactionID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                providerApplicationIDShow = getIntent().getStringExtra("providerApplicationID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                intrestRepaidShow = getIntent().getStringExtra("intrestRepaid");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            responce = getIntent().getStringExtra("responce");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // If there is no '|' in the period, neither the installments view nor the daily
            // installments view is written.
            if (loanPeriod.contains("|")) {
                // split takes a regex, so the pipe is escaped. replace works on literal text, so
                // every '|' becomes a space for display.
                String[] separated = loanPeriod.split("\\|");
                String show = loanPeriod.replace("|", " ");
                installments.setText(show);
                String firstString = separated[0];
                if (firstString != null) {
                    // A non-numeric first token throws NumberFormatException here. It is caught
                    // below after the installments text was already set, so only the daily amount
                    // is left blank.
                    int myNumber = Integer.parseInt(firstString);
                    if (amountShow != null && !amountShow.equalsIgnoreCase("")) {
                        // For example, an amount of "15000.4" with a period starting "30" gives
                        // round(15000.4) = 15000. Then 15000 / 30 = 500.0 in double arithmetic
                        // rounds to 500, and the view shows the rupayy string followed by 500.
                        double dailyInstallments = Double.parseDouble(amountShow);
                        int amountdouble = (int) Math.round(dailyInstallments);
                        // The amount is rounded to an int first, and the quotient is rounded
                        // again. The result is a whole number per period, not an exact share.
                        long dayliii = Math.round((double) amountdouble / myNumber);
                        dailyinstallments.setText(getResources().getString(R.string.rupayy) + dayliii);
                    }
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // A null or malformed response, or one without a "payments" key, throws here. The
            // exception is logged and the EMI button keeps its layout visibility.
            JSONObject jsonObject = new JSONObject(responce);
            jsonArray = jsonObject.getJSONArray("payments");
            // The button is hidden only when the array exists and is empty.
            if (jsonArray.length() == 0) {
                proceed_intro.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // A view is written only when both the view and its value are present. Otherwise the
            // layout's default text stays. The same amount extra fills both the header amount and
            // the loan amount.
            if (amount != null && amountShow != null) {
                amount.setText(getResources().getString(R.string.rupayy) + amountShow);
            }
            if (loan_amount != null && amountShow != null) {
                loan_amount.setText(getResources().getString(R.string.rupayy) + amountShow);
            }
            if (date != null) {
                if (dateShow != null) {
                    date.setText("" + dateShow);
                }
            }
            if (time != null) {
                if (timeShow != null) {
                    time.setText("" + timeShow);
                }
            }
            if (statusShow != null) {
                if (statusShowM != null) {
                    statusShow.setText("" + statusShowM);
                }
            }
            if (statusDesc != null) {
                if (statusDescShow != null) {
                    statusDesc.setText("" + statusDescShow);
                }
            }
            if (intrest != null) {
                if (intrestchargedShow != null) {
                    intrest.setText(getResources().getString(R.string.rupayy) + intrestchargedShow);
                }
            }
            if (amountDisburresed != null) {
                // The literal text "null" is treated as missing, so the disbursed amount is
                // skipped when the caller passed that string.
                if (amountDisburesedShow != null && !amountDisburesedShow.equalsIgnoreCase("null")) {
                    amountDisburresed.setText(getResources().getString(R.string.rupayy) + amountDisburesedShow);
                }
            }
            if (principlePrepaid != null) {
                if (principleRepaidShow != null) {
                    principlePrepaid.setText(getResources().getString(R.string.rupayy) + principleRepaidShow);
                }
            }
            if (tenure != null) {
                if (tenureShow != null) {
                    tenure.setText("" + tenureShow);
                }
            }
            if (outstandingAmount != null) {
                if (outstandingAmountSHow != null) {
                    outstandingAmount.setText(getResources().getString(R.string.rupayy) + outstandingAmountSHow);
                }
            }
            if (transactionID != null) {
                if (transcationidShow != null) {
                    transactionID.setText("" + transcationidShow);
                }
            }
            if (providerApplicationID != null) {
                if (providerApplicationIDShow != null) {
                    providerApplicationID.setText("" + providerApplicationIDShow);
                }
            }
            // Only the value is checked here, not the intrestRepaid view. If that view is absent,
            // the resulting exception goes to the catch below.
            if (intrestRepaidShow != null) {
                if (intrestRepaidShow != null) {
                    intrestRepaid.setText(getResources().getString(R.string.rupayy) + intrestRepaidShow);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The listener reads responce, u_Id and u_LoanId when it is clicked, so it sends
            // whatever those fields hold at that moment.
            proceed_intro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Inside this anonymous listener, getClass() is the anonymous class. Its
                        // simple name is empty, so the event name is just "EMI details".
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"EMI details","Clicked","EMI details Clicked");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    // The extras it passes use the same keys this screen read them from, so
                    // EMIdeatilsActivity gets the original payment JSON and both IDs.
                    Intent i = new Intent(ExistingLoans.this, EMIdeatilsActivity.class);
                    i.putExtra("responce", responce);
                    i.putExtra("u_Id", u_Id);
                    i.putExtra("u_LoanId", u_LoanId);
                    startActivity(i);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
