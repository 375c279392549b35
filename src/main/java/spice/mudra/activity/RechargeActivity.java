package spice.mudra.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.bbps.EditTextModel;
import spice.mudra.bbps.SubDivisionDatum;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    private AlertDialog alertDialogMatmService;
    private TextView ivBannerCross;

    private ProgressBar progressBar;
    TextView txtCrossService;
    RelativeLayout rlCrossService;
    private Snackbar snackbar;
    private Toolbar mToolbar;
    private TextView terrifPlan, tvCust, toolbarTitleText;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView, amount_edit, customerId;
    AutoCompleteTextView mAutoCompleteTextView;
    private EditText edt_operator, edt_operator_plan;
    private Button btnNext, rechargeButton;
    private CheckBox check_box;
    private RecyclerView recyclerView;
    private ArrayList<String> dth_operator_alist;
    private ArrayList<String> operator_alist;
    private ArrayList<String> topup_alist;
    int WRITE_STORAGE = 31;
    private String mobileNumber = "";
    private final boolean pre_operator = true;
    private final String productType = "Prepaid";
    private ArrayList<String> operator_image;
    private String operator_str;
    private HashMap<String, String> map;
    NetworkRequestClass request;
    private boolean isoperatorThere;
    private boolean isFromSelection;
    private String rudf1;
    private TextView walletBalance;
    private CoordinatorLayout coordinatorLayout;
    private final String dbName = "";
    private LastPrepaidAdapter lastPrepaidAdapter;
    private NewDotProgressBar dotProgressbar;
    private ImageView walletIcon;
    private boolean isApiTriggered;
    private DisplayImageOptions options;
    private LinearLayout dot_bar, linearMobile, payment_layout, amount_text, innerView, outerView;
    LinearLayout offerServices;
    private RadioGroup radioGroup;
    private RadioButton topFlexiRadioButton, specialRechargeRadioButton;
    private RadioButton[] rb;
    private LinearLayout.LayoutParams layoutParams;
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;
    private static final int SELECT_CIRCLE = 508;
    final int pick_plan = 101, pick_plan_jio = 10001;

    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    private LinearLayout layout1, layout2, layout3;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree, tvPopularPlans, tvPaymentMode;
    private TextView textViewPlans, tvHowToUse;
    private TextView tvPlus20, tvPlus50, tvPlus100;
    private TextView tvplus500data, tvplus1000data, tvplus2000data;
    private TextView tvplus500Validity, tvplus1000Validity, tvplus2000Validity;
    private TextView tvplus500Full, tvplus1000Full, tvplus2000Full;
    private TextView tvClearDigitalId;
    private TextView tvRecent;
    private TextView skipText;
    private TextView editText1;
    private String scanData = "", digitalId = "";
    private ImageView ivImageView;
    private TextView phishingData;
    private TextView btnDigitalId;
    private RelativeLayout relImageBanner;
    private TextView offerKnowMore, offerKnowMoreTwo;

    private LinearLayout mainLinearView;
    private NestedScrollView scrollview;
    private boolean isAnotherNumber = false;
    private CountDownTimer countDownTimer;
    private String planId20 = "", planId50 = "", planId100 = "", planCode20 = "", planCode50 = "", planCode100 = "";
    private String _text20 = "20", _text50 = "30", _text100 = "50";
    private String scheduleApi = "";
    SharedPreferences pref;
    private final boolean mShowDialog = false;
    private String validity500, validity1000, validity2000;
    private String talktime500, talktime1000, talktime2000;
    private String dataBenifits500, dataBenifits1000, dataBenifits2000;

    private ArrayList<String> bbpsSubDivisionModels;
    private List<SubDivisionDatum> subDivisionDatumList;
    private String[] splittBBPS;
    private int numberOfTimes = 0;
    private String jioPlanID = "";
    private Timer billPayTimer;
    private TimerTask billPayTimerTask;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    private String billerImage = "";
    private ImageView backArrowImage;

    private Context mContext;
    View view;
    private String mobile_no;
    private String circleName;
    List<String> getOffers;
    String autofillName = "", transId = "", description = "", respCode = "", status = "";
    private ImageView bbps_lo;
    private String operatorID = "", circleID = "";
    private String mPaymentMode = "";
    private String mParamaterName = "", mParamaterValue = "";
    String crossSellingMobileNumber = "";
    private String planID = "";
    private String valRefId = null;
    private int hitRechargeApiType = 1;
    private final int optionSelected = 0;
    private BillerMdmItem mDTL;
    private BillerMdmItem selectedDTL;
    private List<BillerMdmItem> dtls;
    private CategoryBillerDetailsResponse mdmDatum;

    public static TextView getSkipText(RechargeActivity activity) {
        return activity.skipText;
    }

    public static void setCountDownTimer(RechargeActivity activity, CountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    public static void setPaymentMode(RechargeActivity activity, String mPaymentMode) {
        activity.mPaymentMode = mPaymentMode;
    }

    public static void callAepsClicked(RechargeActivity activity, int i) {
        activity.aepsClicked(i);
    }

    public static void callExecuteBillPayApi(RechargeActivity activity) {
        activity.executeBillPayApi();
    }

    public static JSONArray callGetValuesFromEditTextDynamic(RechargeActivity activity, int type) {
        return activity.getValuesFromEditTextDynamic(type);
    }

    public static void callHitForGold(RechargeActivity activity) {
        activity.hitForGold();
    }

    public static void callServiceNotAvailable(RechargeActivity activity, String message) {
        activity.serviceNotAvailable(message);
    }

    public static void callSetCrossBBPSOfferActivity(RechargeActivity activity, String crossServiceSubAction) {
        activity.setCrossBBPSOfferActivity(crossServiceSubAction);
    }

    public static void callSpiceDMTSelected(RechargeActivity activity) {
        activity.spiceDMTSelected();
    }

    /**
     * Builds one input row for a biller parameter at index finalI, configures its type, length,
     * hint, tips and validation, and files its model by visibility.
     */
    private void addView(BillerParamItem billerItem, int finalI, String category, BillerMdmItem dtl) {

        LayoutInflater layoutInflater = LayoutInflater.from(RechargeActivity.this);

        View myView = null;

        // The same test (parameter name equals autofillName and the biller's autofill flag is "Y")
        // is repeated throughout this method. It decides whether this field is an autocomplete
        // picker or a plain EditText. It reads mDTL, not the dtl argument, so mDTL must already be
        // set before this is called.
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            myView = layoutInflater.inflate(R.layout.autocomplete_ui, null, false);
        } else {
            myView = layoutInflater.inflate(R.layout.edit_text_ui, null, false);
        }

        EditText editText = myView.findViewWithTag("edittext_ui");
        TextView tvSampleBill = myView.findViewWithTag("tvSampleBill");
        RelativeLayout toolTipShow = myView.findViewById(R.id.toolTipShow);
        RelativeLayout toolTipShowAuto = myView.findViewById(R.id.toolTipShowAuto);
        TextView textViewTips = myView.findViewById(R.id.tvTips);
        TextView textViewTipsAuto = myView.findViewById(R.id.tvTipsAuto);
        AutoCompleteTextView autoCompleteTextView = myView.findViewWithTag("autocomplete_ui");

        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.VISIBLE);
        }


        // The sample-bill link is offered only on the first parameter (index 0), and only when the
        // biller has a non-empty sample bill URL.
        if (finalI == 0) {
            try {
                if (mDTL.getSampleBillUrl() != null && mDTL.getSampleBillUrl().length() > 0) {
                    tvSampleBill.setVisibility(View.VISIBLE);
                } else {
                    tvSampleBill.setVisibility(View.GONE);
                }
                tvSampleBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            BannerDialog bannerDialog = new BannerDialog();
                            Bundle bundle  = new Bundle();
                            // The URL is read again at click time through getDTL, not captured
                            // when the view is built.
                            bundle.putString("url", RechargeActivity.getDTL(RechargeActivity.this).getSampleBillUrl());
                            bannerDialog.setArguments(bundle);
                            bannerDialog.show(getSupportFragmentManager(),"");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            tvSampleBill.setVisibility(View.GONE);
        }


        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            bbpsSubDivisionModels = new ArrayList<>();
            // Each suggestion is built as display + "-" + value. For example, "North-NR01" for
            // display "North" and value "NR01".
            for (int bbps = 0; bbps < subDivisionDatumList.size(); bbps++) {
                bbpsSubDivisionModels.add(subDivisionDatumList.get(bbps).getAutofillDisplay() + "-" + subDivisionDatumList.get(bbps).getAutofillValue());
            }
            CustomListAdapter adapter = new CustomListAdapter(RechargeActivity.this, R.layout.upi_suggestions, bbpsSubDivisionModels);
            // A threshold of 1 shows suggestions after the first typed character.
            autoCompleteTextView.setThreshold(1);
            autoCompleteTextView.setAdapter(adapter);
        }



        TextInputLayout textInputLayout = myView.findViewWithTag("txt_input");
        LinearLayout linearView = myView.findViewWithTag("linearView");

        // Every row shares the same layoutParams instance.
        linearView.setLayoutParams(layoutParams);
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            // The view id is set to the parameter index, the same key used in editViewArrayList
            // and editViewArrayListVisibility.
            autoCompleteTextView.setId(finalI);
        } else {
            editText.setId(finalI);
        }
        textInputLayout.setHint(billerItem.getParamName());
        if (billerItem.getDataType().equalsIgnoreCase("ALPHANUMERIC")) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (billerItem.getDataType().equalsIgnoreCase("NUMERIC")) {
            // The NUMERIC autofill field still uses text input because its entries include the
            // display text and a hyphen.
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        InputFilter[] filters = new InputFilter[1];
        int maxLength = 0;
        // The autofill field is capped at 50 characters whatever the biller's maxLength says,
        // because it holds a "display-value" pair rather than the raw value. A non-numeric max or
        // min length makes Integer.valueOf throw here, and that is not caught.
        if (billerItem.getMaxLength() != null) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                maxLength = 50;
            } else {
                maxLength = Integer.valueOf(billerItem.getMaxLength());
            }
        }
        int minLength = 0;
        String visibility = billerItem.getVisibility();
        String tips = billerItem.getHelpText();
        // A null, empty or "false" visibility hides the input view itself. The model is still
        // built so the hidden value can be collected later.
        if (visibility == null || visibility.isEmpty() || visibility.equalsIgnoreCase("false")) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setVisibility(View.GONE);
            } else {
                editText.setVisibility(View.GONE);
            }
        }
        if (billerItem.getMinLength() != null) {
            minLength = Integer.valueOf(billerItem.getMinLength());
        }
        // A maxLength of 0 (no limit given) installs no length filter.
        if (maxLength > 0) {
            filters[0] = new InputFilter.LengthFilter(maxLength);
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setFilters(filters);
            } else {
                editText.setFilters(filters);
            }
        }
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setSingleLine(true);
            autoCompleteTextView.setHintTextColor(getResources().getColor(R.color.grey_text));
        } else {
            editText.setSingleLine(true);
            editText.setHintTextColor(getResources().getColor(R.color.grey_text));
        }
        final EditTextModel editTextModel = new EditTextModel();
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            editTextModel.setAutoCompleteTextView(autoCompleteTextView);
        } else {
            editTextModel.setEditText(editText);
        }

        // For non-autofill fields, bbpsSubDivisionModels is whatever an earlier autofill call
        // left, or null if there was none.
        editTextModel.setDataSuggestion(bbpsSubDivisionModels);
        editTextModel.setMaxLength(maxLength);
        editTextModel.setMinLength(minLength);
        editTextModel.setPostfix(billerItem.getPostfix());
        editTextModel.setPrefix(billerItem.getPrefix());
        editTextModel.setTextInputLayout(textInputLayout);
        editTextModel.setRegex(billerItem.getRegex());
        // A missing tooltip flag defaults to false so later checks can unbox it without a null.
        if (billerItem.getShowTootip() == null) {
            billerItem.setShowTootip(false);
        }
        if (tips != null && !tips.isEmpty()) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                textViewTipsAuto.setText(tips);
            } else {
                textViewTips.setText(tips);
            }
        }

        final String finalRegex = billerItem.getRegex();
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            // Touch focus is turned off so a tap fires the click listener, which opens the picker
            // instead of the keyboard.
            autoCompleteTextView.setFocusableInTouchMode(false);
            autoCompleteTextView.setFocusableInTouchMode(false);
            autoCompleteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This stores which field launched the picker, so the SELECT_CIRCLE result can
                    // be written back into it.
                    mAutoCompleteTextView = autoCompleteTextView;
                    Intent pickSubDivison = new Intent(RechargeActivity.this, SelectCircleActivity.class);
                    pickSubDivison.putStringArrayListExtra("list", RechargeActivity.getBbpsSubDivisionModels(RechargeActivity.this));
                    startActivityForResult(pickSubDivison, SELECT_CIRCLE);
                }
            });

        } else {
            final int finalMinLength = minLength;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fields whose parameter is marked optional ("y") never show a tick or cross.
                    // dtl.getBillerParam() is indexed by finalI, so finalI must be this
                    // parameter's position in that list, or the lookup reads the wrong entry or
                    // throws.
                    if (!dtl.getBillerParam().get(finalI).getOptional().equalsIgnoreCase("y")) {
                        if (s.length() > 0) {
                            try {
                                // Too short: no validity indicator yet
                                if (s.length() < finalMinLength) {
                                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    return;
                                }
                                if (finalRegex != null && finalRegex.length() > 0) {
                                    String entered = editText.getText().toString();
                                    // The pattern is compiled on every keystroke. A malformed
                                    // regex from the biller throws PatternSyntaxException, which
                                    // the outer catch logs, and the field keeps its previous icon.
                                    Pattern regex = Pattern.compile(finalRegex);
                                    Matcher matcher = regex.matcher(entered);
                                    // matches() requires the whole input to fit the pattern, not
                                    // just a substring. With regex "[0-9]{10}", "12345678901" gets
                                    // a cross.
                                    boolean isValid = matcher.matches();
                                    if (!isValid) {
                                        try {
                                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_cross, 0);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } else {
                                    try {
                                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
        }
        // Only the exact value "true" (any case) adds the row to the screen and to
        // editViewArrayList. Every other value puts the model in editViewArrayListVisibility
        // instead. For example, "yes" is neither hidden above nor added to mainLinearView.
        if (visibility != null && !visibility.isEmpty() && visibility.equalsIgnoreCase("true")) {
            editViewArrayList.put(finalI, editTextModel);
            mainLinearView.addView(linearView);
        } else {
            editViewArrayListVisibility.put(finalI, editTextModel);
        }
    }
}
