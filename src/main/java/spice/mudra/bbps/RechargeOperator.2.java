package spice.mudra.bbps;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.BannerDialog;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.utils.VolleyResponse;

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack, AddaPollCallBack {


    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
    private ArrayList<String> bbpsSubDivisionModels;
    private LinearLayout mainLinearView;
    Set<String> set;
    private LinearLayout.LayoutParams layoutParams;
    private final ArrayList<String> valueThere;
    private TextView tvTips;
    private List<SubDivisionDatum> subDivisionDatumList;
    private BillerMdmItem mDTL;
    private String payeeJsonData;
    private String autofillName;


    // Builds the input row for one biller parameter, wiring up its field, hint, tooltip,
    // input filters and text watcher.
    private void addView(BillerParamItem param, int final1, String category1, BillerMdmItem dtl) {

        // Every call appends exactly one flag, so a row's index in valueThere matches its final1
        // only if rows are added in order from 0. Mandatory rows start as "false" and optional
        // rows as "true", so optional rows never hold back the pay button.
        if (param.getOptional().equalsIgnoreCase("n"))
            valueThere.add("false");
        else
            valueThere.add("" + true);

        String category = "";
        if (category1 != null) category = category1;
        LayoutInflater inflater = LayoutInflater.from(this);
        final String name = param.getParamName();
        View addView;
        // A row is an autocomplete row only when its name matches autofillName and the biller's
        // autofill flag is "Y". The same test is repeated below to pick which widget each setting
        // goes to.
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
            addView = inflater.inflate(R.layout.autocomplete_ui, null, false);
        else
            addView = inflater.inflate(R.layout.edit_text_ui, null, false);

        final EditText editText = (EditText) addView.findViewWithTag("edittext_ui");
        final TextView tvSampleBill = addView.findViewWithTag("tvSampleBill");
        final RelativeLayout relativeTooltip = addView.findViewById(R.id.toolTipShow);
        final RelativeLayout relativeTooltipAuto = addView.findViewById(R.id.toolTipShowAuto);
        TextView tips = addView.findViewById(R.id.tvTips);
        TextView tipsAuto = addView.findViewById(R.id.tvTipsAuto);
        final AutoCompleteTextView autoCompleteTextView = addView.findViewWithTag("autocomplete_ui");

        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
            autoCompleteTextView.setVisibility(View.VISIBLE);
        else
            editText.setVisibility(View.VISIBLE);

        // Only the first row (final1 == 0) can show the sample-bill link, and only when the biller
        // has a non-empty sample bill URL.
        if (final1 == 0) {
            try {

                if (mDTL.getSampleBillUrl() != null
                        && mDTL.getSampleBillUrl().length() > 0)
                    tvSampleBill.setVisibility(View.VISIBLE);
                 else
                    tvSampleBill.setVisibility(View.GONE);

                tvSampleBill.setOnClickListener(v -> {

                    try {
                        BannerDialog bannerDialog = new BannerDialog();
                        Bundle args = new Bundle();
                        // The URL is read again when the link is clicked, not copied now, so the
                        // dialog shows whatever the biller item holds at that moment.
                        args.putString("url", RechargeOperator.getBillerMdmItem(RechargeOperator.this).getSampleBillUrl());
                        bannerDialog.setArguments(args);
                        bannerDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                });

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else
            tvSampleBill.setVisibility(View.GONE);

        // Each suggestion is built as "display-value", so the chosen text holds both parts joined
        // by a hyphen. This list is rebuilt for every autofill row.
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            bbpsSubDivisionModels = new ArrayList<>();
            for (int aUpi = 0; aUpi < subDivisionDatumList.size(); aUpi++) {

                bbpsSubDivisionModels.add(subDivisionDatumList.get(aUpi)
                        .getAutofillDisplay() + "-"
                        + subDivisionDatumList.get(aUpi).getAutofillValue());
            }
            CustomListAdapter adapter = new CustomListAdapter(this, R.layout.upi_suggestions, bbpsSubDivisionModels);

            // A threshold of 1 shows suggestions after the first typed character.
            autoCompleteTextView.setThreshold(1);
            autoCompleteTextView.setAdapter(adapter);
        }

        final TextInputLayout textInputLayout = addView.findViewWithTag("txt_input");
        final LinearLayout dummyView = addView.findViewWithTag("linearView");

        dummyView.setLayoutParams(layoutParams);
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
            autoCompleteTextView.setId(final1);
        else
            editText.setId(final1);


        textInputLayout.setHint(name);
        if (param.getDataType().equalsIgnoreCase("ALPHANUMERIC")) {

            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            else
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (param.getDataType().equalsIgnoreCase("NUMERIC")) {
            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            else
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        InputFilter[] fArray = new InputFilter[1];
        int maxLength = 0;

        // A null max length leaves maxLength at 0, and then no length filter is added. A
        // non-numeric value makes Integer.valueOf throw NumberFormatException out of this method.
        if (param.getMaxLength() != null) {
            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                maxLength = 50;
            else
                maxLength = Integer.valueOf(param.getMaxLength());
        }
        String visibility = param.getVisibility();
        String helpText = param.getHelpText();

        // A missing, empty or "false" visibility hides the input. The row is then kept only in
        // editViewArrayListVisibility, not in the layout.
        if (visibility == null || visibility.isEmpty() || visibility.equalsIgnoreCase("false")) {

            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                autoCompleteTextView.setVisibility(View.GONE);
            else
                editText.setVisibility(View.GONE);
        }

        // A null min length means 0, so any non-empty input passes the length check.
        int minLength = 0;
        if (param.getMinLength() != null)
            minLength = Integer.valueOf(param.getMinLength());

        if (maxLength > 0) {
            fArray[0] = new InputFilter.LengthFilter(maxLength);

            if (name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                autoCompleteTextView.setFilters(fArray);
            else
                editText.setFilters(fArray);
        }
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setSingleLine(true);
            autoCompleteTextView.setHintTextColor(getResources().getColor(R.color.grey_text));
        } else {
            editText.setSingleLine(true);
            editText.setHintTextColor(getResources().getColor(R.color.grey_text));
        }

        EditTextModel model = new EditTextModel();
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) model.setAutoCompleteTextView(autoCompleteTextView);
         else model.setEditText(editText);

        // Non-autofill rows also get the current bbpsSubDivisionModels, which may be null or left
        // over from an earlier autofill row.
        model.setDataSuggestion(bbpsSubDivisionModels);
        model.setMaxLength(maxLength);
        model.setMinLength(minLength);
        model.setPostfix(param.getPostfix());
        model.setPrefix(param.getPrefix());
        model.setTextInputLayout(textInputLayout);
        model.setRegex(param.getRegex());

        // A null tooltip flag becomes false, so later reads of it don't hit null.
        if (param.getShowTootip() == null) param.setShowTootip(false);

        if (helpText != null && helpText.isEmpty() == false) {
            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                tipsAuto.setText(helpText);
            else tips.setText(helpText);
        }

        final String finalRegex = param.getRegex();

        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setOnFocusChangeListener((view, hasFocus)
                    -> onAutoFillFocusChanged(helpText, param, relativeTooltipAuto, view, hasFocus));
            final String finalCategory = category;
            final int finalMinLength = minLength;
            final int finalMaxLength = maxLength;

            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {

                        if (charSequence.length() > 0) {

                            // The tooltip is hidden on the first typed character, and the flag
                            // records that it has been shown.
                            if (relativeTooltipAuto.getVisibility() == View.VISIBLE) {
                                relativeTooltipAuto.setVisibility(View.GONE);
                                param.setShowTootip(true);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // For Mobile Postpaid, the typed text is mirrored into the customer field on
                    // every change.
                    if (finalCategory.equalsIgnoreCase("Mobile Postpaid")) {

                        try {
                            RechargeOperator.getCustomerEditText(RechargeOperator.this).setText(autoCompleteTextView.getText().toString());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // Only mandatory rows update their flag. An optional row keeps the "true" it
                    // was given when added.
                    if (param.getOptional().equalsIgnoreCase("y") == false) {

                        if (charSequence.length() > 0) {

                            // The entries at the end of valueThere stand for the extra fields.
                            // With fetch-bill, only the last one, for the customer field, is set.
                            // Without it, the last is for amount and the one before it for
                            // customer. These entries are only ever set to "true" here, never back
                            // to "false".
                            int last = valueThere.size();

                            if (RechargeOperator.getIsFetchBill(RechargeOperator.this)) {
                                if (RechargeOperator.getCustomerEditText(RechargeOperator.this).getText().toString().isEmpty() == false)
                                    valueThere.set(last - 1, "true");
                            } else {

                                if (RechargeOperator.getAmountEditText(RechargeOperator.this).getText().toString().isEmpty() == false)
                                    valueThere.set(last - 1, "true");

                                if (RechargeOperator.getCustomerEditText(RechargeOperator.this).getText().toString().isEmpty() == false)
                                    valueThere.set(last - 2, "true");
                            }

                            // trueValue == -1 means no pending index. A pending index for a
                            // different row is marked "true" once, then cleared.
                            if (RechargeOperator.getTrueValue(RechargeOperator.this) != -1
                                    && final1 != RechargeOperator.getTrueValue(RechargeOperator.this)) {
                                valueThere.set(RechargeOperator.getTrueValue(RechargeOperator.this), "true");
                                RechargeOperator.setTrueValue(RechargeOperator.this, -1);
                            }


                            valueThere.set(final1, "true");

                            try {
                                textInputLayout.setError(null);
                                textInputLayout.setErrorEnabled(false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Below the minimum length no tick is shown, yet the row still
                                // counts as filled, because its flag was already set to "true"
                                // above.
                                if (charSequence.length() < finalMinLength) {

                                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                } else {
                                    try {

                                        autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                                                0, R.drawable.bbps_tick, 0);

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {


                                        // Reaching exactly maxLength moves focus on. With
                                        // maxLength 0, only empty text would match, so
                                        // auto-advance is effectively off.
                                        if (charSequence.length() == finalMaxLength) {


                                            // The next row is found by view id final1 + 1, which
                                            // relies on ids being the parameter indices set above.
                                            // The last row instead moves focus to the amount field
                                            // (Mobile Postpaid) or the customer field.
                                            if (final1 != dtl.getBillerParam().size() - 1) {
                                                EditText tv = findViewById(final1 + 1);
                                                tv.requestFocus();
                                                RechargeOperator.getScrollView(RechargeOperator.this).smoothScrollTo(0, tv.getBottom());

                                            } else {

                                                if (finalCategory.equalsIgnoreCase("Mobile Postpaid")) {

                                                    RechargeOperator.getAmountEditText(RechargeOperator.this).requestFocus();
                                                    RechargeOperator.getScrollView(RechargeOperator.this).smoothScrollTo(0, RechargeOperator.getScrollView(RechargeOperator.this).getBottom());
                                                } else {

                                                    RechargeOperator.getCustomerEditText(RechargeOperator.this).requestFocus();
                                                    RechargeOperator.getScrollView(RechargeOperator.this).smoothScrollTo(0, RechargeOperator.getInformationTxt(RechargeOperator.this).getBottom());
                                                }

                                            }

                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {

                            autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            valueThere.set(final1, "false");

                        }
                    }


                    // The pay button is shown only when every flag is "true". The loop stops at
                    // the first "false". An empty list leaves the previous display flag unchanged.
                    for (int i3 = 0; i3 < valueThere.size(); i3++) {
                        if (valueThere.get(i3).equalsIgnoreCase("true") == false) {
                            RechargeOperator.setDisplayButton(RechargeOperator.this, false);
                            break;
                        } else {
                            RechargeOperator.setDisplayButton(RechargeOperator.this, true);
                        }
                    }
                    if (RechargeOperator.getDisplayButton(RechargeOperator.this)) {
                        RechargeOperator.getPayButton(RechargeOperator.this).setVisibility(View.VISIBLE);
                    } else {
                        RechargeOperator.getPayButton(RechargeOperator.this).setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            final RelativeLayout relativeTooltip1 = relativeTooltip;

            editText.setOnFocusChangeListener((view, hasFocus) ->
                    onFieldFocusChanged(helpText, param, relativeTooltip1, view, hasFocus));
            final String finalCategory = category;
            final int finalMinLength = minLength;
            final int finalMaxLength = maxLength;

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {

                        if (charSequence.length() > 0) {

                            if (relativeTooltip1.getVisibility() == View.VISIBLE) {
                                relativeTooltip1.setVisibility(View.GONE);
                                param.setShowTootip(true);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (finalCategory.equalsIgnoreCase("Mobile Postpaid")) {

                        try {
                            RechargeOperator.getCustomerEditText(RechargeOperator.this).setText(editText.getText().toString());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // Optionality is read from the biller's parameter at final1, so the indices
                    // there must line up with final1.
                    if (dtl.getBillerParam().get(final1).getOptional().equalsIgnoreCase("y") == false) {

                        if (charSequence.length() > 0) {

                            int last = valueThere.size();

                            if (RechargeOperator.getIsFetchBill(RechargeOperator.this)) {
                                if (RechargeOperator.getCustomerEditText(RechargeOperator.this).getText().toString().isEmpty() == false)
                                    valueThere.set(last - 1, "true");
                            } else {

                                if (RechargeOperator.getAmountEditText(RechargeOperator.this).getText().toString().isEmpty() == false)
                                    valueThere.set(last - 1, "true");

                                if (RechargeOperator.getCustomerEditText(RechargeOperator.this).getText().toString().isEmpty() == false)
                                    valueThere.set(last - 2, "true");
                            }

                            if (RechargeOperator.getTrueValue(RechargeOperator.this) != -1
                                    && final1 != RechargeOperator.getTrueValue(RechargeOperator.this)) {
                                valueThere.set(RechargeOperator.getTrueValue(RechargeOperator.this), "true");
                                RechargeOperator.setTrueValue(RechargeOperator.this, -1);
                            }


                            valueThere.set(final1, "true");

                            try {
                                textInputLayout.setError(null);
                                textInputLayout.setErrorEnabled(false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // When the text reaches minLength, a non-empty regex must match
                                // the whole text for a tick; otherwise a cross is shown. With no
                                // regex, a tick is shown. Either way the flag stays "true".
                                if (charSequence.length() < finalMinLength) {

                                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                } else {
                                    try {
                                        if (finalRegex != null && finalRegex.length() > 0) {
                                            String txtInput = editText.getText().toString();

                                            String mdmregex = finalRegex;
                                            // The pattern is compiled on every keystroke. An
                                            // invalid regex throws PatternSyntaxException, which
                                            // the catch below logs, leaving the icon unchanged.
                                            Pattern pattern = Pattern.compile(mdmregex);

                                            if (pattern.matcher(txtInput).matches()) {
                                                try {
                                                    editText.setCompoundDrawablesWithIntrinsicBounds(0,
                                                            0, R.drawable.bbps_tick, 0);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                try {
                                                    editText.setCompoundDrawablesWithIntrinsicBounds(0,
                                                            0, R.drawable.bbps_cross, 0);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            try {
                                                editText.setCompoundDrawablesWithIntrinsicBounds(0,
                                                        0, R.drawable.bbps_tick, 0);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {


                                        if (charSequence.length() == finalMaxLength) {


                                            if (final1 != dtl.getBillerParam().size() - 1) {
                                                EditText tv = findViewById(final1 + 1);
                                                tv.requestFocus();
                                                RechargeOperator.getScrollView(RechargeOperator.this).smoothScrollTo(0, tv.getBottom());

                                            } else {

                                                if (finalCategory.equalsIgnoreCase("Mobile Postpaid")) {

                                                    RechargeOperator.getAmountEditText(RechargeOperator.this).requestFocus();
                                                    RechargeOperator.getScrollView(RechargeOperator.this).smoothScrollTo(0, RechargeOperator.getScrollView(RechargeOperator.this).getBottom());
                                                } else {

                                                    RechargeOperator.getCustomerEditText(RechargeOperator.this).requestFocus();
                                                    RechargeOperator.getScrollView(RechargeOperator.this).smoothScrollTo(0, RechargeOperator.getInformationTxt(RechargeOperator.this).getBottom());
                                                }

                                            }

                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            valueThere.set(final1, "false");
                        }
                    }


                    for (int i3 = 0; i3 < valueThere.size(); i3++) {
                        if (valueThere.get(i3).equalsIgnoreCase("true") == false) {
                            RechargeOperator.setDisplayButton(RechargeOperator.this, false);
                            break;
                        } else {
                            RechargeOperator.setDisplayButton(RechargeOperator.this, true);
                        }
                    }
                    if (RechargeOperator.getDisplayButton(RechargeOperator.this)) {
                        RechargeOperator.getPayButton(RechargeOperator.this).setVisibility(View.VISIBLE);
                    } else {
                        RechargeOperator.getPayButton(RechargeOperator.this).setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        // Saved payee data is a JSON array of {paramName, paramValue}. A value whose name matches
        // this row, ignoring case, is written into the field with the cursor at the end. If
        // several match, the last one wins.
        try {
            if (payeeJsonData != null && payeeJsonData.length() > 0) {
                // Malformed JSON, or an element that isn't an object, throws and is logged, and
                // the rest of the prefill is skipped.
                JSONArray paramArray = new JSONArray(payeeJsonData);
                if (paramArray.length() > 0)

                    for (int i1 = 0; i1 < paramArray.length(); i1++) {

                        JSONObject paramsObject = (JSONObject) paramArray.get(i1);
                        if (paramsObject.optString("paramName").equalsIgnoreCase(name)) {
                            // setText runs after the watcher is attached, so prefilled text also
                            // updates the flags and the pay button.
                            editText.setText(paramsObject.optString("paramValue"));
                            editText.setSelection(editText.getText().length());
                        }

                    }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            String message = e.getMessage();
        }
        // Only rows whose visibility is exactly "true", ignoring case, are added to the screen.
        // Both maps are keyed by final1, so adding the same index again replaces the earlier
        // model.
        if (visibility != null && visibility.isEmpty() == false && visibility.equalsIgnoreCase("true")) {
            editViewArrayList.put(final1, model);
            mainLinearView.addView(dummyView);
        } else
            editViewArrayListVisibility.put(final1, model);

    }
}
