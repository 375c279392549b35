/*
 * Hosts a tab bar of AEPS transaction types above a container and swaps the matching child screen
 * (withdraw, deposit, balance enquiry or mini statement) into that container when a tab is picked.
 * Each swap goes through the host activity's fragment manager into frame_container, and
 * setViewsForState then repaints the tab icons and labels so the highlighted tab follows the
 * child. Other screens reach into whichever child is current to pass it an ID number, reset or use
 * its printer, or jump straight to the mini statement. For a balance enquiry child, a two-part
 * text receipt is built from its fields and stored preferences and sent to its printer. All of
 * this assumes the host is NewAepsActivity, because mContext is cast to it everywhere.
 */
package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.utils.Constants;

public class AEPSSelectionFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cast to NewAepsActivity wherever the fragment manager or activity flags
     * are needed, so every method here depends on that attach having happened first.
     */
    private Context mContext;
    /**
     * Tab labels; setViewsForState switches their colour and alpha between the active and inactive
     * look.
     */
    private TextView tvWithdraw, tvDeposit, tvBalEnq, tvMoveToBank, tvMiniStatement;
    /**
     * Tab icons, swapped between active and inactive drawables by setViewsForState.
     */
    private ImageView ivWithdraw,ivDeposit,ivBalEnq,ivMoveToBank,ivMiniStatement;
    private FrameLayout frame_container;
    /**
     * Clickable tab rows; their ids are what onClick switches on, and llMiniStatement's visibility
     * also gates callMini and callMiniwithbank.
     */
    private LinearLayout llWithdraw,llDeposit,llBalEnq,llMoveToBank,llMiniStatement;
    /**
     * Filled in setPrinterEnabled from a stored preference and printed as the first line of the
     * receipt header.
     */
    private String bank="";

    /**
     * Retains this instance across configuration changes, so the fields above survive a rotation
     * instead of being rebuilt; a failure is only logged.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRetainInstance(true);
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Inflates the tab layout, wires the tab rows to this listener and puts the first child in the
     * container. Any exception, such as a host that is not NewAepsActivity, is logged and the view
     * is still returned, possibly with no child shown.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_selection_layout, container, false);

        try {
            frame_container = (FrameLayout) view.findViewById(R.id.frame_container);
            llWithdraw = (LinearLayout) view.findViewById(R.id.llWithdraw);
            llDeposit = (LinearLayout) view.findViewById(R.id.llDeposit);
            llBalEnq = (LinearLayout) view.findViewById(R.id.llBalEnq);
            llMoveToBank = (LinearLayout) view.findViewById(R.id.llMoveToBank);
            llMiniStatement = (LinearLayout) view.findViewById(R.id.llMiniStatement);

            llWithdraw.setOnClickListener(this);
            llDeposit.setOnClickListener(this);
            llBalEnq.setOnClickListener(this);
            llMoveToBank.setOnClickListener(this);
            llMiniStatement.setOnClickListener(this);

            ivWithdraw = view.findViewById(R.id.ivWithdraw);
            ivDeposit = view.findViewById(R.id.ivDeposit);
            ivBalEnq = view.findViewById(R.id.ivBalEnq);
            ivMoveToBank = view.findViewById(R.id.ivMoveToBank);
            ivMiniStatement = view.findViewById(R.id.ivMiniStatement);

            tvWithdraw = view.findViewById(R.id.tvWithdraw);
            tvDeposit = view.findViewById(R.id.tvDeposit);
            tvBalEnq = view.findViewById(R.id.tvBalEnq);
            tvMoveToBank = view.findViewById(R.id.tvMoveToBank);
            tvMiniStatement = view.findViewById(R.id.tvMiniStatement);

            try {
                // The mini statement tab is shown only when the stored flag equals "Y" in any
                // case; a missing key reads as "" and hides it, which in turn makes callMini and
                // callMiniwithbank do nothing.
                SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                if (app_preferences.getString("aeps_ms_visibility", "").equalsIgnoreCase("Y")) {
                    llMiniStatement.setVisibility(View.VISIBLE);
                } else {
                    llMiniStatement.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

            // Picks the opening tab from the activity's itemSelected. 0 opens withdraw, 1 and 6
            // open deposit, 2 opens balance, and 4 opens mini statement. Any other value, 3
            // included, falls back to withdraw. When the view is recreated with a child already
            // in frame_container, that child is kept and only its tab is highlighted.
            Fragment shown = savedInstanceState != null ? ((NewAepsActivity)mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container) : null;
            if (shown instanceof CashWithdrawFragment){
                setViewsForState(true,false,false,false,false);
            }
            else if (shown instanceof CashDepositFragment){
                setViewsForState(false,true,false,false,false);
            }
            else if (shown instanceof BalanceEnquiryFragment){
                setViewsForState(false,false,true,false,false);
            }
            else if (shown instanceof MiniStatementFragment){
                setViewsForState(false,false,false,false,true);
            }
            else if (((NewAepsActivity)mContext).itemSelected==0){
                replaceFragment(new CashWithdrawFragment());
                setViewsForState(true,false,false,false,false);
            }
            else if (((NewAepsActivity)mContext).itemSelected==1){
                replaceFragment(new CashDepositFragment());
                setViewsForState(false,true,false,false,false);

            }else if (((NewAepsActivity)mContext).itemSelected==2){
                replaceFragment(new BalanceEnquiryFragment());
                setViewsForState(false,false,true,false,false);

            }else if (((NewAepsActivity)mContext).itemSelected==4){
                replaceFragment(new MiniStatementFragment());
                setViewsForState(false,false,false,false,true);

            }
            else if (((NewAepsActivity)mContext).itemSelected==6){
                replaceFragment(new CashDepositFragment());
                setViewsForState(false,true,false,false,false);

            }
            else {
                replaceFragment(new CashWithdrawFragment());
                setViewsForState(true,false,false,false,false);
            }

        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
        return view;
    }


    /**
     * Android calls this before onCreateView, so mContext is already set when the view is built
     * and the tabs are wired.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Handles taps on the four wired tab rows; other view ids fall through the switch with no
     * effect. The current child is read first so that tapping the tab already shown does not
     * rebuild it: the activity flag and the child stay as they are and only the highlight is
     * refreshed. Switching to another tab clears selectedDigitalId on the activity before the new
     * child replaces the old one.
     */
    @Override
    public void onClick(View v) {
        try {
            // Read before the switch so each case can compare the shown child's type with the tab
            // that was tapped.
            Fragment fragment = ((NewAepsActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);

            switch (v.getId()) {
                case R.id.llWithdraw: {
                    try {
                        if (!(fragment instanceof CashWithdrawFragment)) {
                            ((NewAepsActivity) mContext).selectedDigitalId = false;
                            replaceFragment(new CashWithdrawFragment());
                        }
                        setViewsForState(true, false, false, false, false);
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                break;
                case R.id.llDeposit: {
                    try {
                        if (!(fragment instanceof CashDepositFragment)) {
                            ((NewAepsActivity) mContext).selectedDigitalId = false;
                            replaceFragment(new CashDepositFragment());
                        }
                        setViewsForState(false, true, false, false, false);
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                break;

                case R.id.llBalEnq: {
                    try {
                        if (!(fragment instanceof BalanceEnquiryFragment)) {
                            ((NewAepsActivity) mContext).selectedDigitalId = false;
                            replaceFragment(new BalanceEnquiryFragment());
                        }
                        setViewsForState(false, false, true, false, false);
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                break;
                case R.id.llMiniStatement: {
                    try {
                        if (!(fragment instanceof MiniStatementFragment)) {
                            ((NewAepsActivity) mContext).selectedDigitalId = false;
                            replaceFragment(new MiniStatementFragment());
                        }
                        setViewsForState(false, false, false, false, true);
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                break;
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Replaces whatever is in frame_container with the given fragment and pushes the step on the
     * back stack, so Back returns to the previous child. A failed commit is only logged, so
     * callers still repaint the tabs even if no swap happened.
     */
    private void replaceFragment(Fragment targetFragment) {
        try {
            ((NewAepsActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, targetFragment).addToBackStack(null).commit();
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * The first, second, third and fifth flags map to withdraw, deposit, balance enquiry and mini
     * statement. A true flag gives the active icon, blue_background text and full alpha; false
     * gives the inactive icon, more_text colour and alpha 0.57. Callers pass exactly one true flag
     * so one tab stands out.
     */
    private void setViewsForState(boolean state1, boolean state2, boolean state3, boolean state4, boolean state5) {
        if(state1){
            ivWithdraw.setImageResource(R.drawable.withdraw_active);
            tvWithdraw.setTextColor(getResources().getColor(R.color.blue_background));
            tvWithdraw.setAlpha(1.0f);
        }else{
            ivWithdraw.setImageResource(R.drawable.withdraw_inactive);
            tvWithdraw.setTextColor(getResources().getColor(R.color.more_text));
            tvWithdraw.setAlpha(0.57f);
        }
        if(state2){
            ivDeposit.setImageResource(R.drawable.deposit_active);
            tvDeposit.setTextColor(getResources().getColor(R.color.blue_background));
            tvDeposit.setAlpha(1.0f);
        }else{
            ivDeposit.setImageResource(R.drawable.deposit_inactive);
            tvDeposit.setTextColor(getResources().getColor(R.color.more_text));
            tvDeposit.setAlpha(0.57f);
        }
        if(state3){
            ivBalEnq.setImageResource(R.drawable.enquiry_active);
            tvBalEnq.setTextColor(getResources().getColor(R.color.blue_background));
            tvBalEnq.setAlpha(1.0f);
        }else{
            ivBalEnq.setImageResource(R.drawable.enquiry_inactive);
            tvBalEnq.setTextColor(getResources().getColor(R.color.more_text));
            tvBalEnq.setAlpha(0.57f);
        }
        if(state5){
            ivMiniStatement.setImageResource(R.drawable.ministatement_active);
            tvMiniStatement.setTextColor(getResources().getColor(R.color.blue_background));
            tvMiniStatement.setAlpha(1.0f);
        }else{
            ivMiniStatement.setImageResource(R.drawable.ministatement_inactive);
            tvMiniStatement.setTextColor(getResources().getColor(R.color.more_text));
            tvMiniStatement.setAlpha(0.57f);
        }
    }
    /**
     * Forwards the string and flag to setAdharNumber on whichever child sits in frame_container,
     * chosen by its runtime type. If the container holds none of the known children, a long toast
     * is shown instead; an exception also gives a toast and is logged.
     */
    public void setTextForED(String s, boolean b) {
        try {
            Fragment dummyFragment = ((NewAepsActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);

            if (dummyFragment instanceof CashWithdrawFragment) {
                ((CashWithdrawFragment) dummyFragment).setAdharNumber(s, b);
            } else if (dummyFragment instanceof BalanceEnquiryFragment) {
                ((BalanceEnquiryFragment) dummyFragment).setAdharNumber(s, b);
            } else if (dummyFragment instanceof CashDepositFragment) {
                ((CashDepositFragment) dummyFragment).setAdharNumber(s, b);
            }

            else if (dummyFragment instanceof MiniStatementFragment) {
                ((MiniStatementFragment) dummyFragment).setAdharNumber(s, b);
            } else if (dummyFragment instanceof CashDepositFragment) {
                ((CashDepositFragment) dummyFragment).setAdharNumber(s, b);
            }

            else {
                Toast.makeText(mContext, "Context AEPS Not current Fragment OKOK", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Context AEPS EXCEPTION Not current Fragment", Toast.LENGTH_LONG).show();
            Crashlytics.logException(e);

        }

    }
    /**
     * Shuts down the printer of a current balance enquiry child: it calls swichMode with -1 and
     * the activity, then destroy. Nothing happens when the fragment is detached (mContext null),
     * when another child is shown, or when that child has no printer.
     */
    public void setPrinterreset()
    {
        try {
            if (mContext == null) {
                return;
            }

            Fragment dummyFragment = ((NewAepsActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (dummyFragment instanceof BalanceEnquiryFragment) {
                BalanceEnquiryFragment balenqfrag = (BalanceEnquiryFragment) dummyFragment;
                try {
                    if (balenqfrag.mHoinPrinter != null) {
                        balenqfrag.mHoinPrinter.swichMode((NewAepsActivity) mContext, -1, (NewAepsActivity) mContext);
                        balenqfrag.mHoinPrinter.destroy();
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }


            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Prints a balance enquiry receipt through the current child's printer. It first closes that
     * child's progress and printer dialogs, then, only if both the printer and its device are set,
     * sends two printText calls: a header (the stored line, company names, address and hotline)
     * and a body of label/value rows. Nothing prints for any other child.
     */
    public void setPrinterEnabled()
    {
        try
        {

            Fragment dummyFragment = ((NewAepsActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);


            if (dummyFragment instanceof BalanceEnquiryFragment)
            {
                BalanceEnquiryFragment balenqfrag = (BalanceEnquiryFragment) dummyFragment;
                try {
                    if (balenqfrag.progress != null && balenqfrag.progress.isShowing()) {
                        balenqfrag.progress.dismiss();
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                try
                {
                    if (balenqfrag.dialogprinter != null && balenqfrag.dialogprinter.isShowing()) {
                        balenqfrag.dialogprinter.dismiss();
                    }
                } catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                ////----------------------printer start----------------///
                if (balenqfrag.mHoinPrinter != null ) {
                    if (balenqfrag.mdevicenew != null ) {
                        // Device names containing "BTprinter" get a variant with leading spaces on
                        // the centred header lines and titles; the else branch prints the same
                        // content without those spaces.
                        if(String.valueOf(balenqfrag.mdevicenew.getName()).contains("BTprinter"))
                        {
                            bank = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%", "");
                            String company_name_first = "       "+PreferenceManager.getDefaultSharedPreferences(mContext).getString("company_name_first", "Acme Pay");
                            String company_name_second = "" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("company_name_second", "");

                            String callUs = " Hot Line:"+PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);

                            // Header print; the bank field holds the stored preference line, while
                            // the later local named bank holds the BANK row and shadows it only
                            // inside this block.
                            balenqfrag.mHoinPrinter.printText(bank+"\n###############################\n"+company_name_first+"\n"+company_name_second+"\n      Example Business Park\n      12A &12B, Sector-00\n       Sample City -000 000 (XX)\n"+callUs, false, false, false, true);

                            // Receipt date and time come from the child's stored transaction
                            // values, with Devanagari digits turned into ASCII so the row prints
                            // as plain digits.
                            String date = leftRightAlignbill(convertToEnglishDigits(balenqfrag.dateTrans), convertToEnglishDigits(balenqfrag.timeTrans));
                            String agentId = leftRightAlignbill(mContext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                            String terminalId = leftRightAlignbill("Terminal ID", balenqfrag.terminalIdnew);

                            String aidNumber;
                            // A docType containing "virtual" in any case labels the ID row VID;
                            // anything else, null included, labels it Aadhaar Number.
                            if(balenqfrag.docType!=null && balenqfrag.docType.toLowerCase().contains("virtual"))
                            {
                                aidNumber = leftRightAlignbill("VID", balenqfrag.aidNumber);
                            }else
                            {
                                aidNumber = leftRightAlignbill("Aadhaar Number", balenqfrag.aidNumber);
                            }

                            String bank = leftRightAlignbill("BANK", balenqfrag.bankSelectedNicknew);
                            String stan = leftRightAlignbill("STAN", balenqfrag.stannew);

                            String rrn = leftRightAlignbill("RRN", balenqfrag.rrnnew);
                            String uidai = leftRightAlignbill("UIDAI AUTH Code",balenqfrag.uidainew);
                            String transactionType = leftRightAlignbill("Transaction Type", "Bal. Enquiry");

                            String status = leftRightAlignbill("Txn Status", "Successful");
                            String remarks = "";

                            try
                            {
                                // Splits the BC name at the first "(" so it prints on two rows.
                                // For example "Shop One (Area)" gives the row "BC Name" + "Shop
                                // One" and then a second row "(Area)". A name with no "(" has no
                                // second part, so the index throws and the catch below prints the
                                // whole name on one row.
                                String replaced = balenqfrag.bcName;
                                String seperated[] = replaced.split("\\(");

                                String bcName = leftRightAlignbill("BC Name", seperated[0].toString().trim());
                                bcName = bcName+leftRightAlignbill("","("+seperated[1].toString().trim());
                                String bcLocation = leftRightAlignbill("BC Location", balenqfrag.bcLocation);
                                String mATMRequestIDnew = leftRightAlignbill("mATM Req ID:", balenqfrag.mAtmReqID);
                                String responceCode = leftRightAlignbill("Response Code", balenqfrag.responceCodeNew);
                                String responseMessage = leftRightAlignbill("Response Message", balenqfrag.responceMessage);

                                remarks = bcName + bcLocation+ mATMRequestIDnew + responceCode + responseMessage;
                            }
                            catch (Exception e)
                            {
                                // Fallback remarks built from the unsplit BC name; the original
                                // split error is still logged after this attempt.
                                try
                                {
                                    String bcName = leftRightAlignbill("BC Name", balenqfrag.bcName);
                                    String bcLocation = leftRightAlignbill("BC Location", balenqfrag.bcLocation);
                                    String mATMRequestIDnew = leftRightAlignbill("mATM Req ID:", balenqfrag.mAtmReqID);
                                    String responceCode = leftRightAlignbill("Response Code", balenqfrag.responceCodeNew);
                                    String responseMessage = leftRightAlignbill("Response Message", balenqfrag.responceMessage);
                                    remarks = bcName + bcLocation+ mATMRequestIDnew + responceCode + responseMessage;
                                }catch (Exception e1)
                                {
                                    Crashlytics.logException(e1);
                                }
                                Crashlytics.logException(e);
                            }


                            // The balance value is shown as given, only prefixed with "Rs. ".
                            String balanceData = leftRightAlignbill("A/C Balance", "Rs. "+balenqfrag.balancenew);

                            String transLastLine ="";
                            // Defaults to a line of spaces that prints as a blank line; it is kept
                            // only when the custom last line is enabled, and is cleared along with
                            // transLastLine otherwise.
                            String transmsg ="                              ";
                            try
                            {
                                String transStatusVisibility  = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity","");
                                // Only "Y" in any case turns on the stored closing message; a
                                // missing key reads as "" and leaves both extra lines empty.
                                if(transStatusVisibility!=null && transStatusVisibility.equalsIgnoreCase("Y"))
                                {
                                    transLastLine  = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage","");
                                }else
                                {
                                    transLastLine ="";
                                    transmsg ="";
                                }

                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                                transLastLine ="";
                                transmsg="";
                            }

                            // Body print: date row, title, the label/value rows, the balance
                            // between dotted rules, the optional closing lines and a customer copy
                            // footer.
                            balenqfrag.mHoinPrinter.printText(date+"\n        BALANCE ENQUIRY\n..............................\n"+ agentId + terminalId + aidNumber + bank + stan + rrn + uidai + transactionType + status + remarks+"\n..............................\n"+balanceData+"\n..............................\n                              \n"+transLastLine+"\n" +transmsg+"\n    xxxx Customer Copy xxxx\n          Thank you!!\n", false, false, false, true);
                        }

                        else{
                            // Same receipt as the branch above, without the leading spaces used
                            // for centring.
                            bank = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%", "");
                            String company_name_first = PreferenceManager.getDefaultSharedPreferences(mContext).getString("company_name_first", "Acme Pay");
                            String company_name_second = "" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("company_name_second", "");

                            String callUs = "Hot Line:"+PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);

                            balenqfrag.mHoinPrinter.printText(bank+"\n###############################\n"+company_name_first+"\n"+company_name_second+"\nExample Business Park\n12A &12B, Sector-00\nSample City -000 000 (XX)\n"+callUs, false, false, false, true);

                            // Same digit conversion as the other branch before the date and time
                            // are aligned.
                            String date = leftRightAlignbill(convertToEnglishDigits(balenqfrag.dateTrans), convertToEnglishDigits(balenqfrag.timeTrans));
                            String agentId = leftRightAlignbill(mContext.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                            String terminalId = leftRightAlignbill("Terminal ID", balenqfrag.terminalIdnew);

                            String aidNumber;
                            // Same VID versus Aadhaar Number label choice as in the indented
                            // branch.
                            if(balenqfrag.docType!=null && balenqfrag.docType.toLowerCase().contains("virtual"))
                            {
                                aidNumber = leftRightAlignbill("VID", balenqfrag.aidNumber);
                            }else
                            {
                                aidNumber = leftRightAlignbill("Aadhaar Number", balenqfrag.aidNumber);
                            }

                            String bank = leftRightAlignbill("BANK", balenqfrag.bankSelectedNicknew);
                            String stan = leftRightAlignbill("STAN", balenqfrag.stannew);

                            String rrn = leftRightAlignbill("RRN", balenqfrag.rrnnew);
                            String uidai = leftRightAlignbill("UIDAI AUTH Code", balenqfrag.uidainew);
                            String transactionType = leftRightAlignbill("Transaction Type", "Bal. Enquiry");

                            String status = leftRightAlignbill("Txn Status", "Successful");
                            String remarks = "";

                            try
                            {
                                String replaced = balenqfrag.bcName;
                                // Same two-row BC name split; a name with no "(" falls to the
                                // one-row fallback below.
                                String seperated[] = replaced.split("\\(");

                                String bcName = leftRightAlignbill("BC Name", seperated[0].toString().trim());
                                bcName = bcName+leftRightAlignbill("","("+seperated[1].toString().trim());
                                String bcLocation = leftRightAlignbill("BC Location", balenqfrag.bcLocation);
                                String mATMRequestIDnew = leftRightAlignbill("mATM Req ID:", balenqfrag.mAtmReqID);
                                String responceCode = leftRightAlignbill("Response Code", balenqfrag.responceCodeNew);
                                String responseMessage = leftRightAlignbill("Response Message", balenqfrag.responceMessage);

                                remarks = bcName + bcLocation+ mATMRequestIDnew + responceCode + responseMessage;
                            }
                            catch (Exception e)
                            {
                                try
                                {
                                    String bcName = leftRightAlignbill("BC Name", balenqfrag.bcName);
                                    String bcLocation = leftRightAlignbill("BC Location", balenqfrag.bcLocation);
                                    String mATMRequestIDnew = leftRightAlignbill("mATM Req ID:", balenqfrag.mAtmReqID);
                                    String responceCode = leftRightAlignbill("Response Code", balenqfrag.responceCodeNew);
                                    String responseMessage = leftRightAlignbill("Response Message", balenqfrag.responceMessage);
                                    remarks = bcName + bcLocation+ mATMRequestIDnew + responceCode + responseMessage;
                                }catch (Exception e1)
                                {
                                    Crashlytics.logException(e1);
                                }
                                Crashlytics.logException(e);
                            }


                            String balanceData = leftRightAlignbill("A/C Balance", "Rs. "+balenqfrag.balancenew);

                            // Closing message lines follow the same rule: both kept only when the
                            // stored flag is "Y", both empty otherwise or on error.
                            String transLastLine ="";
                            String transmsg ="                              ";
                            try
                            {
                                String transStatusVisibility  = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity","");
                                if(transStatusVisibility!=null && transStatusVisibility.equalsIgnoreCase("Y"))
                                {
                                    transLastLine  = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage","");
                                }else
                                {
                                    transLastLine ="";
                                    transmsg ="";
                                }

                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                                transLastLine ="";
                                transmsg="";
                            }

                            // Body print for the unindented layout, with the same sections in the
                            // same order.
                            balenqfrag.mHoinPrinter.printText(date+"\nBALANCE ENQUIRY\n..............................\n"+ agentId + terminalId + aidNumber + bank + stan + rrn + uidai + transactionType + status + remarks+"\n..............................\n"+balanceData+"\n..............................\n                              \n"+transLastLine+"\n" +transmsg+"\nxxxx Customer Copy xxxx\nThank you!!\n", false, false, false, true);

                        }
                    }
                }
                ////----------------------printer end------------------///
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Maps each Devanagari digit (U+0966 to U+096F) to its ASCII digit and leaves every other
     * character alone, so "१२:३०" becomes "12:30". A null value throws, which callers here only
     * catch in their outer handler.
     */
    public String convertToEnglishDigits(String value) {
        return value.replace("\u0967", "1")
                .replace("\u0968", "2")
                .replace("\u0969", "3")
                .replace("\u096a", "4")
                .replace("\u096b", "5")
                .replace("\u096c", "6")
                .replace("\u096d", "7")
                .replace("\u096e", "8")
                .replace("\u096f", "9")
                .replace("\u0966", "0");
    }
    /**
     * Builds one receipt row of 31 characters: the label on the left, the value on the right and
     * spaces between. For "STAN" and "123456" the combined length is 10, so n is 21 and the row is
     * "STAN", 21 spaces, "123456". When the pair is already 31 or more characters the two are
     * joined with no gap and no truncation. A newline is always appended; on an exception the
     * error is logged and null is returned.
     */
    public String leftRightAlignbill(String str1, String str2) {
        try
        {
            String ans = str1 + str2;
            if (ans.length() < 31) {
                int n = (31 - (str1.length() + str2.length()));
                // A new char array of length n is all NUL characters, so replacing them gives a
                // run of n spaces.
                ans = str1 + new String(new char[n]).replace("\0", " ") + str2;
            }
            return ans + "\n";
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
            return null;
        }
    }
    /**
     * Returns the current date as day/month/year without zero padding, with one added because
     * Calendar months start at zero (index 2 prints as 3), and the time in 12-hour "hh:mm a" form
     * with English AM/PM. If anything throws, the logged error leaves the result null.
     */
    private String[] getDateTime() {
        String[] dateTime = null;
        try {
            Calendar present = Calendar.getInstance();
            int month = present.get(Calendar.MONTH)+1;
            String date = present.get(Calendar.DATE) + "/" + month + "/" + present.get(Calendar.YEAR);
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String time = dateTimeFormat.format(new Date());

            dateTime = new String[]{date, time};
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

        return dateTime;
    }
    /**
     * Opens the mini statement by simulating a tap on its tab, so the same onClick path runs: the
     * existing child is reused if it is already shown, and selectedDigitalId is cleared otherwise.
     * When the tab is hidden nothing happens.
     */
    public void callMini() {
        try
        {
            if (llMiniStatement.getVisibility()==View.VISIBLE)
            {
                llMiniStatement.performClick();
            }

        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Opens a new mini statement child with the five bank values passed as string arguments under
     * their own key names, and highlights that tab. Unlike onClick it always replaces the current
     * child, even a mini statement, and it does nothing when the mini statement tab is hidden.
     */
    public void callMiniwithbank(String b_selectedBankID, String b_bankSelected, String b_bankNickName, String b_isBankEnabled, String b_bankImage)
    {

        try
        {
            if (llMiniStatement.getVisibility()==View.VISIBLE)
            {
                Fragment targetFragment = new MiniStatementFragment();

                Bundle args = new Bundle();
                args.putString("b_selectedBankID", b_selectedBankID);
                args.putString("b_bankSelected", b_bankSelected);
                args.putString("b_bankNickName", b_bankNickName);
                args.putString("b_isBankEnabled", b_isBankEnabled);
                args.putString("b_bankImage", b_bankImage);

                try {
                    FragmentTransaction fragmentTransaction = ((NewAepsActivity) mContext).getSupportFragmentManager().beginTransaction();
                    // Arguments are attached before the commit so the new child can read them when
                    // it is created.
                    targetFragment.setArguments(args);
                    fragmentTransaction.replace(R.id.frame_container, targetFragment).addToBackStack(null).commit();
                    setViewsForState(false, false, false, false, true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }
}
