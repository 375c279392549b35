package spice.mudra.bbps;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamGroupsItem;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen for paying one biller's bill. The biller comes in as JSON in the "passed_dtl" extra and
 * the category name in "selectedItem". The pay button shows only when every slot in valueThere
 * reads "true".
 */
public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack, AddaPollCallBack {
	private ImageView backArrowImage, termsCheck, bbps_lo;
	private View view;
	private TextView toolbarTitleText, textDetails, informationTxt, wallet_balance, waletBalanceAgent, txtPaymentDetails, tvPlus20, tvPlus50, tvPlus100, txtKnowMore;
	private EditText mAmontED, mCustomerEd;
	private TextInputLayout mCustomerTxt;
	private TextView termsAndCond, amountdecl, tvTips, tvHowToUse;
	private LinearLayout amountText, info;
	private LinearLayout walletView, layout1, layout2, layout3;
	private LinearLayout mainLinearView;
	private Button payButton;
	private ImageView notificationIconToolbar;
	private RelativeLayout relLayout, termsLayout, constraintToolTip, mainView;
	private FrameLayout notificationLayout;
	private CardView card_view_form, card_view;
	private ProgressBar progressBar;
	private Toolbar mToolbar;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private ImageView operator_item;
	private TextView txt_bbps, tvSeeMorePlan;
	private boolean isFromPending;
	LinearLayout offerServices;
	RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
	TextView offerTxtOne,offerTxtTwo,offerTxtThree,offerKnowMore, offerKnowMoreTwo;
	private String bbpsType;
	private LinearLayout payment_layout;
	private ImageView imgOfferOne, imgOfferTwo;
	private LinearLayout.LayoutParams layoutParams;
	private ScrollView scrollView;
	private String payeeJsonData;
	private RecyclerView recyclerViewBill;
	private ConstraintLayout bbpsTagConstraint;
	private boolean isSubcription;
	private int isSubcriptionType;
	private TextView tvDisclamir;
	private String disclamerText, selectedState, selectedDistrict;
	List<String> getOffers;
	Set<String> set;
	private SharedPreferences pref;
	private BillerMdmItem mDTL;
	private String scheduleApi;
	private String[] splittBBPS;
	private boolean isFetchBill = false;
	private String categoryName;
	private String mobileNo;
	private final ArrayList<BillerParamGroupsItem> mParamGroupList;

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
			// The landing time is stored so later steps can measure how long the user spends on
			// this service.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
			setEvent("Bill Screen Landed", "Clicked", "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// This clears any mobile number saved by an earlier bill flow. commit() writes it before
		// the screen goes on.
		try {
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
			// Only billers with parameter groups get a list here. The first group starts selected,
			// so there is always one active group.
			if (mDTL != null && mDTL.getBillerParamGroups() != null && mDTL.getBillerParamGroups().size() > 0) {
				mParamGroupList.addAll(mDTL.getBillerParamGroups());
				mParamGroupList.get(0).setSelected(true);
				textDetails.setText("Select consumer details you have");
			}
		} catch (Exception ignored) {
		}


		// "bbps_ack_attempt" is stored as values joined by '|'. If it is missing or has no '|',
		// three entries of "20" are used instead.
		try {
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
		mAmontED.setOnClickListener(this);
		setAdapter();
		checkCertificateVisibility();

		try {
			// Records this flow under recharge category id "5" for screens that read
			// "rechareg_cat_id".
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("rechareg_cat_id", "5").apply();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		tvDisclamir = (TextView) findViewById(R.id.tvDisclamir);
		String payDisclaimer = pref.getString("bbps_pay_disc", "");

		String isBBPS = mDTL.isBBPS();
		// Only the "m" fetch flag hides the min/max line. Every other flag shows the biller's
		// amount range instead.
		if (mDTL.getBillFetchFlag().equalsIgnoreCase("m")) {
			// The "bbps_pay_disc" value has the form "services##text". The services part is either
			// a "||"-separated category list, "ALL", or a single category. The disclaimer shows
			// only for BBPS billers whose category matches. A value with nothing after "##" makes
			// index 1 throw.
			if (payDisclaimer != null && payDisclaimer.length() > 0 && payDisclaimer.contains("##")) {
				String[] splittBBPS = payDisclaimer.split("##");
				disclamerText = splittBBPS[1];
				String services = splittBBPS[0];
				if (services.contains("||")) {
					String[] str = services.split("\\|\\|");
					for (int i = 0; i < str.length; i++) {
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
			amountdecl.setVisibility(View.GONE);
			amountdecl.setText("");
		} else {
			amountdecl.setVisibility(View.VISIBLE);
			amountdecl.setText(CommonUtility.getMinandMax(this, mDTL.getMinAmount(), mDTL.getMaxAmount()));
		}

			try {
				// This sits in its own try block so that a null biller description cannot stop the
				// rest of setup.
				String disclamer = disclamerText + "";
				String billerDesc = mDTL.getBillerDesc() + "";

				if (mDTL.getBillerDesc() != null && !mDTL.getBillerDesc().isEmpty()) {
					if (disclamerText == null) {
						disclamerText = "";
					}
					// The biller description is appended below any disclaimer. A missing
					// disclaimer becomes an empty first line rather than the text "null".
					String description = disclamerText + "\n" + mDTL.getBillerDesc();
					tvDisclamir.setVisibility(View.VISIBLE);
					tvDisclamir.setText(description);
				}
				// This is posted so that it runs after the disclaimer's layout pass, once its
				// final text and size are known.
				tvDisclamir.post(() -> onDisclaimerLaidOut());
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

		termsCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (checkFlag){
					termsCheck.setImageResource(R.drawable.checkbox_unchecked);
					checkFlag = false;
					consentFlag = "N";
					// The consent choice is saved straight away with commit(), so the next screen
					// reads the current "Y" or "N".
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
			// Each known category maps to its own stored offer set. Other categories get an empty
			// offer key and no offers.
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
			// With the campaign flag "Y", campaign banners replace the regular service offers.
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
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.no_operator_bg)
					.showImageOnFail(R.drawable.no_operator_bg)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.ALPHA_8)
					.build();
			imageLoader.displayImage(mDTL.getBillerIcon(), operator_item, options);
			txt_bbps.setText(mDTL.getBillerDisplayName());
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// Autofill billers get their fields from the API first. Other billers get the operator
		// form set up straight away, using the first parameter group if there is one.
		if (mDTL.getAutofillFlag() != null && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
			getAutoFillDataFromAPI();
		} else {
			if (mParamGroupList != null && mParamGroupList.size() > 0)
				operatorSelectedItem(mDTL, 0, mParamGroupList.get(0));
			else
				operatorSelectedItem(mDTL, 0, null);
		}

		try {
			// The info block is hidden only for the Mobile Postpaid category.
			if (mDTL.getBillCategory() != null && mDTL.getBillCategory().equalsIgnoreCase("Mobile Postpaid")) {
				info.setVisibility(View.GONE);
			} else {
				info.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			// Only DTH shows the quick-amount row and requests recent prepaid entries. Any failure
			// while building that request hides the row again.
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
					// isExecuted makes the tooltip logic run only on the first focus gain in this
					// activity. Every later focus change just hides the tooltip.
					if(!isExecuted){
						if (hasFocus) {
							isExecuted = true;
							try {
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
									// The tip shows for the first "counter" visits and then on
									// every "multiplier"-th one. For example, with counter 3 and
									// multiplier 5 it shows at counts 1, 2, 3, 5, 10 and so on. A
									// multiplier of 0 or a non-numeric value throws, which the
									// catch turns into a hidden tooltip.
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
										// Picks one tip at random from the language-specific JSON
										// array. An empty array makes nextInt throw, and the
										// tooltip is then hidden.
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

									// The stored count goes up on every qualifying focus, whether
									// or not the tip was shown, so the modulo schedule keeps
									// advancing.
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
					if (charSequence.length() > 0){
						constraintToolTip.setVisibility(View.GONE);
					}
				} catch (Exception e){
					Crashlytics.logException(e);
				}

				// Picks the valueThere slot for the customer field. When a bill is fetched, the
				// last slot is the customer field. Otherwise the amount watcher owns the last
				// slot, so this field takes the one before it.
				try {
					int value;
					if (isFetchBill) {
						// With a single slot and no bill fetch, this index would be -1. The set
						// call would then throw, and the catch below would swallow it.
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
						// Ten characters counts as a complete entry. It shows a tick, and without
						// a bill fetch it moves focus on to the amount field.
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
						if (valueThere.size() > 0)
							valueThere.set(value, "true");
					} else {
						if (valueThere.size() > 0)
							valueThere.set(value, "false");
					}
					// trueValue is a one-shot index forced to "true" on the next edit. It is then
					// reset to -1 so later edits do not force it again.
					if (trueValue != -1) {
						valueThere.set(trueValue, "true");
						trueValue = -1;
					}
					// displayButton ends true only if every slot is "true" and stops at the first
					// other value. An empty list leaves displayButton with its previous value.
					for (int index = 0; index < valueThere.size(); index++) {
						if (valueThere.get(index).equalsIgnoreCase("true")) {
							displayButton = true;
						} else {
							displayButton = false;
							break;
						}
					}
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
			// same slot and button logic. At this point isFetchBill still holds its initial false
			// value, because the bill fetch flag is read further down.
			mCustomerEd.setText(mobileNo);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			// "ns" pays an amount the user types. "m" fetches the bill first, so the amount field
			// is hidden and the button reads "fetch bill".
			if (mDTL.getBillFetchFlag() != null && mDTL.getBillFetchFlag().equalsIgnoreCase("ns")) {
				isFetchBill = false;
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
				isFetchBill = true;
				payButton.setText(getString(R.string.fetch_bill));
				mAmontED.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try{
			if (mDTL.isBBPS() != null && !mDTL.isBBPS().equals("") && mDTL.isBBPS().equalsIgnoreCase("Y") && mDTL.getFetchPlanMdm() != null && !mDTL.getFetchPlanMdm().equals("")) {
				// Plan fetching applies only to BBPS billers. MANDATORY or OPTIONAL plans with a
				// SINGLE response give type 1. CONDITIONAL plans with a SELECTIVE response give
				// type 2. Any other combination leaves the amount field without plan clicks.
				if ((mDTL.getFetchPlanMdm().equalsIgnoreCase("MANDATORY") || mDTL.getFetchPlanMdm().equalsIgnoreCase("OPTIONAL")) && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SINGLE")) {
					enableClickAmount();
					isSubcriptionType = 1;

				} else if (mDTL.getFetchPlanMdm().equalsIgnoreCase("CONDITIONAL") && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SELECTIVE")) {
					enableClickAmount();
					isSubcriptionType = 2;
				}
			}
		}catch (Exception e){
			Crashlytics.logException(e);
		}


		// The amount watcher, and with it control of the last valueThere slot, is added only when
		// isSubcription is false. When it is true, the quick-amount row is hidden instead.
		if(!isSubcription) {
			mAmontED.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					try {
						if (charSequence.length() > 0) {
							String amount = mAmontED.getText().toString();
							if (amount.isEmpty()) {
								applyInputAmountNotMatch(RechargeOperator.this, layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
							} else {
								// The amounts 100, 200 and 300 match the three quick-amount chips.
								// Any other value resets the chips to their unselected look.
								if (!amount.equalsIgnoreCase("100") && !amount.equalsIgnoreCase("200") && !amount.equalsIgnoreCase("300")) {
									applyInputAmountNotMatch(RechargeOperator.this, layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
								}
							}
							// The amount field always owns the last valueThere slot. Empty text
							// marks it "false".
							if (valueThere.size() > 0)
								valueThere.set(valueThere.size() - 1, "true");
						} else {
							applyInputAmountNotMatch(RechargeOperator.this, layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
							if (valueThere.size() > 0)
								valueThere.set(valueThere.size() - 1, "false");
						}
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
			final View activityRootView = findViewById(R.id.scrollView);
			activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					activityRootView.getWindowVisibleDisplayFrame(r);
					// The visible frame's bottom is compared to the full root height to spot the
					// soft keyboard. With a 2000 px root, a gap over 300 px counts as the keyboard
					// being open.
					int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
					// A height difference above 15% of the root view means the soft keyboard is shown
					if (heightDiff > activityRootView.getRootView().getHeight()
							* 0.15) {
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
						// With the keyboard closed, the pay button is shown no matter what
						// displayButton holds.
						payButton.setVisibility(View.VISIBLE);
					}

				}
			});
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
