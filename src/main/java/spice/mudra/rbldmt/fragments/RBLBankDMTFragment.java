/*
 * Hosts a money-transfer screen with a tab header over a child container. The ledger tab is
 * hidden, so only the all-senders and favourites tabs show. When the fragment becomes visible, it
 * posts an init request if a PPI number was passed or the stored rbl_dmt_enabled flag is Y. It can
 * also do this when its view is created after that point. The response in onResult copies detail
 * values into default shared preferences and then shows the sender screen in frame_container_ybl.
 * The isExecutePaid flag is set by any init response and by every child swap, and once set it
 * blocks further init requests from setUserVisibleHint. Tab clicks, adapter callbacks and the
 * host's search and favourite calls all look up the current child through the host's fragment
 * manager and act only when it has the expected type.
 */
package spice.mudra.rbldmt.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SelectTitleAdapter;
import spice.mudra.newdmt.SelectTitleModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.wallethistorynew.fragment.NewHistoryFragment;

public class RBLBankDMTFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, VolleyResponse {

    /**
     * Tab header rows; their clicks are routed through onClick, and setViewsForState restyles
     * their icons and labels.
     */
    private LinearLayout llAllSender, llFavourites, llLedger;
    private ImageView ivAllSender, ivFavourites, ivLedger;
    private TextView tvAllSender, tvFavourites, tvLedger;
    private RecyclerView selectTitle;
    private ArrayList<SelectTitleModel> titleList = new ArrayList<>();
    private Context mContext;
    private SharedPreferences pref;
    private SelectTitleAdapter selectTitleAdapter;
    private FrameLayout frame_container;
    private LinearLayout linearTop;
    private String rbiMessage = "", rbiMandateFlag = "", rbiMandateTarget = "";
    /**
     * Set to true by an init response and by every child swap; while it is true,
     * setUserVisibleHint no longer sends the init request.
     */
    private boolean isExecutePaid;
    /**
     * Copy of the ppiMobileNumber argument, filled in onCreateView; it stays empty if the
     * arguments cannot be read.
     */
    private String ppiMobileNumber = "";
    /**
     * Set when setUserVisibleHint proceeds, so onCreateView repeats the init check only if
     * visibility was reported before its view existed.
     */
    private boolean isLoaded;

    /**
     * Stores the number under the ppiMobileNumber key, which onCreateView, setUserVisibleHint and
     * onResult read back. A null or empty number makes the init request depend on the
     * rbl_dmt_enabled preference instead.
     */
    public static Fragment getInstance(String number) {
        Fragment mf = new RBLBankDMTFragment();
        final Bundle args = new Bundle();
        args.putString("ppiMobileNumber", number);
        mf.setArguments(args);
        return mf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dmt_ybl_transfer_two, container, false);

        // mContext is set in onAttach, which runs before onCreateView, so the preferences lookup
        // has a context here.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        frame_container = v.findViewById(R.id.frame_container_ybl);
        llAllSender = v.findViewById(R.id.llAllSender);
        llFavourites = v.findViewById(R.id.llFavourites);
        llLedger = v.findViewById(R.id.llLedger);
        linearTop = v.findViewById(R.id.linearTop);

        // Hiding the ledger row and lowering the weight sum to 2 lets the two remaining tabs fill
        // the header row.
        llLedger.setVisibility(View.GONE);
        linearTop.setWeightSum(2f);

        llAllSender.setOnClickListener(this);
        llFavourites.setOnClickListener(this);
        llLedger.setOnClickListener(this);

        ivAllSender = v.findViewById(R.id.ivAllSender);
        ivFavourites = v.findViewById(R.id.ivFavourites);
        ivLedger = v.findViewById(R.id.ivLedger);
        tvAllSender = v.findViewById(R.id.tvAllSender);
        tvFavourites = v.findViewById(R.id.tvFavourites);
        tvLedger = v.findViewById(R.id.tvLedger);

        // getArguments() is null when the fragment was built without getInstance; the resulting
        // exception is only logged and ppiMobileNumber stays empty.
        try {
            ppiMobileNumber = getArguments().getString("ppiMobileNumber");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            RBLMoneyTransferSenderFragment mf = new RBLMoneyTransferSenderFragment();
            // isLoaded is false on a first creation unless setUserVisibleHint(true) already ran,
            // so usually the request comes from setUserVisibleHint instead. The rule is the same
            // in both places: a non-empty PPI number, or rbl_dmt_enabled equal to Y in any letter
            // case.
            if (isLoaded) {
                String ppiNumber = getArguments().getString("ppiMobileNumber");
                if (ppiNumber != null && ppiNumber.length() > 0) {
                    hitInitService();
                } else {
                    String rblDmtEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).
                            getString("rbl_dmt_enabled", "");
                    if (rblDmtEnabled != null && rblDmtEnabled.equalsIgnoreCase("Y")) {
                        hitInitService();
                    }
                }
            }
        } catch (Exception ex2) {
            Crashlytics.logException(ex2);
        }

        // Marks the all-senders tab active before any child exists; the sender child itself is
        // added only after a successful init response.
        setViewsForState(true, false, false);

        return v;
    }

    /**
     * On becoming visible, and only while no init response or child swap has happened, records
     * isLoaded and posts the init request under the PPI-or-flag rule. For example, with no PPI
     * number and rbl_dmt_enabled set to y, the request is still sent. Once isExecutePaid is true,
     * later visits send nothing.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // we check that the fragment is becoming visible
            try {
                if (!isExecutePaid) {
                    isLoaded = true;
                    String ppiNumber = getArguments().getString("ppiMobileNumber");
                    if (ppiNumber != null && ppiNumber.length() > 0) {
                        hitInitService();
                    } else {
                        String rblDmtEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).
                                getString("rbl_dmt_enabled", "");
                        if (rblDmtEnabled != null && rblDmtEnabled.equalsIgnoreCase("Y")) {
                            hitInitService();
                        }
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Builds an AGENT_BAL request from device parameters, the auth token and agent identifiers
     * read from default shared preferences, with empty strings for missing keys. It posts the
     * request, and the reply arrives in onResult under RBL_HOME_INIT_RESULT. Any exception while
     * building or sending is only logged.
     */
    private void hitInitService() {
        try {
            // commit writes key_intent synchronously, so the value is stored before the request is
            // sent.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
            JSONObject deviceParams = CommonUtility.commonParamJSON();
            JSONObject input = new JSONObject();

            input.put("deviceDtlsReqDto", deviceParams);
            input.put("token", CommonUtility.getAuth());
            input.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            input.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            // Sends the rbl_bc_agent_id value that onResult saves from a previous response, or an
            // empty string if none is stored yet.
            input.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            input.put("reqMedium", "RBLAPP");
            input.put("requestFor", "AGENT_BAL");
            input.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

            AEPSNetworkRequestClass pl = new AEPSNetworkRequestClass(this, mContext);
            pl.makePostRequestJsonRBL(Constants.RBL_HOME_INIT, Boolean.TRUE, input, Constants.RBL_HOME_INIT_RESULT, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Handles only the init action. A responseStatus of SU or BV02, in any letter case, counts as
     * success. Any other status either logs out or shows an alert, depending on responseCode.
     */
    @Override
    public void onResult(String result, String action) {
        if (action == Constants.RBL_HOME_INIT_RESULT) {
            try {
                // Set before parsing, so even a malformed or failed response stops
                // setUserVisibleHint from sending again.
                isExecutePaid = true;
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.optString("responseCode");
                String status = jsonObject.optString("responseStatus");
                if (status.equalsIgnoreCase("SU") || status.equalsIgnoreCase("BV02")) {
                    // payload arrives as a string field and is parsed again as its own object. A
                    // missing payload gives an empty string, which throws here; the outer catch
                    // logs it and the sender screen is not shown.
                    JSONObject payload = new JSONObject(jsonObject.optString("payload"));
                    // a failure while reading the details stops the loop, the sender screen is still shown
                    try {
                        JSONArray details = payload.optJSONArray("details");
                        // optJSONArray returns null for a missing details key, so length() throws
                        // and the inner catch logs it. Each recognised key is copied to
                        // preferences under its own name, except rblTnCUrl, which is stored as
                        // rbl_tnc. Unknown keys are ignored, and a repeated key overwrites the
                        // earlier value.
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject obj = details.getJSONObject(i);
                            String objKey = obj.optString("key");
                            if (objKey.equalsIgnoreCase("rblBcAgentId")) {
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("rbl_bc_agent_id", obj.optString("value")).commit();
                            } else if (objKey.equalsIgnoreCase("rblBeneVeriMsg")) {
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("rblBeneVeriMsg", obj.optString("value")).commit();
                            } else if (objKey.equalsIgnoreCase("rblBeneVeriMsg1")) {
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("rblBeneVeriMsg1", obj.optString("value")).commit();
                            } else if (objKey.equalsIgnoreCase("rbl_bene_invoice")) {
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("rbl_bene_invoice", obj.optString("value")).commit();
                            } else if (objKey.equalsIgnoreCase("rbl_min_limit")) {
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("rbl_min_limit", obj.optString("value")).commit();
                            } else if (objKey.equalsIgnoreCase("rblTnCUrl")) {
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("rbl_tnc", obj.optString("value")).commit();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Clears recharge_another if it was set; this method never reads it otherwise.
                    if (pref.getBoolean("recharge_another", false)) {
                        pref.edit().putBoolean("recharge_another", false).commit();
                    }

                    try {
                        // Passes the same PPI argument on to the sender screen; replaceFragment
                        // sets isExecutePaid again.
                        replaceFragment(RBLMoneyTransferSenderFragment.getInstance(getArguments().getString("ppiMobileNumber")));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // Example: with status FA and a responseCode equal to LOGOUT_RESPONSE_CODE,
                    // the session is logged out with the task cleared. Any other code shows
                    // responseDesc in an alert, and a failure to show that alert is silently
                    // dropped.
                    boolean isError = code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                    if (!isError) {
                        try {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                        } catch (Exception ignored) {
                        }
                    } else {
                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Swaps the child screen in frame_container_ybl without adding it to the back stack. This uses the
     * host activity's fragment manager, so the host must be a NewMoneyTransferModule. Any other
     * host throws inside the try and is only logged. Showing any child also stops a later init
     * request.
     */
    private void replaceFragment(Fragment fragment) {
        isExecutePaid = true;
        try {
            ((NewMoneyTransferModule) mContext).getSupportFragmentManager().beginTransaction().
                    replace(R.id.frame_container_ybl, fragment).commit();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Adapter callback; positions map to children exactly as in setVisibleFragment, and the header
     * styling is not changed.
     */
    @Override
    public void onAdapterData(int position) {
        setVisibleFragment(position);
    }

    @Override
    public void onClick(View v) {
        // The current child is read first so that tapping the tab already shown only refreshes the
        // header and does not rebuild the child. The host must be a NewMoneyTransferModule; this
        // cast sits outside the try blocks below.
        Fragment f = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
        if (v.getId() == R.id.llAllSender) {
            try {
                if (!(f instanceof RBLMoneyTransferSenderFragment)) {
                    // Built with no arguments, so this sender screen gets no PPI number, unlike
                    // the one created after the init response.
                    replaceFragment(new RBLMoneyTransferSenderFragment());
                }
                setViewsForState(true, false, false);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (v.getId() == R.id.llFavourites) {
            try {
                if (!(f instanceof RBLFavTransferSenderFragment)) {
                    replaceFragment(new RBLFavTransferSenderFragment());
                }
                setViewsForState(false, true, false);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (v.getId() == R.id.llLedger) {
            try {
                if (!(f instanceof NewHistoryFragment)) {
                    replaceFragment(NewHistoryFragment.getInstance("DMT-RBL", 0));
                }
                setViewsForState(false, false, true);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Positions 0, 1 and 2 map to the sender, favourites and history children; any other position
     * does nothing. The child is replaced only if a different type is showing, and the tab header
     * styling is left as it was.
     */
    public void setVisibleFragment(int position) {
        try {
            Fragment f = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (position == 0) {
                if (!(f instanceof RBLMoneyTransferSenderFragment)) {
                    replaceFragment(new RBLMoneyTransferSenderFragment());
                }
            } else if (position == 1) {
                if (!(f instanceof RBLFavTransferSenderFragment)) {
                    replaceFragment(new RBLFavTransferSenderFragment());
                }
            } else if (position == 2) {
                if (!(f instanceof NewHistoryFragment)) {
                    replaceFragment(NewHistoryFragment.getInstance("DMT-RBL", 0));
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Each flag styles one tab: true gives the active icon, blue text and full opacity, and false
     * gives the inactive icon, muted text and 0.57 alpha. Every call in this class passes exactly
     * one true. The views must already be bound in onCreateView.
     */
    private void setViewsForState(boolean first, boolean second, boolean third) {
        if (first) {
            ivAllSender.setImageResource(R.drawable.all_senders_active_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.blue_background));
            ivAllSender.setAlpha(1f);
            tvAllSender.setAlpha(1f);
        } else {
            ivAllSender.setImageResource(R.drawable.all_senders_inactive_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.more_text));
            ivAllSender.setAlpha(0.57f);
            tvAllSender.setAlpha(0.57f);
        }

        if (second) {
            ivFavourites.setImageResource(R.drawable.fav_senders_active_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.blue_background));
            ivFavourites.setAlpha(1f);
            tvFavourites.setAlpha(1f);
        } else {
            ivFavourites.setImageResource(R.drawable.fav_senders_inactive_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.more_text));
            ivFavourites.setAlpha(0.57f);
            tvFavourites.setAlpha(0.57f);
        }

        if (third) {
            ivLedger.setImageResource(R.drawable.ledger_active_new);
            tvLedger.setTextColor(getResources().getColor(R.color.blue_background));
            ivLedger.setAlpha(1f);
            tvLedger.setAlpha(1f);
        } else {
            ivLedger.setImageResource(R.drawable.ledger_inactive_new);
            tvLedger.setTextColor(getResources().getColor(R.color.more_text));
            ivLedger.setAlpha(0.57f);
            tvLedger.setAlpha(0.57f);
        }
    }

    /**
     * mContext is kept for preference access, the request helper and the host casts, so every
     * method that uses it assumes the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Forwards a favourite's details only when the sender screen is the current child; otherwise
     * the call has no effect.
     */
    public void setFavDtl(FavDtl dtl) {
        try {
            Fragment f = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (f instanceof RBLMoneyTransferSenderFragment) {
                ((RBLMoneyTransferSenderFragment) f).setFavDtl(dtl);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Returns nothing. pos 1 sends the query to the sender screen, and every other pos sends it to
     * the favourites screen, each only if that child is current. Note that pos 1 means senders
     * here, while position 1 in setVisibleFragment means favourites.
     */
    public void getVisibleFragment(String query, int pos) {
        try {
            Fragment f = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (pos == 1) {
                if (f instanceof RBLMoneyTransferSenderFragment) {
                    ((RBLMoneyTransferSenderFragment) f).beginSearch(query);
                }
            } else {
                if (f instanceof RBLFavTransferSenderFragment) {
                    ((RBLFavTransferSenderFragment) f).beginSearch(query);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Opens the search bar on whichever sender-list child is current; a history child or an empty
     * container is left alone.
     */
    public void showSearchBar() {
        try {
            Fragment f = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (f instanceof RBLMoneyTransferSenderFragment) {
                ((RBLMoneyTransferSenderFragment) f).showSearchBar();
            } else if (f instanceof RBLFavTransferSenderFragment) {
                ((RBLFavTransferSenderFragment) f).showSearchBar();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
