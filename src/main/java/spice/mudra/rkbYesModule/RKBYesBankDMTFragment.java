/*
 * Hosts the Yes Bank money-transfer screen: a child container with three tabs for all senders,
 * favourites and the ledger, plus a one-off init call to the server. On first load, or when it
 * becomes visible before any child has been placed, it posts the init request (only when the
 * stored ybl_dmt_enabled flag is "Y") and shows the sender list at once. A successful init reply
 * is copied into default SharedPreferences and the sender list is placed again, built from this
 * fragment's arguments. Tab clicks, adapter callbacks and search or favourite calls from the host
 * activity all look up the current child in the host activity's fragment manager and act only on
 * the matching child type.
 */
package spice.mudra.rkbYesModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SelectTitleAdapter;
import spice.mudra.newdmt.SelectTitleModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Receives the init reply through the VolleyResponse callback, tab taps through
 * View.OnClickListener, and adapter position changes through CheckMoneyTransferAdapter.
 */
public class RKBYesBankDMTFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, VolleyResponse {

    private RecyclerView selectTitle;
    private SelectTitleAdapter selectTitleAdapter;
    private ArrayList<SelectTitleModel> titleList = new ArrayList<>();
    /**
     * Set true by every replaceFragment call and by the init reply; while it stays false,
     * setUserVisibleHint keeps trying to load the screen.
     */
    private boolean isExecutePaid;
    private Context mContext;
    private FrameLayout frame_container;

    private LinearLayout llAllSender, llFavourites, llLedger;
    private ImageView ivAllSender, ivFavourites, ivLedger;
    private TextView tvAllSender, tvFavourites, tvLedger;
    private String ppiMobileNumber = "";
    private String bcTnxCode = "";
    private String rbiMessage = "";
    private String rbiMandateFlag = "";
    private String rbiMandateTarget = "";
    /**
     * False only until the first onCreateView or visible setUserVisibleHint; after that a
     * recreated view skips placing the default child.
     */
    private boolean isLoaded;

    /**
     * Stores both values under the argument keys that onCreateView and onResult read back, so the
     * sender list built after init receives them.
     */
    public static Fragment getInstance(String mobileNo, String bcTnxCode) {
        Fragment fragment = new RKBYesBankDMTFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ppiMobileNumber", mobileNo);
        bundle.putString("bcTnxCode", bcTnxCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the preferences and for the casts to NewMoneyTransferModule; setUserVisibleHint
        // skips loading while this is still null.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Assigned in onCreateView, so onResult depends on the view having been created before the
     * init reply arrives.
     */
    private SharedPreferences pref;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dmt_ybl_transfer_two, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        frame_container = view.findViewById(R.id.frame_container_ybl);

        llAllSender = view.findViewById(R.id.llAllSender);
        llFavourites = view.findViewById(R.id.llFavourites);
        llLedger = view.findViewById(R.id.llLedger);

        llAllSender.setOnClickListener(this);
        llFavourites.setOnClickListener(this);
        llLedger.setOnClickListener(this);

        ivAllSender = view.findViewById(R.id.ivAllSender);
        ivFavourites = view.findViewById(R.id.ivFavourites);
        ivLedger = view.findViewById(R.id.ivLedger);

        tvAllSender = view.findViewById(R.id.tvAllSender);
        tvFavourites = view.findViewById(R.id.tvFavourites);
        tvLedger = view.findViewById(R.id.tvLedger);

        // getArguments() is null when the fragment was built without getInstance; the exception is
        // logged and the field keeps its empty default.
        try {
            ppiMobileNumber = getArguments().getString("ppiMobileNumber");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            bcTnxCode = getArguments().getString("bcTnxCode");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // A recreated view, where isLoaded is already true, only repeats init: always when a
        // mobile number was passed, otherwise only when the flag is "Y". The child already in
        // place is left alone.
        try {
            if (isLoaded) {
                String ppiMobileNumber = getArguments().getString("ppiMobileNumber");
                // A passed mobile number forces the init call even when ybl_dmt_enabled is not
                // "Y".
                if(ppiMobileNumber != null && ppiMobileNumber.length() > 0) {
                    hitInitService();
                } else {
                    String yblDmtEnabledNew = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
                    if(yblDmtEnabledNew != null && yblDmtEnabledNew.equalsIgnoreCase("Y")) {
                        hitInitService();
                    }
                }
            } else {
                // First creation: for example, with ybl_dmt_enabled stored as "y",
                // equalsIgnoreCase matches, the init request is sent, and the sender list is shown
                // straight away without waiting for the reply.
                isLoaded = true;
                String yblDmtEnabledNew = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                if(yblDmtEnabledNew != null && yblDmtEnabledNew.equalsIgnoreCase("Y")) {
                    hitInitService();
                }
                try {
                    replaceFragment(new RKBYBLMoneyTransferSenderFragment());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The all-senders tab is always shown as active when the view is created, even if the
        // fragment manager restores another child.
        setViewsForState(true, false, false);

        return view;
    }

    /**
     * Records "init" under key_intent before sending, then posts the agent identifiers; the reply
     * comes back to onResult tagged with Constants.YBL_RESULT_INIT.
     */
    private void hitInitService() {
        try {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
            // Any identifier missing from preferences is sent as an empty string, because each
            // lookup defaults to "".
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mContext);
            requestClass.makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL + "ep/ybl/init/v1", true, params, Constants.YBL_RESULT_INIT, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Replacements are not added to the back stack, so the shown child always matches the tab
     * styling. The cast requires the host activity to be NewMoneyTransferModule.
     */
    private void replaceFragment(Fragment mFragment) {
        // Marking a placement here stops a later setUserVisibleHint(true) from reloading over this
        // child.
        isExecutePaid = true;
        try {
            ((NewMoneyTransferModule) mContext)
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_container_ybl, mFragment)
                    .commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Position 0, 1 or 2 from the adapter selects the all-senders, favourites or ledger child; any
     * other value does nothing.
     */
    @Override
    public void onAdapterData(int pos) {
        setVisibleFragment(pos);
    }

    @Override
    public void onClick(View view) {
        // The current child is read first, so tapping the tab that is already shown keeps its
        // existing instance and state.
        Fragment fragmentInstance = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
        int id = view.getId();
        if (id == R.id.llAllSender) {
            try {
                if (!(fragmentInstance instanceof RKBYBLMoneyTransferSenderFragment))
                    replaceFragment(new RKBYBLMoneyTransferSenderFragment());
                // Styling is reapplied even when no replacement happened, so the tabs still
                // reflect the tapped tab.
                setViewsForState(true, false, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (id == R.id.llFavourites) {
            try {
                if (!(fragmentInstance instanceof RBKYBLFavTransferSenderFragment))
                    replaceFragment(new RBKYBLFavTransferSenderFragment());
                setViewsForState(false, true, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (id == R.id.llLedger) {
            try {
                if (!(fragmentInstance instanceof RKBYBLMoneyTransferSenderHistory))
                    replaceFragment(new RKBYBLMoneyTransferSenderHistory());
                setViewsForState(false, false, true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Each flag styles one tab independently: active means the active icon, blue text and full
     * opacity, inactive means the inactive icon, muted text and 0.57 opacity. All callers here
     * pass exactly one true.
     */
    private void setViewsForState(boolean isAll, boolean isFav, boolean isLedger) {
        if (isAll) {
            //active
            ivAllSender.setImageResource(R.drawable.all_senders_active_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.blue_background));
            ivAllSender.setAlpha(1f);
            tvAllSender.setAlpha(1f);
        } else {
            //inactive
            ivAllSender.setImageResource(R.drawable.all_senders_inactive_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.more_text));
            ivAllSender.setAlpha(0.57f);
            tvAllSender.setAlpha(0.57f);
        }

        if (isFav) {
            //active
            ivFavourites.setImageResource(R.drawable.fav_senders_active_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.blue_background));
            ivFavourites.setAlpha(1f);
            tvFavourites.setAlpha(1f);
        } else {
            //inactive
            ivFavourites.setImageResource(R.drawable.fav_senders_inactive_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.more_text));
            ivFavourites.setAlpha(0.57f);
            tvFavourites.setAlpha(0.57f);
        }

        if (isLedger) {
            //active
            ivLedger.setImageResource(R.drawable.ledger_active_new);
            tvLedger.setTextColor(getResources().getColor(R.color.blue_background));
            ivLedger.setAlpha(1f);
            tvLedger.setAlpha(1f);
        } else {
            //inactive
            ivLedger.setImageResource(R.drawable.ledger_inactive_new);
            tvLedger.setTextColor(getResources().getColor(R.color.more_text));
            ivLedger.setAlpha(0.57f);
            tvLedger.setAlpha(0.57f);
        }
    }

    /**
     * Forwards only to the sender or favourites list; when the ledger is shown the call has no
     * effect.
     */
    public void showSearchBar() {
        try {
            Fragment fragmentInstance = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (fragmentInstance instanceof RKBYBLMoneyTransferSenderFragment) {
                ((RKBYBLMoneyTransferSenderFragment) fragmentInstance).showSearchBar();
            } else if (fragmentInstance instanceof RBKYBLFavTransferSenderFragment) {
                ((RBKYBLFavTransferSenderFragment) fragmentInstance).showSearchBar();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Position 1 searches the sender list; every other position searches favourites. If the child
     * of that type is not showing, the text is ignored.
     */
    public void getVisibleFragment(String searchText, int pos) {
        try {
            Fragment fragmentInstance = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (pos == 1) {
                if (fragmentInstance instanceof RKBYBLMoneyTransferSenderFragment) {
                    ((RKBYBLMoneyTransferSenderFragment) fragmentInstance).beginSearch(searchText);
                }
            } else {
                if (fragmentInstance instanceof RBKYBLFavTransferSenderFragment) {
                    ((RBKYBLFavTransferSenderFragment) fragmentInstance).beginSearch(searchText);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Uses the same 0/1/2 mapping as the tabs but leaves the tab styling unchanged.
     */
    public void setVisibleFragment(int pos) {
        try {
            Fragment fragmentInstance = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (pos == 0) {
                if (!(fragmentInstance instanceof RKBYBLMoneyTransferSenderFragment)) {
                    replaceFragment(new RKBYBLMoneyTransferSenderFragment());
                }
            } else if (pos == 1) {
                if (!(fragmentInstance instanceof RBKYBLFavTransferSenderFragment)) {
                    replaceFragment(new RBKYBLFavTransferSenderFragment());
                }
            } else if (pos == 2) {
                if (!(fragmentInstance instanceof RKBYBLMoneyTransferSenderHistory)) {
                    replaceFragment(new RKBYBLMoneyTransferSenderHistory());
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Loads the screen only when it becomes visible before any child has been placed and after
     * attachment; otherwise the call does nothing beyond the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser) {
                if (!isExecutePaid) {
                    if(mContext != null) {
                        Log.wtf("dmtTag2", "setUserVisibleHint: " + isVisibleToUser + "-"
                                + !isExecutePaid + "- " + mContext);
                        // Setting isLoaded here makes a later onCreateView take the reload branch,
                        // so it does not place a second default child.
                        isLoaded = true;
                        String yblDmtEnabledNew = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                        if(yblDmtEnabledNew != null && yblDmtEnabledNew.equalsIgnoreCase("Y")) {
                            hitInitService();
                        }
                        try {
                            replaceFragment(new RKBYBLMoneyTransferSenderFragment());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String key) {
        // Handles only the init reply; replies for any other key are ignored.
        if (key == Constants.YBL_RESULT_INIT) {
            try {
                // Set before parsing, so even a failed or unparsable reply stops
                // setUserVisibleHint from sending init again.
                isExecutePaid = true;
                JSONObject mainObject = new JSONObject(result);
                String responseCode = mainObject.optString("responseCode");
                String responseStatus = mainObject.optString("responseStatus");
                // Any status other than "SU" ends handling without touching preferences or the
                // child; only the logout response code also clears the session.
                if (!responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    return;
                } else {
                    // If payload is absent, optString yields "" and org.json rejects it. The outer
                    // catch then logs the error and the sender list is not placed again.
                    JSONObject payloadObject = new JSONObject(mainObject.optString("payload"));
                    try {
                        // Each key missing from the payload is stored as an empty string, because
                        // optString defaults to "". These writes use commit, which blocks until
                        // the write is saved.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_message", payloadObject.optString("rbiMssg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_mandate_flag", payloadObject.optString("rbiMandateFlag")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_mandate_target", payloadObject.optString("rbiMandateTargetPt")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_doc_user_msg", payloadObject.optString("rbiDocUserMssg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_min_limit", payloadObject.optString("yblMinTxnAmt")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("beneVeriMsg1", payloadObject.optString("beneVeriMsg1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("beneVeriMsg2", payloadObject.optString("beneVeriMsg2")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_pan_desc", payloadObject.optString("panCardMsg")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rkb_kyc_heading", payloadObject.optString("kycHeading")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rkb_kyc_note", payloadObject.optString("kycNote")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rkb_kyc_aadhaar_type", payloadObject.optString("aadharType")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rkb_bio_devices", payloadObject.optString("bioDevices")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rkb_ekyc_text", payloadObject.optString("rkbEkycText")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DMTOUTAGE_VERSION_NEW, payloadObject.optString("v")).commit();

                        // These three writes use apply, so they are saved in the background rather
                        // than before the next line.
                        pref.edit().putString(DmtConstants.getKEY_OTP_YBL_EKYC_HT(), payloadObject.optString("otpYblEkycMsgHt")).apply();
                        pref.edit().putString(DmtConstants.getKEY_OTP_YBL_EKYC_ST(), payloadObject.optString("otpYblEkycMsgSt")).apply();
                        pref.edit().putString(DmtConstants.getKEY_OTP_YBL_EKYC_ADT_VERIFY(), payloadObject.optString("otpYblEkycAdtVerify")).apply();
                        rbiMessage = payloadObject.optString("rbiMssg");
                        rbiMandateFlag = payloadObject.optString("rbiMandateFlag");
                        rbiMandateTarget = payloadObject.optString("rbiMandateTargetPt");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // Any pending recharge_another flag is cleared after every successful init.
                if(pref.getBoolean("recharge_another",false)){
                    pref.edit().putBoolean("recharge_another",false).commit();
                }

                try {
                    // Replaces the child with a sender list that carries the original mobile
                    // number and transaction code from this fragment's arguments.
                    replaceFragment(RKBYBLMoneyTransferSenderFragment.getInstance(getArguments().getString("ppiMobileNumber"), getArguments().getString("bcTnxCode")));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * The details reach only the sender list; if favourites or the ledger is showing, they are
     * dropped.
     */
    public void setFavDtl(FavDtl favDtl) {
        try {
            Fragment fragmentInstance = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (fragmentInstance instanceof RKBYBLMoneyTransferSenderFragment) {
                ((RKBYBLMoneyTransferSenderFragment) fragmentInstance).setFavDtl(favDtl);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
