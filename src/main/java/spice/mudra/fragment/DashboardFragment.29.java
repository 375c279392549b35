package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIScanQRCodeActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.settingtds_more.model.training.AllProductArrayItem;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Dashboard fragment that routes service-tile taps: each tile is either opened or answered with a
 * "service not available" dialog, depending on flags read from shared preferences.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager,
        OnBBPSOptionSelectedInterface {

    private SharedPreferences pref;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    private final ArrayList<BillCategory> bbpsArrayList = new ArrayList<>();
    private String mSelectedItem = "", isWebViewOrBrowser = "";
    BillCategory selectedbillCategory;
    Context mContext;
    private boolean mIsBbpsCalled = false;

    /**
     * Dispatches a tile tap by its category name. Branches are tested in order, and several use
     * contains() rather than an exact match, so a name holding "Gold", "AEPS", "via UPI", "Spice
     * Pay" or "Yuva" is caught by the first such branch. Every other name goes to the BBPS path.
     * Any exception is logged, not rethrown.
     */
    @Override
    public void onBBPSOptionSelectedListener(int optionSelected, String billercriteria) {
        boolean isNewMobileRecharge = false;

        // A "#Y" suffix on the category name selects the new flow for that tile
        if (billercriteria.contains("#")) {
            // With "Hotels#Y", the part after '#' equals "Y", which picks the new hotel flow, and
            // the name is cut back to "Hotels". A name that ends in "#" has no second part, so
            // index 1 throws before the outer try and the call fails. The null checks further down
            // come after this line, so a null name has already thrown here.
            isNewMobileRecharge = billercriteria.split("#")[1].equalsIgnoreCase("Y");
            billercriteria = billercriteria.split("#")[0];
        }

        // This flag is cleared on every tile tap, before the branch is chosen, even when the
        // chosen tile then turns out to be unavailable.
        pref.edit().putBoolean("is_incentive", false).apply();
            try {
                String bbpsStatus, bbpsLead, bbpsButtonLead;

                // Recharge opens only when "recharge_enabled" is "Y" (case ignored). Any other
                // stored value, including a missing one, shows the unavailable dialog.
                if (billercriteria != null && billercriteria.equalsIgnoreCase("Mobile Prepaid")) {
                    String rechargeStatus = pref.getString("recharge_enabled", "");
                    if (rechargeStatus != null && rechargeStatus.equalsIgnoreCase("Y")) {

                        try {
                            ((BaseActivity) mContext).trackEvent("Dashboard Recharge Service", "clicked", "Recharge Service", (long) 1);
                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Recharge Service", "clicked", getClass().getSimpleName()));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        TordaZa.logEvent("Dashboard Recharge Activity Called With Local Data");
                        try {
                            Intent mRechargeIntent = new Intent(mContext, RechargeActivity.class);
                            // Option 0 is always passed here, whatever optionSelected was.
                            mRechargeIntent.putExtra("option_selected", 0);
                            startActivity(mRechargeIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        TordaZa.logEvent("Dashboard Recharge Service Not Availabe");
                        try {
                            MudraApplication.setGoogleEvent("Dashboard " + billercriteria + " Not Available", "clicked", "Non BBPS Service");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String rechargeLead = pref.getString("recharge_lead", "");
                        String rechargeButtonlead = pref.getString("rechargeButtonlead", "");
                        // This field is set before the dialog is shown, which suggests
                        // serviceNotAvailable reads it to choose how the lead link opens.
                        isWebViewOrBrowser = pref.getString("rechargeBrowserWeb", "");
                        // With a lead enabled, the dialog shows the stored lead button text.
                        // Otherwise it shows a plain OK.
                        if (rechargeLead != null && rechargeLead.equalsIgnoreCase("Y")) {
                            String message = pref.getString("recharge_message", "");
                            serviceNotAvailable(message, true, rechargeButtonlead, "RCHG");
                        } else {
                            String message = pref.getString("recharge_message", "");
                            serviceNotAvailable(message, false, getString(R.string.ok), "RCHG");
                        }
                    }

                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Hotels")) {
                    // The same "#Y" suffix that marks new mobile recharge also picks the new hotel
                    // flow here and the new flight flow for "Flights".
                    if (isNewMobileRecharge) {
                        onNewHotelBbpsClick();
                    } else {
                        onOldHotelBbpsClick();
                    }

                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("IRCTC")) {
                    onIrctcAppClick();
                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Flight and Hotel")) {
                    // "Flight and Hotel" must be tested before "Flight" and "Hotel". All of these
                    // branches use exact matches, so their order only matters for the contains()
                    // branches below.
                    onVerchaskaBbpsClick();
                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Flight")) {
                    onNewFlightBbbpsClick();
                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Hotel")) {
                    onNewHotelBbpsClick();
                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Flights")) {
                    if (isNewMobileRecharge) {
                        onNewFlightBbbpsClick();
                    } else {
                        onOldFlightBbpsClick();
                    }
                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Apply PAN Card")) {
                    onPanCardBbpsClick();
                }

                else if (billercriteria != null && billercriteria.contains("Gold")) {

                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard Gold Service", "clicked", "Gold Service", (long) 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- GOLD Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        hitForGold();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                else if (billercriteria != null && billercriteria.contains("AEPS")) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard AEPS settlement Service", "clicked", "AEPS Settlement Service", (long) 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- AEPS settlement Service", "clicked", getClass().getSimpleName(), ""));
                        TordaZa.logEvent("Dashboard AEPS Settlement Service");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        aepsClicked(3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else if (billercriteria != null && billercriteria.contains("via UPI")) {

                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard UPI Service", "clicked", "UPI Service", (long) 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- UPI Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String upiStatus = pref.getString("upi_enabled", "");
                        // pref was already dereferenced at the top of the method, so getString
                        // with a "" default is used here without a null check.
                        if (upiStatus.equalsIgnoreCase("Y")) {
                            startActivity(new Intent(mContext, UPIScanQRCodeActivity.class));
                        } else {

                            try {
                                ((BaseActivity) mContext).trackEvent("Dashboard UPI Service Dashboard not available", "clicked", "UPI Service Dashboard", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                String upiLead = pref.getString("upi_lead", "");
                                String upiButtonlead = pref.getString("upi_button_lead", "");
                                isWebViewOrBrowser = pref.getString("upi_browser_web", "");
                                if (upiLead != null && upiLead.equalsIgnoreCase("Y")) {
                                    String message = pref.getString("upi_message", "");
                                    serviceNotAvailable(message, true, upiButtonlead, "UPI");
                                } else {
                                    String message = pref.getString("upi_message", "");
                                    serviceNotAvailable(message, false, getString(R.string.ok), "UPI");
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else if (billercriteria != null && billercriteria.contains("Spice Pay")) {
                    onAcceptUPIPayments();
                }
                else if (billercriteria != null && billercriteria.contains("Yuva")) {
                    onYuvaClick();
                }
                else if (billercriteria != null && billercriteria.equalsIgnoreCase("Loyalty Program")) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Loyalty program tile", "clicked", "Loyalty program Service", (long) 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Loyalty program Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    String isLeadEnable = pref.getString("LOYALTY_PROGRAM_ENABLED", "");
                    // Loyalty is treated as enabled unless the stored flag is exactly "N". An
                    // empty or missing value counts as enabled.
                    if (isLeadEnable != null && !isLeadEnable.equalsIgnoreCase("N")) {

                        try {
                            hideWebToolbar = false;
                            isIffcoSelected = false;
                            String redectFlty = pref.getString("LOYALTY_REDIRECTION", "");
                            // The redirection value is read as "service|subService|sameAsService".
                            // A value with only one '|' makes index 2 throw. That exception is
                            // logged, and the user gets no dialog.
                            if (redectFlty != null && redectFlty.contains("|")) {
                                String[] redectFltyArray = redectFlty.split("\\|");
                                String service_name = redectFltyArray[0];
                                String subServiceName = redectFltyArray[1];
                                String sameAsService = redectFltyArray[2];
                                String serviceSelected = "";
                                // The loyalty path clears hideWebToolbar. The academy and
                                // credit-score paths set it to true.
                                triggerBannerRedirectionApi(service_name, subServiceName, sameAsService, serviceSelected);
                            } else {
                                String message = pref.getString("LOYALTY_PROGRAM_MESSAGE", "");
                                serviceNotAvailable(message, false, getString(R.string.ok), "LOYALTY PROGRAM");
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            ((BaseActivity) mContext).trackEvent("Loyalty program tile Dashboard not available", "clicked", "Loyalty program tile Dashboard", (long) 1);
                            String message = pref.getString("LOYALTY_PROGRAM_MESSAGE", "");
                            serviceNotAvailable(message, false, getString(R.string.ok), "LOYALTY PROGRAM");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                else {

                    String badda_bazzar_enabled = pref.getString("spice_academy_enabled", "");
                    String spice_academy_redirection = pref.getString("spice_academy_redirection", "");

                    // The BBPS training certificate counts as incomplete only when the bbps product is found and not passed
                    boolean certificateCompleted = true;
                    String trainingCertificateData = pref.getString("training_certificate_data", "");
                    if (trainingCertificateData != null && !trainingCertificateData.isEmpty()) {
                        try {
                            TrainingCertificateResponse trainingCertificateData_ = new Gson().fromJson(trainingCertificateData, TrainingCertificateResponse.class);
                            if (trainingCertificateData_.getAllProductArray() != null) {
                                for (int j = 0; j < trainingCertificateData_.getAllProductArray().size(); j++) {
                                    AllProductArrayItem product = trainingCertificateData_.getAllProductArray().get(j);
                                    // Only the first "bbps" entry counts. The certificate is
                                    // complete only when questions, video and a "pass" status are
                                    // all true. A null product or status throws into the catch,
                                    // which keeps whatever value was set before.
                                    if (product.getProduct().equalsIgnoreCase("bbps")) {
                                        if (product.isQuestionsStatus() && product.isVideoStatus() && product.getStatus().equalsIgnoreCase("pass")) {
                                            certificateCompleted = true;
                                        } else {
                                            certificateCompleted = false;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // The training detour runs only when certificate data exists,
                    // "spice_academy_enabled" is "Y", and the bbps certificate is incomplete.
                    if (trainingCertificateData != null && !trainingCertificateData.isEmpty() && badda_bazzar_enabled != null && !badda_bazzar_enabled.isEmpty() && badda_bazzar_enabled.equalsIgnoreCase("Y") && !certificateCompleted) {
                        // optionSelected is used here without a bounds check. A negative or
                        // out-of-range index throws, and the outer catch only logs it, so the tap
                        // does nothing.
                        selectedbillCategory = bbpsArrayList.get(optionSelected);
                        try {
                            ((BaseActivity) mContext).trackEvent("Academy Certificate BBPS", "Initiated", "Academy Certificate BBPS", (long) 1);
                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Academy Certificate BBPS Service", "clicked", getClass().getSimpleName(), ""));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (spice_academy_redirection != null && spice_academy_redirection.contains("|")) {
                            String[] redectFltyArray = spice_academy_redirection.split("\\|");
                            String service_name = redectFltyArray[0];
                            String subServiceName = redectFltyArray[1];
                            String sameAsService = redectFltyArray[2];
                            String serviceSelected = "";
                            // mIsBbpsCalled is set only on this path, so it records that the
                            // redirection came from a BBPS tile tap that was sent to training.
                            mIsBbpsCalled = true;
                            hideWebToolbar = true;
                            isIffcoSelected = false;
                            triggerBannerRedirectionApi(service_name, subServiceName, sameAsService, serviceSelected);
                        } else {
                            String message = pref.getString("BADDA_BAZAR_MESSAGE", "");
                            serviceNotAvailable(message, false, getString(R.string.ok), "IFFCO BAZAR");
                        }

                    } else {
                        bbpsStatus = pref.getString("bbps_enabled", "");
                        if (bbpsStatus != null && bbpsStatus.equalsIgnoreCase("Y")) {
                            mSelectedItem = billercriteria;
                            // A non-negative index picks the category directly. An index past the
                            // end of the list does nothing, with no dialog.
                            if (optionSelected >= 0) {
                                if (bbpsArrayList.size() > optionSelected) {
                                    String catID = bbpsArrayList.get(optionSelected).getCatId();
                                    CommonUtility.goToView(bbpsArrayList.get(optionSelected).getBillerMdmCriteria(), catID, mSelectedItem, mContext, "dashboard");
                                }
                            } else {
                                // A negative index means lookup by name: the first category whose
                                // name matches, ignoring case, wins.
                                if (billercriteria == null || billercriteria.isEmpty())
                                    return;
                                String catID = "";
                                String billerCriteria = "";
                                for (int i = 0; i < bbpsArrayList.size(); i++) {
                                    String catName = bbpsArrayList.get(i).getCatName();
                                    if (!TextUtils.isEmpty(catName) && catName.equalsIgnoreCase(billercriteria)) {
                                        catID = bbpsArrayList.get(i).getCatId();
                                        billerCriteria = bbpsArrayList.get(i).getBillerMdmCriteria();
                                        break;
                                    }
                                }
                                // If no category matches, goToView is still called, with an empty
                                // catID and an empty criteria.
                                CommonUtility.goToView(billerCriteria, catID, mSelectedItem, mContext, "dashboard");
                            }
                        } else {

                            try {
                                ((BaseActivity) mContext).trackEvent("Dashboard- " + billercriteria + " Not Available", "clicked", "BBPS Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            bbpsLead = pref.getString("bbps_lead", "");
                            bbpsButtonLead = pref.getString("bbps_button_lead", "");
                            isWebViewOrBrowser = pref.getString("bbps_browser_web", "");
                            if (bbpsLead != null && bbpsLead.equalsIgnoreCase("Y")) {
                                String message = pref.getString("bbps_message", "");
                                serviceNotAvailable(message, true, bbpsButtonLead, "BBPS");
                            } else {
                                String message = pref.getString("bbps_message", "");
                                serviceNotAvailable(message, false, getString(R.string.ok), "BBPS");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }


    }

    /**
     * Opens the credit-score journey. isTileClick only decides whether the tile analytics are
     * sent. The counter update and the redirection run on every call.
     */
    public void onCheckCreditScore(boolean isTileClick) {


        if (isTileClick){

        try {
            ((BaseActivity) mContext).trackEvent("Check CreditScore Dashboard tile", "clicked", "Check CreditScore Dashboard Service", (long) 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Check CreditScore Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard Check Credit Score Tile Clicked", pref.getString(Constants.CREDIT_SCORE_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Mode", "App");
            eventParams.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.CHECK_CREDIT_SCORE_NETCORE, eventParams);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The local count goes up by one per call until it reaches the count from the API. For
        // example, local 2 and API 3 become 3; the next call, with 3 not below 3, sets CREDIT_NEW
        // instead. With both counts at 0, CREDIT_NEW is set on the first call.
        try {
            int localCount = pref.getInt("LOCAL_CREDIT_SCORE_COUNT", 0);
            int apiCount = pref.getInt("API_CREDIT_SCORE_COUNT", 0);
            if (localCount < apiCount) {
                localCount++;
                pref.edit().putInt("LOCAL_CREDIT_SCORE_COUNT", localCount).apply();
            } else {
                pref.edit().putBoolean("CREDIT_NEW", true).apply();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String isLeadEnable = pref.getString(SpiceAllServices.getCREDIT_SCORE_ENABLED(), "");

        // As with loyalty, only an exact "N" disables this service. An unset key counts as
        // enabled.
        if (isLeadEnable != null && !isLeadEnable.equalsIgnoreCase("N")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String redectFlty = pref.getString(SpiceAllServices.getCREDIT_SCORE_REDIRECTION(), "");
                // The redirection needs at least three '|'-separated parts. A value with fewer
                // parts throws, the exception is logged, and no dialog is shown.
                if (redectFlty != null && redectFlty.contains("|")) {
                    String[] redectFltyArray = redectFlty.split("\\|");
                    String service_name = redectFltyArray[0];
                    String subServiceName = redectFltyArray[1];
                    String sameAsService = redectFltyArray[2];
                    String serviceSelected = "";
                    TordaZa.logEvent("Check Credit Score redirection api called");
                    triggerBannerRedirectionApi(service_name, subServiceName, sameAsService, serviceSelected);
                } else {
                    TordaZa.logEvent("Check Credit Score service not available");
                    String message = pref.getString(SpiceAllServices.getCREDIT_SCORE_MESSAGE(), "");
                    serviceNotAvailable(message, false, getString(R.string.ok), "Check Credit Score");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Check CreditScore Dashboard not available", "clicked", "Check CreditScore Dashboard", (long) 1);
                String message = pref.getString(SpiceAllServices.getCREDIT_SCORE_MESSAGE(), "");
                serviceNotAvailable(message, false, getString(R.string.ok), "Check Credit Score");
                TordaZa.logEvent("Check Credit Score service not available");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


}
