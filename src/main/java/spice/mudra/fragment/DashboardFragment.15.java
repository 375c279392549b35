package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.grahakApp.ActivityGrahakIntro;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.settingtds_more.model.training.AllProductArrayItem;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

/**
 * Dashboard screen. The tile click handlers record analytics events, update the "new" badge
 * counters and flags in preferences, and route the user to a service, a redirection or an
 * unavailable message.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment
        implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

	Context mContext;

	private RelativeLayout rel_gold_dot;
	private String isWebViewOrBrowser = "";
	private boolean mIsInstantPan = false;
	private ImageView ivnewEPan, ivGmspiceText, ivReligareText;
	public boolean isIffcoSelected = false;
	public boolean hideWebToolbar = false;
	ImageView ivinventoryText;
	private SharedPreferences pref;

	private void onGrahakAppClick() {

		try {
			// The session journey name is read from preferences; an empty value is passed on when
			// none is stored.
			KotlinCommonUtilityKt.userExperierInitialize("", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.cmsExperiorJourney, ""));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// The outer catch covers the activity launch, so a failure to start the screen is logged
		// instead of crashing the click.
		try {
			try {
				((BaseActivity) mContext).trackEvent("Dashboard- Grahak App Service", "clicked", "Dashboard- Grahak App Service", 1);
				MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Grahak App Service", "clicked", getClass().getSimpleName()));
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

			Intent gmsIntent = new Intent(mContext, ActivityGrahakIntro.class);
			startActivity(gmsIntent);

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	private void onIndiaFirstInsurance() {

		try {
			((BaseActivity) mContext).trackEvent("Dashboard India First", "clicked", "India First Clicked", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- India First Insurance Service", "clicked", getClass().getSimpleName(),""));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {

			String enabled = pref.getString("india_first_enabled", "");

			// This service is enabled only by an explicit "Y", unlike the tiles that treat
			// anything but "N" as enabled.
			if (enabled != null && enabled.equalsIgnoreCase("Y")) {

				String videoKycFlag = pref.getString("india_first_video_flag", "");

				// When the video KYC flag is "Y" the user goes to video KYC tagged "indiaFirst"
				// instead of the direct redirection.
				if (videoKycFlag != null && videoKycFlag.equalsIgnoreCase("Y")) {

					try {
						Intent videoIntent = new Intent(mContext, DoVideoKycActivity.class);
						videoIntent.putExtra("for", "indiaFirst");
						startActivity(videoIntent);
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}

				else {
					indiaFirstRedirection();
				}
			} else {
				try {
					((BaseActivity) mContext).trackEvent("Dashboard India First not available", "clicked", "India First", 1);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

				String showLead = pref.getString("india_first_lead", "");
				String leadButton = pref.getString("india_first_button_lead", "");
				// Stored in the field so the not-available dialog's lead button can choose web
				// view or browser later.
				isWebViewOrBrowser = pref.getString("india_first_browser_web", "");

				// A lead of "Y" shows the configured lead button text; otherwise a plain OK
				// dismisses the dialog.
				if (showLead != null && showLead.equalsIgnoreCase("Y")) {
					serviceNotAvailable(pref.getString("india_first_message", ""),true,leadButton, "INDIA_FIRST");
				} else {
					serviceNotAvailable(pref.getString("india_first_message", ""),false,getString(R.string.ok), "INDIA_FIRST");
				}

			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	private void onInventoryModuleClick() {
		try {
			// Click analytics are sent only when no campaign is flagged; a missing value counts as
			// "N".
			String campaignFlag = pref.getString("campaignFlag", "N");
			if (campaignFlag.equalsIgnoreCase("N")) {
				((BaseActivity) mContext).trackEvent("Dashboard Inventory Service", "clicked", "Dashboard Inventory Service", 1);
				MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Inventory Service", "clicked", getClass().getSimpleName(), ""));
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			int count = pref.getInt("LOCAL_API_INVENTORY__COUNT", 0);
			int api_count = pref.getInt("API_INVENTORY__COUNT", 0);

			// Same badge rule as the other tiles: count up to the API count, then mark the tile as
			// seen and hide its "new" label.
			if (count < api_count) {
				pref.edit().putInt("LOCAL_API_INVENTORY__COUNT", count + 1).apply();
			} else {
				pref.edit().putBoolean("INV_CONS_NEW", true).apply();
				ivinventoryText.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			String enabled = pref.getString("INVENTORY_CONS_ENABLED", "");

			// Any value other than "N", including an empty or missing one, counts as enabled.
			if (enabled != null && !enabled.equalsIgnoreCase("N")) {
				try {
					// These fields are set before the redirection call so that it opens with the
					// toolbar hidden and outside the IFFCO flow.
					hideWebToolbar = true;
					isIffcoSelected = false;
					String redirectionKey = pref.getString("INVENTORY_CONS_REDIRECTION", "");
					// The redirection value is split on "|" and its first three parts are passed
					// on, so a value with only one "|" makes the index lookup throw; the inner
					// catch logs it and no message is shown.
					if (redirectionKey != null && redirectionKey.contains("|")) {
						String[] redirectionSplitter = redirectionKey.split("\\|");
						triggerBannerRedirectionApi(redirectionSplitter[0], redirectionSplitter[1], redirectionSplitter[2], "");
					} else {
						serviceNotAvailable(pref.getString("INVENTORY_CONS_MESSAGE", ""), false,getString(R.string.ok), "inven Loan");
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			} else {
				try {
					((BaseActivity) mContext).trackEvent("inventry Dashboard not available", "clicked", "inventry Dashboard", 1);
					serviceNotAvailable(pref.getString("INVENTORY_CONS_MESSAGE", ""), false,getString(R.string.ok), "invencons");
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void onDigiGoldClick() {

		try {
			// Tapping the gold tile records the dot as seen for good and hides it before the gold
			// request starts.
			pref.edit().putBoolean("gold_dot", true).apply();
			rel_gold_dot.setVisibility(View.GONE);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {


			hitForGold();

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void onEPANClick(boolean fromEpanCall) {

		// When called again from the E PAN flow (fromEpanCall true), the click analytics and the
		// session journey are not re-sent, and the certificate gate below is skipped.
		if (!fromEpanCall) {
			try {
				((BaseActivity) mContext).trackEvent("E PAN Dashboard tile", "clicked", "E PAN Dashboard Service", 1);
				MudraApplication.setEventView(new PubsubReqestModel("Dashboard- E PAN Service", "clicked", getClass().getSimpleName(),""));
				KotlinCommonUtilityKt.userExperierInitialize("",pref.getString(Constants.ePanExperiorJourney, ""));
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}

		try {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("Mode", "App");
			hashMap.put("Tile CLick Status", "Y");
			KotlinCommonUtilityKt.trackEvents(Constants.EPAN_NETCORE, hashMap);
		} catch (Exception e) {

			Crashlytics.logException(e);
		}

		// Badge counter: each click adds one to the local count until it reaches the API count,
		// e.g. API 3 gives three counted clicks and the fourth hides the badge. With an API count
		// of 0 the first click hides it.
		try {
			int count = pref.getInt("LOCAL_EPAN_COUNT", 0);
			int api_count = pref.getInt("API_EPAN_COUNT", 0);

			if (count < api_count) {
				pref.edit().putInt("LOCAL_EPAN_COUNT", count + 1).apply();
			} else {
				pref.edit().putBoolean("EPAN_NEW", true).apply();
				ivnewEPan.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		String enabled = pref.getString("EPAN_ENABLED", "");

		if (enabled != null && !enabled.equalsIgnoreCase("N")) {

			String spiceAcademyEnabled = pref.getString("spice_academy_enabled", "");
			String spiceRedirection = pref.getString("spice_academy_redirection", "");
			String api_status = pref.getString("EPAN_VISIBILITY", "");
			String trainingCertificate = pref.getString("training_certificate_data", "");
			// stays true unless the Instant PAN certificate exists and is not fully passed
			boolean flagEPan = true;
			try {
				// A parse failure is logged and leaves flagEPan true, so bad certificate JSON
				// never blocks the normal flow.
				if (trainingCertificate != null && !trainingCertificate.isEmpty()) {

					String JsonObject = trainingCertificate;

					Gson gson = new Gson();
					TrainingCertificateResponse trainingCertificateResponse = gson.fromJson(JsonObject, TrainingCertificateResponse.class);

					if(trainingCertificateResponse.getAllProductArray() != null) {
						for (int i = 0; i < trainingCertificateResponse.getAllProductArray().size(); i++) {
							AllProductArrayItem allProductArrayItem = trainingCertificateResponse.getAllProductArray().get(i);

							// Only the first "INSTANT PAN CARD" entry counts; the loop breaks
							// after it, so later duplicates are ignored.
							if (allProductArrayItem.getProduct().equalsIgnoreCase("INSTANT PAN CARD")) {
								// Passing needs all three: questions done, video done and status
								// "pass" (any case). Any one missing sets flagEPan false.
								if (allProductArrayItem.isQuestionsStatus() && allProductArrayItem.isVideoStatus() && allProductArrayItem.getStatus().equalsIgnoreCase("pass")) {
									flagEPan = true;
								} else {
									flagEPan = false;
								}

								break;
							}

						}
				}
				}


			} catch (Exception e) {
				Crashlytics.logException(e);
			}


			// The certificate gate applies only when cached certificate data exists,
			// EPAN_VISIBILITY is "Y", the Instant PAN product was found and not fully passed, and
			// the call is a tile click; any other case goes to onReligareSdk(). A missing
			// certificate entry leaves flagEPan true and skips the gate.
			if (trainingCertificate != null && !trainingCertificate.isEmpty() && spiceAcademyEnabled != null && !api_status.isEmpty() && api_status.equalsIgnoreCase("Y") && !flagEPan && !fromEpanCall) {


				try {
					((BaseActivity) mContext).trackEvent("Academy Certificate Instant Pan", "Initiated", "Academy Certificate Instant Pan", 1);
					TordaZa.logEvent("Academy Certificate Instant Pan clicked");
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

				if (spiceRedirection != null && spiceRedirection.contains("|")) {
					String[] spiceData = spiceRedirection.split("\\|");
					// Marks this redirection as Instant PAN so it can be told apart from the other
					// tile redirections that share triggerBannerRedirectionApi.
					mIsInstantPan = true;
					hideWebToolbar = true;
					isIffcoSelected = false;
					triggerBannerRedirectionApi(spiceData[0], spiceData[1], spiceData[2], "");
				} else {
					serviceNotAvailable(pref.getString("BADDA_BAZAR_MESSAGE", ""), false,getString(R.string.ok), "IFFCO BAZAR");
				}
			} else {
				try {
					onReligareSdk();
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}
		} else {
			try {
				((BaseActivity) mContext).trackEvent("E_PAN Dashboard not available", "clicked", "E_PAN Dashboard", 1);
				TordaZa.logEvent("Instant PAN Service not available");
				serviceNotAvailable(pref.getString("EPAN_MESSAGE", ""), false,getString(R.string.ok), "E Pan");
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}

	private void onDematAccountClick() {
		try {
			((BaseActivity) mContext).trackEvent("Religare Demat Dashboard tile", "clicked", "Religare Demat Dashboard Service", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Religare DEMAT Service", "clicked", getClass().getSimpleName(),""));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("Mode", "App");
			hashMap.put("Tile CLick Status", "Y");
			KotlinCommonUtilityKt.trackEvents(Constants.RELIGARE_NETCORE, hashMap);
		} catch (Exception e) {

			Crashlytics.logException(e);
		}

		try {
			int count = pref.getInt("LOCAL_RELIGARE_COUNT", 0);
			int api_count = pref.getInt("API_RELIGARE_COUNT", 0);

			if (count < api_count) {
				pref.edit().putInt("LOCAL_RELIGARE_COUNT", count + 1).apply();
			} else {
				pref.edit().putBoolean("RELIGARE_NEW", true).apply();
				ivReligareText.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		String enabled = pref.getString("religare_enabled", "");

		if (enabled != null && !enabled.equalsIgnoreCase("N")) {
			try {
				hideWebToolbar = true;
				isIffcoSelected = false;
				String redirectionKey = pref.getString(Constants.RELIGARE_REDIRECTION, "");
				if (redirectionKey != null && redirectionKey.contains("|")) {
					String[] redirectionSplitter = redirectionKey.split("\\|");
					triggerBannerRedirectionApi(redirectionSplitter[0], redirectionSplitter[1], redirectionSplitter[2],"");
				} else {
					serviceNotAvailable(pref.getString("religare_message", ""),false,getString(R.string.ok), "IFFCO BAZAR");
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		} else {
			try {
				(((BaseActivity) mContext)).trackEvent("Religare Dashboard not available", "clicked", "Religare Dashboard", 1);
				serviceNotAvailable(pref.getString("religare_message", ""),false,getString(R.string.ok), "Religare");
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	private void onGMSClick() {
		try {
			((BaseActivity) mContext).trackEvent("Good Morning Spice Dashboard tile", "clicked", "Good Morning Spice Dashboard Service", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- GM Spice Service", "clicked", getClass().getSimpleName(),""));

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			int count = pref.getInt("LOCAL_GMS_COUNT", 0);
			int api_count = pref.getInt("API_GMS_COUNT", 0);

			if (count < api_count) {
				pref.edit().putInt("LOCAL_GMS_COUNT", count + 1).apply();
			} else {
				pref.edit().putBoolean("GMS_NEW", true).apply();
				ivGmspiceText.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		String enabled = pref.getString("gms_enabled", "");

		if (enabled != null && !enabled.equalsIgnoreCase("N")) {

			try {
				gmsInitApiTiles();
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		} else {
			try {
				((BaseActivity) mContext).trackEvent("Good Morning Spice Dashboard not available", "clicked", "Good Morning Spice Dashboard", 1);
				serviceNotAvailable(pref.getString("gms_message", ""),false,getString(R.string.ok), "Good Morning Spice");

			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	private void onGMSStripeClick() {
		try {
			String campaignFlag = pref.getString("campaignFlag", "N");
			if (campaignFlag.equalsIgnoreCase("N")) {
				((BaseActivity) mContext).trackEvent("Good Morning Spice Dashboard Stripe", "clicked", "Good Morning Spice Dashboard Stripe", 1);
				MudraApplication.setEventView(new PubsubReqestModel("Dashboard- GM Stripe", "clicked", getClass().getSimpleName(),""));
			}
			// The GM request runs after the optional analytics inside the same try, so an
			// analytics failure also skips the request.
			gmsInitApi();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void onGrahakConsent() {
		try {

			((BaseActivity) mContext).trackEvent("Grahakloan Consent Dashboard tile", "clicked", "Grahakloan Consent Dashboard Service", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- GrahakLoan consent Service", "clicked", getClass().getSimpleName(),""));

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("Mode", "App");
			hashMap.put("Tile CLick Status", "Y");
			KotlinCommonUtilityKt.trackEvents(Constants.GRAHAK_ENROLL_NETCORE, hashMap);
		} catch (Exception e) {

			Crashlytics.logException(e);
		}

		try {
			String enabled = pref.getString("GRAHAK_CONS_ENABLED", "");

			// Here only an explicit "N" disables the tile; an empty value takes the redirection
			// path and falls back to the message when it has no "|".
			if (enabled.equalsIgnoreCase("N")) {
				try {
					(((BaseActivity) mContext)).trackEvent("Grahakcons Dashboard not available", "clicked", "Grahakcons Dashboard", 1);
					serviceNotAvailable(pref.getString("GRAHAK_CONS_MESSAGE", ""),false,getString(R.string.ok),"Grahakcons");

				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			} else {
				try {
					hideWebToolbar = true;
					isIffcoSelected = false;
					String redirectionKey = pref.getString("GRAHAK_CONS_REDIRECTION", "");
					if (redirectionKey.contains("|")) {
						String[] redirectionSplitter = redirectionKey.split("\\|");
						triggerBannerRedirectionApi(redirectionSplitter[0], redirectionSplitter[1], redirectionSplitter[2],"");
					} else {
						serviceNotAvailable(pref.getString("GRAHAK_CONS_MESSAGE", ""),false,getString(R.string.ok),"Grahak Loan");
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void onIIBFCer() {
		try {
			((BaseActivity) mContext).trackEvent("Dashboard IIBF BC/BF Certification Service", "clicked", "Dashboard IIBF BC/BF Certification Service", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- IIBF BC/BF Certification Service", "clicked", getClass().getSimpleName()));

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			String enabled = pref.getString(SpiceAllServices.getIIBF_ENABLED(), "");

			// A null or "N" value disables the service; an empty value is treated as enabled.
			if (enabled == null || enabled.equalsIgnoreCase("N")) {
				try {
					(((BaseActivity) mContext)).trackEvent("IIBF BC/BF Certification not available", "clicked", "IIBF BC/BF Certification Dashboard", 1);
					serviceNotAvailable(pref.getString(SpiceAllServices.getIIBF_MESSAGE(), ""),false,getString(R.string.ok),"IIBF BC/BF Certification");

				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			} else {
				try {

					String iibfRedirectionKey = pref.getString(SpiceAllServices.getIIBF_REDIRECTION(), "");
					// Unlike the other tiles this checks only for a non-empty value, not for "|".
					// The "new" flag and toolbar setting are written only after the redirection
					// call returns without throwing.
					if (iibfRedirectionKey != null && !iibfRedirectionKey.isEmpty()) {
						String[] redirectionSplitter = iibfRedirectionKey.split("\\|");
						triggerBannerRedirectionApi(redirectionSplitter[0], redirectionSplitter[1], redirectionSplitter[2],"");
						pref.edit().putBoolean(SpiceAllServices.getIIBF_NEW(),true).apply();
						hideWebToolbar = true;
					} else {
						serviceNotAvailable(pref.getString(SpiceAllServices.getIIBF_MESSAGE(), ""),false,getString(R.string.ok),"IIBF BC/BF Certification");
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void onFinoTileClick() {

		try {
			((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using Fino Service", "clicked", "Money Transfer", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money Transfer using Fino Service", "clicked", getClass().getSimpleName(),""));

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {

			// The returned mode decides the route: "NA" goes straight to Fino money transfer,
			// "RBL" opens the RBL eKYC intro, and any other mode opens the eKYC module with that
			// mode. A null return throws and is logged.
			String mode = initiateRblEkyc("BCFINO");

			if(mode.equalsIgnoreCase("NA"))
			{
				triggerFinoDmt();
			}
			else {

				if(mode.equalsIgnoreCase("RBL"))
				{
					try {
						((BaseActivity) mContext).trackEvent("RBL EKYC FINO dashboard", "clicked", "RBL EKYC FINO dashboard", 1);
						MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC FINO Service", "clicked", getClass().getSimpleName(),""));
					}catch (Exception e )
					{
						Crashlytics.logException(e);
					}
					try{
						Intent ekyc = new Intent(mContext, RBLekycIntroActivity.class);
						ekyc.putExtra("serviceName", "BCFINO");
						// Both eKYC screens use request code 100, so the result handler cannot
						// tell them apart by code.
						startActivityForResult(ekyc, 100);
					}catch (Exception e)
					{
						Crashlytics.logException(e);
					}
				}
				else

				{
					try {
						Intent ekyc = new Intent(mContext, EKYCModuleActivity.class);
						ekyc.putExtra("skipFlag", "N");
						ekyc.putExtra("mode", mode);
						ekyc.putExtra("serviceName", "BCFINO");
						ekyc.putExtra("autoTrigger",true);
						startActivityForResult(ekyc, 100);
					}catch (Exception e)
					{
						Crashlytics.logException(e);
					}

				}

			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}


	}

}
