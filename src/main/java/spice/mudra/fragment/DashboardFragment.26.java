package spice.mudra.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Stripes;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
	private TextView cmsTextLimit;
	private TextView covidTextLimit, covidJantaTextLimit, yes_CovregLimit;
	private ArrayList<Stripes> stripeList;
	private SharedPreferences pref;
	private String state_code = "";
	private ArrayList<ScrollBanners> dashboardScrollBanners;
	private ArrayList<Object> dashboardStrips;
	private boolean isBannerUpdated = false;
	private Dialog mOverlayDialog;
	private ProgressBarHandler materialDialog;
	private AlertDialog alertDialogUpdate;
	private AEPSNetworkRequestClass aepsNetworkRequestClass;
	private String selectedLanguage = "";
	private String isWebViewOrBrowser = "";
	private CustomDialogNetworkRequest customDialogNetworkRequest;
	private String serviceSelected = "";
	private TextView tvReqfunCount;
	Context mContext;
	private DashboardVM dashboardVM;
	private final ExecutorService myExecutor;

	private void showVipLuckyDrawEligibleDialog() {
		// Waits 2000 ms before opening the dialog. Handler() binds to the calling thread's looper,
		// so this must be called on a thread that has one, such as the main thread.
		new Handler().postDelayed(() -> displayVipLuckyDrawEligibleDialog(), 2000);
	}

	private void signUpEsign() {
		// Each analytics call has its own try/catch, so a failure in one is logged and the next
		// steps still run.
		try {
			MudraApplication.setGoogleEvent("Dashboard Nsdl Esign Proceed", "clicked", "Dashboard Nsdl Esign Account");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			TordaZa.logEvent("Dashboard NSDL Esign Clicked");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			HashMap<String, String> basic_Urlparams = CommonUtility.getBasicUrlParams(getActivity());

			HashMap<String, String> api_params = new HashMap<>();
			api_params.put("clientId", pref.getString("client_id", ""));
			// clientId is sent both in the body and in the header map. The header map also carries
			// the Authorization value.
			basic_Urlparams.put("clientId", pref.getString("client_id", ""));
			basic_Urlparams.put("Authorization", CommonUtility.getAuth());

			try {
				String msg = api_params.toString();
				// The analytics log is wrapped in its own try, so a logging failure does not stop
				// the esign request.
				KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_NSDL_CASA + "esign/upload", "DashboardFragment", "NSDL User Esign Api", "POST", msg, "NSDL_ESIGN_API");
			} catch (Exception e) {
			}

			// The reply is matched by the "nsdl_esign_api" tag.
			customDialogNetworkRequest.makePostRequestObjetMapNsdl(Constants.CORE_URL_NSDL_CASA + "esign/upload",
					true, api_params, basic_Urlparams,
					"nsdl_esign_api", "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void spiceDMTSelected() {
		try {
			String dmtEnabled = pref.getString("dmt_enabled", "");
			pref.getString("dmt_enabled", "");
			// Only "Y" (any case) opens money transfer. Any other value, including the empty
			// default, shows the service-not-available path.
			if (dmtEnabled != null && dmtEnabled.equalsIgnoreCase("Y")) {
				// When the phishing flag is "Y", the dialog is shown instead of starting the
				// transfer screen, and onPhishingDialogResult receives the user's answer.
				if (pref.getString("phishing_flag#$#", "").equalsIgnoreCase("Y")) {
					try {

						PhisingDialog dailog = new PhisingDialog(mContext);
						dailog.show();
						dailog.setCallback(show -> onPhishingDialogResult(dailog, show));

					} catch (Exception e) {
						Crashlytics.logException(e);

					}
				} else {
					startActivity(new Intent(mContext, NewMoneyTransferModule.class)
							.putExtra("title", "Money_Transfer")
							.putExtra("selectedItem", 0).putExtra("FINO", false)
							.putExtra("IBL", false).putExtra("RBL", false)
							.putExtra("mode", "PPI").putExtra("DMT_SELECTED", 1));
					// Marks that the transfer flow was entered from here. It is written only after
					// startActivity is called.
					pref.edit().putString("key_intent", "init").apply();

				}

			} else {
				try {
					((BaseActivity) mContext).trackEvent("Dashboard DMT service not available", "clicked", "DMT Service", 1L);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

				String lead_popup_required = pref.getString("dmt_lead", "");
				String lead_popup_button = pref.getString("dmt_button_lead", "");
				// The browser/web choice is stored in the field before serviceNotAvailable runs,
				// so the lead popup can read it.
				isWebViewOrBrowser = pref.getString("dmt_browser_web", "");
				// When a lead popup is required, the configured button label is used. Otherwise
				// the plain OK label is shown.
				if (lead_popup_required != null && lead_popup_required.equalsIgnoreCase("Y")) {

					serviceNotAvailable(pref.getString("dmt_message", ""), true, lead_popup_button, "PPI");
				} else {

					serviceNotAvailable(pref.getString("dmt_message", ""), false, getString(R.string.ok), "PPI");
				}
			}


		} catch (Exception e) {
			Crashlytics.logException(e);

		}

	}

	private void spiceJobselected() {
		try {
			((BaseActivity) mContext).trackEvent("Dashboard Spice Jobs Service", "clicked", "Dashboard Spice Jobs Service", 1L);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Spice Jobs Service", "clicked", this.getClass().getSimpleName(), ""));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			String spicejobEnabled = pref.getString("spice_job_enabled", "");
			String spicejob_intro_visibility_flag = pref.getString("spice_job_intro_visibility_flag", "");

			if (spicejobEnabled != null && spicejobEnabled.equalsIgnoreCase("Y")) {
				// When the intro flag is "Y", the intro service, subservice and action keys are
				// sent. Otherwise the regular spice_job_* keys are sent.
				if (spicejob_intro_visibility_flag != null && spicejob_intro_visibility_flag.equalsIgnoreCase("Y")) {
					triggerSpiceJobsRedirection(pref.getString("spice_job_intro_service", ""), pref.getString("spice_job_intro_subservice", ""), pref.getString("spice_job_intro_action", ""), "JOBS");
				} else {
					triggerSpiceJobsRedirection(pref.getString("spice_job_service", ""), pref.getString("spice_job_subservice", ""), pref.getString("spice_job_action", ""), "JOBS");
				}
			} else {
				try {
					((BaseActivity) mContext).trackEvent("Dashboard Spice Job service not available", "clicked", "DMT Spice Job Service", 1L);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

				String lead_popup_required = pref.getString("spice_job_lead", "");
				String lead_popup_button = pref.getString("spice_job_button_lead", "");
				// The browser/web choice is set before serviceNotAvailable runs, as in the DMT
				// path.
				isWebViewOrBrowser = pref.getString("spice_job_browser_web", "");
				if (lead_popup_required != null && lead_popup_required.equalsIgnoreCase("Y")) {
					serviceNotAvailable(pref.getString("spice_job_message", ""), true, lead_popup_button, "SPICE JOB");
				} else {

					serviceNotAvailable(pref.getString("spice_job_message", ""), false, getString(R.string.ok), "SPICE JOB");
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Static accessors let code outside the instance read and write the private fields.
	 */
	public static String getStateCode(DashboardFragment dashboardFragment) {
		return dashboardFragment.state_code;
	}


	private void triggerBannerRedirectionApi(String service, String subservice, String action, String selectedService) {
		// serviceSelected is recorded before the request, so the response handler can tell which
		// service asked for the redirect.
		serviceSelected = service;
		try {
			HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
			params.put("token", CommonUtility.getAuth());
			params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", pref.getString("client_id", ""));
			params.put("requestType", "APP");
			params.put("service", service);
			params.put("subService", subservice);
			params.put("serviceAction", action);
			String data = params.toString();

			try {
				KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL + "utilredirect/v1", "DASHBOARD_FRAGMENT", "REDIRECTION_API_CALLED", "POST", data, "REDIRECTION_API");
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

			// The view model is called only while the activity is alive and the fragment is
			// attached. The request title joins the three parts with "|", for example "S|SS|A".
			if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
				String requestTitle = service + "|" + subservice + "|" + action;
				dashboardVM.trainingRedirection(requestTitle);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);

		}
	}

	private void triggerChromTabRedirectionApi(String service, String subservice, String action, String selectedService) {
		serviceSelected = service;
		try {
			HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
			params.put("token", CommonUtility.getAuth());
			params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", pref.getString("client_id", ""));
			params.put("requestType", "APP");
			params.put("service", service);
			params.put("subService", subservice);
			params.put("serviceAction", action);
			String data = params.toString();

			// The result comes back through the VolleyResponse callback tagged
			// "crometab_redirect_constant".
			customDialogNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1",
					true, params,
					"crometab_redirect_constant", "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void triggerEpanApi() {
		try {
			HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
			params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", pref.getString("client_id", ""));
			params.put("aggId", "125");
			params.put("sessionId", CommonUtility.getAuth());
			params.put("token", CommonUtility.getAuth());
			params.put("mode", "web");
			params.put("clientReqIp", null);
			String data = params.toString();

			// The result comes back tagged with Constants.EPAN_REDIRECT_CONSTANT. The same auth
			// value is sent as both sessionId and token.
			customDialogNetworkRequest.makePostRequestObjetMap(Constants.EPAN_URL + "epan/reliredirect",
					true, params,
					Constants.EPAN_REDIRECT_CONSTANT, "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void triggerSpiceJobsRedirection(String service, String subservice, String action, String selectedService) {
		serviceSelected = service;
		try {
			HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
			params.put("token", CommonUtility.getAuth());
			params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", pref.getString("client_id", ""));
			params.put("requestType", "APP");
			params.put("service", service);
			params.put("subService", subservice);
			params.put("serviceAction", action);

			// This tag is what the response handler matches to recognise the jobs redirect result.
			customDialogNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1", true, params, "spicejobresult^&^%#&%*@&", "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void triggerUmangRedirectionApi(String service, String subservice, String action, String selectedService) {
		serviceSelected = service;
		try {
			HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
			params.put("token", CommonUtility.getAuth());
			params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", pref.getString("client_id", ""));
			params.put("requestType", "APP");
			params.put("service", service);
			params.put("subService", subservice);
			params.put("serviceAction", action);
			String data = params.toString();

			// The response is tagged "register_umang_constant" for the callback.
			customDialogNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1",
					true, params,
					"register_umang_constant", "");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}


	public static ArrayList getStripeList(DashboardFragment dashboardFragment) {
		return dashboardFragment.stripeList;
	}

	private void updateDDashforCamp(ArrayList<DynamicCategories> listModels, boolean isNewAppEnabled) {
		// The campaign update runs on myExecutor, off the calling thread.
		myExecutor.execute(() -> updateDashboardForCampaign(listModels, isNewAppEnabled));
	}

	public static TextView getTvReqfunCount(DashboardFragment dashboardFragment) {
		return dashboardFragment.tvReqfunCount;
	}

	public static void setAlertDialogUpdate(DashboardFragment dashboardFragment, AlertDialog alertDialog) {
		dashboardFragment.alertDialogUpdate = alertDialog;
	}

	public static void setIsBannerUpdated(DashboardFragment dashboardFragment, boolean isBannerUpdated) {
		dashboardFragment.isBannerUpdated = isBannerUpdated;
	}

	public static void setWebViewOrBrowser(DashboardFragment dashboardFragment, String str) {
		dashboardFragment.isWebViewOrBrowser = str;
	}

	public static void setSelectedLanguage(DashboardFragment dashboardFragment, String str) {
		dashboardFragment.selectedLanguage = str;
	}

	public void cmsStripeMessage() {
		try {
			String cms_Strip_message = pref.getString("CMS_DASHBOARD_STRIP", "");
			if (cms_Strip_message != null && cms_Strip_message.contains("|")) {
				// The stored strip is read as "flag|english text|hindi text". Only a first field
				// of "Y" shows the strip, field 2 is used for Hindi and field 1 otherwise. A value
				// without "|" hides the strip, and any exception while splitting or indexing is
				// only logged.
				String[] split = cms_Strip_message.split("\\|");
				if (split[0].equalsIgnoreCase("Y")) {
					cmsTextLimit.setVisibility(View.VISIBLE);
					if (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
						cmsTextLimit.setText("" + split[2]);
					} else {
						cmsTextLimit.setText("" + split[1]);
					}
				} else {
					cmsTextLimit.setVisibility(View.GONE);
				}
			} else {
				cmsTextLimit.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	public void covidJantaStripeMessage() {
		try {
			String covid_janta_strip_message = pref.getString("COVID_JANTA_DASHBOARD_STRIP", "");
			// Same "flag|english|hindi" layout as the CMS strip, read from its own preference key.
			if (covid_janta_strip_message != null && covid_janta_strip_message.contains("|")) {
				String[] split = covid_janta_strip_message.split("\\|");
				if (split[0].equalsIgnoreCase("Y")) {
					covidJantaTextLimit.setVisibility(View.VISIBLE);
					if (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
						covidJantaTextLimit.setText("" + split[2]);
					} else {
						covidJantaTextLimit.setText("" + split[1]);
					}
				} else {
					covidJantaTextLimit.setVisibility(View.GONE);
				}
			} else {
				covidJantaTextLimit.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	public void covidStripeMessage() {
		try {
			String covid_Strip_message = pref.getString("COVID_DASHBOARD_STRIP", "");
			// Same "flag|english|hindi" layout as the CMS strip, read from its own preference key.
			if (covid_Strip_message != null && covid_Strip_message.contains("|")) {
				String[] split = covid_Strip_message.split("\\|");
				if (split[0].equalsIgnoreCase("Y")) {
					covidTextLimit.setVisibility(View.VISIBLE);
					if (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
						covidTextLimit.setText("" + split[2]);
					} else {
						covidTextLimit.setText("" + split[1]);
					}
				} else {
					covidTextLimit.setVisibility(View.GONE);
				}
			} else {
				covidTextLimit.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	public void covregAppStripeMessage() {
		try {
			String covregApp_Strip_message = pref.getString("COVREGAPP_DASHBOARD_STRIP", "");
			// Same "flag|english|hindi" layout as the CMS strip, read from its own preference key.
			if (covregApp_Strip_message != null && covregApp_Strip_message.contains("|")) {
				String[] split = covregApp_Strip_message.split("\\|");
				if (split[0].equalsIgnoreCase("Y")) {
					yes_CovregLimit.setVisibility(View.VISIBLE);
					if (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
						yes_CovregLimit.setText("" + split[2]);
					} else {
						yes_CovregLimit.setText("" + split[1]);
					}
				} else {
					yes_CovregLimit.setVisibility(View.GONE);
				}
			} else {
				yes_CovregLimit.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	public void fetchingLocation() {
		materialDialog = new ProgressBarHandler(mContext);
		materialDialog.setMessage(mContext.getResources().getString(R.string.fetching_location));
		// The full-screen non-cancelable overlay blocks touches while the location is fetched.
		// Errors from show(), such as a window that is gone, are ignored.
		mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
		mOverlayDialog.setCancelable(false);
		try {
			mOverlayDialog.show();
		} catch (Exception e) {
			//lets ignore now
		}
		try {
			materialDialog.show();
		} catch (Exception e) {
			//lets ignore now.
		}
	}

	public void firstTimeDialog() {
		try {

			String firstTimeDialog_Str = pref.getString("FIRST_TIME_DIALOG", "");
			// The dialog opens only when the first "|" field is "Y". The whole stored string is
			// passed to the dialog, so it reads the other fields itself.
			if (firstTimeDialog_Str != null && firstTimeDialog_Str.contains("|") && firstTimeDialog_Str.split("\\|")[0] != null &&
					firstTimeDialog_Str.split("\\|")[0].equalsIgnoreCase("Y")) {
				FirstTimeDialog.Companion.instanceFragment(firstTimeDialog_Str).
						show(requireActivity().getSupportFragmentManager(), "FirstTimeDialog");
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}


	public void generateDynamicBannerData(){
	    try {
			dashboardScrollBanners = MudraApplication.getDataBaseInstance().getScrollBannerCampaignData();
			dashboardStrips = new ArrayList<>();

			// Cached campaign banners take precedence. The old stripe banner loads only when there
			// are none or the database read throws.
			if (dashboardScrollBanners != null && dashboardScrollBanners.size() > 0) {
				generateHomeStripes();
				return;
			}

			loadOldStripeBanner();
		}catch (Exception e){
	        Crashlytics.logException(e);
			loadOldStripeBanner();
		}
	}

	public void generateHomeStripes() {
		try {

			String campFlag = pref.getString("campaignFlag", "N");

			if (campFlag.equalsIgnoreCase("Y")) {

				// A null list means the banners were never loaded, so they are fetched first.
				// generateDynamicBannerData calls back here only when it finds a non-empty list,
				// so the two methods do not loop.
				if (dashboardScrollBanners == null) {
					generateDynamicBannerData();
					return;
				}

				if (dashboardScrollBanners.isEmpty()) {
					loadOldStripeBanner();
					return;
				}

				// The delayed post runs only while the fragment is attached and has a context, so
				// showHomeStripes does not run on a detached fragment.
				if (!isAdded() || mContext == null) return;
				new Handler().postDelayed(() -> showHomeStripes(), 20);

			} else {
				loadOldStripeBanner();
			}
		}catch (Exception e){
			Crashlytics.logException(e);
		}

	}

	// Picks a random banner index that differs from the one shown last time, when there is more than one.
	public int generateRandom(int size) {
		try {

			int lastBanner = pref.getInt("LAST_BANNER", -1);
			int val;
			do {
				Random value = new Random();
				val = value.nextInt(size);
			}
			while (val == lastBanner && size > 1);
			// The chosen index is saved so the next call avoids it. Any exception, including
			// nextInt rejecting a size of zero or less, returns 0 without saving.
			pref.edit().putInt("LAST_BANNER", val).apply();
			return val;
		}catch (Exception e){
			return 0;
		}
	}

	public void getFinoCredentials() {
		try {
			HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
			params.put("token", CommonUtility.getAuth());
			params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
			params.put("clientId", pref.getString("client_id", ""));
			params.put("mode", "APP");
			params.put("service", "MATM");

			// The reply is handled under Constants.FETCH_FINO_DATA. The analytics log comes after
			// the request, so it records only after a request has been made.
			aepsNetworkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true, params, Constants.FETCH_FINO_DATA, "");

			KotlinCommonUtilityKt.userExApiRequest("initApp", "MATM_Dashboard", "InitApp", "POST", params.toString(), "InitAPI");

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}
}
