/*
 * Builds the AEPS entry form for one transaction type and drives its UID entry. onCreateView
 * inflates the layout and binds every view in bindViews, which also reads the transactionType
 * argument, adjusts visibility and loads the bank list. It then fills the bank dropdown from that
 * list, so bindViews must run before initBankDropdown. Twelve-digit numbers are typed across boxes
 * of four, and the watchers added in attachTextWatchers move focus between boxes and run
 * validateAadhaar on the joined digits. Results land in shared public fields such as
 * aadhaarNumber, bankName and bankNbin.
 */
package aeps;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;
import com.google.android.material.textfield.TextInputLayout;

import connectTask.BankItem;
import debug.DebugLog2;
import pinpad.AppConstants;
import pinpad.DbHelper;
import provider.BankHelperProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Form state lives in public fields that listeners fill in as the user types or picks, so readers
 * see "" or null until that happens.
 */
public class AepsFragment extends Fragment {

    public TextInputLayout customerMobileLayout;
    public AutoCompleteTextView bankNameInput;
    public Context context;
    public TextInputLayout amountLayout, bankCodeLayout, uidLayout ;
    public EditText amountInput, uidInput;
    public LinearLayout totalAmountLayout, custInfoLayout, accountNoLayout, fromAuthLayout, confirmUidLayout, calculateChargesLayout;
    public DbHelper dbHelper;
    /**
     * Filled by loadBanks during bindViews and read by setupBankDropdown, so it must be set before
     * the dropdown is built or that method fails on null.
     */
    public List<BankItem> banks;
    public TextView chargesText, aadhaarLabel;
    public BankHelperProvider sessionManager;
    /**
     * aadhaarNumber and transactionType start as "", while bankName and bankNbin stay null until a
     * bank is picked.
     */
    public String aadhaarNumber = "", transactionType = "", bankName, bankNbin;
    /**
     * Boxes 1–3 hold the first number, and boxes 4–6 hold a second number whose validity enables
     * boxes 7–9.
     */
    public EditText uidDigit1,uidDigit2,uidDigit3,uidDigit4,uidDigit5,uidDigit6,uidDigit7,uidDigit8,uidDigit9;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_aeps, container, false);
        // The activity context is kept for the dropdown adapter, the repository lookups and the
        // error dialogs raised by validateAadhaar.
        context = getActivity();
        sessionManager = BankHelperProvider.getInstance(context);
        dbHelper = DbHelper.getInstance(context);
        // bindViews loads banks, so it has to come before initBankDropdown; reversing the two
        // leaves banks null when setupBankDropdown reads it.
        bindViews(fragment);
        Utils.HideKeyboard(context,fragment);
        initBankDropdown();
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is an AppCompatActivity; the title joins the AEPS label and
        // the transaction type, e.g. "<AEPS label> - Fund Transfer".
        if (((AppCompatActivity)getActivity()).getSupportActionBar()!=null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.STR_AEPS) + " - " + transactionType);
        }
    }

    public final void initBankDropdown() {
        setupBankDropdown(context, bankCodeLayout, bankNameInput);
    }

    /**
     * Reads the bank list from BankRepository into banks; the field ends up holding the result for
     * the "TRUE" flag.
     */
    public final void loadBanks(Context context) {
        banks = com.ralvario.finosdk.models.sqlite.BankRepository.getInstance(context).getBanks(48);
        banks = com.ralvario.finosdk.models.sqlite.BankRepository.getInstance(context).getBanksByFlag("TRUE");
    }

    /**
     * Shows every bank name from banks in list order, and an empty list gives an empty dropdown.
     * Picking an entry stores its name and first NBIN, then clears the layout's error.
     */
    public final void setupBankDropdown(final Context context, final TextInputLayout layout, final AutoCompleteTextView input) {
        ArrayList<String> list = new ArrayList<>();
        if (banks.size() != 0) {
            for (BankItem item : banks) {
                list.add(item.getBankName());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, list);
        input.setAdapter(dataAdapter);
        input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dropdown items are bank names, so bankCode and bankName hold the same string,
                // and that name is the key for the NBIN lookup.
                String bankCode = (String) parent.getItemAtPosition(position);
                bankName = (String) parent.getItemAtPosition(position);
                ArrayList<String> list = new ArrayList<>();
                list = (ArrayList<String>) com.ralvario.finosdk.models.sqlite.BankRepository.getInstance(context).getNbinsByBankName(bankCode);
                // Only the first NBIN is kept; when the lookup returns none, bankNbin keeps
                // whatever it held before (null on the first pick).
                if (list.size() != 0) {
                    bankNbin = list.get(0);
                    DebugLog2.log("AEPSFragment", "onItemClick: Selected Bank NBIN " + list.get(0));
                }
                layout.setError(null);
                layout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Binds views, shapes them for transactionType, then loads banks and attaches the UID
     * watchers. The arguments Bundle must exist and carry a non-null transactionType, since it is
     * dereferenced right away.
     */
    public final void bindViews(View fragment) {
        custInfoLayout =  fragment.findViewById(R.id.ll_custinfo_all);
        customerMobileLayout =  fragment.findViewById(R.id.til_cust_mobile_no);
        aadhaarLabel = (TextView) fragment.findViewById(R.id.tv_aadhar_label);
        accountNoLayout = (LinearLayout) fragment.findViewById(R.id.ll_accNoLayout);
        fromAuthLayout = (LinearLayout) fragment.findViewById(R.id.fromAuthLayout);
        uidDigit1 =(EditText) fragment.findViewById(R.id.txtUidNumber1);
        uidDigit2 =(EditText) fragment.findViewById(R.id.txtUidNumber2);
        uidDigit3 =(EditText) fragment.findViewById(R.id.txtUidNumber3);
        uidDigit4 =(EditText) fragment.findViewById(R.id.txtUidNumber4);
        uidDigit5 =(EditText) fragment.findViewById(R.id.txtUidNumber5);
        uidDigit6 =(EditText) fragment.findViewById(R.id.txtUidNumber6);
        uidDigit7 =(EditText) fragment.findViewById(R.id.txtUidNumber7);
        uidDigit8 =(EditText) fragment.findViewById(R.id.txtUidNumber8);
        uidDigit9 =(EditText) fragment.findViewById(R.id.txtUidNumber9);
        bankCodeLayout =  fragment.findViewById(R.id.bankCodeInputLayout);
        bankNameInput =  fragment.findViewById(R.id.autoCompleteTextBankName);
        amountLayout = (TextInputLayout) fragment.findViewById(R.id.input_layout_Amount);
        uidLayout = (TextInputLayout) fragment.findViewById(R.id.input_layout_Uid);
        amountInput = (EditText) fragment.findViewById(R.id.etAmount);
        uidInput = fragment.findViewById(R.id.etUid);
        totalAmountLayout = (LinearLayout) fragment.findViewById(R.id.layoutTotalAmount);
        calculateChargesLayout = fragment.findViewById(R.id.layoutCalculateCharges);
        chargesText = (TextView) fragment.findViewById(R.id.txt_charges);
        confirmUidLayout = fragment.findViewById(R.id.ll_confirm_uid_layout);
        transactionType = getArguments().getString("transactionType");

        // Any edit to the single UID or amount field clears that field's error.
        uidInput.addTextChangedListener(new ErrorClearingWatcher(uidInput));
        amountInput.addTextChangedListener(new ErrorClearingWatcher(amountInput));

        // These two checks are not exclusive: Balance Enquiry also falls into the else branch
        // below, so it gets the Aadhaar hints and a visible bank field as well.
        if(transactionType.equalsIgnoreCase("Balance Enquiry")){
            amountInput.setVisibility(View.GONE);
            chargesText.setVisibility(View.GONE);
            customerMobileLayout.setVisibility(View.GONE);
        }
        // Fund Transfer relabels the main UID field as the receiving one, shows the from-auth and
        // confirm sections and hides customer info.
        if(transactionType.equalsIgnoreCase("Fund Transfer")){
            fromAuthLayout.setVisibility(View.VISIBLE);
            uidInput.setHint("To Auth UID");
            custInfoLayout.setVisibility(View.GONE);
            aadhaarLabel.setText("To Auth UID");
            confirmUidLayout.setVisibility(View.VISIBLE);
            // Boxes 4–6 mask their digits as a numeric password only in this flow.
            uidDigit4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            uidDigit5.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            uidDigit6.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            uidInput.setHint("Aadhaar Number");
            aadhaarLabel.setText("Aadhaar Number");
            fromAuthLayout.setVisibility(View.GONE);
            bankCodeLayout.setVisibility(View.VISIBLE);
        }

        // Loaded here, before onCreateView calls initBankDropdown, which reads banks.
        loadBanks(context);
        attachTextWatchers();
    }

    // Moves focus between the four-digit UID boxes and validates the number once all twelve digits are entered.
    public final void attachTextWatchers() {
        uidDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Four characters move focus to box 2. Validation runs only when the three joined
                // boxes give 12 characters, e.g. "1234"+"5678"+"9012". Its result is unused here,
                // so a failed check only shows validateAadhaar's dialog.
                if(charSequence.length() == 4){
                    uidDigit2.requestFocus();
                    aadhaarNumber = uidDigit1.getText().toString().trim() + uidDigit2.getText().toString().trim() + uidDigit3.getText().toString().trim();
                    if(aadhaarNumber.length() == 12){
                        validateAadhaar(context, aadhaarNumber);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        uidDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Works like box 1, and emptying this box also sends focus back to box 1 so
                // backspacing can carry on.
                if (charSequence.length() == 4){
                    uidDigit3.requestFocus();
                    aadhaarNumber = uidDigit1.getText().toString().trim() + uidDigit2.getText().toString().trim() + uidDigit3.getText().toString().trim();
                    if(aadhaarNumber.length() == 12){
                        validateAadhaar(context, aadhaarNumber);
                    }
                } else if (charSequence.length() == 0){
                    uidDigit1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        uidDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Box 3 is the last of its group, so it never moves focus forward; emptying it
                // steps back to box 2.
                if (charSequence.length() == 0){
                    uidDigit2.requestFocus();
                }
                // Four characters here hide the customer-info section unless the full 12-digit
                // number passes validation, in which case the method returns and leaves the
                // section as it was. Fewer than 12 joined characters also hide it.
                if (charSequence.length() == 4){
                    aadhaarNumber = uidDigit1.getText().toString().trim() + uidDigit2.getText().toString().trim() + uidDigit3.getText().toString().trim();
                    if(aadhaarNumber.length() == 12){
                        if (validateAadhaar(context, aadhaarNumber)){
                            return;
                        }
                    }
                    custInfoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        uidDigit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change in boxes 4–6 joins them again. Boxes 7–9 are enabled and tinted
                // light blue only when the result has 12 characters and passes validateAadhaar;
                // otherwise they are disabled and grey.
                String uidNumber = uidDigit4.getText().toString().trim() + uidDigit5.getText().toString().trim() + uidDigit6.getText().toString().trim();
                if(uidNumber.length() == 12){
                    if (validateAadhaar(context, uidNumber)){
                        uidDigit7.setEnabled(true);
                        uidDigit8.setEnabled(true);
                        uidDigit9.setEnabled(true);

                        uidDigit7.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                        uidDigit8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                        uidDigit9.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                        return;
                    }
                }
                uidDigit7.setEnabled(false);
                uidDigit8.setEnabled(false);
                uidDigit9.setEnabled(false);

                uidDigit7.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                uidDigit8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                uidDigit9.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Focus moves in afterTextChanged here, after onTextChanged has already updated
                // boxes 7–9.
                if (editable.length() == 4){
                    uidDigit5.requestFocus();
                }
            }
        });

        uidDigit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String uidNumber = uidDigit4.getText().toString().trim() + uidDigit5.getText().toString().trim() + uidDigit6.getText().toString().trim();
                if(uidNumber.length() == 12){
                    if (validateAadhaar(context, uidNumber)){
                        uidDigit7.setEnabled(true);
                        uidDigit8.setEnabled(true);
                        uidDigit9.setEnabled(true);

                        uidDigit7.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                        uidDigit8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                        uidDigit9.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                        return;
                    }
                }
                uidDigit7.setEnabled(false);
                uidDigit8.setEnabled(false);
                uidDigit9.setEnabled(false);

                uidDigit7.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                uidDigit8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                uidDigit9.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 4){
                    uidDigit6.requestFocus();
                }else if (editable.length() == 0){
                    uidDigit4.requestFocus();
                }
            }
        });

        uidDigit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String uidNumber = uidDigit4.getText().toString().trim() + uidDigit5.getText().toString().trim() + uidDigit6.getText().toString().trim();
                // Because of short-circuit evaluation, validateAadhaar and its error dialog run
                // only for 12 characters.
                if(uidNumber.length() == 12 && validateAadhaar(context, uidNumber)){
                    uidDigit7.setEnabled(true);
                    uidDigit8.setEnabled(true);
                    uidDigit9.setEnabled(true);

                    uidDigit7.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                    uidDigit8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                    uidDigit9.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
                } else {
                    uidDigit7.setEnabled(false);
                    uidDigit8.setEnabled(false);
                    uidDigit9.setEnabled(false);

                    uidDigit7.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                    uidDigit8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                    uidDigit9.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_grey));
                }

                // Box 6 only steps back and has no forward target.
                if(charSequence.length() == 0){
                    uidDigit5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        uidDigit7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Boxes 7–9 only move focus and are not validated in this class.
                if(charSequence.length() == 4){
                    uidDigit8.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        uidDigit8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int s, int start, int count) {
                if(charSequence.length() == 4){
                    uidDigit9.requestFocus();
                }else if (charSequence.length() == 0){
                    uidDigit7.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        uidDigit9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int s, int start, int count) {
                // Emptying the last box steps back to box 8.
                if (charSequence.length() == 0){
                    uidDigit8.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Returns true only when the string is non-empty, at least 12 characters long, does not begin
     * with "-", is not turned into 0 by Utils.getLong and passes the Verhoeff check. Checks run in
     * that order, so only the first failing rule's dialog is shown before false is returned. The
     * length check does not reject more than 12 characters. Callers in this class pass only
     * 12-character strings, so for them only the sign, zero and checksum rules can fail.
     */
    public static boolean validateAadhaar(Context context, String aadhaarNumber) {
        int initIsEng = 0;
        // Comparing against zero separates the empty string, handled by the else branch, from
        // every other input.
        if (aadhaarNumber.length() != initIsEng){
            if (aadhaarNumber.length() < 12) {
                Utils.showErrorDialog(context, AppConstants.ERROR_TITLE, context.getString(R.string.STR_UID_LENGTH_12), false);
                return false;
            } else if (aadhaarNumber.startsWith("-")) {
                Utils.showErrorDialog(context,AppConstants.ERROR_TITLE, context.getString(R.string.STR_UID_NEGATIVE), false);
                return false;
            } else if (Utils.getLong(aadhaarNumber) == 0 || !Utils.validateVerhoeff(aadhaarNumber)) {
                Utils.showErrorDialog(context,AppConstants.ERROR_TITLE, context.getString(R.string.STR_UID_INVALID), false);
                return false;
            }
        }else {
            Utils.showErrorDialog(context, AppConstants.ERROR_TITLE, context.getString(R.string.STR_UID_IS_BLANK), false);
            return false;
        }
        return true;
    }

    /**
     * An inner (non-static) class, so it can reach the fragment's uidLayout and amountLayout.
     * After any edit it clears the error on the layout matching the watched view's id and ignores
     * any other id.
     */
    public class ErrorClearingWatcher implements TextWatcher {

        public View view;

        public ErrorClearingWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int id = view.getId();
            if (id == R.id.etUid) {
                uidLayout.setError(null);
                uidLayout.setErrorEnabled(false);
            } else if (id == R.id.etAmount) {
                amountLayout.setError(null);
                amountLayout.setErrorEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        }

    }
}
