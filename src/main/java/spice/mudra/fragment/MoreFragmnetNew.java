/*
 * Builds the "More" screen shown inside DashboardActivity: onCreateView inflates the layout, shows
 * or hides each row from string flags kept in the default SharedPreferences, and attaches click
 * listeners. Some rows start an activity directly. Others (distributor details, self care, voice
 * receipt settings, voice plans) send a network request with this fragment as the VolleyResponse
 * callback, and onResult switches on the request-type tag to start an activity, cache data in
 * preferences, show a plan dialog, show an alert or log out. The context stored in onAttach is
 * shared by all of this and is cast to DashboardActivity. The VIP and rank rows depend on
 * isVipEnded and setSpiceRankingDetails, which parse pipe-separated cached strings.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.ContactusActivityNew;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DistributorDetailsActivity;
import spice.mudra.activity.SelfcareWebActivity;
import spice.mudra.activity.SettingsActivityNew;
import spice.mudra.activity.accessdmtonweb.AccessDMTOnWebActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.coachmarks.TapTarget;
import spice.mudra.coachmarks.TapTargetView;
import spice.mudra.miniplans.model.MiniPlanSuccessResponse;
import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.miniplans.view.MiniPlanListFragment;
import spice.mudra.prefferedplan.PlansActivity;
import spice.mudra.prefferedplan.PreferredPlanConstants;
import spice.mudra.settingtds_more.SettingTDSCertificateActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.vip.model.SpiceRankResponse;
import spice.mudra.vip.view.SpiceFamilyActivity;
import spice.mudra.vip.view.VipNewPlanActivity;
import spice.mudra.voicefeatures.VoiceDataObject;
import spice.mudra.voicefeatures.VoiceReceiptSettingsMore;

/**
 * Acts as its own VolleyResponse, so every request it sends through AEPSNetworkRequestClass or
 * CustomDialogNetworkRequest comes back to onResult, told apart only by the tag string passed with
 * the request. The View.OnClickListener onClick is empty; each row gets its own listener instead.
 */
public class MoreFragmnetNew extends Fragment implements View.OnClickListener, VolleyResponse {
    ImageView care_icon, imgNewContact;

    /**
     * Set in onAttach before onCreateView runs. Every preference read, every Intent and every
     * DashboardActivity cast goes through it, so the methods below that use it must only run while
     * the fragment is attached.
     */
    Context mcontext;
    /**
     * These and the view fields below are null until onCreateView looks them up, and onViewCreated
     * relies on rlVip and rlSpiceFamily already being set.
     */
    RelativeLayout settings, contactus, selfcare, tdscertificate, accessServiceOnWeb, mercertificate, rlVoiceReceiptSettings, rlVip, rlSpiceFamily;
    View viewMer, viewSpicePlan, viewTdsCertificate, viewVoiceReceipt, viewVip;
    TextView textViewMerTitle, textViewCertficateTitle, txtContactUs, textViewCertficateDes, textViewMerDes, tvSpH1, tvSpSh1;
    ConstraintLayout rlSpicePlans;
    ConstraintLayout constraintDistributer;
    RelativeLayout relativeDistributer;
    TextView distributerName;
    ConstraintLayout constraintButton;
    /**
     * Rank card and its three rank labels, filled only by setSpiceRankingDetails.
     */
    ConstraintLayout constraintSpiceRank;
    TextView txtAdhikariName, txtAdhikariId, txtDistrictRank, txtStateRank, txtCenterRank;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; any data
     * arrives through getArguments instead.
     */
    public MoreFragmnetNew() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            this.mcontext = context;
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs in a fixed order: set the host title, look up every view, then apply each feature flag
     * in its own try block, so one bad preference value logs to Crashlytics without stopping the
     * rest of the screen from being set up.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_more_fragmnet_new, container, false);
        // The title comes from the "fragment_title" argument; if the fragment was created without
        // arguments the NullPointerException is caught and the title stays unchanged.
        try {
            ((DashboardActivity) mcontext).setTitle(getArguments().getString("fragment_title"), "", false, true, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        ((DashboardActivity) mcontext).hideVisible(8);

        // All lookups must finish before the flag blocks below, because those blocks set
        // visibility and text on these fields.
        settings = (RelativeLayout) view.findViewById(R.id.settings);
        constraintDistributer = view.findViewById(R.id.constraintDistributer);
        constraintButton = view.findViewById(R.id.constraintButton);
        relativeDistributer = view.findViewById(R.id.relativeDistributer);
        distributerName = view.findViewById(R.id.distributerName);
        contactus = (RelativeLayout) view.findViewById(R.id.contactus);
        accessServiceOnWeb = (RelativeLayout) view.findViewById(R.id.access_service_on_web);
        selfcare = (RelativeLayout) view.findViewById(R.id.selfcare);
        tdscertificate = (RelativeLayout) view.findViewById(R.id.tdsLetter);
        mercertificate = (RelativeLayout) view.findViewById(R.id.marLetter);
        rlVoiceReceiptSettings = view.findViewById(R.id.rlVoiceReceiptSettings);
        care_icon = (ImageView) view.findViewById(R.id.care_icon);
        imgNewContact = (ImageView) view.findViewById(R.id.imgNewContact);
        textViewCertficateTitle = view.findViewById(R.id.textCertiTitle);
        txtContactUs = view.findViewById(R.id.txtContactUs);
        textViewCertficateDes = view.findViewById(R.id.textCertiDes);
        viewTdsCertificate = view.findViewById(R.id.viewTdsCertificate);
        viewVoiceReceipt = view.findViewById(R.id.viewVoiceReceipt);
        textViewMerTitle = view.findViewById(R.id.textmar);
        textViewMerDes = view.findViewById(R.id.textmarDesc);
        viewMer = view.findViewById(R.id.viewmar);
        rlSpicePlans = view.findViewById(R.id.rlAdrpSettings);
        tvSpH1 = view.findViewById(R.id.txtAdrpH1);
        tvSpSh1 = view.findViewById(R.id.textAdrpDesc);
        viewSpicePlan = view.findViewById(R.id.viewAdrp);

        constraintSpiceRank = view.findViewById(R.id.constraintSpiceRank);
        txtAdhikariName = view.findViewById(R.id.txtAdhikariName);
        txtAdhikariId = view.findViewById(R.id.txtAdhikariId);
        rlSpiceFamily = view.findViewById(R.id.rlSpiceFamily);
        txtDistrictRank = view.findViewById(R.id.txtDistrictRank);
        txtStateRank = view.findViewById(R.id.txtStateRank);
        txtCenterRank = view.findViewById(R.id.txtCenterRank);

        rlVip = view.findViewById(R.id.rlVip);
        viewVip = view.findViewById(R.id.viewVip);

        // When "tokenFlowFeatureVisibility" is "Y" (any case) the contact row gets the "call from
        // any number" text and the new badge; any other value, including the empty default, leaves
        // the layout's own text and badge state.
        try {
            String tokenFlowVisibility = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tokenFlowFeatureVisibility", "");
            if (tokenFlowVisibility.equalsIgnoreCase("Y")) {
                txtContactUs.setText(mcontext.getString(R.string.you_can_now_call_us_from_any_number));
                imgNewContact.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // The VIP rows are shown when "vipEnable" is "Y", or when it is "N" and "vipStripeEnable"
        // is "Y". For example an unset vipEnable ("") takes the else branch and hides all VIP rows
        // whatever vipStripeEnable holds.
        try {
            String vipEnable = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("vipEnable", "");
            if (vipEnable.equalsIgnoreCase("Y") || (vipEnable.equalsIgnoreCase("N") && PreferenceManager.getDefaultSharedPreferences(mcontext).getString("vipStripeEnable", "").equalsIgnoreCase("Y"))) {
                String sppEnable = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("sppEnable", "");
                // "sppEnable" is split on '|'. With at least two parts the plan row is hidden if
                // the first part is "N" or "NA" or the second is "NA", so "Y|NA" hides it and
                // "Y|X" does not. A value without '|' gives one part and leaves the row alone. The
                // plan-strip block near the end of this method runs later and sets the row's
                // visibility again, so its result is what the user sees.
                String[] strings = sppEnable.split("\\|");
                if (strings.length >= 2) {
                    if (strings[0].equalsIgnoreCase("N") || strings[0].equalsIgnoreCase("NA") || strings[1].equalsIgnoreCase("NA")) {
                        rlSpicePlans.setVisibility(View.GONE);
                        viewSpicePlan.setVisibility(View.GONE);
                    }
                }
                viewVip.setVisibility(View.VISIBLE);
                rlVip.setVisibility(View.VISIBLE);
                constraintSpiceRank.setVisibility(View.VISIBLE);
                // The family row needs an exact "Y" (equals, not equalsIgnoreCase) and a VIP
                // period that has not ended. Only when that fails does this branch decide the
                // distributor card; for a VIP user the card keeps its layout default.
                String isVipUser = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("isVipUser", "");
                if (isVipUser.equals("Y") && !isVipEnded()) {
                    rlSpiceFamily.setVisibility(View.VISIBLE);
                } else {
                    rlSpiceFamily.setVisibility(View.GONE);
                    // The distributor card shows the cached distributor name when
                    // DIST_DETAILS_FLAG is "Y"; any other value hides it.
                    if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.DIST_DETAILS_FLAG, "").equalsIgnoreCase("Y")) {
                        constraintDistributer.setVisibility(View.VISIBLE);
                        distributerName.setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.DIST_NAME, ""));
                    } else
                        constraintDistributer.setVisibility(View.GONE);
                }
                // Agent name and agent id are shown from cache whether or not the rank card ends
                // up visible.
                txtAdhikariName.setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.AGENT_NAME, ""));
                txtAdhikariId.setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
                // The rank card needs a non-empty cached ranking response, an unfinished VIP
                // period and isVipUser not equal to "N". Because this check only excludes "N", an
                // unset isVipUser ("") still passes here while it fails the family-row check
                // above. A Gson parse error inside setSpiceRankingDetails is caught by this
                // block's try.
                String spiceRankingResponse = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.SPICERANKING_RESPONSE, "");
                if (!TextUtils.isEmpty(spiceRankingResponse) && !isVipEnded() && !PreferenceManager.getDefaultSharedPreferences(mcontext).
                        getString("isVipUser", "").equalsIgnoreCase("N")) {
                    setSpiceRankingDetails(spiceRankingResponse);
                } else {
                    constraintSpiceRank.setVisibility(View.GONE);
                }
            } else {
                viewVip.setVisibility(View.GONE);
                rlVip.setVisibility(View.GONE);
                constraintSpiceRank.setVisibility(View.GONE);
                rlSpiceFamily.setVisibility(View.GONE);
                if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.DIST_DETAILS_FLAG, "").equalsIgnoreCase("Y")) {
                    constraintDistributer.setVisibility(View.VISIBLE);
                    distributerName.setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.DIST_NAME, ""));
                } else
                    constraintDistributer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


        try {
            // The web access row is shown only when "trustedDevice" is "Y"; otherwise it is
            // hidden.
            String trustedDevice = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("trustedDevice", "");
            if (trustedDevice.equalsIgnoreCase("Y")) {
                accessServiceOnWeb.setVisibility(View.VISIBLE);
            } else {
                accessServiceOnWeb.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // Opens the dialer with the cached distributor number. ACTION_DIAL only fills in the
        // number and lets the user place the call, so no call permission is needed.
        constraintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Settings Distributor Call", "clicked", "Settings Distributor Call");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    String mobileNUmber = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.DIST_NUMBER, "");
                    String strNewNo = mobileNUmber;
                    // Exactly 10 characters are used as is. A longer value keeps its last 10, so a
                    // 13-character "+91" prefixed number drops the first three characters. A
                    // shorter value, including an unset one (""), throws and is logged, and no
                    // dialer opens.
                    if (strNewNo.length() != 10) {
                        if (strNewNo.length() > 10) {
                            strNewNo = strNewNo.substring(strNewNo.length() - 10);
                        } else {
                            throw new IllegalArgumentException("word has less than 10 characters!");
                        }
                    }

                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strNewNo)));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        // Sends the distributor-details request; the screen only opens later, from onResult, when
        // the DIST_DETAILS_RESP response reports success.
        relativeDistributer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Settings fetch Distributor Details", "clicked", "Settings fetch Distributor Details");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    requestDistDetails(MoreFragmnetNew.this);
                } catch (Exception e) {
                }

            }
        });

        accessServiceOnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AccessServiceOnWeb", "clicked", "AccessServiceOnWeb");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Sets the host's moreFlag before leaving for the web-access screen, the same step
                // the settings and contact rows take.
                try {
                    ((DashboardActivity) mcontext).moreFlag = true;
                    Intent intent = new Intent(mcontext, AccessDMTOnWebActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Settings", "clicked", "Settings");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Opens the settings screen after setting the host's moreFlag.
                try {
                    ((DashboardActivity) mcontext).moreFlag = true;
                    Intent intent = new Intent(mcontext, SettingsActivityNew.class);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        try {
            // The self-care row is shown only when "selfcarevisibisett" is "Y"; any other value
            // hides it.
            String selfCareVisibility = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("selfcarevisibisett", "");
            if (selfCareVisibility.equalsIgnoreCase("Y")) {
                selfcare.setVisibility(View.VISIBLE);
            } else {
                selfcare.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            String certificateTile = "", certificateDes = "";
            // The language preference defaults to the Hindi value when unset, so the Hindi title
            // and description keys are read unless English was chosen.
            boolean isHindi = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF);
            if (isHindi) {
                certificateTile = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tds_certficate_title_hindi", "");
                certificateDes = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tds_certficate_description_hindi", "");
            } else {
                certificateTile = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tds_certficate_title", "");
                certificateDes = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tds_certficate_description", "");
            }
            textViewCertficateTitle.setText(certificateTile);
            textViewCertficateDes.setText(certificateDes);
            // The certificate row and its divider are shown or hidden together, only for "Y".
            String certificateVisibility = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tds_certficate_visibility", "");
            if (certificateVisibility.equalsIgnoreCase("Y")) {
                tdscertificate.setVisibility(View.VISIBLE);
                viewTdsCertificate.setVisibility(View.VISIBLE);
            } else {
                tdscertificate.setVisibility(View.GONE);
                viewTdsCertificate.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Same pattern as the certificate block but with the MAR_KIT_* keys for the marketing-kit
        // row and its divider.
        try {
            String certificateTile = "", certificateDes = "";
            boolean isHindi = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF);
            if (isHindi) {
                certificateTile = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("MAR_KIT_TITLE_HINDI", "");
                certificateDes = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("MAR_KIT_DESCRIPTION_HINDI", "");
            } else {
                certificateTile = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("MAR_KIT_TITLE", "");
                certificateDes = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("MAR_KIT_DESCRIPTION", "");
            }
            textViewMerTitle.setText(certificateTile);
            textViewMerDes.setText(certificateDes);
            String certificateVisibility = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("MAR_KIT_VISIBILITY", "");
            if (certificateVisibility.equalsIgnoreCase("Y")) {
                try {
                    mercertificate.setVisibility(View.VISIBLE);
                    viewMer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else {
                mercertificate.setVisibility(View.GONE);
                viewMer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // Starts a self-care session request; onResult opens the self-care web screen only when
        // the SELF_CARE_PRE_LOGIN response has status "S".
        selfcare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Selfcare","clicked","Selfcare");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
                try {
                    requestSelfCareSettings(MoreFragmnetNew.this);
                } catch (Exception e) {
                }
            }
        });


        contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Contact us More", "clicked", "Contact us More");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Sets the host's moreFlag before opening the contact screen.
                try {
                    ((DashboardActivity) mcontext).moreFlag = true;
                    Intent intent = new Intent(mcontext, ContactusActivityNew.class);
                    startActivity(intent);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        });
        // The certificate and marketing rows open the same activity and differ only in the
        // "requestFor" extra: "TDSCertficate" here (spelled as the receiving screen reads it) and
        // "MARKETING" below.
        tdscertificate.setOnClickListener(v -> {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Retailer certificate download", "clicked", "Retailer certificate download");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mcontext, SettingTDSCertificateActivity.class);
                intent.putExtra("requestFor", "TDSCertficate");
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        });

        // The voice receipt row is shown only when VOICE_FLAG is "Y".
        if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.VOICE_FLAG, "") != null
        && PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
            rlVoiceReceiptSettings.setVisibility(View.VISIBLE);
        } else {
            rlVoiceReceiptSettings.setVisibility(View.GONE);
        }

        rlVoiceReceiptSettings.setOnClickListener(v -> {
            try {
                // VOICE_ACTIVATION_FLAG decides the flow: "Y" goes to the settings, anything else
                // goes to buying a voice plan.
                if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Voice Receipt Settings More", "clicked", "Voice Receipt Settings");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Open the settings when voice data is cached, otherwise fetch it first
                    try {
                        // When no voice data is cached, hitVoiceAPI fetches it and onResult only
                        // stores it without opening the settings, so the settings screen opens on
                        // the next tap after the response arrives.
                        if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.VOICE_DATA, "") != null
                                && !PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.VOICE_DATA, "").equalsIgnoreCase("")) {
                            startActivity(new Intent(mcontext, VoiceReceiptSettingsMore.class));
                        } else {
                            hitVoiceAPI();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // Not activated: logs the plan tap to analytics and the event view, then
                    // fetches the plan list, which onResult shows as a dialog when the
                    // FETCH_VOICE_PLAN response has status "S".
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Voice Alert Plan", "clicked", "Voice Receipt Settings");
                        PubsubReqestModel requestModel = new PubsubReqestModel(getClass().getSimpleName() + "- Voice Alert Plan", "clicked", getClass().getSimpleName(), "");
                        MudraApplication.setEventView(requestModel);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        fetchMiniPlanDetails();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        });

        // Marketing-kit download uses SettingTDSCertificateActivity with requestFor "MARKETING".
        mercertificate.setOnClickListener(v -> {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Marketing download", "clicked", "Marketing download");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mcontext, SettingTDSCertificateActivity.class);
                intent.putExtra("requestFor", "MARKETING");
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        });

        try {
            String advanceRentalPlanSetting = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(PreferredPlanConstants.getADRP_STRIP_FLAG(), "");
            String advanceRentalPlanSettingTexts = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(PreferredPlanConstants.getADRP_SETTING_TEXTS(), "");
            // Splitting an unset value ("") still yields one empty element, so index 0 always
            // exists, and anything other than "Y" takes the else branch. This block runs after the
            // VIP block, so it has the final say on the plan row's visibility.
            String[] strFlagAndKey = advanceRentalPlanSetting.split("\\|");
            if (strFlagAndKey[0].equalsIgnoreCase("Y")) {
                rlSpicePlans.setVisibility(View.VISIBLE);
                viewSpicePlan.setVisibility(View.VISIBLE);
                try {
                    // With vipEnable "Y" the plan row gets fixed English texts; otherwise it shows
                    // the cached pipe-separated texts, for example "Plans|Save more" gives heading
                    // "Plans" and subtitle "Save more", and a value without '|' sets only the
                    // heading.
                    if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString("vipEnable", "").equalsIgnoreCase("Y")) {
                        tvSpH1.setText("Service Pack");
                        tvSpSh1.setText("Buy premium services");
                    } else {
                        String[] advanceRentalText = advanceRentalPlanSettingTexts.split("\\|");
                        tvSpH1.setText("" + advanceRentalText[0]);
                        if (advanceRentalText.length >= 2) {
                            tvSpSh1.setText("" + advanceRentalText[1]);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // The click logs the event, records the marketing tag and opens PlansActivity with
                // the bottom_up slide-in animation, which overridePendingTransition must be given
                // right after startActivity.
                rlSpicePlans.setOnClickListener(v -> {
                    try {
                        PubsubReqestModel requestModel = new PubsubReqestModel("Advance Rental Plan- Setting", "clicked", getClass().getSimpleName(), "");
                        MudraApplication.setEventView(requestModel);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    KotlinCommonUtilityKt.addNetcoreForSpice("Spice Preferred Plan");
                    try {
                        Intent intent = new Intent(requireActivity(), PlansActivity.class);
                        startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                });

            } else {
                // Clears the listener so a hidden row left over from an earlier flag value cannot
                // still open the plans screen.
                rlSpicePlans.setOnClickListener(null);
                rlSpicePlans.setVisibility(View.GONE);
                viewSpicePlan.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return view;
    }

    /**
     * Builds the voice-plan request from the shared basic body and custom headers, adds the auth
     * token and both agent ids, and sends udf1 to udf4 as empty strings. The response returns to
     * onResult under FETCH_VOICE_PLAN.
     */
    private void fetchMiniPlanDetails() {
        try {
            HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(mcontext);
            HashMap<String, Object> request = CommonUtility.getBasicUrlParamsJson(mcontext);
            request.put("token", CommonUtility.getAuth());

            request.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            request.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            request.put("udf1", "");
            request.put("udf2", "");
            request.put("udf3", "");
            request.put("udf4", "");
            AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, mcontext);
            networkRequest.makePostRequestWithHeader(headers, Constants.VOICE_ALERT + "voice/plan", true, request, Constants.FETCH_VOICE_PLAN, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Static entry point used by the distributor row; it only forwards to the instance method on
     * the given fragment.
     */
    public static void requestDistDetails(MoreFragmnetNew moreFragmnetSetting) {
        moreFragmnetSetting.getDistDetails();
    }


    /**
     * Posts the distributor-details request. agentId and clientId both take the cached
     * "client_id", uniqueId is the current time in milliseconds, and lang is the language
     * preference upper-cased with English as the default here, not Hindi. The response arrives
     * under DIST_DETAILS_RESP.
     */
    private void getDistDetails() {
        try {
            String mUrl = Constants.CORE_URL_OTP_TEMP + "agent/distributor/dtls";

            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mcontext);
            params.put("token", CommonUtility.getAuth());
            params.put("agentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            params.put("uniqueId", System.currentTimeMillis());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            params.put("mode", "APP");
            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mcontext);
            requestClass.makePostRequestObjetMap(mUrl, true, params, Constants.DIST_DETAILS_RESP, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static entry point used by the self-care row; forwards to settingSelfCare on the given
     * fragment.
     */
    public static void requestSelfCareSettings(MoreFragmnetNew moreFragmnetSetting) {
        moreFragmnetSetting.settingSelfCare();
    }

    /**
     * Used for failed voice-plan responses. The logout code clears the task and logs the user out;
     * any other code shows desc in an alert. code comes from optString, which returns "" rather
     * than null for a missing key, so equalsIgnoreCase cannot throw here.
     */
    private void handleAPIFailure(String code, String desc) {
        if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
            try {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            AlertManagerKt.showAlertDialog(this, "", desc);
        }
    }

    @Override
    public void onResult(String response, String mRequestType) {
        if (response != null && !response.isEmpty()) {
            if (mRequestType.equalsIgnoreCase(Constants.SELF_CARE_PRE_LOGIN)) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // Self care treats "S" as success, while distributor details below expects
                    // "SU". getString throws when the status key is missing, and that exception is
                    // logged by the outer catch with no alert.
                    if (responseObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                        try {
                            // optJSONObject returns null for a missing payload; the resulting
                            // NullPointerException is caught, so no self-care screen opens and
                            // nothing is shown.
                            JSONObject payloadObj = responseObject.optJSONObject("payload");
                            Intent selfCareIntent = new Intent(mcontext, SelfcareWebActivity.class);
                            selfCareIntent.putExtra("url", payloadObj.optString("aggUrl"));
                            selfCareIntent.putExtra("token", payloadObj.optString("token"));
                            selfCareIntent.putExtra("leadURL", "");
                            selfCareIntent.putExtra("title", "Self care");
                            startActivity(selfCareIntent);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        try {
                            if (responseObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                // Failure text is read from "responseDescription" here, while the
                                // distributor branch below reads "responseDesc".
                                JSONObject obj = new JSONObject(response);
                                String strDesc = obj.optString("responseDescription");
                                AlertManagerKt.showAlertDialog(this, "", strDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (mRequestType.equalsIgnoreCase(Constants.DIST_DETAILS_RESP)) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (responseObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("SU")) {
                        try {
                            Intent intent = new Intent(mcontext, DistributorDetailsActivity.class);
                            // The distributor screen receives the whole raw response string and
                            // does its own parsing.
                            intent.putExtra("data", response);
                            startActivity(intent);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        try {
                            if (responseObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                JSONObject obj = new JSONObject(response);
                                String strDesc = obj.optString("responseDesc");
                                AlertManagerKt.showAlertDialog(this, "", strDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (mRequestType.equalsIgnoreCase(Constants.VOICE_DATA_RESPONSE)) {
                try {
                    JSONObject objRes = new JSONObject(response);
                    // Success is "SU" under "responseStatus" or "S" under the status key.
                    // getString on "responseStatus" throws when that key is missing, so a response
                    // that only carries the second key ends in the catch.
                    if (objRes.getString("responseStatus").equalsIgnoreCase("SU") || objRes.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                        // The raw response is stored first; a non-empty VOICE_DATA is what the
                        // voice row's click handler checks to open the settings directly.
                        PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.VOICE_DATA, response).commit();
                        VoiceDataObject object = new Gson().fromJson(response, VoiceDataObject.class);
                        if (object.getKeyValues() != null) {
                            PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.VOICE_NAME_DATA, object.getKeyValues().getName()).commit();
                            PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.VOICE_LANGUAGE_CODE_DATA, object.getKeyValues().getLanguageCode()).commit();
                            PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.VOICE_PITCH_DATA, object.getKeyValues().getPitch()).commit();
                            PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.VOICE_SEPAKINGRATE_DATA, object.getKeyValues().getSpeakingRate()).commit();
                        }
                        // Each detail's service name is matched case-insensitively against eleven
                        // names and its flag and script are stored under that service's keys.
                        // Unmatched names are skipped, and a repeated name overwrites the earlier
                        // one. A null service name throws and ends the loop at that entry.
                        if (object.getDetails() != null && object.getDetails().size() > 0) {
                            for (int i = 0; i < object.getDetails().size(); i++) {
                                if (object.getDetails().get(i).getService().equalsIgnoreCase("AePS")) {
                                    // The first six services use commit, which writes to disk
                                    // before returning; the last five use apply, which returns at
                                    // once and writes in the background.
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.AEPS_VOICE_FLAG, object.getDetails().get(i).getFlag()).commit();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.AEPS_VOICE_SCRIPT, object.getDetails().get(i).getScript()).commit();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("BBPS")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.BBPS_VOICE_FLAG, object.getDetails().get(i).getFlag()).commit();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.BBPS_VOICE_SCRIPT, object.getDetails().get(i).getScript()).commit();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("Recharge")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.RECHARGE_VOICE_FLAG, object.getDetails().get(i).getFlag()).commit();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.RECHARGE_VOICE_SCRIPT, object.getDetails().get(i).getScript()).commit();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("DMT")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.DMT_VOICE_FLAG, object.getDetails().get(i).getFlag()).commit();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.DMT_VOICE_SCRIPT, object.getDetails().get(i).getScript()).commit();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("mPOS")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.MPOS_VOICE_FLAG, object.getDetails().get(i).getFlag()).commit();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.MPOS_VOICE_SCRIPT, object.getDetails().get(i).getScript()).commit();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("mATM")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.MATM_VOICE_FLAG, object.getDetails().get(i).getFlag()).commit();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.MATM_VOICE_SCRIPT, object.getDetails().get(i).getScript()).commit();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("UPIP2M")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.UPI_P2M_VOICE_FLAG, object.getDetails().get(i).getFlag()).apply();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.UPI_P2M_VOICE_SCRIPT, object.getDetails().get(i).getScript()).apply();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("UPICW")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.UPI_CW_VOICE_FLAG, object.getDetails().get(i).getFlag()).apply();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.UPI_CW_VOICE_SCRIPT, object.getDetails().get(i).getScript()).apply();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("CMS")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.CMS_VOICE_FLAG, object.getDetails().get(i).getFlag()).apply();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.CMS_VOICE_SCRIPT, object.getDetails().get(i).getScript()).apply();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("AADHARPAY")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.AADHARPAY_VOICE_FLAG, object.getDetails().get(i).getFlag()).apply();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.AADHARPAY_VOICE_SCRIPT, object.getDetails().get(i).getScript()).apply();
                                } else if (object.getDetails().get(i).getService().equalsIgnoreCase("AEPSCD")) {
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.AEPSCD_VOICE_FLAG, object.getDetails().get(i).getFlag()).apply();
                                    PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString(Constants.AEPSCD_VOICE_SCRIPT, object.getDetails().get(i).getScript()).apply();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (mRequestType.equalsIgnoreCase(Constants.FETCH_VOICE_PLAN)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String status = jsonObject.optString("status");
                    String desc = jsonObject.optString("desc");

                    // Only status "S" is treated as success. A missing data block or an empty plan
                    // list shows nothing; udf2 falls back to "" while udf1 is passed on as
                    // received, possibly null.
                    if (status.equalsIgnoreCase("S")) {
                        // success
                        MiniPlanSuccessResponse planResponse = new Gson().fromJson(response, MiniPlanSuccessResponse.class);
                        ArrayList<PlanInfo> planList = planResponse.getData() == null ? null : planResponse.getData().getPlanInfo();
                        if (planList != null && !planList.isEmpty()) {
                            String udf2 = planResponse.getData().getUdf2() != null ? planResponse.getData().getUdf2() : "";
                            String udf1 = planResponse.getData().getUdf1();
                            showMiniPlanDialog(planList, udf1, udf2);
                        }

                    } else {
                        // Any other status, including a missing one (""), goes to handleAPIFailure
                        // with the response's code and desc.
                        handleAPIFailure(code, desc);
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } else {
            KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(getActivity(), MoreFragmnetNew.class.getSimpleName(), MoreFragmnetNew.class.getSimpleName());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * "vipEnded" is split on '|' and the period counts as ended only with more than three parts
     * whose first two are "Y": "Y|Y|a|b" gives true, "Y|Y|a" gives false. String.split drops
     * trailing empty parts, so "Y|Y||" gives two parts and false.
     */
    private boolean isVipEnded() {
        String[] endReasonArr = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("vipEnded", "").split("\\|");
        if (endReasonArr.length > 3 &&
                endReasonArr[0].equalsIgnoreCase("Y") &&
                endReasonArr[1].equalsIgnoreCase("Y")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The Gson parse sits outside this method's try, so malformed JSON throws to the caller in
     * onCreateView. The rank string must have at least three '|' parts; each non-empty part is
     * split on '#' and must give exactly two pieces, whose trimmed second piece is shown with a
     * leading '#'. For example "a#12|b#340|c#5000" gives "#12", "#340" and "#5000". A part with no
     * '#' or several '#' leaves its label unchanged.
     */
    private void setSpiceRankingDetails(String response) {
        Gson gson = new Gson();
        SpiceRankResponse spiceRankResponse = gson.fromJson(response, SpiceRankResponse.class);
        if (spiceRankResponse != null) {
            try {
                // A null rs throws here and is logged by the catch below, leaving the rank card as
                // the caller set it.
                if (spiceRankResponse.getRs().equalsIgnoreCase("S")) {
                    String rank = spiceRankResponse.getRank();
                    if (rank != null && !rank.isEmpty()) {
                        constraintSpiceRank.setVisibility(View.VISIBLE);
                        String[] array = rank.split("\\|");
                        if (array.length > 2) {
                            if (!array[0].isEmpty()) {
                                String districtWorld[] = array[0].split("#");
                                if (districtWorld.length == 2) {
                                    txtDistrictRank.setText("#" + districtWorld[1].trim());
                                }
                            }
                            if (!array[1].isEmpty()) {
                                String stateWorld[] = array[1].split("#");
                                if (stateWorld.length == 2) {
                                    txtStateRank.setText("#" + stateWorld[1].trim());
                                }
                            }
                            if (!array[2].isEmpty()) {
                                String centerWorld[] = array[2].split("#");
                                if (centerWorld.length == 2) {
                                    txtCenterRank.setText("#" + centerWorld[1].trim());
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Same body as the distributor request plus service "postlogin" and urlType "SETTINGS", posted
     * to the self-care createSession endpoint. The response comes back under SELF_CARE_PRE_LOGIN.
     */
    private void settingSelfCare() {
        try {
            String mUrl = Constants.SELF_CARE_URL + "createSession";

            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mcontext);
            params.put("token", CommonUtility.getAuth());
            params.put("agentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));

            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            params.put("uniqueId", System.currentTimeMillis());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            params.put("mode", "APP");
            params.put("service", "postlogin");
            params.put("urlType", "SETTINGS");
            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mcontext);
            requestClass.makePostRequestObjetMap(mUrl, true, params, Constants.SELF_CARE_PRE_LOGIN, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rlSpiceFamily.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), SpiceFamilyActivity.class);
            startActivity(intent);
        });
        rlVip.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), VipNewPlanActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Shows a coach-mark spotlight on the given view with the self-care title and description.
     * "selfcare_maindash_Shown" is written as "true" when the spotlight is dismissed, when showing
     * it throws, and again once showFor returns, so the flag is set even if the user never saw the
     * spotlight.
     */
    public void showIntroself(View view) {
        try {
            TapTargetView.showFor(getActivity(),
                    TapTarget.forView(view, getString(R.string.introducingselfcare), getString(R.string.selfcareintro_desc))
                            .outerCircleColor(R.color.white)      // Specify a color for the outer circle
                            .drawShadow(true)                   // Whether to draw a drop shadow
                            .outerCircleAlpha(1.0f)            // Specify the alpha amount for the outer circle
                            .targetCircleColor(R.color.light_blue_col)   // Specify a color for the target circle
                            .titleTextSize(22)                  // Specify the size (in sp) of the title text
                            .titleTextColor(R.color.color_primary_blue)   // Specify the color of the title text
                            .descriptionTextSize(16)            // Specify the size (in sp) of the description
                            .descriptionTextColor(R.color.black_opac)  // Specify the color of the description text
                            .dimColor(R.color.newblack_trans)            // If set, will dim behind the view with this color
                            .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                            .cancelable(true)                  // Specify if tapping anywhere dismisses the view
                            .tintTarget(false)                   // Specify whether to tint the target view
                            .transparentTarget(false)           // Specify whether to make the target transparent
                            .targetRadius(50),

                    new TapTargetView.Listener() {
                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            super.onOuterCircleClick(view);
                            view.dismiss(true);
                        }

                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            view.dismiss(true);
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                            try {

                                PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString("selfcare_maindash_Shown", "true").commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            try {

                PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString("selfcare_maindash_Shown", "true").commit();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
        try {

            PreferenceManager.getDefaultSharedPreferences(mcontext).edit().putString("selfcare_maindash_Shown", "true").commit();
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * newInstance is called on a fresh instance and its result is the dialog shown. Using the
     * child fragment manager ties the dialog to this fragment's lifecycle, so it goes away with
     * this fragment.
     */
    public void showMiniPlanDialog(ArrayList<PlanInfo> planInfoArrayList, String udf1, String udf2) {
        try {
            MiniPlanListFragment fragment = new MiniPlanListFragment().newInstance("MiniPlan", planInfoArrayList, udf1, udf2);
            fragment.show(getChildFragmentManager(), "MiniPlanListFragment");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Unlike the other requests, the token and agent ids go in the headers and the JSON body is
     * empty. serviceName "ALL" asks for every service, and lang defaults to Hindi. The response
     * comes back to onResult under VOICE_DATA_RESPONSE, where it is cached.
     */
    private void hitVoiceAPI() {
        try {
            HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(mcontext);

            headers.put("token", CommonUtility.getAuth());
            headers.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            headers.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            headers.put("serviceName", "ALL");
            headers.put("lang", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());
            JSONObject jsonObject = new JSONObject();
            CustomDialogNetworkRequest customDialog = new CustomDialogNetworkRequest(this, mcontext);
            customDialog.makeGMSRequestJsonHeader(headers, Constants.QUADALIN_CORE_URL + "fetchVoiceFeature/v1", false, jsonObject, Constants.VOICE_DATA_RESPONSE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
