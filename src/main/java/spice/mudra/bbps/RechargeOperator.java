/*
 * Runs the bill-entry screen for one biller. It reads the biller description from the launching
 * intent and builds one input row per biller parameter, plus the customer mobile and amount
 * fields. It shows the pay button only while every required entry is filled. Each row's state is a
 * "true"/"false" string in valueThere, and every text watcher rewrites its own entry and rescans
 * the whole list. The pay button either posts a fetch-bill request or validates the form and then
 * asks for a convenience fee or a confirmation, after which the quick-pay or non-BBPS request is
 * posted. Every network reply comes back through onResult, which branches on the response-code
 * string given to each request and then opens the next screen, retries, shows an alert or logs the
 * user out.
 */
package spice.mudra.bbps;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import spice.mudra.rechargemodule.activity.NewNonBBPSBillPaymentActivity;
import spice.mudra.rechargemodule.response.RechargeSucessModel;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamGroupsItem;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.MySpannable;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import java.util.regex.Pattern;
import org.json.JSONArray;
import spice.mudra.activity.BannerDialog;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import spice.mudra.application.MudraApplication;
import spice.mudra.settingtds_more.model.training.AllProductArrayItem;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import com.tordaza.TordaZa;
import kotlin.Unit;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import com.google.android.material.snackbar.Snackbar;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import android.app.Activity;
import android.util.TypedValue;
import spice.mudra.activity.HelpVideoActivity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import com.bumptech.glide.Glide;
import java.util.Random;
import java.util.Objects;
import spice.mudra.activity.WebviewActivityBbps;
import spice.mudra.bbps.fetchplan.FetchPlanBbpsResponse;
import spice.mudra.bbps.fetchplan.activity.FetchPlanBbpsActivity;
import spice.mudra.bbps.fetchplan.activity.bbpsvalidation.FetchPlanBbpsValidationActivity;
import spice.mudra.bbps.fetchplan.validate.FetchPlanValidationResponse;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RadioGroup;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import spice.mudra.bbps.adapter.RadioBillParamAdapter;
import spice.mudra.utils.RobotoRegularTextView;

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack,
		AddaPollCallBack
{

	/**
	 * Rows whose parameter visibility is exactly "true", keyed by the parameter's index in the
	 * biller's parameter list. Because the map keeps insertion order, getValuesFromEditText emits
	 * parameters in the order addView built them. operatorSelectedItem replaces it with a new map
	 * on every rebuild, so rows from an earlier group never remain.
	 */
	private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
	/**
	 * Rows whose visibility is missing, empty or anything other than "true". They are never added
	 * to the screen. getValuesFromEditText(1) sends each one with planID as its value, whatever
	 * the row holds.
	 */
	private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
	/**
	 * Offer strings copied in onCreate from the preference string set that the category selects.
	 * It stays empty when the category has no matching key or the set is absent.
	 */
	List<String> getOffers;
	Set<String> set;
	/**
	 * Plan type returned by the plan picker (request code 300) in the "selectedPlan" extra. It is
	 * sent as planDtls.type in the quick-pay request and as the "plantype" extra to the
	 * fetch-and-pay screen, but only when isSubcription is set.
	 */
	private String jioPlanID = "";
	/**
	 * Plan id returned by the picker in the "planId" extra. It is used as planDtls.Id, as the
	 * "planId" extra, and as the value of every hidden parameter row.
	 */
	private String planID = "";
	/**
	 * True when the biller's bill fetch flag equals "m" ignoring case. In that case the pay button
	 * fetches a bill, the amount field is hidden, and valueThere gets one trailing entry instead
	 * of two. onCreate sets it before the form is first built, because operatorSelectedItem sizes
	 * the trailing entries from it.
	 */
	private boolean isFetchBill = false;
	/**
	 * Set the first time the customer mobile field gains focus. After that, every focus change
	 * hides the tip, so the preference-driven tip is evaluated at most once per screen instance.
	 */
	private boolean isExecuted = false;
	/**
	 * Current payment mode text. It is "Cash" in fetch-bill flows; otherwise it is the first
	 * configured mode or the checked radio label. Comparing it with "AEPS", ignoring case, decides
	 * whether the biometric capture screen opens before a payment request is posted.
	 */
	private String mPaymentMode = "";
	private boolean isFromPending;
	private boolean focusThere;
	private final boolean isFirstTime = true;
	/**
	 * True when the form was built from a parameter group. getValuesFromEditText then treats every
	 * visible row as mandatory, even rows flagged optional.
	 */
	private boolean isGroupBy = false;
	private RecyclerView recyclerViewBill;
	/**
	 * Holds one "true"/"false" entry for each addView call, in call order. After them come the
	 * mobile entry and, outside fetch-bill flows, the amount entry. The pay button shows only
	 * while every entry is "true". Example: two parameters in a non-fetch flow give [p0, p1,
	 * mobile, amount], so the amount sits at size - 1 = 3 and the mobile at size - 2 = 2.
	 */
	private final ArrayList<String> valueThere = new ArrayList<>();
	/**
	 * Index of an entry that a validation failure forced to "false", or -1 when there is none. The
	 * next edit in any watched field sets that entry back to "true" and resets this to -1, so a
	 * single edit anywhere lets the button reappear.
	 */
	private int trueValue = -1;
	private String categoryName = "";
	/**
	 * Values for the three quick-amount chips. The defaults "100", "200" and "300" are replaced by
	 * up to three recent amounts from the recent-prepaid reply. Tapping layout1, layout2 or
	 * layout3 copies the matching value into the amount field.
	 */
	private String _text20="100";
	private String _text50="200";
	private String _text100="300";

	private final Serializer serializer = null;
	/**
	 * Convenience fee handed to payBill. It is sent as custConvFee in the BBPS quick-pay request.
	 */
	private String mConfFee = "";
	/**
	 * Index within the radio group of the last non-AEPS payment mode the user checked. When AEPS
	 * is picked but not enabled, the listener checks this button again. It starts at 0, which is
	 * the button checked by default.
	 */
	private int mLastRadioButton = 0;

	/**
	 * Progress indicator shown by displayDialog while the timed bill-fetch poll runs. It is hidden
	 * when the poll stops with an alert or ends in logout.
	 */
	private ProgressBarHandler materialDialog;
	/**
	 * Uncancelable full-screen panel shown together with materialDialog, so the form cannot be
	 * touched during polling.
	 */
	private Dialog mOverlayDialog;
	private SharedPreferences pref;
	private TextInputLayout mCustomerTxt;
	private EditText mCustomerEd, mAmontED;
	private Button payButton;
	/**
	 * AEPS capture result, parsed from the "productData" extra that comes back with result code
	 * 200. It is sent as aepsParams in both payment requests. It stays null until a capture has
	 * returned, so non-AEPS requests carry a null value under that key.
	 */
	private JSONObject paymentData;
	private PidData pidData;
	private PidDataMorpho pidDataMorpho;
	private ImageView bbps_lo;
	private TextView txtPaymentDetails;
	/**
	 * The timer is recreated for each scheduled poll by initializeTimerTask and cancelled in
	 * onDestroy.
	 */
	private Timer timer;
	private TimerTask timerTask;
	private ScrollView scrollView;
	private LinearLayout payment_layout, layout1, layout2, layout3, info,
			walletView, amountText;
	private LinearLayout.LayoutParams layoutParams;
	private RelativeLayout mainView, relLayout,
			termsLayout,constraintToolTip;
	private LinearLayout mainLinearView;
	/**
	 * mParamaterName and mParamaterValue hold the name and final value of the first row emitted by
	 * the latest getValuesFromEditText call; the confirmation dialogs and the fetch-and-pay screen
	 * receive them. mCouponCode holds the coupon passed to the latest pay or recharge call.
	 */
	private String bbpsType = "", mParamaterName = "", mParamaterValue = "",
			mCouponCode = "";
	/**
	 * Mobile number from the optional "mobileNo" extra. onCreate writes it into the customer field
	 * after that field's watcher is attached.
	 */
	private String mobileNo = "";

	private FrameLayout notificationLayout;
	private Toolbar mToolbar;
	private ImageView backArrowImage,notificationIconToolbar;
	private TextView toolbarTitleText;
	private TextView tvPlus20, tvPlus50, tvPlus100,textDetails,tvTips,tvDisclamir,tvHowToUse,
	informationTxt;
	private TextView txtKnowMore;
	/**
	 * Biller description decoded with Gson from the "passed_dtl" extra. Layout decisions,
	 * validation bounds and every request body read from it. operatorSelectedItem assigns it again
	 * with the biller it is given.
	 */
	private BillerMdmItem mDTL;
	/**
	 * Parameter groups copied from the biller in onCreate, with the first one marked selected. A
	 * tap reported through onStoryClickListener indexes into this list to rebuild the form.
	 */
	private final ArrayList<BillerParamGroupsItem> mParamGroupList = new ArrayList<>();

	private View view;
	private ConstraintLayout bbpsTagConstraint;
	/**
	 * Payment-mode radio buttons built by operatorSelectedItem, with view ids 10000 + index. The
	 * AEPS check in the listener indexes into this array with mLastRadioButton.
	 */
	private RadioButton[] rb;
	/**
	 * Entries from the autofill reply. Each becomes a "display-value" suggestion string for the
	 * autocomplete row.
	 */
	private List<SubDivisionDatum> subDivisionDatumList;
	/**
	 * Delays in seconds between timed bill-fetch polls. They come from the "bbps_ack_attempt"
	 * preference split on '|', or are three "20" entries when the preference is empty or has no
	 * '|'. startTimer reads the entry at numberOfTimes, which reaches at most 2, so a
	 * '|'-separated value needs at least three numeric parts.
	 */
	private String[] splittBBPS;
	/**
	 * Number of failed polls already retried. It doubles as startTimer's index into splittBBPS. A
	 * failure that arrives while it is 2 ends the retries with an alert.
	 */
	private int numberOfTimes = 0;

	/**
	 * Reference taken from the successful fetch-MDM reply. executeFetchBillApi sends it back on
	 * each poll, and it is passed to the fetch-and-pay screen.
	 */
	private String fetchBillRefId="";
	/**
	 * JSON array of objects with paramName and paramValue, read from the "payeeJsonData" extra
	 * only when the intent has "isFromPending". addView prefills rows whose names match.
	 */
	private String payeeJsonData="";

	/**
	 * Set by enableClickAmount when the biller offers plans. The amount field then acts as a tap
	 * target for the plan or validation request instead of a typed field. The validation reference
	 * and plan details are then added to the quick-pay request and the fetch-and-pay intent.
	 */
	private boolean isSubcription = false;
	/**
	 * Chooses what an amount tap does when isSubcription is set. 1 posts the plan request; it is
	 * set for MANDATORY or OPTIONAL plans with a SINGLE response type. 2 posts the validation
	 * request; it is set for CONDITIONAL plans with a SELECTIVE response type. 0 means neither.
	 */
	private int isSubcriptionType = 0;

	/**
	 * "Y" or "N", set by the consent reply or by toggling the terms checkbox. Each change is also
	 * committed to the "bbps_consent_flag" preference.
	 */
	private String consentFlag = "";
	private String consentDesc = "";
	private String disclamerText = "";
	/**
	 * Validation reference from a successful validation reply. It is sent with the quick-pay
	 * request and to the fetch-and-pay screen for subscription billers.
	 */
	private String valRefId = "";
	private CardView card_view,card_view_form;
	private TextView amountdecl,tvSeeMorePlan,termsAndCond;
	/**
	 * Result of the latest scan of valueThere by any watcher. The keyboard layout listener reads
	 * it to decide whether the button stays visible while the soft keyboard is open.
	 */
	private boolean displayButton;
	private ImageView termsCheck;
	/**
	 * Mirrors the terms checkbox image: true when checked. Each tap flips it together with
	 * consentFlag.
	 */
	private boolean checkFlag;
	private ImageView operator_item;
	ImageView imgMobileNumber;
	private TextView txt_bbps,wallet_balance,waletBalanceAgent;
	private ProgressBar progressBar;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private String scheduleApi;
	/**
	 * Suggestion strings built for the autocomplete row. The same list is stored in each row's
	 * EditTextModel, where getValuesFromEditText requires the typed value to equal one of them.
	 */
	private ArrayList<String> bbpsSubDivisionModels;

	LinearLayout offerServices;
	RelativeLayout serviceOfferOne,serviceOfferThree,serviceOfferTwo;
	private ImageView imgOfferOne,imgOfferTwo;
	TextView offerKnowMoreTwo,offerKnowMore,offerTxtOne,offerTxtTwo,offerTxtThree;
	/**
	 * selectedDistrict and selectedState come from the intent and are sent to the autofill request
	 * as filterValue and stateName.
	 */
	private String selectedDistrict = "";
	private String selectedState = "";
	/**
	 * Name of the parameter that gets the autocomplete row. It is taken from the first entry of
	 * the autofill reply and stays "" when autofill is not used, so no row matches unless a
	 * parameter name is empty.
	 */
	private String autofillName = "";


	// Makes the given part of the text clickable so it toggles between the full and the shortened text.
	private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
																			final int maxLine, final String spanableText, final boolean viewMore) {
		// Stays null when an exception occurs before the copy is made; in that case null is
		// returned after the error is logged.
		SpannableStringBuilder builder = null;
		try {

			String str = strSpanned.toString();
			 builder = new SpannableStringBuilder(strSpanned);

			// Only the first occurrence of the link text gets a click span. If the text is absent,
			// the plain copy is returned without a click target.
			if (str.contains(spanableText)) {


				builder.setSpan(new MySpannable(false){
					@Override
					public void onClick(View widget) {
						// Both branches restore the full text saved in the view's tag and then
						// re-truncate. A "View More" click expands: it calls
						// makeTextViewResizable(tv, -1, "..View Less", false), which reaches that
						// method's last branch and appends the link after the final line. A "View
						// Less" click collapses back to four lines with a "..View More" link.
						if (viewMore) {
							tv.setLayoutParams(tv.getLayoutParams());
							tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
							tv.invalidate();
							makeTextViewResizable(tv, -1, "..View Less", false);
						} else {
							tv.setLayoutParams(tv.getLayoutParams());
							tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
							tv.invalidate();
							makeTextViewResizable(tv, 4, "..View More", true);
						}

					}
				}, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

			}
		}catch(Exception e){
			Crashlytics.logException(e);
		}
		return builder;

	}


    // Builds the input row for one biller parameter, wiring up its field, hint, tooltip,
    // input filters and text watcher.
    private void addView(BillerParamItem param, int final1, String category1, BillerMdmItem dtl) {

        // An optional flag of "n" makes the entry start unfilled. Any other flag starts it filled,
        // so optional rows never hold the pay button back before anything is typed.
        if (param.getOptional().equalsIgnoreCase("n"))
            valueThere.add("false");
        else
            valueThere.add("" + true);

        // A null category becomes "", so the "Mobile Postpaid" comparisons in the watchers run on
        // a non-null string.
        String category = "";
        if (category1 != null) category = category1;
        LayoutInflater inflater = LayoutInflater.from(this);
        final String name = param.getParamName();
        View addView;
        // The autocomplete layout is used only when the parameter's name matches autofillName,
        // ignoring case, and the biller's autofill flag is "Y". The same test is repeated
        // throughout the method to choose between the two widgets.
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
            addView = inflater.inflate(R.layout.autocomplete_ui, null, false);
        else
            addView = inflater.inflate(R.layout.edit_text_ui, null, false);

        // Lookups by tag return widgets from whichever layout was inflated. The test above decides
        // whether editText or autoCompleteTextView is configured, stored and watched below.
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

        // Only the row built for parameter index 0 can show the sample-bill link, and only when
        // the biller has a non-empty sample bill URL. A tap opens the banner dialog with that URL
        // in its "url" argument.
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

        // Each suggestion joins the display text and the value with '-'. For example, display
        // "North" and value "101" give "North-101". getValuesFromEditText later sends only the
        // text after the last '-'.
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            bbpsSubDivisionModels = new ArrayList<>();
            for (int aUpi = 0; aUpi < subDivisionDatumList.size(); aUpi++) {

                bbpsSubDivisionModels.add(subDivisionDatumList.get(aUpi)
                        .getAutofillDisplay() + "-"
                        + subDivisionDatumList.get(aUpi).getAutofillValue());
            }
            // The adapter filters by case-insensitive substring, so typing any part of a display
            // name or value shows the matching suggestions.
            CustomListAdapter adapter = new CustomListAdapter(this, R.layout.upi_suggestions, bbpsSubDivisionModels);

            // A threshold of 1 opens the dropdown after the first typed character instead of the
            // platform's default.
            autoCompleteTextView.setThreshold(1);
            autoCompleteTextView.setAdapter(adapter);
        }

        final TextInputLayout textInputLayout = addView.findViewWithTag("txt_input");
        final LinearLayout dummyView = addView.findViewWithTag("linearView");

        // Every row shares the layoutParams built in onCreate: full width, wrapped height and a 5
        // dp bottom margin.
        dummyView.setLayoutParams(layoutParams);
        // The view id is set to the parameter index. That lets the watcher move focus with
        // findViewById(index + 1) once a row reaches its maximum length.
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
            autoCompleteTextView.setId(final1);
        else
            editText.setId(final1);


        // The hint doubles as the parameter name. getValuesFromEditText reads it back as paramName
        // or filterTag.
        textInputLayout.setHint(name);
        // ALPHANUMERIC gives a text keyboard and NUMERIC a number keyboard, except that the
        // autocomplete row always keeps a text keyboard so display names can be typed. Any other
        // data type leaves the layout's own input type.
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

        // The autocomplete row's limit is fixed at 50 so that a full "display-value" string fits.
        // Other rows parse the biller's maximum. A missing maximum leaves 0, which means no length
        // filter and no auto-advance, since the watcher advances only when the length equals the
        // maximum.
        if (param.getMaxLength() != null) {
            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                maxLength = 50;
            else
                maxLength = Integer.valueOf(param.getMaxLength());
        }
        String visibility = param.getVisibility();
        String helpText = param.getHelpText();

        // A missing, empty or "false" visibility hides the widget. Such rows also go into
        // editViewArrayListVisibility at the end and are never added to the screen.
        if (visibility == null || visibility.isEmpty() || visibility.equalsIgnoreCase("false")) {

            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                autoCompleteTextView.setVisibility(View.GONE);
            else
                editText.setVisibility(View.GONE);
        }

        // A missing minimum stays 0, so any non-empty text passes the length check and earns the
        // tick.
        int minLength = 0;
        if (param.getMinLength() != null)
            minLength = Integer.valueOf(param.getMinLength());

        // The single length filter replaces the widget's existing filters, which is why the array
        // is applied only when there is a positive limit.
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

        // The model gathers everything getValuesFromEditText needs to validate this row later: the
        // widget, suggestions, lengths, prefix, postfix, input layout and regex.
        EditTextModel model = new EditTextModel();
        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) model.setAutoCompleteTextView(autoCompleteTextView);
         else model.setEditText(editText);

        // Stores the suggestion list as it is right now. That is the list built above for the
        // autocomplete row, the list from an earlier autocomplete row, or null when none has been
        // built yet.
        model.setDataSuggestion(bbpsSubDivisionModels);
        model.setMaxLength(maxLength);
        model.setMinLength(minLength);
        model.setPostfix(param.getPostfix());
        model.setPrefix(param.getPrefix());
        model.setTextInputLayout(textInputLayout);
        model.setRegex(param.getRegex());

        // A null tooltip flag is treated as "not yet shown", so the focus listener can still show
        // the tooltip.
        if (param.getShowTootip() == null) param.setShowTootip(false);

        // Help text goes into the tooltip that belongs to the chosen widget. Without help text,
        // the focus listener never makes the tooltip visible.
        if (helpText != null && helpText.isEmpty() == false) {
            if (name.equalsIgnoreCase(autofillName)
                    && mDTL.getAutofillFlag().equalsIgnoreCase("Y"))
                tipsAuto.setText(helpText);
            else tips.setText(helpText);
        }

        final String finalRegex = param.getRegex();

        if (name.equalsIgnoreCase(autofillName)
                && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            // On gaining focus, the tooltip is shown only when help text exists and this
            // parameter's tooltip flag is still false. Losing focus does not hide it; typing does.
            autoCompleteTextView.setOnFocusChangeListener((view, hasFocus)
                    -> showTooltipOnFocus(helpText, param, relativeTooltipAuto, view, hasFocus));
            final String finalCategory = category;
            final int finalMinLength = minLength;
            final int finalMaxLength = maxLength;

            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {

                        // The first typed character hides a visible tooltip and sets the
                        // parameter's flag, so later focus changes do not show it again.
                        if (charSequence.length() > 0) {

                            if (relativeTooltipAuto.getVisibility() == View.VISIBLE) {
                                relativeTooltipAuto.setVisibility(View.GONE);
                                param.setShowTootip(true);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // For the postpaid mobile category the typed value is copied into the customer
                    // mobile field. That fires the mobile field's own watcher, which updates the
                    // mobile entry and the button.
                    if (finalCategory.equalsIgnoreCase("Mobile Postpaid")) {

                        try {
                            RechargeOperator.getCustomerEditText(RechargeOperator.this).setText(autoCompleteTextView.getText().toString());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // Only mandatory rows change their entry here. An optional row keeps the
                    // "true" it was given when built, but the scan below still runs for it.
                    if (param.getOptional().equalsIgnoreCase("y") == false) {

                        if (charSequence.length() > 0) {

                            // Typing here also refreshes the trailing entries from the current
                            // field contents. In a fetch-bill flow the last entry is the mobile
                            // field. Otherwise the last is the amount and the one before it is the
                            // mobile. Example: with [p0, p1, mobile, amount], a non-empty amount
                            // sets index 3 and a non-empty mobile sets index 2.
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

                            // An entry forced false by an earlier validation failure is released
                            // here. When that entry is this row's own, it is skipped, because the
                            // next line sets this row from its text anyway.
                            if (RechargeOperator.getTrueValue(RechargeOperator.this) != -1
                                    && final1 != RechargeOperator.getTrueValue(RechargeOperator.this)) {
                                valueThere.set(RechargeOperator.getTrueValue(RechargeOperator.this), "true");
                                RechargeOperator.setTrueValue(RechargeOperator.this, -1);
                            }


                            // A non-empty mandatory row counts as filled even when it is shorter
                            // than its minimum or fails its regex. Those rules are enforced only
                            // when the button is pressed.
                            valueThere.set(final1, "true");

                            try {
                                textInputLayout.setError(null);
                                textInputLayout.setErrorEnabled(false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Below the minimum length the tick is removed; at or above it the
                            // tick is drawn. Unlike plain rows, the autocomplete row does not test
                            // the regex here.
                            try {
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


                                        // Reaching the maximum length moves focus forward. It goes
                                        // to the view whose id is the next parameter index. On the
                                        // last parameter it goes to the amount field for postpaid
                                        // mobile and to the customer mobile field otherwise.
                                        // Example: with maxLength 10, typing the tenth character
                                        // in row 0 focuses view id 1 and scrolls to its bottom.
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

                            // Clearing the autocomplete row also removes its tick and marks its
                            // entry unfilled.
                            autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            valueThere.set(final1, "false");

                        }
                    }


                    // The scan stops at the first entry that is not "true". displayButton
                    // therefore ends false if any entry is unfilled, and true only when all are
                    // filled. An empty list leaves the previous value unchanged.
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
            // The final copy lets the lambda and the watcher capture the tooltip view for this
            // row.
            final RelativeLayout relativeTooltip1 = relativeTooltip;

            // Shows the tooltip under the same rule as the autocomplete row, through
            // showParamTooltipOnFocus.
            editText.setOnFocusChangeListener((view, hasFocus) ->
                    showParamTooltipOnFocus(helpText, param, relativeTooltip1, view, hasFocus));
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

                    // The postpaid mirror works as in the autocomplete branch. Writing the mobile
                    // field fires its watcher, so the mobile entry follows whatever is typed here.
                    if (finalCategory.equalsIgnoreCase("Mobile Postpaid")) {

                        try {
                            RechargeOperator.getCustomerEditText(RechargeOperator.this).setText(editText.getText().toString());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // The optional flag is read from the biller's full parameter list at this
                    // row's index. addView always receives the item stored at that index, so this
                    // is the same flag as param's.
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
                                // Plain rows at or above the minimum length get a tick when no
                                // regex is set or the whole text matches it, and a cross
                                // otherwise. matches() requires the entire string to match. For
                                // example, "[0-9]{10}" accepts "9876543210" but not "98765 4321".
                                if (charSequence.length() < finalMinLength) {

                                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                } else {
                                    try {
                                        if (finalRegex != null && finalRegex.length() > 0) {
                                            String txtInput = editText.getText().toString();

                                            String mdmregex = finalRegex;
                                            // The pattern is compiled again on every keystroke
                                            // from the biller's regex string. An invalid pattern
                                            // throws here and is only logged, so no icon is drawn.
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


                                        // Auto-advance works as in the autocomplete branch: at
                                        // exactly the maximum length, focus moves to the next
                                        // parameter id, or to the amount or mobile field after the
                                        // last parameter.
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
                            // An emptied mandatory row marks its entry unfilled, so the scan below
                            // hides the button.
                            valueThere.set(final1, "false");
                        }
                    }


                    // Same scan as the autocomplete branch: any unfilled entry hides the button,
                    // and all entries filled shows it.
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

        // When launched from a pending payment, rows whose name matches a saved paramName,
        // ignoring case, are prefilled. setText fires the watcher attached above, so the row's
        // entry and the button update as if the value had been typed. The cursor is then placed at
        // the end of the text.
        try {
            if (payeeJsonData != null && payeeJsonData.length() > 0) {
                JSONArray paramArray = new JSONArray(payeeJsonData);
                if (paramArray.length() > 0)

                    for (int i1 = 0; i1 < paramArray.length(); i1++) {

                        JSONObject paramsObject = (JSONObject) paramArray.get(i1);
                        if (paramsObject.optString("paramName").equalsIgnoreCase(name)) {
                            editText.setText(paramsObject.optString("paramValue"));
                            editText.setSelection(editText.getText().length());
                        }

                    }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            String message = e.getMessage();
        }
        // Only rows with visibility "true" are placed on screen and validated later. Every other
        // row goes to the hidden map, whose values getValuesFromEditText fills with planID.
        if (visibility != null && visibility.isEmpty() == false && visibility.equalsIgnoreCase("true")) {
            editViewArrayList.put(final1, model);
            mainLinearView.addView(dummyView);
        } else
            editViewArrayListVisibility.put(final1, model);

    }

    /**
     * Shows the certificate banner only when training certificate data is stored, the stored
     * academy flag is "Y", and the stored data shows the "bbps" product as not fully passed. A tap
     * passes the stored redirection string to onCertificateClick. The check runs again when the
     * web view opened from the banner returns with request code 105.
     */
    private void checkCertificateVisibility() {
        try{
            String isAcademyEnabled = PreferenceManager.getDefaultSharedPreferences(this).getString("spice_academy_enabled", "");
            String redirectionToWebView = PreferenceManager.getDefaultSharedPreferences(this).getString("spice_academy_redirection", "");
            String certificateResponse = PreferenceManager.getDefaultSharedPreferences(this).getString("training_certificate_data", "");
            // Passing is assumed unless a "bbps" entry is found and fails. With no stored data,
            // unparsable data, or no "bbps" entry, the banner stays hidden.
            boolean isPassed = true;
            if(certificateResponse!=null&&!certificateResponse.isEmpty()) {
                try {
                    TrainingCertificateResponse trainingCertificateResponse = new Gson().fromJson(certificateResponse, TrainingCertificateResponse.class);
                    if(trainingCertificateResponse.getAllProductArray()!=null)
                    for (int i = 0; i < trainingCertificateResponse.getAllProductArray().size(); i++) {
                        AllProductArrayItem allProductArrayItem = trainingCertificateResponse.getAllProductArray().get(i);
                        if (allProductArrayItem.getProduct().equalsIgnoreCase("bbps")) {
                            // The product counts as failed when its questions or its video are
                            // incomplete, or when its status is not "pass". The loop stops at the
                            // first "bbps" entry, so later entries are ignored.
                            if (!allProductArrayItem.isQuestionsStatus() || !allProductArrayItem.isVideoStatus() || !allProductArrayItem.getStatus().equalsIgnoreCase("pass")) {
                                isPassed = false;
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            if(certificateResponse!=null&&!certificateResponse.isEmpty()
                    && isAcademyEnabled!=null && !isAcademyEnabled.isEmpty() && isAcademyEnabled.equalsIgnoreCase("Y")
                    && !isPassed) {
                bbpsTagConstraint.setVisibility(View.VISIBLE);
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Academy Certificate BBPS Operators", "Initiated", "Academy Certificate BBPS Operators");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The redirection string is read once, when the banner is set up, and the lambda
                // captures it. A preference change after onCreate only takes effect when this
                // method runs again.
                bbpsTagConstraint.setOnClickListener(v -> {
                    onCertificateClick(redirectionToWebView, v);
                });
            }else {
                bbpsTagConstraint.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the reply's description in an alert with an empty title. The screen stays open
     * afterwards.
     */
    private void errorMessageDialog(String message) {
        AlertManagerKt.showAlertDialog(this, "", message);
    }

    /**
     * Polls for the result of an earlier fetch, using the stored fetchBillRefId. The timer task
     * calls it on the UI thread. The reply is handled in the RESULT_FETCH_BILL_REQUEST_API branch
     * of onResult, which stops or schedules the next poll.
     */
    private void executeFetchBillApi() {
        HashMap<String, Object> postParamsMap = CommonUtility.getBasicUrlParamsJson(this);
        postParamsMap.put("token", CommonUtility.getAuth());
        postParamsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        postParamsMap.put("fetchBillRefId", fetchBillRefId);
        postParamsMap.put("requestType", "FETCH_BILL_REQUEST");
        postParamsMap.put("udf1", "IFB");
        // Each request is first recorded through userExApiRequest with a label and the name of its
        // response code, then posted. The same record-then-post pair comes before every request in
        // this class.
        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_BILL_REQUEST_API,"RechargeOperator","Fetch Bill Request", "POST", String.valueOf(postParamsMap), "RESULT_FETCH_BILL_REQUEST_API");
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        networkRequestClass.makePostRequestObjetMap(Constants.FETCH_BILL_REQUEST_API, false, postParamsMap, Constants.RESULT_FETCH_BILL_REQUEST_API, "");
    }


    /**
     * Requests the suggestion list for the autocomplete row, filtered by the state and district
     * from the intent. onCreate builds the form only after this reply arrives, because
     * autofillName must be known before addView decides which row gets the autocomplete widget.
     */
    private void getAutoFillDataFromAPI() {
        HashMap<String, Object> postParamsMap = CommonUtility.getBasicUrlParamsJson(this);
        postParamsMap.put("token", CommonUtility.getAuth());
        postParamsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        postParamsMap.put("billerId", mDTL.getBillerId());
        postParamsMap.put("stateName", selectedState);
        postParamsMap.put("filterValue", selectedDistrict);

        KotlinCommonUtilityKt.userExApiRequest(Constants.BBPS_AUTOFILL_API + "APP/", "RechargeOperator","Fetch Subdivision", "POST",String.valueOf(postParamsMap),"RESULT_FETCH_SUBDIVISION_API");
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        // The client id from preferences is appended to the posted URL but not to the URL recorded
        // just above.
        networkRequestClass.makePostRequestObjetMap(Constants.BBPS_AUTOFILL_API + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, postParamsMap, Constants.RESULT_FETCH_SUBDIVISION_API,"");
    }



    /**
     * Validates every visible row and returns them as a JSON array. At the first failing row it
     * shows the error, focuses the row, hides the pay button, marks the row's entry "false" and
     * returns null; callers stop on null. from == 2 uses the keys filterTag and filterValue; any
     * other value uses paramName and paramValue. Only from == 1 also adds the hidden rows.
     * mParamaterName and mParamaterValue are set from the first row emitted.
     */
    @Nullable
    private JSONArray getValuesFromEditText(int from) {
        JSONArray baseJsonArray = new JSONArray();
        try {
            String paramValue;
            EditTextModel editTextModel;
            // Because count starts at 1 and goes up after each row, only the first row's name and
            // value are kept in mParamaterName and mParamaterValue.
            int count = 1;
            if (editViewArrayList != null) {

                for (Map.Entry<Integer, EditTextModel> entry : editViewArrayList.entrySet()) {
                    int key = entry.getKey();
                    editTextModel = entry.getValue();
                    EditText editText = editTextModel.getEditText();
                    AutoCompleteTextView autoCompleteTextView = editTextModel.getAutoCompleteTextView();
                    TextInputLayout textInputLayout = editTextModel.getTextInputLayout();
                    // The hint set in addView is the parameter name. It is used for the JSON key
                    // and for every error message built below.
                    String editTextName = textInputLayout.getHint().toString();



                    //for district state search data in autoCompleteTextView
                    if (editTextName.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        paramValue = autoCompleteTextView.getText().toString();

                        //checked for mandatory fields
                        if (mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("n")||isGroupBy
                                || mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("y")&&!autoCompleteTextView.getText().toString().isEmpty()) {
                            // An empty row fails when it is mandatory or the form comes from a
                            // group. It then gets "Please enter <name>", loses the button, and is
                            // left for the user to fill.
                            if (autoCompleteTextView.getText().toString().isEmpty()) {
                                try {
                                    textInputLayout.setErrorEnabled(true);
                                    textInputLayout.setError("Please enter " + (editTextName));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                autoCompleteTextView.requestFocus();
                                payButton.setVisibility(View.GONE);
                                valueThere.set(key, "false");
                                return null;
                            }

                            // the value must match one of the suggestions; only the part after the last '-' is sent
                            boolean isAutoDataContain=false;
                            // The typed text must equal a suggestion, ignoring case. The matched
                            // value is then cut to the part after the last '-'; for example,
                            // "North-101" sends "101". Text that matches no suggestion fails with
                            // "Please enter valid <name>". An empty or missing list makes every
                            // value fail.
                            if(editTextModel.getDataSuggestion()!=null&&editTextModel.getDataSuggestion().size()>0) {
                                for (int i = 0; i < editTextModel.getDataSuggestion().size(); i++) {
                                    if (editTextModel.getDataSuggestion().get(i).equalsIgnoreCase(paramValue))
                                    {
                                        isAutoDataContain = true;
                                        // Splitting on '-' and taking the last piece keeps only
                                        // the value, even when the display text itself contains
                                        // '-'. For example, "North-East-7" sends "7".
                                        String[] arr = paramValue.split("-");
                                        paramValue=arr[arr.length-1];
                                        break;
                                    }
                                }
                            }
                            if (!isAutoDataContain) {
                                try {
                                    textInputLayout.setErrorEnabled(true);
                                    textInputLayout.setError("Please enter valid " + editTextName);
                                    if (editText != null) {
                                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                autoCompleteTextView.requestFocus();
                                payButton.setVisibility(View.GONE);
                                valueThere.set(key, "false");
                                return null;
                            }

                            //minimum length check
                            int minLength,maxLength;

                                minLength = editTextModel.getMinLength();
                                maxLength = editTextModel.getMaxLength();
                                // The length check uses the full typed text, not the cut value. A
                                // failing row is remembered in trueValue so that the next edit
                                // releases it. Example: minimum 10 and maximum 10 give "should be
                                // of 10 characters."; minimum 6 and maximum 12 give "should be in
                                // between 6 to 12 characters."
                                if (autoCompleteTextView.getText().toString().length() < minLength) {
                                    autoCompleteTextView.requestFocus();
                                    trueValue = key;
                                    valueThere.set(key, "false");
                                    payButton.setVisibility(View.GONE);

                                    String textError = (minLength == maxLength) ? (editTextName + " should be of " + minLength + " characters.") : (editTextName + " should be in between " + minLength + " to " + maxLength + " characters.");
                                    mCustomerTxt.setErrorEnabled(true);
                                    textInputLayout.setError(textError);
                                    return null;
                                }

                        }
                    }else {
                        paramValue = editText.getText().toString();
                        // A row is checked when it is mandatory, when the form comes from a group,
                        // or when it is optional and has text. && binds tighter than ||, so the
                        // last clause is the whole optional-with-text case.
                        if (mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("n")||isGroupBy
                                || mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("y")&&!editText.getText().toString().isEmpty()) {
                            if (editText.getText().toString().isEmpty()) {
                                try {
                                    textInputLayout.setErrorEnabled(true);
                                    textInputLayout.setError("Please enter " + (editTextName));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                editText.requestFocus();
                                payButton.setVisibility(View.GONE);
                                valueThere.set(key, "false");
                                return null;
                            }


                            //minimum length check
                            int minLength,maxLength;
                                minLength = editTextModel.getMinLength();
                                maxLength = editTextModel.getMaxLength();
                                // Same length rule as the autocomplete row. Failing here sets
                                // trueValue and shows the range message on the row's own layout.
                                if (editText.getText().toString().length() < minLength) {
                                    editText.requestFocus();
                                    trueValue = key;
                                    valueThere.set(key, "false");
                                    payButton.setVisibility(View.GONE);

                                    String textError = (minLength == maxLength) ? (editTextName + " should be of " + minLength + " characters.") : (editTextName + " should be in between " + minLength + " to " + maxLength + " characters.");
                                    mCustomerTxt.setErrorEnabled(true);
                                    textInputLayout.setError(textError);
                                    return null;
                                }


                        }
                    }


                    //verify with regex
                    String regex = editTextModel.getRegex();

                    // The regex uses the same mandatory rule as above and is applied to the final
                    // value; for the autocomplete row that is the part after '-'. A mismatch sets
                    // "Invalid <name>" and returns null, but leaves the row's entry and the button
                    // as they were.
                    if (mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("n")||isGroupBy
                            || mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("y")&&!paramValue.isEmpty()) {

                        if (regex != null && regex.length() > 0) {
                            Pattern stateNamePattern = Pattern.compile(regex);
                            if (!stateNamePattern.matcher(paramValue).matches()) {
                                textInputLayout.setError("Invalid " + editTextName);
                                return null;
                            }
                        }

                    }
                    //adding postfix and prefix
                    if (editTextModel.getMinLength() == paramValue.length()) {
                        // Prefix and postfix are added only when the value's length equals the
                        // row's minimum length; the postfix goes on first, then the prefix.
                        // Example: minimum 10, prefix "0" and value "1234567890" send
                        // "01234567890", while an 11-character value is sent unchanged.
                        String postfix = editTextModel.getPostfix();
                        String prefix = editTextModel.getPrefix();
                        if (postfix != null && postfix.length() > 0) {
                            paramValue += postfix;
                        }
                        if (prefix != null && prefix.length() > 0) {
                            paramValue = prefix + paramValue;
                        }
                    }

                    JSONObject resp;
                    resp = new JSONObject();
                    try {
                        // mParamaterName and mParamaterValue receive the first row, even when that
                        // row's value is empty and is skipped below.
                        if (count == 1) {
                            mParamaterName = editTextName;
                            mParamaterValue = paramValue;
                        }
                        // The plan request (from == 2) expects filter keys. The fetch, pay and
                        // validation requests expect parameter keys.
                        if (from == 2) {
                            resp.put("filterTag", editTextName);
                            resp.put("filterValue", paramValue);
                        } else {
                            resp.put("paramName", editTextName);
                            resp.put("paramValue", paramValue);
                        }
                        count = count + 1;
                    } catch (JSONException e) {
                        Crashlytics.logException(e);
                    }
                    // Rows whose final value is empty are left out, so the array lists only filled
                    // parameters.
                    if (paramValue != null && !paramValue.isEmpty())
                        baseJsonArray.put(resp);

                }
            }
            //for multiple input textview for plans purpose
            if (editViewArrayListVisibility != null && from == 1) {
                // Hidden rows are added only for from == 1. Each carries planID as its value,
                // whatever the hidden widget contains, so they hold "" until a plan has been
                // picked.
                if (editViewArrayListVisibility.size() > 0) {
                    try {
                        for (Map.Entry<Integer, EditTextModel> entry : editViewArrayListVisibility.entrySet()) {
                            editTextModel = entry.getValue();
                            TextInputLayout textInputLayout = editTextModel.getTextInputLayout();
                            String editTextName = textInputLayout.getHint().toString();
                            JSONObject resp = new JSONObject();
                            resp.put("paramName", editTextName);
                            resp.put("paramValue", planID);
                            baseJsonArray.put(resp);

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            StringBuilder builder = new StringBuilder();
            builder.append(baseJsonArray).append("data");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return baseJsonArray;
    }

    // Static accessors used by listeners and callbacks defined elsewhere in this class
    public static TextView getTvPlus50(RechargeOperator operator) {
        // These statics give the anonymous watchers and listeners direct access to the activity's
        // private fields. They return the live objects, not copies.
        return operator.tvPlus50;
    }

    public static TextView getTvTips(RechargeOperator operator) {
        return operator.tvTips;
    }

    /**
     * Returns the live entry list, so callers that change it affect the button scans directly.
     */
    public static ArrayList getValueThere(RechargeOperator operator) {
        return operator.valueThere;
    }

    public static void setCheckFlag(RechargeOperator operator, boolean checkFlag) {
        operator.checkFlag = checkFlag;
    }

    public static void setConsentFlag(RechargeOperator operator, String consentFlag) {
        operator.consentFlag = consentFlag;
    }

    public static void setDisplayButton(RechargeOperator operator, boolean displayButton) {
        operator.displayButton = displayButton;
    }

    public static void setExecuted(RechargeOperator operator, boolean isExecuted) {
        operator.isExecuted = isExecuted;
    }

    public static void setLastRadioButton(RechargeOperator operator, int mLastRadioButton) {
        operator.mLastRadioButton = mLastRadioButton;
    }

    public static void setPaymentMode(RechargeOperator operator, String mPaymentMode) {
        operator.mPaymentMode = mPaymentMode;
    }

    /**
     * Stores the index of an entry to be released by the next edit. -1 means there is none.
     */
    public static void setTrueValue(RechargeOperator operator, int trueValue) {
        operator.trueValue = trueValue;
    }

    public String getConsentFlag() {
        return consentFlag;
    }

    public String getConsentDesc() {
        return consentDesc;
    }

    public static EditText getAmountEditText(RechargeOperator operator) {
        return operator.mAmontED;
    }

    public static BillerMdmItem getBillerMdmItem(RechargeOperator operator) {
        return operator.mDTL;
    }

    public static EditText getCustomerEditText(RechargeOperator operator) {
        return operator.mCustomerEd;
    }

    public static boolean getDisplayButton(RechargeOperator operator) {
        return operator.displayButton;
    }

    public static TextView getInformationTxt(RechargeOperator operator) {
        return operator.informationTxt;
    }

    public static boolean getIsFetchBill(RechargeOperator operator) {
        return operator.isFetchBill;
    }

    public static int getLastRadioButton(RechargeOperator operator) {
        return operator.mLastRadioButton;
    }

    public static Button getPayButton(RechargeOperator operator) {
        return operator.payButton;
    }

    public static String getPaymentMode(RechargeOperator operator) {
        return operator.mPaymentMode;
    }

    public static RadioButton[] getRb(RechargeOperator operator) {
        return operator.rb;
    }

    public static ScrollView getScrollView(RechargeOperator operator) {
        return operator.scrollView;
    }

    public static int getTrueValue(RechargeOperator operator) {
        return operator.trueValue;
    }

    /**
     * Runs the poll request; the timer task calls this on the UI thread.
     */
    public static void runFetchBillApi(RechargeOperator operator) {
        operator.executeFetchBillApi();
    }

    /**
     * Static bridge used by the amount watcher to clear all three chip highlights.
     */
    public static void applyInputAmountNotMatch(RechargeOperator operator, LinearLayout layout1, LinearLayout layout2,
                                                LinearLayout layout3, TextView view, TextView view1, TextView view2) {
        operator.inputAmountNotMatch(layout1, layout2, layout3, view, view1, view2);
    }

    /**
     * Highlights the first layout and its label as the chosen chip and resets the other two to
     * white with black text. onClick always passes the tapped chip first.
     */
    private void inputAmount(LinearLayout data, LinearLayout data2, LinearLayout data3, TextView amount, TextView amount1, TextView amount2) {
        data.setBackgroundColor(getResources().getColor(R.color.blue_background));
        data2.setBackgroundColor(getResources().getColor(R.color.white));
        data3.setBackgroundColor(getResources().getColor(R.color.white));
        amount.setTextColor(getResources().getColor(R.color.white));
        amount1.setTextColor(getResources().getColor(R.color.black));
        amount2.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Resets all three chips to white backgrounds with black labels, so no chip looks selected.
     */
    private void inputAmountNotMatch(LinearLayout data, LinearLayout data2, LinearLayout data3, TextView amount, TextView amount1, TextView amount2) {
        data.setBackgroundColor(getResources().getColor(R.color.white));
        data2.setBackgroundColor(getResources().getColor(R.color.white));
        data3.setBackgroundColor(getResources().getColor(R.color.white));
        amount.setTextColor(getResources().getColor(R.color.black));
        amount1.setTextColor(getResources().getColor(R.color.black));
        amount2.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Makes the tooltip visible only on gaining focus, when the help text is non-empty and the
     * parameter's tooltip flag is false. It never hides the tooltip.
     */
    private static void showTooltipOnFocus(String message, BillerParamItem filteredList, RelativeLayout relativeLayout, View view, boolean hasFocus) {
        try {
            if (message != null && !message.isEmpty() && hasFocus && !filteredList.getShowTootip()) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same rule as showTooltipOnFocus; the plain text rows use this one.
     */
    private static void showParamTooltipOnFocus(String message, BillerParamItem filteredList, RelativeLayout relativeLayout, View view, boolean hasFocus) {
        try {
            if (message != null && !message.isEmpty() && hasFocus && !filteredList.getShowTootip()) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A redirection string containing '|' must hold at least three '|'-separated parts: service,
     * sub-service and action, passed to the redirect request. Without '|', the stored
     * service-unavailable message is shown instead.
     */
    private void onCertificateClick(String message, View view) {
        if (message != null && message.contains("|")) {
            triggerBannerRedirectionApi(message.split("\\|")[0], message.split("\\|")[1],
                    message.split("\\|")[2], "");
        } else {
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_message", ""));
        }
    }

    /**
     * Cancels any earlier timer and builds a fresh one, because a cancelled java.util.Timer cannot
     * schedule again. The task moves to the UI thread before posting the poll, since the poll's
     * reply and dialogs touch views.
     */
    private void initializeTimerTask() {
        if (timer != null) timer.cancel();
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        runFetchBillApi(RechargeOperator.this);
                    }
                });
            }
        };
    }

    /**
     * Truncates a TextView to maxLine lines and appends a clickable expandText. The work runs
     * after the next layout pass, when line information is available. The untruncated text is
     * saved in the view's tag on the first call, and each later expand or collapse restores from
     * it. maxLine 0 cuts after the first line; a positive maxLine cuts only when the text has at
     * least that many lines; any other value shows the full text with the link appended.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText,
                                             final boolean isViewMore) {

        try {
            if (tv.getTag() == null) {
                tv.setTag(tv.getText());
            }
            ViewTreeObserver vto = tv.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @SuppressLint({"NewApi", "ObsoleteSdkInt"})
                @Override
                public void onGlobalLayout() {
                    String text;
                    // The listener removes itself first. The setText calls below cause another
                    // layout pass, which would otherwise run it again.
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int lineEndIndex;
                    if (maxLine == 0) {
                        lineEndIndex = tv.getLayout().getLineEnd(0);
                        // The cut point leaves room for the link: it ends expandText.length() - 1
                        // characters before the line end. Example: the first line ends at index 40
                        // and "..View More" has 11 characters, so characters 0 to 29 are kept
                        // before " ..View More".
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        // The text is passed through Html.fromHtml before the click span is added.
                        // LinkMovementMethod is what lets the span receive taps.
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                        expandText, isViewMore), TextView.BufferType.SPANNABLE);
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        // Uses the same cut as the first-line case, measured at the end of line
                        // maxLine - 1. Example: maxLine 4 ends at index 200, so with "..View More"
                        // characters 0 to 189 are kept.
                        lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                expandText, isViewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        // Keeps the whole text and adds the link after it. This branch handles the
                        // expanded state and texts shorter than maxLine.
                        lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex,
                                        expandText, isViewMore), TextView.BufferType.SPANNABLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Entry point for non-BBPS billers once a coupon is chosen. In AEPS mode it opens the capture
     * screen with request code 200 and a fixed device type, and onActivityResult posts the
     * recharge after capture. Any other mode posts the non-BBPS recharge immediately.
     */
    private void rechargeApi(String couponCode) {
        this.mCouponCode = couponCode;

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge selected", "clicked", "Recharge selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (mPaymentMode.equalsIgnoreCase("AEPS")) {
            Intent in = new Intent(RechargeOperator.this, BBPSAepsActivity.class);
            in.putExtra("TYPE", "CASH_WITHDRAWAL");
            in.putExtra("DEVICE_TYPE", "MANTRA");
            in.putExtra("AMOUNT", mAmontED.getText().toString());
            startActivityForResult(in, 200);

        } else {
            quickPayNonBBPSBill();
        }

    }

    /**
     * Entry point for BBPS billers after the fee step. It stores the fee and coupon that
     * quickPayBBPSPidData reads, and logs the initiate event with the seconds since the screen
     * loaded. It then opens AEPS capture, or posts the quick pay at once for other modes.
     */
    private void payBill(String confFee, String couponCode) {
        this.mConfFee = confFee;
        this.mCouponCode = couponCode;
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Pay Option selected", "clicked", "Quick Pay Option selected");
            setTxnEvent("", getResources().getString(R.string.initiate_tag), CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (mPaymentMode.equalsIgnoreCase("AEPS")) {
            // The stored biometric device type picks the capture device. An empty or missing value
            // falls back to "MANTRA".
            String type = PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "");
            if (type == null || type.length() <= 0) {
                type = "MANTRA";
            }
            Intent in = new Intent(RechargeOperator.this, BBPSAepsActivity.class);
            in.putExtra("TYPE", "CASH_WITHDRAWAL");
            in.putExtra("DEVICE_TYPE", type);
            in.putExtra("AMOUNT", mAmontED.getText().toString());
            startActivityForResult(in, 200);

        } else {
            quickPayBBPSPidData();
        }
    }

    /**
     * Builds and posts the BBPS quick-pay request from the biller, amount, mobile, fee, coupon and
     * parameter values. The reply is handled in the RESULT_QUICK_PAY_BILL_REQUEST_API branch of
     * onResult. For subscription billers it also sends the validation reference and the picked
     * plan.
     */
    private void quickPayBBPSPidData() {
        try {

            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("billerId", mDTL.getBillerId());
            jsonObject.put("billerName", mDTL.getBillerName());
            jsonObject.put("billCategory", mDTL.getBillCategory());
            jsonObject.put("billAmount", mAmontED.getText().toString());
            jsonObject.put("billValidationSupported", mDTL.getBillValidationSupported());
            jsonObject.put("billResponseTagFlag", "false");
            jsonObject.put("tagSelected", "");
            jsonObject.put("tagSelectedValue", "");
            jsonObject.put("custConvFee", mConfFee);
            jsonObject.put("paymentChannel", "");
            jsonObject.put("paymentMode", mPaymentMode);
            jsonObject.put("responseType", "SYNC");
            jsonObject.put("customerMobileNo", mCustomerEd.getText().toString());
            // Runs row validation again, including the hidden rows filled with planID. A row that
            // fails here still shows its error, and the key is stored with the null result.
            jsonObject.put("billerParam", getValuesFromEditText(1));

            // Holds the last AEPS capture, or null when the mode is not AEPS and nothing was
            // captured.
            jsonObject.put("aepsParams", paymentData);

            jsonObject.put("couponCode", mCouponCode);
            // Plan details are added only in plan mode, under planDtls with the keys type and Id.
            if (isSubcription) {
                jsonObject.put("valRefId", valRefId);
                JSONObject planObject = new JSONObject();
                try {
                    planObject.put("type", jioPlanID);
                    planObject.put("Id", planID);

                    jsonObject.put("planDtls", planObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The convenience-fee flag defaults to "N" when the preference is unset. The fee
            // request in checkValidationForFields sends the same flag.
            jsonObject.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));

            jsonObject.put("requestType", "Quick Pay");
            KotlinCommonUtilityKt.userExApiRequest(Constants.QUICK_PAY_BILL_REQUEST_API,"RechargeOperator","Result Quick Pay Bill Request","POST",String.valueOf(jsonObject),"RESULT_QUICK_PAY_BILL_REQUEST_API");
            AEPSNetworkRequestClass cashWithdrawalRequest = new AEPSNetworkRequestClass(this, this);
            cashWithdrawalRequest.makePostRequestObjetMap(Constants.QUICK_PAY_BILL_REQUEST_API, true, jsonObject, Constants.RESULT_QUICK_PAY_BILL_REQUEST_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }



    /**
     * Builds and posts the non-BBPS recharge. The reply is handled in the
     * RESULT_NON_BBPS_RECHARGE_REQUEST_API branch of onResult, which opens the result screen on
     * success.
     */
    private void quickPayNonBBPSBill() {
        try {

            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("custMobileNo", mCustomerEd.getText().toString());
            jsonObject.put("senderNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("paymentMode", mPaymentMode);
            jsonObject.put("amount", mAmontED.getText().toString());
            jsonObject.put("operator", mDTL.getBillerName());
            jsonObject.put("operatorPlan", "");
            jsonObject.put("serviceCode", mDTL.getServiceCode());
            jsonObject.put("category", mDTL.getBillCategory());
            jsonObject.put("aepsParams", paymentData);
            jsonObject.put("billerParam", getValuesFromEditText(1));
            jsonObject.put("couponCode", mCouponCode);
            jsonObject.put("requestType", "Quick Pay");
            KotlinCommonUtilityKt.userExApiRequest(Constants.NON_BBPS_RECHARGE_REQUEST_API,"RechargeOperator","Non BBPS Recharge Request","POST",String.valueOf(jsonObject),"RESULT_NON_BBPS_RECHARGE_REQUEST_API");
            AEPSNetworkRequestClass cashWithdrawalRequest = new AEPSNetworkRequestClass(this, this);
            cashWithdrawalRequest.makePostRequestObjetMap(Constants.NON_BBPS_RECHARGE_REQUEST_API, true, jsonObject, Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Marks the second-to-last entry false and remembers it in trueValue. Outside fetch-bill
     * flows, which are the only flows that call this, that entry is the mobile field, so the next
     * edit releases it.
     */
    private void mobileError() {
        try {
            mCustomerEd.requestFocus();
            payButton.setVisibility(View.GONE);
            // trueValue is set before the entry is cleared, so the next edit can find and restore
            // it.
            trueValue = valueThere.size() - 2;
            valueThere.set(valueThere.size() - 2, "false");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs out and clears the task with empty arguments; failures are only logged.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the message with an empty title and a callback that does nothing more.
     */
    private void serviceNotAvailable(String message) {
        try {
            // Only closes the alert when it is acknowledged.
            AlertManagerKt.showAlertDialog(this, "", message, () -> serviceNotAvailableUnit());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Publishes an analytics event whose name is built from the bbps tag string, the category and
     * eventValue. It carries the biller's display name, or "" when the biller or its name is null,
     * and the same name is also sent to the event logger.
     */
    private void setEvent(String eventValue, String method, String screenFlow) {
        try {
            PubsubReqestModel model = new PubsubReqestModel(getResources().getString(R.string.bbps_tag) + categoryName + " " + eventValue, method, getClass().getSimpleName(), screenFlow, "", 0.0f, "", mDTL != null && mDTL.getBillerDisplayName() != null ? mDTL.getBillerDisplayName() : "");
            MudraApplication.setEventView(model);
            TordaZa.logEvent(getResources().getString(R.string.bbps_tag) + categoryName + " " + eventValue);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Collapses a visible disclaimer longer than four lines. onCreate runs it through post so that
     * getLineCount reflects a completed layout.
     */
    private void resizeDisclaimerText() {
        if (tvDisclamir.getVisibility() == View.VISIBLE) {
            if (tvDisclamir.getLineCount() > 4) {
                makeTextViewResizable(tvDisclamir, 4, "..View More", true);
            }
        }
    }

    /**
     * Opens the dashboard as a new task that clears the old one, then finishes. It returns null
     * because the Kotlin alert helper takes a callback returning Unit.
     */
    private Unit openDashboardAndFinish() {
        try {
            Intent intent = new Intent(RechargeOperator.this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Closes the screen when the alert is acknowledged. It returns null to match the
     * Unit-returning callback type of the alert helper.
     */
    private Unit finishLogged() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit finishLoggedSecond() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit finishLoggedThird() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Closes the screen like the logged variants, but without the exception guard.
     */
    private Unit finishPlain() {
        finish();
        return null;
    }

    private Unit finishPlainAlt() {
        finish();
        return null;
    }

    private Unit finishLoggedAlt() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Publishes a transaction event. serviceTimeSpent is seconds since the screen loaded for the
     * initiate event, and 0 for success and failure.
     */
    private void setTxnEvent(String status,String txnstutus,Float serviceTimeSpent){
        try {
            PubsubReqestModel model = new PubsubReqestModel(getResources().getString(R.string.bbps_tag) + categoryName +" Txn","Processed",this.getClass().getSimpleName(), status,"", serviceTimeSpent, txnstutus, mDTL != null && mDTL.getBillerDisplayName() != null?mDTL.getBillerDisplayName():"");
            MudraApplication.setEventView(model);
            TordaZa.logEvent(getResources().getString(R.string.bbps_tag) + categoryName +" Txn " + txnstutus);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Hides the polling dialogs before logging out, because this path runs while displayDialog's
     * overlay is still showing.
     */
    private void setUserLogout(){
        try {
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this, "", "", "",false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Schedules one poll after splittBBPS[numberOfTimes] seconds. Example: with the default
     * schedule and numberOfTimes 1, the poll runs 20 × 1000 = 20000 ms later.
     */
    private void startTimer() {
            initializeTimerTask();
            // Multiplying by 1000L does the arithmetic in long, so large second values do not
            // overflow int.
            timer.schedule(timerTask, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000L);
    }

    /**
     * Static bridge used by the payment-mode listener to show the AEPS-unavailable message.
     */
    public static void showServiceNotAvailable(RechargeOperator operator, String message) {
        operator.serviceNotAvailable(message);
    }

    /**
     * Posts the redirect request for the certificate banner. The reply comes back under the
     * literal response-code string given below, and onResult then opens the web view with request
     * code 105.
     */
    private void triggerBannerRedirectionApi(String service, String subService, String action,String serviceName) {
        HashMap<String, Object> jsonParams;
        try {
            MudraApplication.setGoogleEvent(service + " redirected webview", "Clicked", service + " redirected webview");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));

            jsonParams.put("requestType", "APP");
            jsonParams.put("service", service);
            jsonParams.put("subService", subService);
            jsonParams.put("serviceAction", action);
            KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL+"utilredirect/v1","RechargeOperator","Redirect v1 Request","POST",String.valueOf(jsonParams),"SPICE_JOB_RESULT");
            CustomDialogNetworkRequest networkRequestClass = new CustomDialogNetworkRequest(this, this);
            // The response code passed here is a literal string that onResult compares against
            // directly. Both places must change together.
            networkRequestClass.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL+"utilredirect/v1", true, jsonParams, "spicejobresult^&^%#&%*@&", "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Public wrapper so that code outside this class can build the same expand or collapse span.
     */
    public static SpannableStringBuilder buildClickableViewMoreText(Spanned strSpanned, TextView tv, final int maxLine, final String spanableText, final boolean viewMore) {
        return addClickablePartTextViewResizable(strSpanned, tv, maxLine, spanableText, viewMore);

    }
    /**
     * Pay-button path when no bill fetch is needed. It validates the rows, then the mobile number,
     * then the amount, including the AEPS limit and the biller's range. It saves the mobile, then
     * asks for the convenience fee for BBPS billers or shows the non-BBPS confirmation dialog.
     * Each failure focuses its field, hides the button and returns.
     */
    public void checkValidationForFields() {
        try {

            // Only the null check is used. The call also fills mParamaterName and mParamaterValue
            // for the confirmation dialogs.
            if (getValuesFromEditText(1) == null)
                return;

            if (mCustomerEd.getText().toString().isEmpty()) {
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.customer_mobile_num));

                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                mobileError();
                return;
            }
            // Fewer than 10 characters fails; longer input passes this check unchanged.
            if ((mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().length() < 10)) {
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.digits_mbl));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                mobileError();

                return;


            }


            // Amount failures mark the last entry, which is the amount outside fetch-bill flows,
            // and store it in trueValue so that the next edit releases it.
            if (mAmontED.getText().toString().isEmpty()) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.please_enter_amount), Snackbar.LENGTH_LONG);
                snackbar.show();
                mAmontED.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                return;
            }

            // Only the exact text "0" is rejected here. Values such as "00" or "0.0" go on to the
            // range checks.
            if (mAmontED.getText().toString().equalsIgnoreCase("0")) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.amount_0), Snackbar.LENGTH_LONG);
                snackbar.show();
                mAmontED.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                return;
            }
                try {
                    // commit writes the mobile number synchronously before any request is posted.
                    PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).edit().putString("bbps_mobile", mCustomerEd.getText().toString()).commit();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }


            if(mPaymentMode.equalsIgnoreCase("AEPS")) {
                try {
                    // The limit preference has the form "amount|message", and an amount above the
                    // limit shows the message. For example, "5000|Limit exceeded" rejects 6000. A
                    // missing part or non-numeric text throws, is logged, and the checks continue.
                    String aepsLimit = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("aepsPayLimit", "");
                    String responseValue[] = aepsLimit.split("\\|");
                    String amount = responseValue[0];
                    String message = responseValue[1];

                    if (amount != null && amount.length() > 0) {
                        double aepsPayLimit = Double.parseDouble(amount);
                        if (Double.parseDouble(mAmontED.getText().toString()) > aepsPayLimit) {
                            Snackbar snackbar = Snackbar.make(mainView, message, Snackbar.LENGTH_LONG);
                            snackbar.show();
                            mAmontED.requestFocus();
                            payButton.setVisibility(View.GONE);
                            trueValue = valueThere.size() - 1;
                            valueThere.set(valueThere.size() - 1, "false");

                            return;
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            // Both bounds come from the biller as strings and are parsed separately below. The
            // message quotes them as stored.
            String maxAmount=mDTL.getMaxAmount();
            String minAmount=mDTL.getMinAmount();
            String amountValue=mAmontED.getText().toString();
            try {
                // The amount and bounds are parsed as decimals, so an amount such as "10.5" is
                // range-checked too. A non-numeric value throws and the catch only logs it. Each
                // bound is checked only when it is non-empty.
                if(minAmount!=null && minAmount.length()>0 && Double.parseDouble(amountValue)<Double.parseDouble(minAmount)){
                    Snackbar snackbar = Snackbar.make(mainView, "Amount should be in between "+mDTL.getMinAmount()+" and "+maxAmount, Snackbar.LENGTH_LONG);
                    snackbar.show();
                    mAmontED.requestFocus();
                    payButton.setVisibility(View.GONE);
                    trueValue = valueThere.size() - 1;
                    valueThere.set(valueThere.size() - 1, "false");

                    return;
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                // The upper bound is checked the same way as the lower one. For example, with
                // maximum "10000", "10000" passes and "10000.5" fails.
                if(maxAmount!=null && maxAmount.length()>0 && Double.parseDouble(amountValue)>Double.parseDouble(maxAmount)){
                    Snackbar snackbar = Snackbar.make(mainView, "Amount should be in between "+mDTL.getMinAmount()+" and "+maxAmount, Snackbar.LENGTH_LONG);
                    snackbar.show();
                    mAmontED.requestFocus();
                    payButton.setVisibility(View.GONE);
                    trueValue = valueThere.size() - 1;
                    valueThere.set(valueThere.size() - 1, "false");

                    return;
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            // BBPS billers first request the convenience fee. onResult then opens the transaction
            // confirmation dialog with the fee reply and the form values.
            if(mDTL.isBBPS()!=null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Proceed to Pay for recharge - ISBBPS", "clicked", "Proceed to Pay for recharge - ISBBPS");
                }catch ( Exception ew){
                    Crashlytics.logException(ew);
                }
                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                jsonParams.put("billerId", mDTL.getBillerId());
                jsonParams.put("amount", mAmontED.getText().toString());
                jsonParams.put("ccfFlag", PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("ccf_flag", "N"));
                jsonParams.put("requestType", "PayBillResponse");
                KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2,"RechargeOperator","Result Fetch convience Fee Request","POST",String.valueOf(jsonParams),"RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");
                AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, this);
                networkRequest.makePostRequestObjetMap(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, true, jsonParams, Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API, "");
            }else{

                // The non-BBPS path skips the fee request and shows its confirmation dialog
                // directly. The keyboard is hidden first so it does not cover the dialog.
                try {
                    CommonUtility.hideKeyboard(RechargeOperator.this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Proceed to Pay for recharge - NONBBPS", "clicked", "Proceed to Pay for recharge - NONBBPS");
                }catch ( Exception ew){
                    Crashlytics.logException(ew);
                }
                try {
                    // The dialog receives the biller, amount, category, mobile and the first
                    // parameter's name and value from the validation pass above.
                    NonBBPSConfirmationDialog nbfragment = new NonBBPSConfirmationDialog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("billerName", mDTL.getBillerName());
                    bundle1.putString("billerImage", mDTL.getBillerIcon());
                    bundle1.putString("amountRecharge", amountValue);
                    bundle1.putString("billerCategory", mDTL.getBillCategory());
                    bundle1.putString("customermobile", mCustomerEd.getText().toString());
                    bundle1.putString("mParamaterName", mParamaterName);
                    bundle1.putString("mParamaterValue", mParamaterValue);
                    nbfragment.setArguments(bundle1);
                    nbfragment.show(getSupportFragmentManager(), "Recharge Operator");
                } catch (Exception r) {
                    Crashlytics.logException(r);

                }
            }
        } catch (Exception e) {

            Crashlytics.logException(e);
        }

    }


        /**
         * Blocks the screen while polling. An uncancelable panel dialog and a progress message are
         * shown, and any failure to show either is ignored.
         */
        public void displayDialog() {
            materialDialog = new ProgressBarHandler(this);
            materialDialog.setMessage(getResources().getString(R.string.fetching_bill));
            mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);
            try {
                mOverlayDialog.show();
            } catch (Exception e) {

            }
            try {
                materialDialog.show();
            } catch (Exception e) {

            }
        }

    /**
     * Turns the amount field into a tap target. It stays visible and clickable but cannot take
     * focus or show a cursor, so taps reach onClick and the amount arrives from the picker's
     * result. Setting isSubcription here also stops onCreate from attaching the amount watcher.
     */
    public void enableClickAmount(){
        try {

            mAmontED.setVisibility(View.VISIBLE);
            mAmontED.setClickable(true);
            mAmontED.setFocusable(false);
            mAmontED.setCursorVisible(false);
            mAmontED.setFocusableInTouchMode(false);
            isSubcription=true;
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }



    /**
     * Pay-button path for fetch-bill billers. It validates the rows and the mobile number,
     * requires an amount in plan mode, then posts the fetch request. Unlike
     * checkValidationForFields, mobile failures here mark the last entry, which in a fetch-bill
     * flow is the mobile field.
     */
    public void fetchBill() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fetch Bill Option selected", "clicked", "Fetch Bill Option selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            JSONArray getFilter = getValuesFromEditText(1);
            if (getFilter == null)
                return;
            // An empty mobile sets the row error; a short one also shows a snackbar. Both mark the
            // last entry and return before any request.
            if (mCustomerEd.getText().toString().isEmpty()) {
                mCustomerEd.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.customer_mobile_num));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().length() < 10) {
                Snackbar.make(mainView, getString(R.string.digits_mbl), Snackbar.LENGTH_LONG).show();
                mCustomerEd.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.customer_mobile_num));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().startsWith( "0")) {
                // A number starting with '0' is rejected even when it has 10 or more characters,
                // for example "0987654321".
                Snackbar.make(mainView, getString(R.string.invalid_customer_num), Snackbar.LENGTH_LONG).show();
                mCustomerEd.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.invalid_customer_num));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            try {
                // In plan mode an empty amount means no plan has been picked yet, so the fetch is
                // refused with a snackbar.
                if(isSubcription)
                {
                    String amount = mAmontED.getText().toString();
                    if(amount == null || amount.length() == 0)
                    {
                        Snackbar.make(mainView, "Please select amount", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_mobile", mCustomerEd.getText().toString()).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                setEvent("Bill Fetch", "Processed", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            HashMap<String, Object> mapParams = CommonUtility.getBasicUrlParamsJson(this);
            mapParams.put("token", CommonUtility.getAuth());
            mapParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            mapParams.put("paymentChannel", "");
            mapParams.put("customerMobileNo", mCustomerEd.getText().toString());
            mapParams.put("billCategory", mDTL.getBillCategory());
            mapParams.put("billerName", mDTL.getBillerName());
            mapParams.put("billerId", mDTL.getBillerId());
            mapParams.put("paymentMode", mPaymentMode);
            mapParams.put("billerParam", getFilter);
            mapParams.put("responseType", "SYNC");
            mapParams.put("requestType", "Fetch Bill");
            // The "IFB" marker is sent only when the incentive preference is true. In that case
            // the successful reply starts timed polling instead of opening the fetch-and-pay
            // screen.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_incentive", false)) {
                mapParams.put("udf1", "IFB");
            }
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_MDM_REQUEST_API,
                    "RechargeOperator",
                    "Fetch MDM DATA",
                    "POST",String.valueOf(mapParams),"RESULT_FETCH_MDM_REQUEST_API");
            AEPSNetworkRequestClass clsLoginRequest = new AEPSNetworkRequestClass(this, this);
            clsLoginRequest.makePostRequestObjetMap(Constants.FETCH_MDM_REQUEST_API, true, mapParams, spice.mudra.utils.Constants.RESULT_FETCH_MDM_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Posts the plan request with the visible rows as filterTag and filterValue pairs. A reply
     * containing plans opens the plan picker with request code 300, whose result fills the amount.
     */
    public void fetchPlanNew() {
        JSONArray getFilter = getValuesFromEditText(2);
        if (getFilter == null)
            return;

        HashMap<String, Object> mapParams = CommonUtility.getBasicUrlParamsJson(this);
        mapParams.put("token", CommonUtility.getAuth());
        mapParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        mapParams.put("billerId", mDTL.getBillerId());
        mapParams.put("catId", mDTL.getCatId());
        mapParams.put("filters", getFilter);

        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS + "APP/",
                "RechargeOperator",
                "Fetch Plan BBPS Request",
                "POST",String.valueOf(mapParams),"RESULT_FETCH_PLAN_BBPS_API");
        AEPSNetworkRequestClass clsLoginRequest = new AEPSNetworkRequestClass(this, this);
        clsLoginRequest.makePostRequestObjetMap(Constants.FETCH_PLAN_BBPS + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, mapParams, spice.mudra.utils.Constants.RESULT_FETCH_PLAN_BBPS_API, "");
    }

    /**
     * Converts density-independent pixels to pixels, truncating the fraction. For example, 5 dp on
     * a screen with density 2.0 gives 10 px.
     */
    public int getDimensions(int value) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    //For Pay Bill API Call//
    public void hitPayBillApi(String confFee, String couponCode) {
        // Called from outside this class once the fee and coupon are known.
        payBill(confFee, couponCode);
    }

    //For Recharge API Call
    public void hitRechargeApi(String couponCode) {
        rechargeApi(couponCode);
    }

    /**
     * Passing 3 gives paramName and paramValue keys without the hidden rows. This request also
     * sends the category id as billCategory and uses the post variant without headers.
     */
    public void hitValidationApi() {
        JSONArray getFilter = getValuesFromEditText(3);
        if (getFilter == null)
            return;

        HashMap<String, Object> mapParams = CommonUtility.getBasicUrlParamsJson(this);
        mapParams.put("token", CommonUtility.getAuth());
        mapParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        mapParams.put("billerId", mDTL.getBillerId());
        mapParams.put("billerName", mDTL.getBillerName());
        mapParams.put("responseType", mDTL.getBillerResponseType());
        mapParams.put("customerMobileNo", mCustomerEd.getText().toString());
        mapParams.put("billCategory", mDTL.getCatId());
        mapParams.put("billValidationSupported", mDTL.getBillValidationSupported());
        mapParams.put("billerParam", getFilter);
        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS_VALIDATION,
                "RechargeOperator",
                "Fetch Plan Validation Data",
                "POST",String.valueOf(mapParams),"RESULT_FETCH_PLAN_VALIDATION_BBPS_API");
        AEPSNetworkRequestClass clsLoginRequest = new AEPSNetworkRequestClass(this, this);
        clsLoginRequest.makePostRequestObjetMapWithoutHeader(Constants.FETCH_PLAN_BBPS_VALIDATION, true, mapParams, spice.mudra.utils.Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API, "");
    }

    /**
     * Dispatches child-screen results. The first test checks only resultCode 200, which is how the
     * AEPS capture returns its "productData" JSON. That JSON is stored as paymentData, and the
     * payment request that matches the biller's BBPS flag is posted. Request 105 rechecks the
     * certificate banner. Request 300 with RESULT_OK copies the picked amount and plan ids.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == 200) {
                //Direct Payment for quickpay//
                if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                    try {
                        String productData = data.getStringExtra("productData");
                        paymentData = new JSONObject(productData);
                        quickPayBBPSPidData();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        String productData = data.getStringExtra("productData");
                        paymentData = new JSONObject(productData);
                        quickPayNonBBPSBill();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else if (requestCode == 105) {
                // Returning from the certificate web view reruns the banner check, so a passed
                // certificate hides the banner.
                checkCertificateVisibility();

            } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
                try {
                    //Set Preview Amount from PickPlan Screen//
                    mAmontED.setText(data.getExtras().getString("selectedAmount"));
                    //Extra data for JIO Prepaid Flow*
                    jioPlanID = data.getExtras().getString("selectedPlan");
                    planID = data.getExtras().getString("planId");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    // Missing extras stop the handling here, so the cursor move and the pick event
                    // are skipped.
                    return;
                }
                try {
                    mAmontED.setSelection(mAmontED.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Pick Plan Result", "Clicked", "Pick Plan Result");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Redraws the campaign banner after a poll item click, but only when the campaign flag is "Y".
     */
    @Override
    public void onAddaPollItemClickListener(int action) {
        // The campaign flag defaults to "N", so when it is missing nothing is redrawn.
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner(bbpsType, getClass().getSimpleName(),
                        this, categoryName,offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Routes clicks from the views that registered this activity as their listener. Views with no
     * branch here, such as the wallet views, do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == relLayout) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == mAmontED) {
            try {
                // An amount tap does something only in plan mode. Type 1 posts the plan request
                // and any other type posts the validation request.
                if(isSubcription)
                { if(isSubcriptionType ==1) {  fetchPlanNew(); }
                    else
                { hitValidationApi();}
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            //For Pick Plan//
        } else if(v == tvSeeMorePlan){
            try {
                fetchPlanNew();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == payButton) {
            // The same button fetches a bill or validates for payment, depending on the flag set
            // from the biller's fetch flag in onCreate.
            if (isFetchBill) {
                fetchBill();
            } else {
                checkValidationForFields();
            }

        } else if (v == layout1) {
            // setText runs the amount watcher first, which may reset all chips. inputAmount then
            // highlights the tapped chip, so this order keeps the highlight.
            try {
                mAmontED.setText(_text20);
                mAmontED.setSelection(mAmontED.getText().length());
                inputAmount(layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == layout2) {
            try {
                mAmontED.setText(_text50);
                mAmontED.setSelection(mAmontED.getText().length());
                inputAmount(layout2, layout3, layout1, tvPlus50, tvPlus100, tvPlus20);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == layout3) {
            try {
                mAmontED.setText(_text100);
                mAmontED.setSelection(mAmontED.getText().length());
                inputAmount(layout3, layout1, layout2, tvPlus100, tvPlus20, tvPlus50);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == tvHowToUse) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BBPS Video", "clicked", "BBPS Video");
                setEvent("Help", "Clicked", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent in = new Intent(this, HelpVideoActivity.class);
                in.putExtra("service", "BBPS");
                startActivity(in);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

	/**
	 * Reads the biller and launch extras, prepares the poll schedule, binds views, and shows the
	 * disclaimer and offers. It then builds the form directly, or after the autofill reply, sets
	 * the button label from the fetch flag, switches the amount to plan mode when needed, and
	 * attaches the watchers. isFetchBill is set before the form is built because
	 * operatorSelectedItem sizes the trailing entries from it.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_operator);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		textDetails = findViewById(R.id.textDetails);
		view = mToolbar.getRootView();
		waletBalanceAgent = (TextView) view.findViewById(R.id.walet_balance);
		toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
		try {
			// The biller arrives as a JSON string that Gson decodes below. When the extra is
			// missing or cannot be parsed, mDTL stays null.
			String jsonMyObject = getIntent().getStringExtra("passed_dtl");
			 categoryName = getIntent().getStringExtra("selectedItem");
			try{
				selectedDistrict = getIntent().getStringExtra("selectedDistrict");
				selectedState = getIntent().getStringExtra("selectedState");
			}catch (Exception e){
				Crashlytics.logException(e);
			}
			Gson gson = new Gson();
			mDTL = gson.fromJson(jsonMyObject, BillerMdmItem.class);
			try {
				toolbarTitleText.setText(categoryName);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			// The load time is stored so that payBill can report the seconds spent on this screen.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
			setEvent("Bill Screen Landed", "Clicked", "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			// Clears any mobile number saved by an earlier screen. A new one is saved only when a
			// request is about to be posted.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_mobile", "").commit();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			if (getIntent().hasExtra("mobileNo")) {
				mobileNo = getIntent().getStringExtra("mobileNo");
			}
			if (getIntent().hasExtra("isFromPending")) {
				isFromPending = getIntent().getBooleanExtra("isFromPending", false);
				payeeJsonData = getIntent().getStringExtra("payeeJsonData");
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			// When the biller defines parameter groups, the first group is preselected and the
			// heading asks the user to choose which consumer details they have.
			if (mDTL != null && mDTL.getBillerParamGroups() != null && mDTL.getBillerParamGroups().size() > 0) {
				mParamGroupList.addAll(mDTL.getBillerParamGroups());
				mParamGroupList.get(0).setSelected(true);
				textDetails.setText("Select consumer details you have");
			}
		} catch (Exception ignored) {
		}


		try {
			// An empty preference or one without '|' falls back to three 20-second delays, so
			// startTimer always has three entries to index.
			scheduleApi = pref.getString("bbps_ack_attempt", "");
			if (scheduleApi != null && scheduleApi.length() > 0) {
				if (scheduleApi.contains("|")) {
					splittBBPS = scheduleApi.split("\\|");
				} else {
					splittBBPS = new String[3];
					splittBBPS[0] = "20";
					splittBBPS[1] = "20";
					splittBBPS[2] = "20";
				}
			} else {
				splittBBPS = new String[3];
				splittBBPS[0] = "20";
				splittBBPS[1] = "20";
				splittBBPS[2] = "20";
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		amountdecl =  (TextView) view.findViewById(R.id.amountdecl);
		walletView =  (LinearLayout) view.findViewById(R.id.wallet_click_view);
		walletView.setOnClickListener(this);
		walletView.setVisibility(View.GONE);
		wallet_balance =  (TextView) view.findViewById(R.id.wallet_balance);
		wallet_balance.setVisibility(View.VISIBLE);
		wallet_balance.setOnClickListener(this);
		backArrowImage =  (ImageView) view.findViewById(R.id.back_arrow);
		backArrowImage.setOnClickListener(this);
		backArrowImage.setVisibility(View.VISIBLE);
		progressBar =  (ProgressBar) view.findViewById(R.id.progressBar);

		notificationIconToolbar =  (ImageView) view.findViewById(R.id.notification);
		notificationLayout =  (FrameLayout) view.findViewById(R.id.notificationLayout);
		notificationIconToolbar.setVisibility(View.GONE);
		// The wallet label shows the stored initial balance after the rupee symbol string.
		wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));

		payButton = (Button) findViewById(R.id.pay_btn);
		mainView = (RelativeLayout) findViewById(R.id.main_view);
		mCustomerEd = (EditText) findViewById(R.id.ed_cust_mobile);
		mCustomerTxt = (TextInputLayout) findViewById(R.id.input_mbl);
		mAmontED = (EditText) findViewById(R.id.ed_amount);
		informationTxt = (TextView) findViewById(R.id.information);
		tvTips = (TextView) findViewById(R.id.tvTips);
		bbpsTagConstraint = (ConstraintLayout) findViewById(R.id.bbpsTag);
		constraintToolTip = (RelativeLayout) findViewById(R.id.constraintToolTip);
		relLayout = (RelativeLayout) findViewById(R.id.change_rel);
		recyclerViewBill = (RecyclerView) findViewById(R.id.recyclerBill);

		relLayout.setOnClickListener(this);
		// The amount field is registered for clicks so that, in plan mode, a tap opens the picker.
		mAmontED.setOnClickListener(this);
		setAdapter();
		checkCertificateVisibility();

		try {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("rechareg_cat_id", "5").apply();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		tvDisclamir = (TextView) findViewById(R.id.tvDisclamir);
		// The disclaimer preference has the form "services##text". services is "ALL", a single
		// category, or categories joined by "||". The text is shown only for BBPS billers with
		// fetch flag "m". For example, "Electricity||Water##Pay on time" shows "Pay on time" for
		// the Water category.
		String payDisclaimer = pref.getString("bbps_pay_disc", "");

		String isBBPS = mDTL.isBBPS();
		if (mDTL.getBillFetchFlag() != null && mDTL.getBillFetchFlag().equalsIgnoreCase("m")) {
			if (payDisclaimer != null && payDisclaimer.length() > 0 && payDisclaimer.contains("##")) {
				// Index 1 must exist, so the preference needs text after "##"; this local array
				// shadows the poll-schedule field.
				String[] splittBBPS = payDisclaimer.split("##");
				disclamerText = splittBBPS[1];
				String services = splittBBPS[0];
				if (services.contains("||")) {
					String[] str = services.split("\\|\\|");
					for (int i = 0; i < str.length; i++) {
						// Every category in the list is compared ignoring case; a match makes the
						// disclaimer visible.
						if (str[i].equalsIgnoreCase(categoryName) && isBBPS.equalsIgnoreCase("Y")) {
							tvDisclamir.setVisibility(View.VISIBLE);
							tvDisclamir.setText(disclamerText);
						}
					}
				} else if (services.equalsIgnoreCase("ALL")) {
					if (isBBPS.equalsIgnoreCase("Y")) {
						tvDisclamir.setVisibility(View.VISIBLE);
						tvDisclamir.setText(disclamerText);
					}
				} else {
					if (services.equalsIgnoreCase(categoryName) && isBBPS.equalsIgnoreCase("Y")) {
						tvDisclamir.setVisibility(View.VISIBLE);
						tvDisclamir.setText(disclamerText);
					}
				}
			}
			// Fetch-bill billers get their amount from the fetched bill, so the min-max label is
			// cleared. Other billers show the range built from the biller's bounds.
			amountdecl.setVisibility(View.GONE);
			amountdecl.setText("");
		} else {
			amountdecl.setVisibility(View.VISIBLE);
			amountdecl.setText(CommonUtility.getMinandMax(this, mDTL.getMinAmount(), mDTL.getMaxAmount()));
		}

			try {
				String disclamer = disclamerText + "";
				String billerDesc = mDTL.getBillerDesc() + "";

				// A non-empty biller description is shown below the disclaimer text on a new line.
				// When no disclaimer matched, it is shown anyway, after an empty first line.
				if (mDTL.getBillerDesc() != null && !mDTL.getBillerDesc().isEmpty()) {
					if (disclamerText == null) {
						disclamerText = "";
					}
					String description = disclamerText + "\n" + mDTL.getBillerDesc();
					tvDisclamir.setVisibility(View.VISIBLE);
					tvDisclamir.setText(description);
				}
				// post delays the resize until after layout, when the line count is known.
				tvDisclamir.post(() -> resizeDisclaimerText());
			}catch (Exception e){
				Crashlytics.logException(e);
			}

		payButton.setOnClickListener(this);
		termsCheck = (ImageView) findViewById(R.id.check_box);
		termsAndCond = (TextView) findViewById(R.id.terms_and_cond);
		card_view_form = (CardView) findViewById(R.id.card_view_form);
		card_view = (CardView) findViewById(R.id.card_view);
		tvHowToUse = (TextView) findViewById(R.id.tvHowToUse);
		tvHowToUse.setOnClickListener(this);

		mainLinearView = (LinearLayout) findViewById(R.id.main_recharge_operator);
		payment_layout = (LinearLayout) findViewById(R.id.payment_layout);
		termsLayout = (RelativeLayout) findViewById(R.id.termsLayout);
		txtPaymentDetails = (TextView) findViewById(R.id.payment_details);
		// Built once and shared by every row that addView creates. getDimensions(5) turns the 5 dp
		// bottom margin into pixels.
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, getDimensions(5));
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		scrollView.scrollTo(0, 0);
		amountText = (LinearLayout) findViewById(R.id.amount_text);
		info = (LinearLayout) findViewById(R.id.info);
		layout1 = (LinearLayout) findViewById(R.id.layout_1);
		layout2 = (LinearLayout) findViewById(R.id.layout_2);
		layout3 = (LinearLayout) findViewById(R.id.layout_3);
		tvPlus20 = (TextView) findViewById(R.id.plus_500);
		tvPlus50 = (TextView) findViewById(R.id.plus_1000);
		tvPlus100 = (TextView) findViewById(R.id.plus_2000);
		txtKnowMore = (TextView) findViewById(R.id.txtKnowMore);
		tvSeeMorePlan = (TextView) findViewById(R.id.tvSeeMorePlan);

		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		tvSeeMorePlan.setOnClickListener(this);

		operator_item = (ImageView) findViewById(R.id.operator_item);
		bbps_lo = (ImageView) findViewById(R.id.bbps_lo);
		txt_bbps = (TextView) findViewById(R.id.txt_bbps);
		offerServices = (LinearLayout) findViewById(R.id.offerServices);
		serviceOfferOne = (RelativeLayout) findViewById(R.id.serviceOfferOne);
		serviceOfferTwo = (RelativeLayout) findViewById(R.id.serviceOfferTwo);
		serviceOfferThree = (RelativeLayout) findViewById(R.id.serviceOfferThree);
		offerTxtOne = (TextView) findViewById(R.id.offerTxtOne);
		offerTxtTwo = (TextView) findViewById(R.id.offerTxtTwo);
		offerTxtThree = (TextView) findViewById(R.id.offerTxtThree);
		offerKnowMore = (TextView) findViewById(R.id.offerKnowMore);
		offerKnowMoreTwo = (TextView) findViewById(R.id.offerKnowMoreTwo);
		imgOfferOne = (ImageView) findViewById(R.id.imgOfferOne);
		imgOfferTwo = (ImageView) findViewById(R.id.imgOfferTwo);
		try {
			Glide.with(this).asGif().load(R.raw.offer_tag).into(imgOfferOne);
			Glide.with(this).asGif().load(R.raw.offer_tag).into(imgOfferTwo);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// Each tap flips the checkbox image, checkFlag and consentFlag together. It commits the
		// new flag so that other screens read the current choice.
		termsCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (checkFlag){
					termsCheck.setImageResource(R.drawable.checkbox_unchecked);
					checkFlag = false;
					consentFlag = "N";
					PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).edit().putString("bbps_consent_flag", getConsentFlag()).commit();
				} else {
					termsCheck.setImageResource(R.drawable.checkbox_checked);
					checkFlag = true;
					consentFlag ="Y";
					PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).edit().putString("bbps_consent_flag", getConsentFlag()).commit();
				}
			}
		});

		txtKnowMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					AlertManagerKt.showAlertDialog(RechargeOperator.this,"", getConsentDesc(),
							(() -> null));

				}catch (Exception e){
					Crashlytics.logException(e);
				}

			}
		});

		try {
			getOffers = new ArrayList<>();
			// Each known category selects a preference key for its offer strings. Unknown
			// categories get an empty key and no set.
			if (categoryName.equalsIgnoreCase("Electricity")){
				bbpsType = "bbps_electricity_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else if (categoryName.equalsIgnoreCase("Mobile Postpaid")){
				bbpsType = "bbps_postpaid_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else if (categoryName.equalsIgnoreCase("DTH")){
				bbpsType = "bbps_dth_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else if (categoryName.equalsIgnoreCase("GAS")){
				bbpsType = "bbps_gas_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else if (categoryName.equalsIgnoreCase("Water")){
				bbpsType = "bbps_water_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else if (categoryName.equalsIgnoreCase("Landline Postpaid")){
				bbpsType = "bbps_landline_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else if (categoryName.equalsIgnoreCase("Broadband Postpaid")){
				bbpsType = "bbps_broadband_offer";
				set = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getStringSet(bbpsType, null);
			}
			else {
				bbpsType = "";
			}
			if(set != null)
				getOffers.addAll(set);
			// With the campaign flag "Y" the campaign banner helper fills the offer views;
			// otherwise the plain offer display is used.
			if ("Y".equals(pref.getString("campaignFlag", "N"))){
				KotlinCommonUtilityKt.preCampaignBanner(bbpsType, RechargeOperator.this.getClass().getSimpleName(), RechargeOperator.this, categoryName, offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo , RechargeOperator.this);
			}else {
				KotlinCommonUtilityKt.serviceOfferDisplay(bbpsType, RechargeOperator.this.getClass().getSimpleName(), RechargeOperator.this, categoryName, offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			imageLoader = ImageLoader.getInstance();
			// Missing or failed biller icons fall back to a placeholder. Images are cached in
			// memory and on disk.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.no_operator_bg)
					.showImageOnFail(R.drawable.no_operator_bg)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.build();
			imageLoader.displayImage(mDTL.getBillerIcon(), operator_item, options);
			txt_bbps.setText(mDTL.getBillerDisplayName());
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// Must be set before the form is built below, because operatorSelectedItem uses it to
		// append one or two trailing entries.
		isFetchBill = mDTL.getBillFetchFlag() != null && mDTL.getBillFetchFlag().equalsIgnoreCase("m");
		// With autofill, building the form waits for the autofill reply in onResult, which then
		// calls operatorSelectedItem. Without autofill, the form is built now, using the first
		// group when one exists.
		if (mDTL.getAutofillFlag() != null && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
			getAutoFillDataFromAPI();
		} else {
			if (mParamGroupList != null && mParamGroupList.size() > 0)
				operatorSelectedItem(mDTL, 0, mParamGroupList.get(0));
			else
				operatorSelectedItem(mDTL, 0, null);
		}

		try {
			// The info block is hidden for the postpaid mobile category, where the parameter row's
			// value is copied into the mobile field.
			if (mDTL.getBillCategory() != null && mDTL.getBillCategory().equalsIgnoreCase("Mobile Postpaid")) {
				info.setVisibility(View.GONE);
			} else {
				info.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			// For DTH, the chip row is shown and recent amounts are requested. The reply replaces
			// the default chip values.
			if (categoryName != null && categoryName.equalsIgnoreCase("dth")) {
				amountText.setVisibility(View.VISIBLE);
				HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
				params.put("token", CommonUtility.getAuth());
				params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
				params.put("billerId", mDTL.getBillerId());
				params.put("isBBPS", mDTL.isBBPS());
				params.put("mobileNumber", "");
				KotlinCommonUtilityKt.userExApiRequest(Constants.RECENT_PREPAID_REQUEST_API, "RechargeOperator", "Result Recent Prepaid Request", "POST", String.valueOf(params), "" +
						"RESULT_RECENT_PREPAID_REQUEST_API");
				new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.RECENT_PREPAID_REQUEST_API, false, params, Constants.RESULT_RECENT_PREPAID_REQUEST_API, "");
			}else{
				amountText.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
			amountText.setVisibility(View.GONE);
		}

		try{
			mCustomerEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					// isExecuted makes the tip run only on the first focus gain. Every later focus
					// change just hides the tip.
					if(!isExecuted){
						if (hasFocus) {
							isExecuted = true;
							try {
								// The tip settings are nested JSON strings: payload, then
								// bbpswhatsAppTipFlag. Any parse failure hides the tip.
								String jsonDet = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("aeps_tool_tip", "");
								JSONObject jsonObject = new JSONObject(jsonDet);
								String pay = jsonObject.optString("payload");

								String bbpTipSel = new JSONObject(pay).optString("bbpswhatsAppTipFlag");
								JSONObject jsonObjectBBPS = new JSONObject(bbpTipSel);
								String visibilityFlag = jsonObjectBBPS.optString("visibilityFlag");

								if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
									String bbpsToolCount = jsonObjectBBPS.optString("counter");
									String bbpsMultiply = jsonObjectBBPS.optString("multiplier");

									String createcountQuickLocalVal = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("quick_local_count_tip", "1");
									// Example: counter 3 and multiplier 5 show the tip on visits
									// 1, 2 and 3, skip visit 4, and show it on 5 and 10. A
									// multiplier of 0 throws and hides the tip.
									int sumQuickBBPS = Integer.parseInt(createcountQuickLocalVal) % Integer.parseInt(bbpsMultiply);
									int counterSumQuick = Integer.parseInt(createcountQuickLocalVal);

									// Show the tip for the first few times, then only on every multiplier-th time
									if (counterSumQuick <= Integer.parseInt(bbpsToolCount) || sumQuickBBPS == 0) {
										constraintToolTip.setVisibility(View.VISIBLE);
										String pointerDisplay;
										String pointerDisplayLang = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
										if (pointerDisplayLang.equalsIgnoreCase(Constants.HINDI_PREF)) {
											pointerDisplay = jsonObjectBBPS.optString("pointerDisplayHindi");
										} else {
											pointerDisplay = jsonObjectBBPS.optString("pointerDisplay");
										}
										JSONArray helpTip = new JSONArray(pointerDisplay);
										Random rand = new Random();
										// One tip is picked at random from the array for the
										// chosen language. An empty array makes nextInt throw,
										// which hides the tip.
										String tips = (String) helpTip.get(rand.nextInt(helpTip.length()));
										tvTips.setText("" + Html.fromHtml(tips));
										try {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
										} catch (Exception e) {
											Crashlytics.logException(e);
										}
									} else {
										constraintToolTip.setVisibility(View.GONE);
									}

									// The visit count goes up on every first focus, whether or not
									// the tip was shown.
									int createCountVal = Integer.parseInt(createcountQuickLocalVal);
									PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).edit().putString("quick_local_count_tip", String.valueOf(createCountVal + 1)).commit();

								} else {
									constraintToolTip.setVisibility(View.GONE);
								}
							} catch (Exception e) {
								constraintToolTip.setVisibility(View.GONE);
								Crashlytics.logException(e);
							}
						} else {
							constraintToolTip.setVisibility(View.GONE);
						}
					} else {
						constraintToolTip.setVisibility(View.GONE);
					}
				}
			});
		}catch (Exception e ){
			Crashlytics.logException(e);
		}

		mCustomerEd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				try {
					// The first typed digit hides the tip before it gets in the way.
					if (charSequence.length() > 0){
						constraintToolTip.setVisibility(View.GONE);
					}
				} catch (Exception e){
					Crashlytics.logException(e);
				}

				try {
					int value;
					// The mobile entry is last in fetch-bill flows and second to last otherwise,
					// matching the entries appended by operatorSelectedItem.
					if (isFetchBill) {
						value = valueThere.size() - 1;
					} else {
						value = valueThere.size() - 2;
					}

					try{
						mCustomerTxt.setError(null);
						mCustomerTxt.setErrorEnabled(false);
					}catch (Exception e){
						Crashlytics.logException(e);
					}

					if (charSequence.length() > 0) {
						// Exactly 10 characters draw the tick and, outside fetch-bill flows, move
						// focus to the amount field. Any other length removes the tick but still
						// counts as filled.
						if (charSequence.length() == 10) {
							mCustomerEd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0);

							try {
								if (!isFetchBill) {
									mAmontED.requestFocus();
									scrollView.smoothScrollTo(0, payment_layout.getBottom());
								}
							} catch (Exception e) {
								Crashlytics.logException(e);
							}

						} else {
							mCustomerEd.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						}
						// The size check skips the update when no form has been built yet, as when
						// the autofill reply has not arrived.
						if (valueThere.size() > 0)
							valueThere.set(value, "true");
					} else {
						if (valueThere.size() > 0)
							valueThere.set(value, "false");
					}
					// An entry forced false by a validation failure is released by this edit.
					if (trueValue != -1) {
						valueThere.set(trueValue, "true");
						trueValue = -1;
					}
					// The scan stops at the first unfilled entry, so the button shows only when
					// every entry is "true".
					for (int index = 0; index < valueThere.size(); index++) {
						if (valueThere.get(index).equalsIgnoreCase("true")) {
							displayButton = true;
						} else {
							displayButton = false;
							break;
						}
					}
					// When every entry is filled, the view scrolls to the bottom so the
					// now-visible button can be seen.
					if (displayButton) {
						try {
							scrollView.smoothScrollTo(0, scrollView.getBottom());
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
						payButton.setVisibility(View.VISIBLE);

					} else {
						payButton.setVisibility(View.GONE);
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
			// This runs after the watcher is attached so that a prefilled number goes through the
			// same slot and button logic. At this point isFetchBill already reflects the "m" bill
			// fetch flag, which is read before the form is built.
			mCustomerEd.setText(mobileNo);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			// "ns" billers show the pay-now label with the amount field visible and send a
			// tracking event. "m" billers show the fetch label and hide the amount. Other flags
			// keep the layout's defaults.
			if (mDTL.getBillFetchFlag() != null && mDTL.getBillFetchFlag().equalsIgnoreCase("ns")) {
				payButton.setText(getString(R.string.pay_now));
				mAmontED.setVisibility(View.VISIBLE);
				try {
					HashMap<String, Object> map = new HashMap<>();
					map.put("Login Date", PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString(Constants.LOGIN_DATE, ""));
					map.put("Mode", "APP");
					map.put("Operator/Service Detail", mDTL.getBillerName());
					map.put("Service Selected_Name", categoryName);
					map.put("Bill Fetch", "NA");
					KotlinCommonUtilityKt.trackEvents(Constants.BBPS_DETAILS__NETCORE, map);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			} else if (mDTL.getBillFetchFlag() != null && mDTL.getBillFetchFlag().equalsIgnoreCase("m")) {
				payButton.setText(getString(R.string.fetch_bill));
				mAmontED.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try{
			// Plan mode needs a BBPS biller with a non-empty plan flag and a response type that
			// matches one of the two cases below.
			if (mDTL.isBBPS() != null && !mDTL.isBBPS().equals("") && mDTL.isBBPS().equalsIgnoreCase("Y") && mDTL.getFetchPlanMdm() != null && !mDTL.getFetchPlanMdm().equals("")) {
				// MANDATORY or OPTIONAL plans with a SINGLE response type make an amount tap open
				// the plan list (type 1).
				if ((mDTL.getFetchPlanMdm().equalsIgnoreCase("MANDATORY") || mDTL.getFetchPlanMdm().equalsIgnoreCase("OPTIONAL")) && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SINGLE")) {
					enableClickAmount();
					isSubcriptionType = 1;

				} else if (mDTL.getFetchPlanMdm().equalsIgnoreCase("CONDITIONAL") && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SELECTIVE")) {
					// CONDITIONAL plans with a SELECTIVE response type make an amount tap run
					// validation first (type 2).
					enableClickAmount();
					isSubcriptionType = 2;
				}
			}
		}catch (Exception e){
			Crashlytics.logException(e);
		}


		// The amount watcher is attached only when the amount is typed. In plan mode the amount
		// comes from the picker, and the chip row is hidden.
		if(!isSubcription) {
			mAmontED.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					try {
						// charSequence is the text after the change, so this checks the same value
						// as the field's text.
						if (charSequence.length() > 0) {
							String amount = mAmontED.getText().toString();
							if (amount.isEmpty()) {
								applyInputAmountNotMatch(RechargeOperator.this, layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
							} else {
								// Typing anything other than "100", "200" or "300" clears the chip
								// highlight. The comparison uses these literals, not the chip
								// values from the recent-amount reply.
								if (!amount.equalsIgnoreCase("100") && !amount.equalsIgnoreCase("200") && !amount.equalsIgnoreCase("300")) {
									applyInputAmountNotMatch(RechargeOperator.this, layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
								}
							}
							// The amount entry is always the last one outside fetch-bill flows. In
							// those flows the amount field is hidden, so it is not typed into.
							if (valueThere.size() > 0)
								valueThere.set(valueThere.size() - 1, "true");
						} else {
							applyInputAmountNotMatch(RechargeOperator.this, layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
							if (valueThere.size() > 0)
								valueThere.set(valueThere.size() - 1, "false");
						}
						// A forced-false entry is released here too, matching the other watchers.
						if (trueValue != -1) {
							if (valueThere.size() > 0)
								valueThere.set(trueValue, "true");
							trueValue = -1;
						}
						for (int index = 0; index < valueThere.size(); index++) {
							if (valueThere.get(index).equalsIgnoreCase("true")) {
								displayButton = true;
							} else {
								displayButton = false;
								break;
							}
						}
						if (displayButton) {
							payButton.setVisibility(View.VISIBLE);
							try {
								scrollView.smoothScrollTo(0, scrollView.getBottom());
							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						} else {
							payButton.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}

				@Override
				public void afterTextChanged(Editable editable) {

				}
			});
		}else {
			amountText.setVisibility(View.GONE);
		}

		try {
			// Detects the soft keyboard by comparing the visible window frame with the root view's
			// height on every layout pass.
			final View activityRootView = findViewById(R.id.scrollView);
			activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					activityRootView.getWindowVisibleDisplayFrame(r);
					// Example: a 2000 px root with the visible frame ending at 1200 gives 800,
					// which is above the 300 px threshold, so the keyboard counts as shown.
					int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
					// A height difference above 15% of the root view means the soft keyboard is shown
					if (heightDiff > activityRootView.getRootView().getHeight()
							* 0.15) {
						// While the keyboard is open, the button follows displayButton from the
						// latest scan.
						if (displayButton) {
							payButton.setVisibility(View.VISIBLE);
							try {
								scrollView.smoothScrollTo(0, scrollView.getBottom());
							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						} else {
							payButton.setVisibility(View.GONE);
						}
					} else {
						// Without the keyboard the button is shown whatever displayButton holds,
						// and is hidden again only by the next scan or validation failure.
						payButton.setVisibility(View.VISIBLE);
					}

				}
			});
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

    /**
     * Single callback for every request posted from this screen. responseCode is the name given
     * when posting; each branch parses the JSON status, description and code, logs the reply, then
     * acts. "SU" means success, and some branches also accept "S". The logout code ends the
     * session, and other codes usually show the description. An empty result only shows a generic
     * toast.
     */
    @Override
    public void onResult(String result, String responseCode) {
        JSONObject objJsonResp = null;
        // An empty result is handled here before any branch, so no branch parses an empty string.
        if (result.isEmpty()) {
            KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));

        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_MDM_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_MDM_REQUEST_API");

                // Only "SU" counts as a successful fetch; "S" falls through to the failure
                // branches.
                if (strResponseStatus.equalsIgnoreCase("SU")) {



                    String payload = objJsonResp.optString("payload");
                    JSONObject obj = new JSONObject(payload);
                    // The reference is kept because polling and the fetch-and-pay screen both need
                    // it.
                    fetchBillRefId = obj.optString("fetchBillRefId");




                    // With the incentive preference true, the screen polls on a timer behind a
                    // blocking dialog. Otherwise it opens the fetch-and-pay screen at once.
                    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_incentive", false)) {
                        startTimer();
                        displayDialog();
                    } else {
                        // The intent carries the biller's payment, amount-exactness and range
                        // details so the next screen can take the payment without this one.
                        Intent bbpsIntent = new Intent(this, FetchBillandPayActivity.class);

                        bbpsIntent.putExtra("fetchBillRefId", fetchBillRefId);


                        // A biller with no BBPS flag is not treated as "N".
                        if ("N".equalsIgnoreCase(mDTL.isBBPS())) {
                            bbpsIntent.putExtra("fetchedBill", result);
                        }

                        // These extras come from the biller description and the form.
                        // mParamaterName and mParamaterValue come from fetchBill's validation
                        // pass.
                        bbpsIntent.putExtra("billerIcon", mDTL.getBillerIcon());
                        bbpsIntent.putExtra("paymentmode", (mDTL.getPaymentMode()));
                        bbpsIntent.putExtra("exactAmount", mDTL.getAmountExactness());
                        bbpsIntent.putExtra("minAmount", mDTL.getMinAmount());
                        bbpsIntent.putExtra("maxAmount", mDTL.getMaxAmount());
                        bbpsIntent.putExtra("customerMobile", mCustomerEd.getText().toString());
                        bbpsIntent.putExtra("mParamaterName", mParamaterName);
                        bbpsIntent.putExtra("mParamaterValue", mParamaterValue);

                        bbpsIntent.putExtra("adhocPayment", mDTL.getAdhocPayment());
                        bbpsIntent.putExtra("isBBPS", mDTL.isBBPS());
                        bbpsIntent.putExtra("billCategory", mDTL.getBillCategory());
                        bbpsIntent.putExtra("billCategory", mDTL.getBillCategory());

                        // Plan details are forwarded only in plan mode, under the keys valRefId,
                        // plantype and planId.
                        if (isSubcription) {
                            bbpsIntent.putExtra("valRefId", valRefId);
                            bbpsIntent.putExtra("plantype", jioPlanID);
                            bbpsIntent.putExtra("planId", planID);
                        }

                        try {
                            bbpsIntent.putExtra("operator", mDTL.getBillerName());
                            bbpsIntent.putExtra("category", categoryName);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        startActivity(bbpsIntent);
                    }
                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    // A logout code records the failure and clears the session; any other failure
                    // shows its description.
                    setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    logoutUser();
                } else {
                    setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    errorMessageDialog(strResponseDesc);
                }

            } catch (JSONException e) {
                Crashlytics.logException(e);
            }


        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                String jsonResult = result + "";
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_PLAN_VALIDATION_BBPS_API");

                // Validation success reveals the see-more link and stores the validation
                // reference. It then opens the plan list when the reply carries plans, or shows an
                // alert that leads to the dashboard.
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    tvSeeMorePlan.setVisibility(View.VISIBLE);
                    // Gson maps the whole reply onto the validation model, and the same model is
                    // passed to the picker screen.
                    FetchPlanValidationResponse m = new Gson().fromJson(result, FetchPlanValidationResponse.class);

                    valRefId = m.getPayload().getValRefId();
                    if(m.getPayload()!=null&&m.getPayload().getPlanResponse()!=null&&m.getPayload().getPlanResponse().size()>0) {
                        Intent i = new Intent(RechargeOperator.this, FetchPlanBbpsValidationActivity.class);
                        i.putExtra("data", m);
                        startActivityForResult(i, 300);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                    }else {
                        AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::openDashboardAndFinish);
                    }

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::finishLogged);

                }



            } catch (Exception e) {

                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_BBPS_API)) {
            try {
                objJsonResp = new JSONObject(result);

                // The plan service replies with respStatus, respDesc and respCode instead of the
                // response* keys used by the other services.
                String strResponseStatus = objJsonResp.optString("respStatus");
                String strResponseDesc = objJsonResp.optString("respDesc");
                String responseCode1 = objJsonResp.optString("respCode");

                String jsonResult = result + "";
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_PLAN_BBPS_API");

                // A successful reply with at least one plan opens the picker for request code 300.
                // An empty plan list shows the description, and the screen stays open.
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    FetchPlanBbpsResponse m = new Gson().fromJson(result, FetchPlanBbpsResponse.class);
                    if(m.getPayload()!=null&&m.getPayload().getPlans()!=null&&m.getPayload().getPlans().size()>0) {
                        Intent i = new Intent(RechargeOperator.this, FetchPlanBbpsActivity.class);
                        i.putExtra("data", m);
                        startActivityForResult(i, 300);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                    }else {
                        errorMessageDialog(strResponseDesc);
                    }

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::finishLoggedSecond);

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase("spicejobresult^&^%#&%*@&")) {
            try {
                // A parse failure here only prints the stack trace. The lines below then read from
                // objJsonResp.
                objJsonResp = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String strResponseStatus = objJsonResp.optString("responseStatus");
            String strResponseDesc = objJsonResp.optString("responseDesc");
            String responseCode1 = objJsonResp.optString("responseCode");
            KotlinCommonUtilityKt.userExApiResponse(objJsonResp.optString("payload"),responseCode1,strResponseDesc,strResponseStatus,"SPICE_JOB_RESULT");

            // On success the redirect reply's redirectUrl is added to the academy URL, together
            // with the language, agent id and login id, and opened in a web view.
            if (strResponseStatus.equalsIgnoreCase("S") || strResponseStatus.equalsIgnoreCase("SU")) {
                String payload = objJsonResp.optString("payload");
                JSONObject obj = null;
                try {
                    obj = new JSONObject(payload);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String redirectionFLag = obj.optString("redirectAction");
                String redirectURl = obj.optString("redirectUrl");
                String fileName = obj.optString("dwdFileName");
                try {
                    String language = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    language = language.toLowerCase();
                    String agentId = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString(Constants.BC_AGENT_ID_KEY, "");
                    String loginId = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("SUPERINIT_LOGINID", "");
                    // redirectUrl is inserted after "&" as raw query text, so the service is
                    // expected to return name=value pairs.
                    String url = Constants.SPICE_ACADEMY + "productDashboard?product=BBPS&"  + redirectURl + "&lang=" + language + "&bcAgentId=" + agentId + "&loginId=" + loginId;
                    Intent webintent = new Intent(RechargeOperator.this, WebviewActivityBbps.class);
                    webintent.putExtra("bbps", true);
                    webintent.putExtra("url", url);
                    webintent.putExtra("fromDashboard", true);
                    webintent.putExtra("isIffcoSelected", false);
                    webintent.putExtra("hideWebToolbar", true);
                    // Request code 105 makes onActivityResult recheck the certificate banner when
                    // the web view closes.
                    startActivityForResult(webintent, 105);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                logoutUser();
            } else {
                errorMessageDialog(strResponseDesc);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_QUICK_PAY_BILL_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                String payload = objJsonResp.optString("payload");
                KotlinCommonUtilityKt.userExApiResponse(payload,responseCode1,strResponseDesc,strResponseStatus,"RESULT_QUICK_PAY_BILL_REQUEST_API");


                // Quick-pay success logs the success event, opens the payment result screen as a
                // fresh task, and finishes this one.
                if (strResponseStatus.equalsIgnoreCase("SU")) {

                    setTxnEvent(strResponseDesc,getResources().getString(R.string.success_tag),0f);




                    // The payload is a JSON string inside the reply. billRefId and rudf1 are read
                    // from it and default to "" when absent.
                    JSONObject dd = new JSONObject(payload);
                    String billRefId = dd.optString("billRefId");
                    String rudf1 = dd.optString("rudf1");



                    Intent quickintent = new Intent(RechargeOperator.this, BBPSBillPaymentActivity.class);
                    quickintent.putExtra("billRefId", billRefId);
                    quickintent.putExtra("rudf1", rudf1);
                    quickintent.putExtra("paymentMode", mPaymentMode);
                    quickintent.putExtra("billerName", mDTL.getBillerName());
                    quickintent.putExtra("billerID", mDTL.getBillerId());
                    quickintent.putExtra("billerImage", mDTL.getBillerIcon());
                    // NEW_TASK with CLEAR_TASK clears the back stack, so Back from the result
                    // screen does not return to this form.
                    quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(quickintent);
                    finish();

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    setTxnEvent(strResponseDesc,getResources().getString(R.string.fail_tag),0f);
                    logoutUser();
                } else {
                    setTxnEvent(strResponseDesc,getResources().getString(R.string.fail_tag),0f);
                    errorMessageDialog(strResponseDesc);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }  else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API)) {
            try {

                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,objJsonResp.optString("responseDesc"),strResponseStatus,"RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");

                // A successful fee reply opens the confirmation dialog, which receives the full
                // reply and the form values.
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {

                    BBPSTransactionConfirmationDialog newFragment = new BBPSTransactionConfirmationDialog();
                    Bundle args = new Bundle();
                    args.putString("result", result);
                    args.putString("billerName", mDTL.getBillerName());
                    args.putString("billerImage", mDTL.getBillerIcon());
                    args.putString("billAmount", mAmontED.getText().toString());
                    args.putString("billerId", mDTL.getBillerId());
                    args.putString("billerCategory", mDTL.getBillCategory());
                    args.putString("customermobile", mCustomerEd.getText().toString());
                    args.putString("mParamaterName", mParamaterName);
                    args.putString("mParamaterValue", mParamaterValue);
                    newFragment.setArguments(args);
                    newFragment.show(getSupportFragmentManager(), "RechargeOperator");

                }else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    errorMessageDialog(strResponseDesc);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,objJsonResp.optString("responseDesc"),strResponseStatus,"RESULT_NON_BBPS_RECHARGE_REQUEST_API");

                // Non-BBPS success passes the whole reply, decoded with Gson, to the result screen
                // and clears the task as quick pay does.
                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    String payload = objJsonResp.optString("payload");
                    JSONObject dd = new JSONObject(payload);
                    Intent quickintent = new Intent(RechargeOperator.this, NewNonBBPSBillPaymentActivity.class);
                    quickintent.putExtra("payload", new Gson().fromJson(result, RechargeSucessModel.class));
                    quickintent.putExtra("billerName", mDTL.getBillerDisplayName());
                    quickintent.putExtra("billerID", mDTL.getBillerId());
                    quickintent.putExtra("billerImage", mDTL.getBillerIcon());
                    // The result screen is always told the recharge type is "POSTPAID", whatever
                    // the category.
                    quickintent.putExtra("RECHARGE_TYPE","POSTPAID");
                    quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(quickintent);
                    finish();
                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    errorMessageDialog(strResponseDesc);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_RECENT_PREPAID_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String responseCode1 = objJsonResp.optString("responseCode");
                String strResponseStatus = objJsonResp.optString("responseStatus");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,objJsonResp.optString("responseDesc"),strResponseStatus,"RESULT_RECENT_PREPAID_REQUEST_API");

                // The first three recent amounts replace the chip values in order. All three
                // labels are rewritten on each pass, so with only one amount the other two keep
                // their current values.
                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    JSONArray jsonArray;
                    String payload = objJsonResp.optString("payload");

                    jsonArray = new JSONArray(payload);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_objitem = (JSONObject) jsonArray.get(i);
                            String amount = json_objitem.optString("amount");
                            if (i == 0) {
                                _text20 = amount;
                            } else if (i == 1) {
                                _text50 = amount;
                            } else if (i == 2) {
                                _text100 = amount;
                            }
                            tvPlus20.setText(getResources().getString(R.string.rupayy) + " " + _text20);
                            tvPlus50.setText(getResources().getString(R.string.rupayy) + " " + _text50);
                            tvPlus100.setText(getResources().getString(R.string.rupayy) + " " + _text100);
                        }
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_BILL_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,strResponseDesc,strResponseStatus,"RESULT_FETCH_BILL_REQUEST_API");


                // Poll replies: "SU" changes nothing here. The logout code clears the session and
                // "301" stops with an alert. Any other failure retries, up to the limit in the
                // comment below.
                if (strResponseStatus.equalsIgnoreCase("SU")) {

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    setUserLogout();
                }else if (responseCode1.equalsIgnoreCase("301")){
                    // A "301" reply hides the polling dialogs, logs the failure and finishes the
                    // screen once the alert is acknowledged.
                    try {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                        setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::finishLoggedThird);
                } else {
                    // retry the bill fetch until the third failure
                    if(numberOfTimes==2){
                        try {
                            materialDialog.hide();
                            mOverlayDialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::finishPlain);
                    }else {
                        // Example: the first poll runs with numberOfTimes 0; a failure raises it
                        // to 1 and schedules splittBBPS[1]; the next failure raises it to 2 and
                        // schedules splittBBPS[2]; a third failure sees 2 and stops with an alert.
                        // That makes three polls in all.
                        numberOfTimes++;
                        startTimer();
                    }
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CUSTOMER_CONCENT_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                // The consent reply shows the terms row and sets the checkbox from consentFlag. It
                // also commits the flag and stores the short and full consent texts for the "know
                // more" alert.
                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    termsLayout.setVisibility(View.VISIBLE);
                    String payload = objJsonResp.optString("payload");
                    objJsonResp = new JSONObject(payload);
                    consentFlag = objJsonResp.optString("consentFlag");
                    if (consentFlag.equalsIgnoreCase("Y")) {
                        termsCheck.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;
                    } else {
                        termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;
                    }
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_consent_flag", consentFlag).commit();
                    termsAndCond.setText(objJsonResp.optString("consentShortDesc"));
                    consentDesc = objJsonResp.optString("consentDesc");
                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::finishPlainAlt);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_SUBDIVISION_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("respStatus");
                String strResponseDesc = objJsonResp.optString("respDesc");
                String responseCode1 = objJsonResp.optString("respCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,strResponseDesc,strResponseStatus,"RESULT_FETCH_SUBDIVISION_API");


                // Autofill success stores the suggestions and takes autofillName from the first
                // entry, then builds the form. Building here ensures addView already knows which
                // row gets the autocomplete widget.
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    AutoFillDataModel  m = new Gson().fromJson(result, AutoFillDataModel .class);
                    subDivisionDatumList = m.getPayload().getSubDivisionData();
                    // An empty suggestion list throws here and is only logged, so the form is not
                    // built.
                    autofillName  = m.getPayload().getSubDivisionData().get(0).getParamName();
                    if(mParamGroupList!=null&&mParamGroupList.size()>0)
                        operatorSelectedItem(mDTL,0,mParamGroupList.get(0));
                    else
                        operatorSelectedItem(mDTL,0,null);
                }
                else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::finishLoggedAlt);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Cancels any pending poll so that the timer cannot post a request after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * Reports the screen name each time the screen comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(this, "BBPS Input fields screen", "BBPS Input fields screen");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * A tap on a parameter group rebuilds the form with only that group's parameters.
     */
    @Override
    public void onStoryClickListener(final int pos) {
        BillerParamGroupsItem mParamGroup = mParamGroupList.get(pos);
        operatorSelectedItem(mDTL, 0, mParamGroup);
    }

    /**
     * Rebuilds the form. It clears the row containers, maps and entry list. It then adds rows: for
     * a group, only the group's parameters, matched by name against the biller's list; without
     * groups, every parameter. Finally it appends the trailing entries and builds the payment-mode
     * section. onCreate, the autofill reply and group taps all call it.
     */
    public void operatorSelectedItem(final BillerMdmItem dtl, final int position, BillerParamGroupsItem mParamGroup) {
        mDTL = dtl;
        if (mParamGroup != null) {
            String mGroupName = mParamGroup.getGroupName() + "";
            String groupParam = mParamGroup.getParams().toString() + "";
        }
        try {
            // The BBPS logo follows the biller's flag, which is compared ignoring case.
            if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                bbps_lo.setVisibility(View.VISIBLE);
            } else {
                bbps_lo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Old rows and payment widgets are removed first, so that a rebuild does not stack a
            // second form under the first.
            mainLinearView.removeAllViews();
            payment_layout.removeAllViews();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // New maps and a cleared entry list make the indices from the previous build
            // meaningless to getValuesFromEditText and the watchers.
            editViewArrayList = new LinkedHashMap<>();
            editViewArrayListVisibility = new LinkedHashMap<>();
            // trueValue is reset with the list, so an index from the old form cannot be restored
            // in the new one.
            valueThere.clear();
            trueValue = -1;
            if (mParamGroupList != null && mParamGroupList.size() > 0) {
                if (mParamGroup != null) {
                    // Each group parameter is matched by name, ignoring case, against the biller's
                    // list. The row keeps the biller-list index as its id and map key.
                    for (int i = 0; i < mParamGroup.getParams().size(); i++) {
                        String params = mParamGroup.getParams().get(i);
                        for (int j = 0; j < dtl.getBillerParam().size(); j++) {
                            BillerParamItem itemP = dtl.getBillerParam().get(j);
                            if (itemP.getParamName().equalsIgnoreCase(params)) {
                                addView(itemP, j, dtl.getBillCategory(), dtl);
                                isGroupBy = true;
                            }
                        }
                    }
                }

            } else {
                // Without groups, every biller parameter gets a row in list order, so row ids run
                // from 0 upwards.
                for (int i = 0; i < dtl.getBillerParam().size(); i++) {
                    BillerParamItem itemP = dtl.getBillerParam().get(i);
                    addView(itemP, i, dtl.getBillCategory(), dtl);
                    isGroupBy = false;
                }
            }

            // A fetch-bill flow appends one "false" entry and any other flow appends two. The
            // list is cleared above, so entries from an earlier selection do not remain.
            if (isFetchBill) {
                valueThere.add("false");
            } else {
                valueThere.add("false");
                valueThere.add("false");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // A fetch-bill flow has no payment choice on this screen and fixes the mode to "Cash".
            if (isFetchBill) {
                txtPaymentDetails.setVisibility(View.GONE);
                mPaymentMode = "Cash";
            } else {
                txtPaymentDetails.setVisibility(View.VISIBLE);
                String paymentMode = dtl.getPaymentMode();

                RadioGroup rg = new RadioGroup(this);

                // Modes joined by '|' become radio buttons with ids 10000 + index, and the first
                // is checked and becomes mPaymentMode. For example, "Cash|AEPS" gives ids 10000
                // and 10001, with Cash selected. A single mode is shown as plain text.
                if (paymentMode.contains("|")) {

                    String paymentModeArray[] = paymentMode.split("\\|");


                    rb = new RadioButton[paymentModeArray.length];
                    rg.setOrientation(RadioGroup.VERTICAL);

                    for (int i = 0; i < paymentModeArray.length; i++) {
                        rb[i] = new RadioButton(this);
                        rb[i].setText(paymentModeArray[i]);
                        // Offsetting by 10000 keeps these ids apart from the parameter row ids,
                        // which start at 0.
                        rb[i].setId(i + 10000);
                        rg.addView(rb[i]);

                        if (i == 0) {
                            mPaymentMode = paymentModeArray[0];
                            rb[i].setChecked(true);
                        }
                    }

                    payment_layout.addView(rg);

                } else {
                    RobotoRegularTextView card_payment_due_amount = new RobotoRegularTextView(this);
                    card_payment_due_amount.setText(paymentMode);
                    card_payment_due_amount.setTextColor(getResources().getColor(R.color.black));
                    card_payment_due_amount.setTextSize(17f);
                    card_payment_due_amount.setAlpha(0.54f);
                    payment_layout.addView(card_payment_due_amount);

                    // A single mode is used as it is, with nothing for the user to choose.
                    mPaymentMode = paymentMode;
                }
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        // The checked id leads back to the button, whose label becomes the new
                        // payment mode.
                        int selectedId = group.getCheckedRadioButtonId();
                        RadioButton rbDummy = findViewById(selectedId);

                        RechargeOperator.setPaymentMode(RechargeOperator.this, rbDummy.getText().toString());
                        if (RechargeOperator.getPaymentMode(RechargeOperator.this) != null
                                && RechargeOperator.getPaymentMode(RechargeOperator.this).equalsIgnoreCase("aeps")) {
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this);
                            String mAEPSStatus = pref.getString("aeps_enabled", "");
                            // When AEPS is picked but the stored AEPS flag is not "Y", the
                            // unavailable message is shown and the last allowed button is checked
                            // again. That fires this listener once more and sets the mode back to
                            // that button's label.
                            if (mAEPSStatus == null || !mAEPSStatus.equalsIgnoreCase("Y")) {
                                String message = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this)
                                        .getString("aeps_message", "");
                                RechargeOperator.showServiceNotAvailable(RechargeOperator.this, message);
                                // AEPS is not enabled: restore the previously selected mode
                                RechargeOperator.getRb(RechargeOperator.this)[RechargeOperator.getLastRadioButton(RechargeOperator.this)]
                                        .setChecked(true);
                            }
                        } else {
                            // Only non-AEPS choices are remembered, so a revert never lands back
                            // on AEPS.
                            RechargeOperator.setLastRadioButton(RechargeOperator.this, group.indexOfChild(rbDummy));
                        }


                        // Each change is reported with the resulting mode name, including the mode
                        // restored after a revert.
                        try {
                            MudraApplication.setGoogleEvent("BBPS Payment mode" + " "
                                    + RechargeOperator.getPaymentMode(RechargeOperator.this), "clicked", "BBPS Payment mode");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Lists the parameter groups only when there is at least one. The adapter gets this activity
     * as its callback for group taps.
     */
    public void setAdapter() {
        try {
            if (mParamGroupList != null && mParamGroupList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RechargeOperator.this,
                        LinearLayoutManager.VERTICAL, false);
                recyclerViewBill.setLayoutManager(linearLayoutManager);
                RadioBillParamAdapter adapter = new RadioBillParamAdapter(RechargeOperator.this, mParamGroupList, this);
                recyclerViewBill.setAdapter(adapter);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Callback for the unavailable alert; it does nothing when the alert is dismissed.
     */
    private static Unit serviceNotAvailableUnit() {
        return null;
    }


    /**
     * Array adapter for the autocomplete suggestions, with its own substring filter. dataList
     * holds what the dropdown shows, and dataListAllItems holds the full list copied on the first
     * filter pass.
     */
    public class CustomListAdapter extends ArrayAdapter {
        private final Context mContext;
        private final int itemLayout;
        /**
         * One filter instance is reused for every query typed into the field.
         */
        private final ListFilter listFilter = new ListFilter();
        private List<String> dataList;
        private List<String> dataListAllItems;

        /**
         * dataList starts out as the caller's list itself; the filter later swaps it for result
         * lists.
         */
        public CustomListAdapter(Context context, int resource, List<String> storeDataLst) {
            super(context, resource, storeDataLst);
            dataList = storeDataLst;
            mContext = context;
            itemLayout = resource;
        }

        /**
         * Static accessors for the two lists, for code outside the inner classes.
         */
        public static List getDataList(CustomListAdapter adapter) {
            return adapter.dataList;
        }

        public static List getDataListAllItems(CustomListAdapter adapter) {
            return adapter.dataListAllItems;
        }

        public static void setDataList(CustomListAdapter adapter, List dataList) {
            adapter.dataList = dataList;
        }

        public static void setDataListAllItems(CustomListAdapter adapter, List dataListAllItems) {
            adapter.dataListAllItems = dataListAllItems;
        }

        /**
         * The count and items come from the filtered list, not the full one.
         */
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public String getItem(int position) {
            return dataList.get(position);
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return listFilter;
        }

        /**
         * Reuses a recycled row when one is given, and writes the suggestion into the layout's
         * android.R.id.text1 view.
         */
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(itemLayout, parent, false);
            }

            String data = getItem(position);
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setText(data);
            return view;
        }

        /**
         * Filter runs performFiltering on a worker thread and publishResults on the UI thread. The
         * lock guards the full-list snapshot.
         */
        public class ListFilter extends Filter {
            private final Object lock = new Object();

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list replaces dataList, and a null result leaves it null.
                if (results.values != null) {
                    dataList = (ArrayList<String>) results.values;
                } else {
                    dataList = null;
                }
                // A non-empty result refreshes the dropdown; an empty one marks the data invalid
                // so the dropdown closes.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // The full list is copied on the first filter pass, before any narrowing, so later
                // queries always search every suggestion.
                if (dataListAllItems == null) {
                    synchronized (lock) {
                        dataListAllItems = new ArrayList<>(dataList);
                    }
                }

                // An empty query restores the full list.
                if (prefix == null || prefix.length() == 0) {
                    synchronized (lock) {
                        results.values = dataListAllItems;
                        results.count = dataListAllItems.size();
                    }
                } else {
                    // Matching is a case-insensitive substring test. For example, "nor" matches
                    // "North-101" and "Far North-22".
                    String searchStrLowerCase = prefix.toString().toLowerCase();

                    ArrayList<String> matchValues = new ArrayList<String>();

                    for (String dataItem : dataListAllItems) {
                        if (dataItem.toLowerCase().contains(searchStrLowerCase)) {
                            matchValues.add(dataItem);
                        }
                    }

                    results.values = matchValues;
                    results.count = matchValues.size();
                }

                return results;
            }
        }
    }

}
