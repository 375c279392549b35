package spice.mudra.fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import kotlin.Pair;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.WebViewActivityNewKot;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MarkCampaignStatus;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.utils.viewpager.LoopViewPager;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener,
		VolleyResponse, OnItemClickPager ,OnBBPSOptionSelectedInterface {

	Context mContext;
	private final ExecutorService myExecutor;
	private LoopViewPager mCampaignPager;
	private LocationManager locationManager;
	private boolean isGPSEnabled, isNWEnabled;
	private SharedPreferences pref;
	private ArrayList<ScrollBanners> dashboardScrollBanners;
	private boolean triggeredLocationSettings;
	private RelativeLayout rlOfflineRekyc;
	private RobotoBoldTextView rekycKnowMore;
	private RobotoRegularTextView rekycText;


	public boolean hideWebToolbar = false;
	public boolean isIffcoSelected = false;
	int locationStateAeps = 0;
	BillCategory selectedbillCategory;


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Set before opening the location settings screen; on return, both GPS and network
		// providers must be on before the pending AEPS action (locationStateAeps) is resumed. This
		// runs for any request code, ahead of the request-specific handling below.
		if (triggeredLocationSettings) {
			triggeredLocationSettings = false;
			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNWEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			if (isGPSEnabled && isNWEnabled){
				aepsClicked(locationStateAeps);
				fetchingLocation();
			}
		}
		// Request 100 is the eKYC flow result; serviceName tells which service to resume. AEPS
		// codes map to aepsClicked modes: CW 0, BE 2, STLM 3, CD 6. An unknown name does nothing;
		// a missing extra throws inside the try and is logged.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			try {
				String serv = data.getStringExtra("serviceName");
				if (serv.equalsIgnoreCase("BCRBL")) {
					triggerRBLDmt();
				} else if (serv.equalsIgnoreCase("BCFINO")) {
					triggerFinoDmt();
				}else if (serv.equalsIgnoreCase("BCIBL")) {
					triggerIBLDmt();
				}else if(serv.equalsIgnoreCase("PPI")){
					try{
						// Copies the stored dummy flag into ybl_dmt_enabled before starting the
						// DMT flow, so that flow sees the value the PPI path selected.
						pref.edit().putString("ybl_dmt_enabled",pref.getString("ybl_dummy_dmt_enabled","")).apply();
					}catch (Exception e){
						Crashlytics.logException(e);
					}
					spiceDMTSelected();
				}else if (serv.equalsIgnoreCase("BCEKYCYBL")) {
					triggerEKYCYblDmt();
				}else if (serv.equalsIgnoreCase("BCYBL")) {
					triggerYblDmt();
				}  else if (serv.equalsIgnoreCase("AEPS_BE")) {
					aepsClicked(2);
				} else if (serv.equalsIgnoreCase("AEPS_CW")) {
					aepsClicked(0);
				} else if (serv.equalsIgnoreCase("AEPS_STLM")) {
					aepsClicked(3);
				} else if (serv.equalsIgnoreCase("AEPS_CD")) {
					aepsClicked(6);
				} else if (serv.equalsIgnoreCase("AEPS_MINI")) {
					aepsMinistatement();
				} else if (serv.equalsIgnoreCase("AADHAARPAY")) {
					onAadhaarPayLaunch(0);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}


		} else if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
			// For 105 to 112 a null SKIP extra makes equalsIgnoreCase throw; the catch logs it and
			// the follow-up action is skipped. 113 and 114 test for null first. Any value other
			// than "NO" continues the flow.
			String skipFlag = "";
			try {
				skipFlag = data.getStringExtra("SKIP");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (!skipFlag.equalsIgnoreCase("NO")) {
					// Relies on selectedbillCategory having been set before the bill-category
					// screen was started.
					String catName = selectedbillCategory.getCatName();
					String catId = selectedbillCategory.getCatId();
					CommonUtility.goToView(selectedbillCategory.getBillerMdmCriteria(), catId, catName, getActivity(), "dashboard");
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}else if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
			String skipFlag = "";
			try {
				skipFlag = data.getStringExtra("SKIP");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (!skipFlag.equalsIgnoreCase("NO")) {
					goToAeps(locationStateAeps);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
			String skipFlag = "";
			try {
				skipFlag = data.getStringExtra("SKIP");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (!skipFlag.equalsIgnoreCase("NO")) {
					showAttentionDialog("axiscatilevisibility",false);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}else if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
			String skipFlag = "";
			try {
				skipFlag = data.getStringExtra("SKIP");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (!skipFlag.equalsIgnoreCase("NO")) {
					showAttentionDialog("axissatilevisibility",false);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}else if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
			String skipFlag = "";
			try {
				skipFlag = data.getStringExtra("SKIP");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (skipFlag != null && !skipFlag.equalsIgnoreCase("NO")) {
					showAttentionDialog("EPAN",true);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
			String skipFlag = "";
			try {
				skipFlag = data.getStringExtra("SKIP");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (skipFlag != null && !skipFlag.equalsIgnoreCase("NO")) {
					checkTrainingCertificate();
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}else if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
			try {
				((DashboardActivity)mContext).setMoreFragment();
			} catch (Exception e) {
				try{
					Crashlytics.logException(e);
				}
				catch (Exception e1){
					Crashlytics.logException(e1);
				}
			}
		}



	}

	/**
	 * Routes a service tile key to its click handler; keys are compared case-insensitively and
	 * unknown keys do nothing. skipAcademy is only passed to the EPAN handler.
	 */
	public void navigateToServiceTile(String serviceName, boolean skipAcademy){
		try {
			// Axis tiles are listed here first so they never fall into the generic branch. Note
			// "axiscdtilevisibility" is not in this list, so its handler below is not reached
			// through this path.
			boolean isAxis= serviceName.equalsIgnoreCase("axissatilevisibility")||
					serviceName.equalsIgnoreCase("axiscatilevisibility") ||
					serviceName.equalsIgnoreCase("axisfdtilevisibility") ||
					serviceName.equalsIgnoreCase("axisstatustilevisibility");
			if(!isAxis) {
				if(serviceName.equalsIgnoreCase("UmangFlagVis")||serviceName.equalsIgnoreCase("umangHelp")){
					if(serviceName.equalsIgnoreCase("UmangFlagVis")){
						onUmangClick();
					}else if(serviceName.equalsIgnoreCase("umangHelp")){
						onUmangHelpClick();
					}
				}else {
					if (serviceName.equalsIgnoreCase("SMART_SHOP")) {
						onSmartShop();
					} else if (serviceName.equalsIgnoreCase("iibfcerti_service")) {
						onIIBFCer();
					} else if (serviceName.equalsIgnoreCase("UpiCWFlag") || serviceName.equalsIgnoreCase("EPAN")) {
						if (serviceName.equalsIgnoreCase("UpiCWFlag")) {
							onCwUpiClick();
						} else if (serviceName.equalsIgnoreCase("EPAN")) {
							onEPANClick(skipAcademy);
						}
					} else if (serviceName.equalsIgnoreCase("Insurance Training")) {

					}
				}
			} else {
				if(serviceName.equalsIgnoreCase("axissatilevisibility")){
					onAxisSAClick();
				}else if(serviceName.equalsIgnoreCase("axiscatilevisibility")){
					onAxisCAClick();
				}else if(serviceName.equalsIgnoreCase("axisstatustilevisibility")){
					onAxisStatusClick();
				}else if(serviceName.equalsIgnoreCase("axiscdtilevisibility")){
					onAxisCashDepositClick();
				}else if(serviceName.equalsIgnoreCase("axisfdtilevisibility")){
					onAxisFDClick();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void offlineRekycBanner() {
		try {
			// getString with a non-null default cannot return null here, so this check always
			// passes; an absent key yields "" and a single empty field, which hides nothing and
			// shows nothing.
			if (pref.getString("OFFLINE_BANNER_TEXT","") != null) {
				String responseString = pref.getString("OFFLINE_BANNER_TEXT","");
				// Split on a literal '|' (escaped because split takes a regex). Expected layout is
				// flag|message|link text; a "Y" flag with fewer than three fields throws on the
				// index reads below, which the catch only logs, so the banner may be left
				// half-filled.
				String[] mandRekyc = responseString.split("\\" + '|');
				if (mandRekyc.length > 0) {
					if (mandRekyc[0].equalsIgnoreCase("Y")) {
						rlOfflineRekyc.setVisibility(View.VISIBLE);
						rekycText.setText(mandRekyc[1]);
						rekycKnowMore.setText(mandRekyc[2]);
					} else
						rlOfflineRekyc.setVisibility(View.GONE);
				}
			}
		}catch (Exception e){
			Crashlytics.logException(e);
		}
	}

	@Override
	public void onAdapterItemClick(int position) {
		try {
			ScrollBanners item = null;
			// An empty list leaves item null, so nothing is tracked or launched.
			if (dashboardScrollBanners.size() > 0)
				item = dashboardScrollBanners.get(position);
			if (item != null){
				try {
					KotlinCommonUtilityKt.setCampaignEvent(mContext.getResources().getString(R.string.dashboard_scrollbanner_campaign), mContext.getResources().getString(R.string.campaign_click),
							"Dashboard Fragment", item.getCampaignName());
				} catch (Resources.NotFoundException e) {
					Crashlytics.logException(e);
				}
				if (position < dashboardScrollBanners.size()) {
					// Redirection is deferred 200 ms on the pager's handler, so the list is read
					// again when the task runs. If the banners were replaced meanwhile,
					// get(position) can throw and is only logged.
					mCampaignPager.postDelayed(() -> {
						try {
							ScrollBanners scrollBanners = dashboardScrollBanners.get(position);
							int isRedirection = scrollBanners.getRedirection_needed();

							if (isRedirection == 0) {
								Intent intent = new Intent(getActivity(), WebViewActivityNewKot.class);
								intent.putExtra("URL", scrollBanners.getRedirection_url());
								intent.putExtra("name", scrollBanners.getCampaignName());
								intent.putExtra("language", "Campaign Scroll Banner");
								startActivity(intent);
							} else if (isRedirection == 1) {
								String deepLink = scrollBanners.getRedirection_url();
								// Deep links are taken as everything after the first ".com:80/"; a
								// URL without that marker yields one element and no navigation
								// happens.
								String[] deeplinkUrl = deepLink.split(".com:80/");
								if (deeplinkUrl != null && deeplinkUrl.length > 1 && deeplinkUrl[1] != null)
									navigateTo(deeplinkUrl[1]);
							}
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
					}, 200);

				} else {
					mCampaignPager.postDelayed(() -> {
						try {
							ScrollBanners scrollBanners = dashboardScrollBanners.get(dashboardScrollBanners.size() - 1);
							int isRedirection = scrollBanners.getRedirection_needed();

							if (isRedirection == 0) {
								Intent intent = new Intent(getActivity(), WebViewActivityNewKot.class);
								intent.putExtra("URL", scrollBanners.getRedirection_url());
								intent.putExtra("name", scrollBanners.getCampaignName());
								intent.putExtra("language", "Campaign Scroll Banner");
								startActivity(intent);
							} else if (isRedirection == 1) {
								String deepLink = scrollBanners.getRedirection_url();
								String[] deeplinkUrl = deepLink.split(".com:80/");
								if (deeplinkUrl != null && deeplinkUrl.length > 1 && deeplinkUrl[1] != null)
									navigateTo(deeplinkUrl[1]);
							}
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
					}, 200);
				}
				if (item.getCampaignId() != null) {
					new MarkCampaignStatus(mContext, item.getCampaignId(), 1, null, null);
				}
				// Runs off the main thread: marks the banner clicked and bumps the persisted click
				// counter. The read-then-write of the counter is not atomic, so two quick clicks
				// may count once.
				myExecutor.execute(() -> {
					dashboardScrollBanners.get(position).setCampaignClicked(true);
					int count = pref.getInt("campaignScrollBannerCount", 0);
					pref.edit().putInt("campaignScrollBannerCount", count + 1).apply();
				});
			}
		} catch (Exception e) {
			// Any failure in the click path resets the stored click counter to 0 and rebuilds the
			// banner strip after 200 ms.
			pref.edit().putInt("campaignScrollBannerCount", 0).apply();
			mCampaignPager.postDelayed(() -> setScrollingBanner(), 200);
		}

	}

	public void onAgentH2HClick() {
		try {
			((BaseActivity) mContext).trackEvent("Dashboard AEPS Settlement", "clicked", "AEPS Settlement", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- AEPS Settlement Service","clicked",getClass().getSimpleName(),""));

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			// The result decides the route: "NA" means no eKYC step is needed, "RBL" opens the RBL
			// intro, and any other value is passed as the mode to the generic eKYC screen. Both
			// screens return with request code 100 and service AEPS_STLM, which onActivityResult
			// resumes as aepsClicked(3).
			String ekycComplete = initiateRblEkyc("AEPS");

			if (ekycComplete.equalsIgnoreCase("NA")) {
				// Even without eKYC, the mandate popup takes precedence and the settlement flow is
				// not opened.
				Pair<Boolean, ?> pair = KotlinCommonUtilityKt.needToShowYBLPopup();
				if (pair.getFirst()) {
					hitEkycMandatePOPUp(true, "AEPS_STLM");
					return;
				}
				aepsClicked(3);
			} else if (ekycComplete.equalsIgnoreCase("RBL")){
				try {
					((BaseActivity) mContext).trackEvent("RBL EKYC AEPS SETTLEMENT dashboard", "clicked", "RBL EKYC AEPS SETTLEMENT dashboard", 1);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
				Intent intent = new Intent(mContext, RBLekycIntroActivity.class);
				intent.putExtra("serviceName", "AEPS_STLM");
				startActivityForResult(intent, 100);
			} else {
				Intent intent = new Intent(mContext, EKYCModuleActivity.class);
				intent.putExtra("skipFlag", "N");
				intent.putExtra("mode", ekycComplete);
				intent.putExtra("serviceName", "AEPS_STLM");
				intent.putExtra("autoTrigger", true);
				startActivityForResult(intent, 100);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for casts to BaseActivity/DashboardActivity; those casts throw if the host is
		// another activity, and each call site catches that.
		mContext = context;
	}

	public void onAxisGoldLoanClick() {
		try {
			((BaseActivity) mContext).trackEvent("Dashboard Axis Gold Loan Service", "clicked", "Dashboard Axis Gold Loan Service", 1);
			MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis Gold Loan Service","clicked",getClass().getSimpleName(),""));

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		try {
			KotlinCommonUtilityKt.addNetcoreForSpice("Axis Gold Loan");
			String goldLoanAvailable = pref.getString("GOLDLOAN_SERVICE_ENABLED","");
			// Any stored value other than "N", including an empty or absent one, counts as
			// enabled.
			if (goldLoanAvailable != null && !goldLoanAvailable.equalsIgnoreCase("N")) {
				try{
					hideWebToolbar = true;
					isIffcoSelected = false;
					String res = pref.getString("GOLDLOAN_SERVICE_REDIRECTION", "");
					// Redirection config is expected as three '|'-separated parts passed to the
					// banner redirection call; fewer than three throws and is logged, and the
					// "new" flag is then not stored.
					if (res != null && res.contains("|")) {
						String[] resArray = res.split("\\" + '|');
						triggerBannerRedirectionApi(resArray[0],resArray[1],resArray[2],"");
						pref.edit().putBoolean("GOLDLOAN_SERVICE_NEW",true).apply();
					}else {
						serviceNotAvailable(pref.getString("GOLDLOAN_SERVICE_MESSAGE",""),false,
								getString(R.string.ok), "Udyam");
					}
				}catch (Exception e){
					Crashlytics.logException(e);
				}

			} else{
				try {
					((BaseActivity) mContext).trackEvent("Axis Gold Loan not available", "clicked", "Axis Gold Loan Dashboard", 1);
					serviceNotAvailable(pref.getString("GOLDLOAN_SERVICE_MESSAGE",""),
							false,
							getString(R.string.ok), "Axis Gold Loan");
				}catch (Exception e){
					Crashlytics.logException(e);
				}

			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}




}
