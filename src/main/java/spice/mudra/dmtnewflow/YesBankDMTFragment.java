/*
 * Hosts a three-tab YBL sender screen that swaps all-senders, favourite-senders and ledger child
 * fragments into one container inside the NewMoneyTransferModule activity. The first time the
 * screen becomes visible, it loads the all-senders child. If the "ybl_dmt_enabled" preference is
 * "Y", it also posts an init request, and onResult stores the reply's messages and limits in
 * default shared preferences. Tab clicks, adapter positions, search text, search-bar requests and
 * favourite details go to whichever child the container currently holds, identified by type. The
 * isExecutePaid and isLoaded flags coordinate that one-time load between setUserVisibleHint and
 * onCreateView.
 */
package spice.mudra.dmtnewflow;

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
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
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
import spice.mudra.ybpdmt.YBLFavTransferSenderFragment;
import spice.mudra.ybpdmt.YBLMoneyTransferSenderFragment;
import spice.mudra.ybpdmt.YBLMoneyTransferSenderHistory;

public class YesBankDMTFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, VolleyResponse {

    private RecyclerView selectTitle;
    private Context mContext;
    private ArrayList<SelectTitleModel> titleList = new ArrayList<>();
    private LinearLayout llAllSender, llFavourites, llLedger;
    private ImageView ivAllSender, ivFavourites, ivLedger;
    private TextView tvAllSender, tvFavourites, tvLedger;
    private FrameLayout frame_container;
    private SelectTitleAdapter selectTitleAdapter;
    private SharedPreferences pref;
    /**
     * Set true by replaceFragment, before the transaction is attempted, and by the init reply.
     * Once it is true, setUserVisibleHint no longer performs the first load.
     */
    private boolean isExecutePaid;
    /**
     * Set only in setUserVisibleHint. When the visible hint arrives before onCreateView, this flag
     * makes onCreateView repeat the child load and the init call once the view exists.
     */
    private boolean isLoaded;
    /**
     * Hold three payload values from the last successful init reply; they start as empty strings.
     */
    private String rbiMessage = "", rbiMandateFlag = "", rbiMandateTarget = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every fragment-manager lookup below casts this context to NewMoneyTransferModule, so any
        // other host activity makes those lookups throw, and the exception is logged.
        mContext = context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.dmt_ybl_transfer_two, container, false);
        // pref is first assigned here; onResult later reads it to reset the recharge_another flag.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        frame_container = view.findViewById(R.id.frame_container_ybl);
        llAllSender = view.findViewById(R.id.llAllSender);
        llFavourites = view.findViewById(R.id.llFavourites);
        llLedger = view.findViewById(R.id.llLedger);
        // This fragment is the click listener for all three tabs, and onClick tells them apart by
        // view ID.
        llAllSender.setOnClickListener(this);
        llFavourites.setOnClickListener(this);
        llLedger.setOnClickListener(this);

        ivAllSender = view.findViewById(R.id.ivAllSender);
        ivFavourites = view.findViewById(R.id.ivFavourites);
        ivLedger = view.findViewById(R.id.ivLedger);

        tvAllSender = view.findViewById(R.id.tvAllSender);
        tvFavourites = view.findViewById(R.id.tvFavourites);
        tvLedger = view.findViewById(R.id.tvLedger);
        try {
            YBLMoneyTransferSenderFragment yblFav = new YBLMoneyTransferSenderFragment();
            // isLoaded is true only if setUserVisibleHint has already run with visibility true;
            // otherwise the first load waits for that hint.
            if (isLoaded) {
                replaceFragment(yblFav);

                // A missing key yields "", which fails the "Y" test, so no init request is sent.
                String yblEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
                if (yblEnabled != null) {
                    if (yblEnabled.equalsIgnoreCase("Y")) {
                        hitInitService();
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Always starts in the "all senders" state, whatever child the fragment manager may restore.
        setViewsForState(true, false, false);

        return view;
    }

    private void hitInitService() {
        try {

            // Saved with a synchronous commit before the request is built, so the value is already
            // stored when the request goes out.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();

            // Starts from the shared base parameters, then adds the auth token and three IDs read
            // from default preferences. Any ID that is absent is sent as an empty string.
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));


            // The reply comes back through onResult tagged YBL_RESULT_INIT, the only result type
            // that method acts on.
            new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.YBL_INIT, true, map, Constants.YBL_RESULT_INIT, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Casts mContext to NewMoneyTransferModule, so this fragment must be attached to that
     * activity. Any other host throws, the exception is logged, and nothing is replaced. Swaps
     * are not added to the back stack, so the shown child always matches the tab styling.
     */
    private void replaceFragment(Fragment newFragment) {
        // Set before the transaction, so even a swap that throws counts as the first load and
        // stops setUserVisibleHint from retrying.
        isExecutePaid = true;
        try {
            ((NewMoneyTransferModule) mContext).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container_ybl, newFragment)
                    .commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAdapterData(int pos) {
        // Positions map as 0 all senders, 1 favourites, 2 ledger (see setVisibleFragment).
        setVisibleFragment(pos);
    }

    @Override
    public void onClick(View view) {
        // The current child decides whether a swap is needed. It is null before any child is
        // added, which fails every instanceof test below and forces a replace.
        Fragment frag = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);

        switch (view.getId()) {

            case R.id.llAllSender:
                try {
                    // Skipping the replace when the right type is already shown keeps that child
                    // and its state instead of building a fresh one.
                    if (!(frag instanceof YBLMoneyTransferSenderFragment)) {
                        YBLMoneyTransferSenderFragment yblSender = new YBLMoneyTransferSenderFragment();
                        replaceFragment(yblSender);
                    }
                    // Styling is applied even when no swap happened, so tapping the active tab
                    // again leaves it highlighted.
                    setViewsForState(true, false, false);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.llFavourites:
                try {
                    if (!(frag instanceof YBLFavTransferSenderFragment)) {
                        YBLFavTransferSenderFragment yblFav = new YBLFavTransferSenderFragment();
                        replaceFragment(yblFav);
                    }

                    setViewsForState(false, true, false);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.llLedger:
                try {
                    if (!(frag instanceof YBLMoneyTransferSenderHistory)) {
                        YBLMoneyTransferSenderHistory yblLedger = new YBLMoneyTransferSenderHistory();
                        replaceFragment(yblLedger);
                    }
                    setViewsForState(false, false, true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    @Override
    public void onResult(String str, String resultType) {
        // Compares against the tag passed in hitInitService; any other result type falls through
        // untouched.
        if (resultType == Constants.YBL_RESULT_INIT) {
            try {
                // Setting the flag here also stops any later visible hint from repeating the first
                // load.
                isExecutePaid = true;
                JSONObject jsonObject = new JSONObject(str);
                // optString returns "" when responseCode is missing, so the logout comparison
                // below never sees null.
                String response_code = jsonObject.optString("responseCode");
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    // payload arrives as a JSON string inside the envelope and is parsed a second
                    // time. A missing payload gives "", which throws here and is logged by the
                    // outer catch.
                    JSONObject payloadObj = new JSONObject(jsonObject.optString("payload"));
                    try {
                        // Each value is saved with its own edit and synchronous commit, and any
                        // key missing from the payload is stored as "".
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_message", payloadObj.optString("rbiMssg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_mandate_flag", payloadObj.optString("rbiMandateFlag")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_mandate_target", payloadObj.optString("rbiMandateTargetPt")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_rbi_doc_user_msg", payloadObj.optString("rbiDocUserMssg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_min_limit", payloadObj.optString("yblMinTxnAmt")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("beneVeriMsg1", payloadObj.optString("beneVeriMsg1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("beneVeriMsg2", payloadObj.optString("beneVeriMsg2")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("ybl_pan_desc", payloadObj.optString("panCardMsg")).commit();
                        rbiMessage = payloadObj.optString("rbiMssg");
                        rbiMandateFlag = payloadObj.optString("rbiMandateFlag");
                        rbiMandateTarget = payloadObj.optString("rbiMandateTargetPt");

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DMTOUTAGE_VERSION_NEW, payloadObj.optString("v")).commit();


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Runs even when storing the payload values failed, because the inner catch
                    // absorbs that error. The flag is rewritten only when it is currently true.
                    if (pref.getBoolean("recharge_another", false)) {
                        pref.edit().putBoolean("recharge_another", false).commit();
                    }

                } else {
                    try {
                        // Only the logout code triggers an action; any other non-SU reply is
                        // dropped without notice.
                        if (response_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }
    }

    /**
     * At each call here exactly one flag is true. An active tab gets its _active_new icon,
     * blue_background text and full opacity; an inactive tab gets its _inactive_new icon,
     * more_text colour and alpha 0.57. For example, (false, true, false) highlights favourites and
     * dims all senders and ledger.
     */
    private void setViewsForState(boolean isAllSender, boolean isFavourite, boolean isLedger) {
        if (isAllSender) {
            ivAllSender.setImageResource(R.drawable.all_senders_active_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.blue_background));
            ivAllSender.setAlpha(1.0f);
            tvAllSender.setAlpha(1.0f);
        } else {
            ivAllSender.setImageResource(R.drawable.all_senders_inactive_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.more_text));
            ivAllSender.setAlpha(0.57f);
            tvAllSender.setAlpha(0.57f);
        }
        if (isFavourite) {
            ivFavourites.setImageResource(R.drawable.fav_senders_active_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.blue_background));
            ivFavourites.setAlpha(1.0f);
            tvFavourites.setAlpha(1.0f);
        } else {
            ivFavourites.setImageResource(R.drawable.fav_senders_inactive_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.more_text));
            ivFavourites.setAlpha(0.57f);
            tvFavourites.setAlpha(0.57f);
        }
        if (isLedger) {
            ivLedger.setImageResource(R.drawable.ledger_active_new);
            tvLedger.setTextColor(getResources().getColor(R.color.blue_background));
            ivLedger.setAlpha(1.0f);
            tvLedger.setAlpha(1.0f);
        } else {
            ivLedger.setImageResource(R.drawable.ledger_inactive_new);
            tvLedger.setTextColor(getResources().getColor(R.color.more_text));
            ivLedger.setAlpha(0.57f);
            tvLedger.setAlpha(0.57f);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden hint does nothing, leaving the child and both flags as they are.
        if (isVisibleToUser) {
            try {
                // Guards the one-time load: once replaceFragment or the init reply sets
                // isExecutePaid, later visible hints skip this block.
                if (!isExecutePaid) {
                    // Recorded before the load so that, if the view is not built yet, onCreateView
                    // repeats the load once it is.
                    isLoaded = true;
                    String yblEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
                    if (yblEnabled != null) {
                        if (yblEnabled.equalsIgnoreCase("Y")) {
                            hitInitService();
                        }
                    }
                    try {
                        YBLMoneyTransferSenderFragment yblFav = new YBLMoneyTransferSenderFragment();
                        replaceFragment(yblFav);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Uses the same swap-by-type rule as onClick, but never calls setViewsForState. The analytics
     * event is sent only when a swap actually happens, and positions other than 0, 1 and 2 do
     * nothing.
     */
    public void setVisibleFragment(int position) {
        try {
            Fragment frag = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);

            if (position == 0) {
                if (!(frag instanceof YBLMoneyTransferSenderFragment)) {
                    YBLMoneyTransferSenderFragment yblSender = new YBLMoneyTransferSenderFragment();
                    replaceFragment(yblSender);
                    try {
                        MudraApplication.setGoogleEvent("YBL all Sender", "clicked", "YBL all Sender");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (position == 1) {
                if (!(frag instanceof YBLFavTransferSenderFragment)) {
                    YBLFavTransferSenderFragment yblFav = new YBLFavTransferSenderFragment();
                    replaceFragment(yblFav);
                    try {
                        MudraApplication.setGoogleEvent("YBL all fav Sender", "clicked", "YBL all fav Sender");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (position == 2) {
                if (!(frag instanceof YBLMoneyTransferSenderHistory)) {
                    YBLMoneyTransferSenderHistory yblLedger = new YBLMoneyTransferSenderHistory();
                    replaceFragment(yblLedger);
                    try {
                    MudraApplication.setGoogleEvent("YBL ledger", "clicked", "YBL ledger");
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Routes search text by position: 1 goes to the all-senders child, and any other value goes to
     * the favourites child. If the shown child is not the matching type the text is dropped; for
     * example, position 1 while favourites is shown does nothing.
     */
    public void getVisibleFragment(String str, int position) {
        try {
            Fragment frag = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);
            if (position == 1) {

                if (frag instanceof YBLMoneyTransferSenderFragment) {
                    ((YBLMoneyTransferSenderFragment) frag).beginSearch(str);
                }
            } else {
                if (frag instanceof YBLFavTransferSenderFragment) {
                    ((YBLFavTransferSenderFragment) frag).beginSearch(str);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the search bar on whichever sender child is shown; the ledger child or an empty
     * container gets nothing.
     */
    public void showSearchBar() {
        try {
            Fragment frag = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);

            if (frag instanceof YBLMoneyTransferSenderFragment) {
                ((YBLMoneyTransferSenderFragment) frag).showSearchBar();
            } else if (frag instanceof YBLFavTransferSenderFragment) {
                ((YBLFavTransferSenderFragment) frag).showSearchBar();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Only the all-senders child receives the favourite details; with any other child shown, dtl
     * is ignored.
     */
    public void setFavDtl(FavDtl dtl) {
        try {
            Fragment frag = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container_ybl);

            if (frag instanceof YBLMoneyTransferSenderFragment) {
                ((YBLMoneyTransferSenderFragment) frag).setFavDtl(dtl);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


}
