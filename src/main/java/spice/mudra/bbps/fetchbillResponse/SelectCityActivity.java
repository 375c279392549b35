/*
 * Shows the cities of one state, read from the cached bill-payment category JSON in the local
 * database, and lets the user narrow the list by typing or fill a city from the device location
 * through the geocoder. Picking a city, by tap or by geocoding, runs stateClick. It writes the
 * city into the stored category record for billerId, then either returns the city to the caller or
 * opens the next screen; navigateDone keeps this to one navigation per resume. When opened with
 * from set to dashboard, setServiceBanner reads a pipe-separated banner spec from preferences,
 * manages a per-version display counter, and turns a banner tap into one of many cross-service
 * routes. One route posts an mATM config request whose reply comes back through onResult, which
 * stores the returned fields in preferences and opens the mATM screen.
 */
package spice.mudra.bbps.fetchbillResponse;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.SelectDistrictActivity;
import spice.mudra.bbps.SelectOperatorActivity;
import spice.mudra.bbps.SelectStateAdapter;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.bbps.bbpsnew.CityMappingItem;
import spice.mudra.database.DBStateCity;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.GPSTracker;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;

/**
 * Acts as click listener for the toolbar views, as the adapter's city-tap callback through
 * stateClick, and as the VolleyResponse target for the one network request it makes, whose reply
 * lands in onResult.
 */
public class SelectCityActivity extends RuntimePermissionsActivity implements View.OnClickListener, SelectStateAdapter.OnStateClickListener, VolleyResponse {
	private ProgressBar progressBar;

	private Toolbar toolBar;

	private View view;


	private FrameLayout notificationLayout;
	private ImageView backArrowImage;
	private SharedPreferences pref;
	private ProgressBarHandler materialDialog;

	/**
	 * Set by the first city pick so that a second tap or a late geocoder callback cannot start
	 * navigation twice. onResume and a click on the location view clear it again.
	 */
	public boolean navigateDone = false;
	Context mContext;
	/**
	 * Request code passed to requestAppPermissions when aepsClicked finds storage permissions
	 * missing. onPermissionsGranted does nothing with it, so nothing resumes the AEPS flow from
	 * here.
	 */
	int WRITE_STORAGE = 31;
	/**
	 * Full-screen panel that blocks touches while a location fetch runs. fetchingLocation creates
	 * it together with materialDialog, and stateClick dismisses it only when materialDialog is
	 * still showing.
	 */
	private Dialog mOverlayDialog;
	private RecyclerView recyclerView;
	private SelectStateAdapter stateAdapter;
	private TextView txtLocation;
	private EditText ed_state;
	private CheckBox check_box;
	private DBStateCity db;

	private TextView toolbarTitleText;
	private LinearLayout walletView;
	private TextView wallet_balance;
	private TextView waletBalanceAgent;
	private AlertDialog alertDialogMatmService;
	private RelativeLayout relImageBanner;
	private ImageView ivImageView;
	private TextView ivBannerCross;
	private TextView skipText;
	/**
	 * Holds only the auto-hide timer built in setImageView. The skip countdown timer is kept in a
	 * local variable, so the close button's cancel call reaches only the auto-hide timer.
	 */
	private CountDownTimer countDownTimer;
	private ProgressBar progressBar1;

	private ImageView notificationIconToolbar;
	/**
	 * True only when the from extra equals dashboard, ignoring case. It is checked once at the end
	 * of onCreate to decide whether setServiceBanner runs.
	 */
	private boolean displayBanner;

	private LinearLayout outerView;
	private LinearLayout innerView;
	private DisplayImageOptions options;
	private TextView phishingData;
	RelativeLayout rlCrossService;
	TextView txtCrossService;
	private Button btnNext;
	private String from;
	/**
	 * Holds the city names of the state in stateSelected. getDetailsFromDatabase clears and
	 * refills this same object and returns it, and the list is then handed to the adapter.
	 */
	private ArrayList<String> stateList = new ArrayList<>();
	/**
	 * The fields filled only after a hasExtra check keep "" when that extra is missing.
	 * categoryName, billerId, billerType and from are read without that check, so they become null
	 * when their extra is absent.
	 */
	private String categoryName = "";
	private String stateSelected = "";
	private String mobileNo = "";
	private String quick_pay = "";
	private boolean fromQuickPay;
	private String billerType = "";
	private String billerId = "";
	private String uiStateFilter = "";

	/**
	 * Reads every intent extra, each in its own try so one failure does not skip the rest. It then
	 * builds the toolbar, loads the sorted cities, wires the search box to the adapter filter, and
	 * shows the banner only for dashboard launches.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_state_activity);

		try {
			MudraApplication.setScreenName(this, "BBPS State Screen", "BBPS State Screen");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			this.mContext = this;
			this.pref = PreferenceManager.getDefaultSharedPreferences(this);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			// No hasExtra guard here: a missing selectedItem leaves categoryName null, and
			// navigateActivity later calls equalsIgnoreCase on it.
			this.categoryName = getIntent().getStringExtra("selectedItem");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			// stateSelected must be read before getDetailsFromDatabase runs below, because it
			// decides which state's cities are loaded. If it stays empty, the list stays empty.
			if (getIntent().hasExtra("selectedState"))
				this.stateSelected = getIntent().getStringExtra("selectedState");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			this.billerId = getIntent().getStringExtra("selectedId");

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			this.billerType = getIntent().getStringExtra("selectedCriteria");

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			if (getIntent().hasExtra("uiStateFilter"))
				this.uiStateFilter = getIntent().getStringExtra("uiStateFilter");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}


		try {
			if (getIntent().hasExtra("mobileNo"))
				this.mobileNo = getIntent().getStringExtra("mobileNo");
			// Any other value of from, or none, leaves displayBanner false. The value is still
			// forwarded to both next screens by navigateActivity.
			this.from = getIntent().getStringExtra("from");
			if (this.from != null && this.from.equalsIgnoreCase("dashboard")) {
				this.displayBanner = true;
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			// The quick-pay pair is forwarded only on the district route in navigateActivity.
			// There it replaces the direct and mobileNo extras.
			if (getIntent().hasExtra("quick_pay"))
				this.quick_pay = getIntent().getStringExtra("quick_pay");
			if (getIntent().hasExtra("fromQuickPay"))
				this.fromQuickPay = getIntent().getBooleanExtra("fromQuickPay", false);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// setUpToolbar reads pref to build the balance text, so it must run after pref is assigned
		// above. The city list must be loaded before the adapter is built from it.
		setUpToolbar();
		this.stateList = getDetailsFromDatabase();
		this.recyclerView = findViewById(R.id.recycler_view);
		this.txtLocation = findViewById(R.id.txtLocation);
		this.ed_state = findViewById(R.id.ed_state);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		this.relImageBanner = findViewById(R.id.relImageBanner);
		this.ivImageView = this.findViewById(R.id.ivImageView);
		this.ivBannerCross = this.findViewById(R.id.ivBannerCross);
		this.skipText = this.findViewById(R.id.skipText);
		this.outerView = this.findViewById(R.id.outerView);
		this.innerView = this.findViewById(R.id.innerView);
		this.progressBar1 = this.findViewById(R.id.progressBar1);
		// The location shortcut is hidden here, so city choice starts from the list unless the
		// location view is made visible or clicked from code.
		this.ed_state.setHint("Search City");
		this.txtLocation.setVisibility(View.GONE);
		this.rlCrossService = this.findViewById(R.id.rlCrossService);
		this.txtCrossService = this.findViewById(R.id.txtCrossService);
		this.btnNext = this.findViewById(R.id.btnNext);
		// The adapter is built after stateList has been filled and sorted, with this activity
		// passed both as context and as the listener that receives stateClick.
		this.stateAdapter = new SelectStateAdapter(this, this, this.stateList, this);
		recyclerView.setAdapter(this.stateAdapter);

		this.ed_state.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				try {
					if (stateAdapter != null)
						stateAdapter.getFilter().filter(charSequence);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// The banner is set up last, after every view it touches has been looked up above.
		if (this.displayBanner) {
			setServiceBanner();
		}
	}

	/**
	 * Parses the cached category JSON with Gson and scans cityMapping for the first entry whose
	 * state equals stateSelected, ignoring case, then copies that entry's cities and sorts them
	 * ignoring case. For example, state kerala matches Kerala, and cities Thrissur, kochi,
	 * Alappuzha become Alappuzha, kochi, Thrissur. A null or empty cache returns the cleared list.
	 * The Gson call sits outside any try here, so a parse failure leaves this method.
	 */
	private ArrayList<String> getDetailsFromDatabase() {
		// Clearing first makes repeated calls refill the list instead of appending duplicates.
		this.stateList.clear();
		String xmlString = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
		if (xmlString != null && !xmlString.isEmpty() && xmlString.length() > 0) {
			BbpsCategoryResponse response = new Gson().fromJson(xmlString, BbpsCategoryResponse.class);
			try {
				// With no state chosen no cities are added, and the sort below then runs on an
				// empty list.
				if (this.stateSelected != null && !this.stateSelected.isEmpty()) {
					if (response.getCityMapping() != null && response.getCityMapping().size() > 0) {
						for (int i = 0; i < response.getCityMapping().size(); i++) {
							if (response.getCityMapping().get(i).getState().equalsIgnoreCase(this.stateSelected)) {
								// The break means only the first matching mapping is used. A later
								// entry for the same state is ignored.
								this.stateList.addAll(response.getCityMapping().get(i).getCities());
								break;
							}
						}
					}

				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
			try {
				// compareToIgnoreCase puts Agra before bhopal, where a plain compareTo would put
				// every upper-case name first. A null city makes the comparator throw, and that
				// exception is only logged.
				Collections.sort(this.stateList, new Comparator<String>() {
					@Override
					public int compare(String u1, String u2) {
						return u1.compareToIgnoreCase(u2);
					}
				});
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}
		return this.stateList;
	}

	/**
	 * Handles only the mATM config reply. Other response codes fall through the switch untouched,
	 * and a null code throws inside the outer try and is logged.
	 */
	@Override
	public void onResult(String result, String responseCode) {

		try {
			switch (responseCode) {

				case Constants.FETCH_FINO_DATA:

					try {
						// rd carries the message, rs the status, and payload the config object.
						// optString returns "" for a missing key, so missing fields are stored as
						// empty strings.
						JSONObject jResponse = new JSONObject(result);
						String responseDesc = jResponse.optString("rd");
						String responseStatus = jResponse.optString("rs");
						JSONObject payload = jResponse.optJSONObject("payload");
						// rs equal to S, ignoring case, counts as success. Any other value goes to
						// the rc check in the else branch.
						if (responseStatus.equalsIgnoreCase("S")) {
							try {
								// Each value is committed with its own editor, so values written
								// before a failure stay stored. A null payload throws here, and
								// nothing after this line is saved or opened.
								PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("fino_merchant_id", payload.optString("merchantId")).commit();
								PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("fino_version", payload.optString("version")).commit();
								PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("fino_error_msg", payload.optString("udf1")).commit();
								PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("fino_denominations", payload.optString("udf2")).commit();
								PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("payswiff_error_msg", payload.optString("paySwiffErrorMsg")).commit();
								PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("payswiff_denominations", payload.optString("paySwiffAmtList")).commit();
								try {
									PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("matm_outage_cash_withdrawal", payload.optString("outageSectionCW")).commit();
									PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("matm_outage_balance_enquiry", payload.optString("outageSectionBE")).commit();
								} catch (Exception e) {
									Crashlytics.logException(e);
								}


								try {
									// udf3 is split on a literal pipe, for example Y|500 gives
									// check Y and value 500. With no pipe, the check key is
									// committed and reading service[1] throws, so the value key is
									// not written.
									String mulitipleSupport = payload.optString("udf3");
									String[] service = mulitipleSupport.split("\\|");

									PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("fino_multiple_check", service[0]).commit();
									PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("fino_multiple_value", service[1]).commit();
								} catch (Exception e) {
									Crashlytics.logException(e);
								}

								try {
									// Same pipe split as the block above, for the second
									// provider's multiple-check pair. The same partial write
									// happens when there is no pipe.
									String mulitipleSupport = payload.optString("paySwiffMultiple");
									String[] service = mulitipleSupport.split("\\|");
									PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("payswiff_multiple_check", service[0]).commit();
									PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString("payswiff_multiple_value", service[1]).commit();
								} catch (Exception e) {
									Crashlytics.logException(e);
								}
								try {
									// Entries are separated by pipes and their fields by hashes.
									// For example, 156#Y#msg#100#10000|157#N#down stores five CW
									// keys from the first entry and three BE keys from the second.
									// An entry whose first field is 156 but has fewer than five
									// fields throws. Because this try wraps the whole loop, the
									// remaining entries are then skipped.
									String mulitipleSupport = payload.optString("paySwiffServiceList");
									String[] service = mulitipleSupport.split("\\|");
									if (service != null && service.length > 0) {
										for (int i = 0; i < service.length; i++) {
											String[] serviceName = service[i].split("\\#");
											if (serviceName != null && serviceName.length > 0) {
												if (serviceName[0].equalsIgnoreCase("156")) {
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, serviceName[0]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, serviceName[1]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, serviceName[2]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, serviceName[3]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, serviceName[4]).commit();
												}
												if (serviceName[0].equalsIgnoreCase("157")) {
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, serviceName[0]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, serviceName[1]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, serviceName[2]).commit();
												}
											}
										}
									}

								} catch (Exception e) {
									Crashlytics.logException(e);
								}

								try {
									// Same entry format as the list above, written to the other
									// set of CW and BE preference keys.
									String mulitipleSupport = payload.optString("serviceList");
									String[] service = mulitipleSupport.split("\\|");
									if (service != null && service.length > 0) {
										for (int i = 0; i < service.length; i++) {
											String[] serviceName = service[i].split("\\#");
											if (serviceName != null && serviceName.length > 0) {
												if (serviceName[0].equalsIgnoreCase("156")) {
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, serviceName[0]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_CW_VISIBILITY, serviceName[1]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, serviceName[2]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, serviceName[3]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, serviceName[4]).commit();
												}
												if (serviceName[0].equalsIgnoreCase("157")) {
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, serviceName[0]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_BE_VISIBILITY, serviceName[1]).commit();
													PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, serviceName[2]).commit();
												}
											}
										}
									}

								} catch (Exception e) {
									Crashlytics.logException(e);
								}

								// The intro flag and the saved choice decide the next screen. If
								// the flag is false, the intro screen opens. If the flag is true
								// and nothing is saved, the visibility keys pick or ask. If the
								// flag is true and a choice is saved, that choice is reused only
								// when both providers are visible.
								boolean isFirstTimeForMATM = PreferenceManager.getDefaultSharedPreferences(this.mContext).getBoolean("micro_atm_intro@#$", false);
								String matmServiceSelected = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, "");
								if (isFirstTimeForMATM && matmServiceSelected.equalsIgnoreCase("")) {
									try {
										// With both providers visible and no saved choice, the
										// user must pick in a dialog. With only one visible, that
										// one is saved and opened directly. With neither, the
										// first option's value is saved as the default.
										if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
											AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
											// Not cancellable, so the dialog closes only through
											// the cross icon or after one of the two rows is
											// tapped.
											builder.setCancelable(false);
											View views = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
											builder.setView(views);

											TextView txtFino = views.findViewById(R.id.txtFino);
											TextView txtPayswiff = views.findViewById(R.id.txtPayswiff);
											ImageView cross = views.findViewById(R.id.imgCrose);
											RelativeLayout fino = views.findViewById(R.id.relFino);
											RelativeLayout payswiff = views.findViewById(R.id.relPayswiff);
											txtFino.setText(PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_fino_service_text", ""));
											txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_payswiff_service_text", ""));


											try {
												cross.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														alertDialogMatmService.dismiss();
													}
												});
											} catch (Exception e) {
												Crashlytics.logException(e);
											}

											try {
												fino.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {

														try {
															((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", 1);
														} catch (Exception e) {
															Crashlytics.logException(e);
														}
														// The choice is committed before the intent is
														// built, and the extra re-reads it, so MATM_TYPE
														// always equals the value just saved.
														PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
														Intent intent = new Intent(mContext, SpiceATMActivity.class);
														intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
														startActivity(intent);
														try {
															alertDialogMatmService.dismiss();
														} catch (Exception e) {
															Crashlytics.logException(e);
														}
													}
												});
											} catch (Exception e) {
												Crashlytics.logException(e);
											}

											try {
												payswiff.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {

														try {
															((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1);
														} catch (Exception e) {
															Crashlytics.logException(e);
														}

														PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
														Intent intent = new Intent(mContext, SpiceATMActivity.class);
														intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
														startActivity(intent);
														try {
															alertDialogMatmService.dismiss();
														} catch (Exception e) {
															Crashlytics.logException(e);
														}
													}
												});
											} catch (Exception e) {
												Crashlytics.logException(e);
											}


											// The field is assigned before show, so it is already
											// set when the listeners above call dismiss on it
											// after a tap.
											alertDialogMatmService = builder.create();
											// A transparent window background lets the inflated
											// layout's own shape show, and the dim amount comes
											// from a shared constant.
											alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
											alertDialogMatmService.show();
										} else if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
											PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
											Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
											intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
											startActivity(intent);
										} else if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
											PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
											Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
											intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
											startActivity(intent);
										} else {
											PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
											Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
											intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
											startActivity(intent);
										}
									} catch (Exception e) {
										Crashlytics.logException(e);
									}

								} else {
									// The intro flag is false here, so the intro screen opens
									// whatever choice is saved.
									if (!isFirstTimeForMATM) {
										Intent intent = new Intent(this.mContext, MicroATMIntroduction.class);
										startActivity(intent);
									} else {
										// Check for FINO and Mini Magic Visibility

										try {
											// Both providers are visible, so the saved choice is
											// passed on unchanged. In the branches below, a single
											// visible provider overwrites the saved choice.
											if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
												Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
												intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
												startActivity(intent);
											} else if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
												PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
												Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
												intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
												startActivity(intent);
											} else if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
												PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
												Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
												intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
												startActivity(intent);
											} else {
												PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
												Intent intent = new Intent(this.mContext, SpiceATMActivity.class);
												intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
												startActivity(intent);
											}
										} catch (Exception e) {
											Crashlytics.logException(e);
										}

									}
								}
							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						} else {
							// rc 1 logs the user out and clears the task. Any other code shows rd
							// in an alert. A missing rc makes getString throw, and that exception
							// is logged by the catch below.
							String responseCodeNumber = jResponse.getString("rc");
							if (responseCodeNumber.equalsIgnoreCase("1")) {
								KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
							} else {
								AlertManagerKt.showAlertDialog(this, "", responseDesc);

							}
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
					break;
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	/**
	 * Needs pref to be set, because it builds the balance text from INIT_BALANCE. Wallet views and
	 * the notification icon are hidden, and only the back arrow stays visible. Both wallet views
	 * still route clicks to onClick, which has no branch for them.
	 */
	private void setUpToolbar() {

		toolBar = findViewById(R.id.toolbar);
		setSupportActionBar(toolBar);
		view = toolBar.getRootView();
		waletBalanceAgent = view.findViewById(R.id.walet_balance);
		toolbarTitleText = view.findViewById(R.id.title_text);
		try {
			toolbarTitleText.setText("Select City");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		walletView = view.findViewById(R.id.wallet_click_view);
		walletView.setOnClickListener(this);
		walletView.setVisibility(View.GONE);
		wallet_balance = view.findViewById(R.id.wallet_balance);
		wallet_balance.setVisibility(View.VISIBLE);
		wallet_balance.setOnClickListener(this);
		backArrowImage = view.findViewById(R.id.back_arrow);
		backArrowImage.setOnClickListener(this);
		backArrowImage.setVisibility(View.VISIBLE);
		progressBar = view.findViewById(R.id.progressBar);
		notificationIconToolbar = view.findViewById(R.id.notification);

		notificationLayout = view.findViewById(R.id.notificationLayout);
		notificationIconToolbar.setVisibility(View.GONE);

		// For example, a stored balance of 1250.00 becomes the currency resource followed by
		// 1250.00. The view is then hidden on the next line, so the text is not shown.
		wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
		wallet_balance.setVisibility(View.GONE);

	}

	/**
	 * The back arrow behaves like the system back. The location view resets navigateDone and
	 * geocodes the saved coordinates when a latitude other than the default "0" is stored, for
	 * example 28.61. Otherwise it queries the location providers.
	 */
	@Override
	public void onClick(View view) {
		if (view == backArrowImage) {
			try {
				onBackPressed();
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		} else if (view == txtLocation) {
			navigateDone = false;
			String savedLat = pref.getString(Constants.LATITUDE_LOCATION, "0");
			if (!savedLat.equalsIgnoreCase("0")) {
				getAddressFromLatLng();
			} else {
				checkForGPSNetworkOn();
			}
		}
	}

	/**
	 * Nothing runs on grant, so after the storage request in aepsClicked the AEPS flow is not
	 * resumed from here.
	 */
	@Override
	public void onPermissionsGranted(int requestCode) {

	}

	/**
	 * Receives a tapped city from the adapter, or the geocoded admin area with index -1 from
	 * getAddressFromLatLng. It hides any location progress and then, once per navigateDone cycle,
	 * stores the city, logs an event, and either returns a result or navigates. The location
	 * receiver is unregistered at the end.
	 */
	@Override
	public void stateClick(String city, int index) {
		try {
			if (materialDialog != null && materialDialog.isShowing()) {
				materialDialog.hide();
				// Both dialogs are created together in fetchingLocation, so the overlay is
				// dismissed only inside this check on the progress dialog.
				mOverlayDialog.dismiss();
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		if (!navigateDone) {
			navigateDone = true;

			try {
				// Read-modify-write on the stored category record: the JSON is parsed, only its
				// city is replaced, and it is written back under the same billerId. An empty or
				// missing record skips the update, and navigation still proceeds.
				String xmlString = MudraApplication.getDataBaseInstance().getCategoryDataByCityState(this.billerId);
				if (xmlString != null && !xmlString.isEmpty()) {
					BillCategory response = new Gson().fromJson(xmlString, BillCategory.class);
					response.setCity(city);
					MudraApplication.getDataBaseInstance().updateCategoryState(this.billerId, new Gson().toJson(response));
				}
			} catch (Exception e) {
				try {
					Crashlytics.logException(e);
				} catch (Exception ex) {
					Crashlytics.logException(ex);
				}
			}

			try {
				// For example, category Electricity and city Pune give the label Electricity BBPS
				// Pune selected.
				MudraApplication.setGoogleEvent(categoryName + " BBPS " + city + " selected", "Selected", city + "State Selected");
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

			// Only a true isCategoryActivity extra returns to the caller, with result code 101 and
			// the city under the selectedState key. A false or missing extra goes on to
			// navigateActivity.
			if (getIntent().hasExtra("isCategoryActivity")) {
				if (getIntent().getBooleanExtra("isCategoryActivity", false)) {
					Intent returnIntent = new Intent();
					returnIntent.putExtra("selectedState", city);
					setResult(101, returnIntent);
					finish();
				} else {
					navigateActivity(city);
				}
			} else {
				navigateActivity(city);
			}
			try {
				// Unregistering runs after every accepted pick, so a tracker broadcast that
				// arrives later does not trigger another geocode from this receiver. Any exception
				// is only logged.
				LocalBroadcastManager.getInstance(this).unregisterReceiver(this.locationReceiver);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	/**
	 * The two LPG categories go on to district selection, with the city sent under the
	 * selectedState key, and this screen stays open. Every other category goes to operator
	 * selection with state and city sent separately, plus the biller id, criteria and UI filter,
	 * and this screen finishes.
	 */
	private void navigateActivity(String city) {
		if (categoryName.equalsIgnoreCase("LPG GAS") || categoryName.equalsIgnoreCase("Book a cylinder")) {
			Intent intent = new Intent(this, SelectDistrictActivity.class);
			intent.putExtra("selectedItem", categoryName);
			intent.putExtra("selectedState", city);
			intent.putExtra("from", from);
			// From quick pay, the quick_pay data is forwarded. Otherwise the call is marked direct
			// and the mobile number is passed instead.
			if (fromQuickPay) {
				intent.putExtra("fromQuickPay", fromQuickPay);
				intent.putExtra("quick_pay", quick_pay);
			} else {
				intent.putExtra("direct", "true");
				intent.putExtra("mobileNo", mobileNo);
			}
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, SelectOperatorActivity.class);
			intent.putExtra("selectedItem", categoryName);
			intent.putExtra("selectedState", stateSelected);
			intent.putExtra("selectedCity", city);
			intent.putExtra("direct", "true");
			intent.putExtra("selectedId", billerId);
			intent.putExtra("selectedCriteria", billerType);
			intent.putExtra("mobileNo", mobileNo);
			intent.putExtra("uiStateFilter", uiStateFilter);
			intent.putExtra("from", from);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Each call creates a new progress dialog and a non-cancellable overlay. Exceptions from show
	 * are swallowed without logging, so a show that fails leaves no trace.
	 */
	public void fetchingLocation() {
		materialDialog = new ProgressBarHandler(this);
		materialDialog.setMessage(getResources().getString(R.string.fetching_location));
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
	 * Finds a last known fix from the best low-power provider, including disabled ones, then lets
	 * a network fix and after it a GPS fix override it. A fix is saved to preferences and
	 * geocoded. With no fix, it asks to open location settings when both providers are off, or
	 * starts the tracker service and waits for its broadcast.
	 */
	private void checkForGPSNetworkOn() {
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		if (locationManager != null) {

			Criteria criteria = new Criteria();
			criteria.setPowerRequirement(Criteria.POWER_LOW); //Battery consumption usage from device

			String provider = locationManager.getBestProvider(criteria, false);

			Location location = null;

			if (provider != null) {
				// With a provider found and neither fine nor coarse location granted, the method
				// returns without any prompt or message.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
				location = locationManager.getLastKnownLocation(provider);
			}
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNWEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// The GPS check below runs after this one, so when both give a fix the GPS fix is the
			// one kept.
			if (isNWEnabled) {
				if (locationManager != null) {
					if (locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					}
				}
			}

			//get the location by gps
			if (isGPSEnabled) {
				if (locationManager != null) {
					if (locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					}
				}
			}
			if (location != null) {

				// Coordinates are stored as strings so getAddressFromLatLng and the onClick check
				// can read them back with the same keys.
				SharedPreferences.Editor editor = pref.edit();
				editor.putString(Constants.LATITUDE_LOCATION, String.valueOf(location.getLatitude()));
				editor.putString(Constants.LONGITUDE_LOCATION, String.valueOf(location.getLongitude()));
				editor.putString("accuracy_location", String.valueOf(location.getAccuracy()));
				editor.commit();

				getAddressFromLatLng();

			} else {

				if (!isNWEnabled && !isGPSEnabled) {
					AlertManagerKt.showAlertDialog(this, "", getString(R.string.location_off), getString(R.string.ok),
							getString(R.string.pl_cancel), proceed -> {
								if (proceed) {
									try {
										// Set before launching settings so that onActivityResult
										// knows the return came from this prompt.
										this.triggeredLocationSettings = true;
										startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
									} catch (Exception e) {
										Crashlytics.logException(e);
									}
								}
								// The Kotlin callback expects Unit, so the Java lambda returns
								// null.
								return null;
							}
					);
				} else {
					try {
						// The receiver geocodes the saved coordinates on each locationReceiver
						// broadcast. stateClick and onDestroy unregister it.
						this.locationReceiver =
								new BroadcastReceiver() {
									@Override
									public void onReceive(Context context, Intent intent) {
										getAddressFromLatLng();
									}
								};

						LocalBroadcastManager.getInstance(this).
								registerReceiver(this.locationReceiver,
										new IntentFilter("locationReceiver"));

						// Android 8.0, API 26, and later use startForegroundService to start the
						// tracker, and older versions use startService.
						if(Build.VERSION.SDK_INT >= 26) {
							startForegroundService(new Intent(this, GPSTracker.class));
						} else {
							this.startService(new Intent(this, GPSTracker.class));
						}

					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			}
		}
	}

	/**
	 * Acts only when returning from the location settings prompt. Provider states are read again,
	 * and the location view is clicked and progress shown only when both GPS and network are on;
	 * one provider alone does nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(this.triggeredLocationSettings) {
			this.triggeredLocationSettings = false;
			// locationManager was set in checkForGPSNetworkOn before the settings prompt, which is
			// the only place triggeredLocationSettings becomes true.
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNWEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			if(isGPSEnabled && isNWEnabled) {
				this.txtLocation.performClick();
				fetchingLocation();
			}
		}
	}

	/**
	 * Created in checkForGPSNetworkOn only when a fix is missing but a provider is on. It stays
	 * null until then.
	 */
	private BroadcastReceiver locationReceiver;

	/**
	 * Shows the given text in an alert. Callers pass preference messages, which are "" when the
	 * key was never saved.
	 */
	private void serviceNotAvailable(String message) {
		try {
			AlertManagerKt.showAlertDialog(this, "", message);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Clearing the guard lets the user pick again after coming back from district selection, which
	 * leaves this screen open.
	 */
	@Override
	public void onResume() {
		super.onResume();
		navigateDone = false;
	}

	/**
	 * Unregisters the location receiver in case no city was picked while it was registered. Any
	 * exception is only logged.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(this.locationReceiver);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private boolean triggeredLocationSettings;
	/**
	 * Reads the saved coordinates, defaulting each to "0", and asks the geocoder for at most one
	 * address. The first address's admin area is passed to stateClick as the city, so selection
	 * goes on as if tapped, and its locality is returned. Only IOException is caught here. No
	 * address found returns "".
	 */
	private String getAddressFromLatLng() {
		String returnedAddress = "";
		String latitude = pref.getString(Constants.LATITUDE_LOCATION, "0");
		String longitude = pref.getString(Constants.LONGITUDE_LOCATION, "0");
		Geocoder geocoder;
		List<Address> addresses;
		geocoder = new Geocoder(this, Locale.getDefault());

		try {
			addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1); // Here 1 represent max location result to returned
			if (addresses.size() > 0) {
				Address returnAddress = addresses.get(0);
				// stateClick's navigateDone guard makes a repeated geocode, for example from a
				// second tracker broadcast, do nothing after the first pick.
				stateClick(returnAddress.getAdminArea(), -1);
				return returnAddress.getLocality();
			}
		} catch (IOException e) {
			Crashlytics.logException(e);
		}

		return returnedAddress;
	}

	private boolean isGPSEnabled;
	private boolean isNWEnabled;
	private LocationManager locationManager;

	/**
	 * Parses bbps_splash as pipe-separated fields: 0 show flag, 1 max count, 2 version, 3 skip
	 * enabled, 4 hide-skip text, 5 skip seconds, 6 image URL, 7 display seconds, 8 colour, 9
	 * cross-service flag, 10 action, 11 text, 12 sub-action, 13 id, then optional 14 skip label,
	 * 15 show-button and 16 button name. Fewer than fourteen fields or a non-numeric count throws
	 * into the outer catch, leaving banner visibility as laid out and the close button unwired.
	 */
	private void setServiceBanner() {
		try {
			String banner = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_splash", "");
			if (banner != null && banner.length() > 0) {
				if (banner.contains("|")) {
					// The -1 limit keeps trailing empty fields, so the indexes stay fixed even
					// when the last values are blank.
					String[] bannerItem = banner.split("\\|", -1);
					String showBanner = bannerItem[0];
					int maxBannerCount = Integer.parseInt(bannerItem[1]);
					String splashVersion = bannerItem[2];
					String skipEnabled = bannerItem[3];
					String hideSkipText = bannerItem[4];
					String skipTime = bannerItem[5];
					String imageUrl = bannerItem[6];
					String splashTime = bannerItem[7];
					String bannerColor = bannerItem[8];
					String crossService = bannerItem[9];
					// The action is read from field 10 and its text from field 11, the reverse of
					// the order these two variables are declared in.
					String crossServiceText = bannerItem[11];
					String crossServiceAction = bannerItem[10];
					String crossServiceSubAction = bannerItem[12];
					String bannerId = bannerItem[13];
					String skipButtonText = "";
					String buttonName = "";
					String showButton = "";
					// The trailing fields are optional: a spec that ends after field 14 still
					// keeps the skip label, and without field 14 all three stay "".
					try {
						skipButtonText = bannerItem[14];
						try {
							showButton = bannerItem[15];
							buttonName = bannerItem[16];
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

					// The banner id is saved and the refresh flag reset to false on each dashboard
					// visit, before any display decision is made.
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_banner_id", bannerId).commit();
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_refresh_flag", "false").commit();

					if (showBanner.equalsIgnoreCase("true")) {
						// The local copy keeps the value read before the write below, so on the
						// first run the empty saved version differs from a non-empty new version
						// and the first-display branch runs.
						String saveSpalshVersion = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_splash_ver", "");
						if (saveSpalshVersion != null && saveSpalshVersion.length() == 0) {
							PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_ver", splashVersion).commit();
						}

						// A new version restarts the counter at 1 and shows the banner. With max 3
						// the banner shows on visits 1, 2 and 3, the third visit sets the refresh
						// flag, and visit 4 hides it.
						if (!saveSpalshVersion.equalsIgnoreCase(splashVersion)) {
							PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_ver", splashVersion).commit();
							PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bbps_splash_counter", 1).commit();
							this.relImageBanner.setVisibility(View.VISIBLE);
							if (showButton != null && showButton.equalsIgnoreCase("Y")) {
								this.btnNext.setVisibility(View.VISIBLE);
								this.btnNext.setText(buttonName);
							} else {
								this.btnNext.setVisibility(View.GONE);
							}
							setImageView(imageUrl, skipTime, splashTime, bannerColor, skipEnabled, skipButtonText);
						} else {
							// The default of 1 matches the value the new-version branch writes, so
							// a missing counter counts as one display already made.
							int bannerCounter = PreferenceManager.getDefaultSharedPreferences(this).getInt("bbps_splash_counter", 1);

							// A counter already past the maximum, which can happen if the maximum
							// is lowered for the same version, keeps the banner hidden.
							if (bannerCounter >= maxBannerCount) {
								relImageBanner.setVisibility(View.GONE);
							} else {
								bannerCounter = bannerCounter + 1;
								PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bbps_splash_counter", bannerCounter).commit();
								relImageBanner.setVisibility(View.VISIBLE);
								if (showButton != null && showButton.equalsIgnoreCase("Y")) {
									this.btnNext.setVisibility(View.VISIBLE);
									this.btnNext.setText(buttonName);
								} else {
									this.btnNext.setVisibility(View.GONE);
								}
								setImageView(imageUrl, skipTime, splashTime, bannerColor, skipEnabled, skipButtonText);
							}
							// Checked after the increment, so the visit that reaches the maximum
							// both shows the banner and raises the refresh flag.
							if (bannerCounter >= maxBannerCount) {
								PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_refresh_flag", "true").commit();
							}
						}

						try {
							// The listener is attached whenever the show flag is true, even when
							// showButton left the button hidden.
							btnNext.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {

									try {
										MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option", "clicked", "Banner Video KYC option");
									} catch (Exception e) {
										Crashlytics.logException(e);
									}
									try {
										Intent intent = new Intent(SelectCityActivity.this, DoVideoKycActivity.class);
										startActivity(intent);
									} catch (Exception e) {
										Crashlytics.logException(e);
									}
								}
							});
						} catch (Exception e) {
							Crashlytics.logException(e);
						}

						// With the cross-service flag Y, the strip shows the text from field 11
						// and a tap anywhere on the banner runs the action below. Otherwise the
						// strip is hidden and the banner has no tap action.
						if (crossService.equalsIgnoreCase("Y")) {
							this.rlCrossService.setVisibility(View.VISIBLE);
							txtCrossService.setText(crossServiceText);
							// Dispatches on the action, ignoring case. An action with no branch
							// only logs the first analytics event. Several branches finish this
							// screen after starting another one, while the browser, store, web
							// view, pop-up and mATM branches leave it open.
							relImageBanner.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									try {
										MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", crossServiceAction + "-" + crossServiceSubAction + " clicked", "Prefetch BBPS cross service banner clicked");
										// Opens money transfer in its first mode only when that
										// service's enabled flag is Y. Otherwise it shows the
										// stored unavailable message.
										if (crossServiceAction.equalsIgnoreCase("FINO")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
											String isService = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("fino_enabled", "");
											if (isService != null && isService.equalsIgnoreCase("Y")) {
												try {
													Intent intent = new Intent(SelectCityActivity.this, NewMoneyTransferModule.class);
													intent.putExtra("title", "Money_Transfer");
													intent.putExtra("selectedItem", 0);
													intent.putExtra("FINO", true);
													intent.putExtra("IBL", false);
													intent.putExtra("DMT_SELECTED", 1);
													startActivity(intent);

													PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).edit().putString("key_intent", "init").commit();
													finish();
												} catch (Exception e) {
													Crashlytics.logException(e);
												}
											} else {
												MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
												serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("fino_message", ""));
											}

										} else if (crossServiceAction.equalsIgnoreCase("WEBBROWSER")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
											// The sub-action is used as the URI. When no app can
											// handle it, a toast is shown instead.
											try {
												startActivity(new Intent(Intent.ACTION_VIEW)
														.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
														.setData(Uri.parse(crossServiceSubAction)));
											} catch (ActivityNotFoundException activityException) {
												Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
											}
										} else if (crossServiceAction.equalsIgnoreCase("GOOGLEPLAY")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
											try {
												// Opens the store listing through a market URI. A
												// device without a store app gets the browser error
												// toast.
												Intent viewIntent =
														new Intent("android.intent.action.VIEW",
																Uri.parse("market://details?id=in.calnoria"));
												startActivity(viewIntent);
											} catch (ActivityNotFoundException activityException) {
												Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
											}
										} else if (crossServiceAction.equalsIgnoreCase("WEBVIEW")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
											try {
												// The sub-action is passed to the in-app web view as
												// its url extra.
												Intent intent = new Intent(SelectCityActivity.this, NotificationWebView.class);
												intent.putExtra("url", crossServiceSubAction);
												intent.putExtra("title", "Spice Money");
												startActivity(intent);
											} catch (ActivityNotFoundException activityException) {
												Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
											}
										} else if (crossServiceAction.equalsIgnoreCase("POP_UP")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
											// The sub-action text becomes the alert message.
											try {
												AlertManagerKt.showAlertDialog(SelectCityActivity.this, "", crossServiceSubAction);
											} catch (ActivityNotFoundException activityException) {
												Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
											}
										} else if (crossServiceAction.equalsIgnoreCase("IBL")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
											String isBCIBLService = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("bcibl_enabled", "");
											// The second transfer mode sends FINO false and IBL
											// true, with the same selectedItem 0 and DMT_SELECTED
											// 1 as the first mode.
											if (isBCIBLService != null && isBCIBLService.equalsIgnoreCase("Y")) {
												try {
													Intent intent = new Intent(SelectCityActivity.this, NewMoneyTransferModule.class);
													intent.putExtra("title", "Money_Transfer");
													intent.putExtra("selectedItem", 0);
													intent.putExtra("FINO", false);
													intent.putExtra("IBL", true);
													intent.putExtra("DMT_SELECTED", 1);
													startActivity(intent);
													PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).edit().putString("key_intent", "init").commit();
													finish();
												} catch (Exception e) {
													Crashlytics.logException(e);
												}
											} else {
												MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
												serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("bcibl_message", ""));
											}

										} else if (crossServiceAction.equalsIgnoreCase("MATM")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
											// Initiate MATM Services
											String matmService = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("matm_enabled", "");
											// When mATM is enabled, only the network request
											// starts here. The next screen is opened later by
											// onResult, once the config reply arrives.
											if (matmService != null && matmService.equalsIgnoreCase("Y")) {
												try {
													getFinoCredentials();
												} catch (Exception e) {
													Crashlytics.logException(e);
												}
											} else {
												MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
												serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("matm_message", ""));
											}


										} else if (crossServiceAction.equalsIgnoreCase("ADD_MONEY")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
											String ADDMONEY_SERVICE = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("add_money_enabled", "");

											// Only Y opens add money. The current balance string
											// is passed along as BAL.
											if (ADDMONEY_SERVICE != null && !ADDMONEY_SERVICE.equalsIgnoreCase("") && ADDMONEY_SERVICE.equalsIgnoreCase("Y")) {

												try {
													Intent intent = new Intent(SelectCityActivity.this, AddMoneyActivity.class);
													intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString(Constants.INIT_BALANCE, ""));
													startActivity(intent);
													finish();
												} catch (Exception e) {
													Crashlytics.logException(e);
												}
											} else {
												MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
												serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("add_money_message", ""));
											}
										} else if (crossServiceAction.equalsIgnoreCase("PPI")) {

											try {
												MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using QuadaLin Service", "clicked", "Money Transfer using QuadaLin Service");
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
											// Shows nothing here; spiceDMTSelected does its own
											// enabled check and its own messages.
											spiceDMTSelected();
										} else if (crossServiceAction.equalsIgnoreCase("AEPS")) {

											// BE maps to item 2 and CW maps to item 0. Any other
											// sub-action does nothing after the analytics event.
											if (crossServiceSubAction.equalsIgnoreCase("BE")) {
												//Balance Enquiry
												try {
													MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
												} catch (Exception e) {
													Crashlytics.logException(e);
												}
												aepsClicked(2);
											} else if (crossServiceSubAction.equalsIgnoreCase("CW")) {
												//Withdraw
												try {
													MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
												} catch (Exception e) {
													Crashlytics.logException(e);
												}
												aepsClicked(0);
											}
										} else if (crossServiceAction.equalsIgnoreCase("FLASH")) {
											try {
												Intent intent = new Intent(SelectCityActivity.this, FlashSaleProductListActivity.class);
												startActivity(intent);
												finish();
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
										} else if (crossServiceAction.equalsIgnoreCase("MONTH_OFFER")) {
											try {
												Intent intent = new Intent(SelectCityActivity.this, OfferOfMonth.class);
												startActivity(intent);
												finish();
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
										} else if (crossServiceAction.equalsIgnoreCase("BBPS")) {
											// The sub-action is used as the category name to look
											// up.
											setCrossBBPSOfferActivity(crossServiceSubAction);
										} else if (crossServiceAction.equalsIgnoreCase("GOLD")) {
											try {
												// The dot flag is committed before hitForGold, so it
												// is set even when the gold service turns out to be
												// unavailable.
												pref.edit().putBoolean("gold_dot", true).commit();
											} catch (Exception e) {
												Crashlytics.logException(e);
											}

											try {
												hitForGold();
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
										} else if (crossServiceAction.equalsIgnoreCase("MPOS")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
											try {
												String rennetixService = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("mpos_enabled", "");
												// A saved device type goes straight to the device
												// flow. An empty one goes to device selection first.
												// Both paths pass from set to dashboard and finish
												// this screen.
												if (rennetixService != null && rennetixService.equalsIgnoreCase("Y")) {
													String deviceType = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("cash_device_selected", "");
													if (deviceType != null && deviceType.length() > 0) {
														Intent intent = new Intent(SelectCityActivity.this, MosambiActivity.class);
														intent.putExtra("from", "dashboard");
														startActivity(intent);
														finish();
													} else {
														Intent intent = new Intent(SelectCityActivity.this, MPOSDeviceSelection.class);
														intent.putExtra("from", "dashboard");
														startActivity(intent);
														finish();
													}
												} else {
													MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
													serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("mpos_message", ""));
												}
											} catch (Exception e) {
												Crashlytics.logException(e);
											}

										} else if (crossServiceAction.equalsIgnoreCase("MOBILE_PREPAID")) {

											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");

											// option_selected 0 is passed to the recharge screen.
											try {
												Intent rechargeIntent = new Intent(SelectCityActivity.this, RechargeActivity.class);
												rechargeIntent.putExtra("option_selected", 0);
												startActivity(rechargeIntent);
												finish();
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
										} else if (crossServiceAction.equalsIgnoreCase("UPI")) {
											// The analytics event is sent after the screen is
											// started.
											try {
												Intent rechargeIntent = new Intent(SelectCityActivity.this, UPIActivity.class);
												startActivity(rechargeIntent);
												finish();
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
										} else if (crossServiceAction.equalsIgnoreCase("YBL")) {
											MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
											try {
												// This transfer mode sends selectedItem 1 and
												// DMT_SELECTED 2, where the other modes send 0 and
												// 1.
												String isYBLService = PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("ybl_dmt_enabled", "");

												if (isYBLService != null && isYBLService.equalsIgnoreCase("Y")) {
													Intent intent = new Intent(SelectCityActivity.this, NewMoneyTransferModule.class);
													intent.putExtra("title", "Money_Transfer");
													intent.putExtra("selectedItem", 1);
													intent.putExtra("FINO", false);
													intent.putExtra("IBL", false);
													intent.putExtra("DMT_SELECTED", 2);
													startActivity(intent);

													PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).edit().putString("key_intent", "init").commit();
													finish();
												} else {
													MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
													serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).getString("ybl_dmt_message", ""));
												}
											} catch (Exception e) {
												Crashlytics.logException(e);
											}
										}

									} catch (Exception e) {
										Crashlytics.logException(e);
									}
								}
							});
						} else {
							this.rlCrossService.setVisibility(View.GONE);
						}


					} else {
						// The show flag is not true, so the banner is hidden and no display
						// counting happens.
						this.relImageBanner.setVisibility(View.GONE);
					}
				} else {
					this.relImageBanner.setVisibility(View.GONE);
				}
			} else {
				this.relImageBanner.setVisibility(View.GONE);
			}
			// Wired on every path that reaches here without an exception. It cancels the auto-hide
			// timer, if one was started, and hides the banner.
			this.ivBannerCross.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BBPS Service Skipped", "SKIPPED", "BBPS Service Skipped");
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
					try {
						if (countDownTimer != null)
							countDownTimer.cancel();
						relImageBanner.setVisibility(View.GONE);
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}
			});
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * When the bill-payment service is enabled, it looks up the category whose name equals the
	 * sub-action, ignoring case, and hands its criteria and id to goToView with dashboard as the
	 * source. With no match both stay "". An empty cache does nothing.
	 */
	private void setCrossBBPSOfferActivity(String crossServiceSubAction) {
		String isBBPS = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_enabled", "");
		if (isBBPS != null && isBBPS.equalsIgnoreCase("Y")) {
			String xmlString = "";
			try {
				xmlString = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
			if (xmlString != null && xmlString.length() > 0) {
				BbpsCategoryResponse response = new Gson().fromJson(xmlString, BbpsCategoryResponse.class);
				String catId = "";
				String criteria = "";
				if (crossServiceSubAction != null && !crossServiceSubAction.isEmpty()) {
					for (int i = 0; i < response.getCategoryMdm().size(); i++) {
						if (response.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(crossServiceSubAction)) {
							catId = response.getCategoryMdm().get(i).getCatId();
							criteria = response.getCategoryMdm().get(i).getBillerMdmCriteria();
							break;
						}
					}
				}

				spice.mudra.utils.CommonUtility.goToView(criteria, catId, crossServiceSubAction, this, "dashboard");
			}
		} else {
			MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + crossServiceSubAction + " Not Available", "clicked", "BBPS Service");
			serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_message", ""));
		}
	}

	/**
	 * Applies the banner colour, for example #FF5722, keeping the previous background if parsing
	 * fails, and loads the image. On success the close button is hidden. With skip enabled, a
	 * countdown of skipTime seconds ends by showing the close button. Otherwise a timer of
	 * splashTime seconds hides the banner. A failed load hides the banner at once.
	 */
	private void setImageView(String imageUrl, final String skipTime, final String splashTime, String bannerColor, final String skipStatus, String skipButtonText) {

		try {
			this.outerView.setBackgroundColor(Color.parseColor(bannerColor));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		this.ivBannerCross.setText(skipButtonText);
		// ARGB_8888 keeps the loaded bitmap's colours. The same placeholder is used
		// for an empty URL, while loading, and on failure.
		options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
				.showImageOnLoading(R.drawable.placeholder_interstitial_banner)
				.showImageOnFail(R.drawable.placeholder_interstitial_banner)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		// Caching in memory and on disc lets repeat visits show the banner without another
		// download.
		ImageLoader.getInstance().displayImage(imageUrl, ivImageView, options, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String s, View view) {
				try {
					progressBar1.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}

			@Override
			public void onLoadingFailed(String s, View view, FailReason failReason) {
				try {
					relImageBanner.setVisibility(View.GONE);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
				try {
					progressBar1.setVisibility(View.GONE);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}

			@Override
			public void onLoadingComplete(String s, View view, Bitmap bitmap) {

				try {
					progressBar1.setVisibility(View.GONE);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
				try {
					// The close button is hidden first and shown again only by the skip countdown.
					// In auto-hide mode it stays hidden until the banner goes away.
					ivBannerCross.setVisibility(View.GONE);
					if (skipStatus.equalsIgnoreCase("Y")) {
						// skipTime 5 gives 5000 ms with a tick each 1000 ms. The text counts whole
						// seconds by integer division. A non-numeric value throws into the catch
						// below, and the close button then stays hidden.
						CountDownTimer timer = new CountDownTimer(Integer.parseInt(skipTime) * 1000, 1000) {
							@Override
							public void onTick(long millisUntilFinished) {
								try {
									skipText.setText("You can skip in " + millisUntilFinished / 1000 + " seconds");
								} catch (Exception e) {
									Crashlytics.logException(e);
								}
							}

							@Override
							public void onFinish() {
								try {
									skipText.setVisibility(View.GONE);
									ivBannerCross.setVisibility(View.VISIBLE);

								} catch (Exception e) {
									Crashlytics.logException(e);
								}
							}
						}.start();
					} else {

						try {
							// Stored in the field so the close button can cancel it. If it were
							// not cancelled, it would hide the banner again after the user closed
							// it.
							countDownTimer = new CountDownTimer(Integer.parseInt(splashTime) * 1000, 1000) {
								@Override
								public void onTick(long millisUntilFinished) {
								}

								@Override
								public void onFinish() {
									relImageBanner.setVisibility(View.GONE);
								}
							};
							countDownTimer.start();
						} catch (Exception e) {
							Crashlytics.logException(e);
						}

					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}

			@Override
			public void onLoadingCancelled(String s, View view) {

			}
		});
	}

	/**
	 * Opens gold registration and finishes this screen only when digi_gold_enabled is Y. Otherwise
	 * it shows the stored unavailable message.
	 */
	private void hitForGold() {
		try {
			MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
			String isGoldDigiService = PreferenceManager.getDefaultSharedPreferences(this).getString("digi_gold_enabled", "");
			if (isGoldDigiService != null && isGoldDigiService.equalsIgnoreCase("Y")) {
				try {
					Intent intent = new Intent(this, DigiGoldNewRegistration.class);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			} else {
				MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
				serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("digi_gold_message", ""));
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * When dmt_enabled is Y and the phishing flag is Y, it shows the phishing dialog first, and
	 * the dialog callback opens money transfer whatever value proceed has, without the
	 * DMT_SELECTED extra. Without the flag, it opens transfer directly with DMT_SELECTED 1. Both
	 * paths mark key_intent init and finish.
	 */
	private void spiceDMTSelected() {
		try {
			String isService = PreferenceManager.getDefaultSharedPreferences(this).getString("dmt_enabled", "");
			String isSpicePlusEnabled = PreferenceManager.getDefaultSharedPreferences(this).getString("dmt_enabled", "");
			if (isService != null && isService.equalsIgnoreCase("Y")) {
				String phishingFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("phishing_flag#$#", "");
				if (phishingFlag.equalsIgnoreCase("Y")) {
					try {
						PhisingDialog phisingDialog = new PhisingDialog(mContext);
						phisingDialog.show();
						phisingDialog.setCallback(proceed -> {
							try {
								phisingDialog.dismiss();
								Intent intent = new Intent(this, NewMoneyTransferModule.class);
								intent.putExtra("title", "Money_Transfer");
								intent.putExtra("selectedItem", 0);
								intent.putExtra("FINO", false);
								intent.putExtra("IBL", false);
								startActivity(intent);
								PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).edit().putString("key_intent", "init").commit();
								finish();
							} catch (Exception e) {
								Crashlytics.logException(e);
							}
							return null;
						});
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				} else {
					Intent intent = new Intent(this, NewMoneyTransferModule.class);
					intent.putExtra("title", "Money_Transfer");
					intent.putExtra("selectedItem", 0);
					intent.putExtra("FINO", false);
					intent.putExtra("IBL", false);
					intent.putExtra("DMT_SELECTED", 1);
					startActivity(intent);
					PreferenceManager.getDefaultSharedPreferences(SelectCityActivity.this).edit().putString("key_intent", "init").commit();
					finish();
				}

			} else {
				MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");
				serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("dmt_message", ""));
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Needs AEPS enabled, a non-empty CSR id, and storage permissions, in that order. For any of
	 * the six recognised biometric device values, the stored name is passed as DEVICE_TYPE. Any
	 * other value goes to device selection. fromWhichButton is forwarded as selected_item, and
	 * this screen finishes after either start.
	 */
	private void aepsClicked(int fromWhichButton) {
		try {
			String aeps = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_enabled", "");
			if (aeps != null && aeps.equalsIgnoreCase("Y")) {
				String csrId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CSR_ID, "");

				if (!csrId.equalsIgnoreCase("")) {
					if (spice.mudra.utils.CommonUtility.hasPermissions(this, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
						try {
							MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
						String isService = PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "");
						if (isService != null && isService.equalsIgnoreCase("MANTRA")) {
							Intent intent = new Intent(this, NewAepsActivity.class);
							intent.putExtra("DEVICE_TYPE", "MANTRA");
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						} else if (isService != null && isService.equalsIgnoreCase("MORPHO")) {
							Intent intent = new Intent(this, NewAepsActivity.class);
							intent.putExtra("DEVICE_TYPE", "MORPHO");
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						} else if (isService != null && isService.equalsIgnoreCase("PRECISION")) {
							Intent intent = new Intent(this, NewAepsActivity.class);
							intent.putExtra("DEVICE_TYPE", "PRECISION");
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						} else if (isService != null && isService.equalsIgnoreCase("SECUGEN")) {
							Intent intent = new Intent(this, NewAepsActivity.class);
							intent.putExtra("DEVICE_TYPE", "SECUGEN");
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						} else if (isService != null && isService.equalsIgnoreCase("EVOLUTE")) {
							Intent intent = new Intent(this, NewAepsActivity.class);
							intent.putExtra("DEVICE_TYPE", "EVOLUTE");
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						} else if (isService != null && isService.equalsIgnoreCase("STARTEK")) {
							Intent intent = new Intent(this, NewAepsActivity.class);
							intent.putExtra("DEVICE_TYPE", "STARTEK");
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						} else {
							Intent intent = new Intent(this, AEPSDeviceSelectActivity.class);
							intent.putExtra("selected_item", fromWhichButton);
							startActivity(intent);
						}

						finish();
					} else {
						// Without permissions, the request uses WRITE_STORAGE as its code, and
						// this screen stays open.
						requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name
								, WRITE_STORAGE);
					}
				} else {
					try {
						MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
					// An empty CSR id shows the AEPS error dialog instead of opening any AEPS
					// screen.
					CommonUtility.showDialogError(this, getString(R.string.aeps_error));
				}

			} else {
				MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
				String message = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_message", "");
				serviceNotAvailable(message);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Builds the basic parameters plus token, agent id, client id, mode APP and service MATM, and
	 * posts them to the initApp endpoint. It passes this as the VolleyResponse and the mATM config
	 * code, so the reply comes back to onResult under that code.
	 */
	public void getFinoCredentials() {
		try {
			HashMap<String, String> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
			params.put("token", spice.mudra.utils.CommonUtility.getAuth());
			params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
			params.put("mode", "APP");
			params.put("service", "MATM");

			new AEPSNetworkRequestClass(this, this).makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", Boolean.TRUE, params, Constants.FETCH_FINO_DATA, "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
