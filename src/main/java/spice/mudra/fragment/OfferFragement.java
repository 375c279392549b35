/*
 * Shows a vertical list of offer banners and turns taps on them into actions routed through
 * onItemClick by position code. Negative codes start a session request, open the gold registration
 * screen or call back into the host activity. Other positions open a contact-details dialog whose
 * state picker, backed by the local state/city database, sets the state code and fills the city
 * suggestions before a validated submit starts a background service. Network replies come back
 * through onResult keyed by request id, either opening a web view with a self-submitting form or
 * caching category data before navigating. Every handler reads mContext, which onAttach sets, and
 * casts it to host activity types.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.WebViewLoadData;
import spice.mudra.adapter.Offer_Adapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BBPSModel;
import spice.mudra.bbps.MdmDatum;
import spice.mudra.bbps.Payload;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.database.DBStateCity;
import spice.mudra.model.BannerListOffer;
import spice.mudra.services.BuyDeviceFromQuadaLinKt;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * The lint suppression covers the list-taking constructor; when the system recreates the fragment
 * it uses the no-argument one, which leaves mBannerList null, so onCreateView shows the
 * placeholder instead of the list.
 */
@SuppressLint("ValidFragment")
public class OfferFragement extends Fragment implements VolleyResponse {

    private Offer_Adapter adapter;
    /**
     * Row list inside the state picker dialog; it is assigned in showStateDialog and must be set
     * before setStateAdapter runs.
     */
    private ListView lv_state;
    /**
     * State names read by getDetailsFromDatabase just before the details dialog opens; they feed
     * the state picker's adapter.
     */
    private ArrayList<String> state_list;
    private ArrayList<String> stCity;
    private EditText edDialogName;
    private EditText edDialogState;
    private AutoCompleteTextView edDialogCity;
    private Button btnDialogDone;
    private ImageView btnDialogCancel;
    /**
     * Shared database handle; getDetailsFromDatabase sets it, and the state picker and the city
     * lookup both need it.
     */
    private DBStateCity db;
    /**
     * Picker dialog for the state, rebuilt each time the state field is tapped.
     */
    private Dialog dialog;
    /**
     * Contact-details dialog for a device request, rebuilt on each non-negative banner tap.
     */
    private Dialog dialog_details;
    private RecyclerView mRecyclerView;
    private ImageView ivPlaceHolder;
    private List<BannerListOffer> mBannerList;
    /**
     * Code of the chosen state; the empty string means no state is picked yet, and submit
     * validation checks this field rather than the text of the state field.
     */
    private String state_code;
    /**
     * Host activity, set in onAttach; handlers cast it to OfferOfMonth or BaseActivity to track
     * events and open screens.
     */
    Context mContext;

    public OfferFragement() {
    }

    public OfferFragement(List<BannerListOffer> bList) {
        // Keeps the caller's list reference as given; the adapter is built from it in
        // onCreateView.
        this.mBannerList = bList;
    }

    // Static accessors used by the dialog listeners
    public static Dialog getDialog(OfferFragement fragement) {
        return fragement.dialog;
    }

    public static DBStateCity getDb(OfferFragement fragement) {
        return fragement.db;
    }

    public static Dialog getDialogDetails(OfferFragement fragement) {
        return fragement.dialog_details;
    }

    public static AutoCompleteTextView getEdDialogCity(OfferFragement fragement) {
        return fragement.edDialogCity;
    }

    public static EditText getEdDialogName(OfferFragement fragement) {
        return fragement.edDialogName;
    }

    public static EditText getEdDialogState(OfferFragement fragement) {
        return fragement.edDialogState;
    }

    public static String getStateCode(OfferFragement fragement) {
        return fragement.state_code;
    }

    public static void setStateCode(OfferFragement fragement, String state_code) {
        fragement.state_code = state_code;
    }

    /**
     * Re-queries cities for the code passed in, which is not necessarily the stored state_code.
     */
    public static void refreshCityAdapter(OfferFragement fragement, String state_code) {
        fragement.fillCityAdapter(state_code);
    }

    /**
     * Loads the database handle and the state names; both failures are only logged, so the dialog
     * still opens.
     */
    private void getDetailsFromDatabase() {
        try {
            db = DBStateCity.getDBAdapterInstance(mContext);
            // Reset to an empty list first, so if getStateList throws, the picker shows no rows
            // instead of a stale list.
            state_list = new ArrayList<String>();
            try {
                state_list = db.getStateList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void serviceNotAvailable(String message) {
        try {
            // The message comes from a preference and is empty when that key is absent; the title
            // is always empty.
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as a plain Context; later casts to OfferOfMonth or BaseActivity throw if the host
        // is another type, and most callers catch and log that.
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.inflator_offerof_month, container, false);

        ivPlaceHolder = v.findViewById(R.id.ivPlaceHolder);
        mRecyclerView = v.findViewById(R.id.mRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // A null or empty list hides the recycler and shows the placeholder image, so an adapter
        // is never built over no data.
        if (mBannerList != null && mBannerList.size() > 0) {
            adapter = new Offer_Adapter(mContext, this, mBannerList);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(adapter);
            ivPlaceHolder.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            ivPlaceHolder.setVisibility(View.VISIBLE);
        }

        // Turning off change animations makes item updates redraw in place rather than
        // cross-fading.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        return v;
    }

    /**
     * Dispatches on a position code: -1 requests a session, -2 opens gold, -3 calls back into the
     * host, 0 opens the device dialog with the biometric labels and code "102", and any other
     * value, including negatives below -3, opens it with the card-machine labels and code "101".
     */
    public void onItemClick(final int pos) {
        try {
            if (pos == -1) {
                getIBLCredentials();
            } else if (pos == -2) {
                hitForGold();
            } else if (pos == -3) {
                ((OfferOfMonth) mContext).openOfferOfMonth();
            } else {
                try {
                    if (pos == 0) {
                        ((OfferOfMonth) mContext).trackEvent(getClass().getSimpleName() + "- Buy Biometric card", "clicked", "Buy Biometric Device For AEPS card", 1);
                    } else {
                        ((OfferOfMonth) mContext).trackEvent(getClass().getSimpleName() + "- Buy credit card Machine card", "card clicked", "Buy credit card Machine Machine card", 1);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Cleared so that a state picked in an earlier dialog cannot pass validation in
                // this one.
                state_code = "";
                try {
                    // Must run before the dialog's state field can be used, because
                    // showStateDialog builds its adapter from state_list and db.
                    getDetailsFromDatabase();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    // The window is sized to the screen and truncated to whole pixels; on a
                    // 2000x1080 screen it comes to 1600 high by 1026 wide.
                    int height = (int) ((metrics.heightPixels * 0.80));
                    int width = (int) ((metrics.widthPixels * 0.95));
                    // Not cancelable, so only the cancel icon or a valid submit can close it.
                    dialog_details.setCancelable(false);
                    dialog_details.getWindow().setLayout(width, height);
                    dialog_details.getWindow().setGravity(Gravity.CENTER);
                    // Keeps the keyboard hidden when the dialog opens and resizes the window when
                    // it appears, so the fields stay reachable.
                    dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // The title feature must be requested before setContentView adds content, or
                    // the platform throws.
                    dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_details.setContentView(R.layout.dialog_details);
                    edDialogName = (EditText) dialog_details.findViewById(R.id.upload_name);
                    edDialogState = (EditText) dialog_details.findViewById(R.id.editTextState);
                    edDialogCity = (AutoCompleteTextView) dialog_details.findViewById(R.id.editTextCity);

                    btnDialogDone = (Button) dialog_details.findViewById(R.id.submit);
                    btnDialogCancel = (ImageView) dialog_details.findViewById(R.id.cancel);
                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pos is captured from onItemClick, so the cancel event carries the
                            // same label as the banner that opened this dialog.
                            if (pos == 0) {
                                ((OfferOfMonth) mContext).trackEvent(getClass().getSimpleName() + "- Buy Biometric card", "no clicked", "Buy Biometric Device For AEPS card", 1);
                            } else {
                                ((OfferOfMonth) mContext).trackEvent(getClass().getSimpleName() + "- Buy credit card Machine card", "no clicked", "Buy credit card Machine Machine card", 1);
                            }
                            getDialogDetails(OfferFragement.this).dismiss();
                        }
                    });
                    btnDialogDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Turns a null code into the empty string so the state check below
                                // treats it as unpicked.
                                if (getStateCode(OfferFragement.this) == null) {
                                    setStateCode(OfferFragement.this, "");
                                }

                                // The checks run in order (name, then state code, then city); the
                                // first failure shows a toast and leaves the dialog open so the
                                // user can correct it.
                                if (getEdDialogName(OfferFragement.this).getText() == null || getEdDialogName(OfferFragement.this).getText().toString().trim().length() == 0) {
                                    Toast.makeText(mContext, getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
                                } else if (getStateCode(OfferFragement.this) != null && getStateCode(OfferFragement.this).length() == 0) {
                                    Toast.makeText(mContext, getString(R.string.enter_state), Toast.LENGTH_SHORT).show();
                                } else if (getEdDialogCity(OfferFragement.this).getText().toString().trim().length() == 0) {
                                    Toast.makeText(mContext, getString(R.string.enter_city), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Closed before the confirmation alert and the service start,
                                    // so a second tap on done cannot repeat the request.
                                    getDialogDetails(OfferFragement.this).dismiss();
                                    if (pos == 0) {
                                        ((OfferOfMonth) mContext).trackEvent(getClass().getSimpleName() + "- Buy Biometric card", "yes clicked", "Buy Biometric Device For AEPS card", 1);
                                    } else {
                                        ((OfferOfMonth) mContext).trackEvent(getClass().getSimpleName() + "- Buy credit card Machine card", "yes clicked", "Buy credit card Machine Machine card", 1);
                                    }
                                    try {
                                        // The confirmation alert and the service call sit in
                                        // separate try blocks, so a failure in one does not stop
                                        // the other.
                                        AlertManagerKt.showAlertDialog(mContext, "", getResources().getString(R.string.buy_dialog), () -> null);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        if (pos == 0) {
                                            // The first argument is "102" for position 0 and "101"
                                            // for any other position; the name, state text and
                                            // city text are all trimmed.
                                            BuyDeviceFromQuadaLinKt.startBuyDeviceService("102", getEdDialogName(OfferFragement.this).getText().toString().trim(),
                                                    getEdDialogState(OfferFragement.this).getText().toString().trim(),
                                                    getEdDialogCity(OfferFragement.this).getText().toString().trim());
                                        } else {
                                            BuyDeviceFromQuadaLinKt.startBuyDeviceService("101", getEdDialogName(OfferFragement.this).getText().toString().trim(),
                                                    getEdDialogState(OfferFragement.this).getText().toString().trim(),
                                                    getEdDialogCity(OfferFragement.this).getText().toString().trim());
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

                    // The state field works as a button that opens the picker, and the picker's
                    // selection sets both its text and state_code.
                    edDialogState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                showStateDialog();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                    dialog_details.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * Remembers the last bill type picked on the BBPS path so the metadata reply in onResult can
     * navigate to the same category.
     */
    private String mSelectedItem = "";

    /**
     * Opens gold registration only when the preference "digi_gold_enabled" equals "Y", ignoring
     * case; otherwise it records an event and shows the stored message, which is empty if unset.
     */
    private void hitForGold() {
        try {
            ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard", 1);
            String enabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("digi_gold_enabled", "");
            if (enabled != null && enabled.equalsIgnoreCase("Y")) {
                try {
                    startActivity(new Intent(mContext, DigiGoldNewRegistration.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD", 1);
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("digi_gold_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitMdmRequest() {
    }

    /**
     * "Mobile Prepaid" (any case) opens the recharge screen with option 0 when recharge is
     * enabled; any other bill type, null included, takes the BBPS path gated by "bbps_enabled".
     * Each disabled service shows its own stored message.
     */
    public void onBBPSOptionSelectedListener(int position, String bilType) {
        if (bilType != null && bilType.equalsIgnoreCase("Mobile Prepaid")) {
            ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service", 1);
            String enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("recharge_enabled", "");
            if (enabled != null && enabled.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, RechargeActivity.class);
                    intent.putExtra("option_selected", 0);
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + bilType + " Not Available", "clicked", "Non BBPS Service");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("recharge_message", ""));
            }
        } else {
            String enabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_enabled", "");
            if (enabled != null && enabled.equalsIgnoreCase("Y")) {
                // Stored before the lookup so that onResult can repeat the navigation for this
                // bill type later.
                mSelectedItem = bilType;
                String object = "", id = "", criteria = "";
                try {
                    object = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // If no category data is cached, nothing is opened and the tap has no visible
                // effect.
                if (object != null && object.length() > 0) {
                    BbpsCategoryResponse response = new Gson().fromJson(object, BbpsCategoryResponse.class);
                    // Takes the first category whose name matches the bill type, ignoring case; if
                    // none matches, or bilType is null or empty, id and criteria stay empty but
                    // goToView is still called with them.
                    if (bilType != null && !bilType.isEmpty()) {
                        for (int i = 0; i < response.getCategoryMdm().size(); i++) {
                            if (response.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(bilType)) {
                                id = response.getCategoryMdm().get(i).getCatId();
                                criteria = response.getCategoryMdm().get(i).getBillerMdmCriteria();
                                break;
                            }
                        }
                    }
                    CommonUtility.goToView(criteria, id, mSelectedItem, getActivity(), "dashboard");
                }
            } else {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- " + bilType + " Not Available", "clicked", "BBPS Service", 1);
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_message", ""));
            }
        }
    }

    @Override
    public void onResult(String result, String uniqueId) {
        // Replies are routed by the request id given when the request was made; FETCH_IBL_DATA is
        // the id passed in getIBLCredentials.
        if (uniqueId == Constants.FETCH_IBL_DATA) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String responseDesc = "";
                responseDesc = jsonObj.optString("responseDesc");
                String responseStatus = jsonObj.optString("responseStatus");
                JSONObject payloadCancel = jsonObj.optJSONObject("payload");
                // Only status "SU" reads the payload; a missing payload object then throws, and
                // the outer catch only logs it.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String iblReqData = "";
                    String strHashPwd = payloadCancel.optString("strHashPwd");
                    String strSessionId = payloadCancel.optString("strSessionId");
                    // Builds an HTML page whose onload submits a hidden POST form to the payload
                    // url, carrying the agent id from preferences, the session id and the hash;
                    // the web view screen loads this markup and so posts the form on open.
                    iblReqData = "<html> <body onload='document.frmTransaction.submit();'> <form name='frmTransaction' method='POST' action='" + payloadCancel.optString("url")
                            + "'> <input type='hidden' name='bcaid' value= '" + PreferenceManager.getDefaultSharedPreferences(getActivity()).
                            getString(Constants.BC_AGENT_ID_KEY, "")
                            + "' /> <input type='hidden' name='bcsid' value='" + strSessionId + "'/> <input type='hidden' name='rmks' value='" + strHashPwd + "'/> <input type='hidden' name='tkid' value=' '/> </form> </body></html>";
                    try {
                        Intent intent = new Intent(mContext, WebViewLoadData.class);
                        intent.putExtra("url", iblReqData);
                        intent.putExtra("title", getResources().getString(R.string.indusind_dmt));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // On failure the response code decides between logging out with a cleared
                        // task and showing responseDesc; if the code field is absent, getString
                        // throws, no alert is shown and the error is only logged.
                        String str = jsonObj.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (str.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } else if (uniqueId == Constants.RESULT_MDM_REQUEST_API) {
            try {
                BBPSModel mdmModel = new Gson().fromJson(result, BBPSModel.class);
                // On "SU" it marks the metadata as added and stores the pay limit; commit writes
                // each change synchronously before the next step.
                if (mdmModel.getResponseStatus().equalsIgnoreCase("SU")) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("mdm_added", true).commit();
                    Payload pOjb = mdmModel.getPayload();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aepsPayLimit", pOjb.getAepsPayLimit()).commit();
                    List<MdmDatum> mdmData = pOjb.getMdmData();
                    pOjb.getBillCategory();
                    try {
                        // The payload is serialised back to JSON so three nested sections can be
                        // stored as raw strings; optString gives an empty string for any section
                        // that is missing.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(pOjb));
                        String billCat = jsonObject.optString("billCategory");
                        String stateList = jsonObject.optString("stateList");
                        String circleData = jsonObject.optString("circleData");
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("bill_categories", billCat).commit();
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("bbps_state_list", stateList).commit();
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("bbps_circle_list", circleData).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Each biller record is saved as JSON keyed by its biller name, and the
                        // category lookup and navigation then repeat as in
                        // onBBPSOptionSelectedListener, using mSelectedItem.
                        for (int i = 0; i < mdmData.size(); i++) {
                            String bNAme = mdmData.get(i).getBillerName();
                            MdmDatum mdmDatum = mdmData.get(i);
                            String json = new Gson().toJson(mdmDatum);
                            MudraApplication.getDataBaseInstance().addBBPSData(bNAme, json);
                        }
                        String data = "";
                        try {
                            data = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (data != null && data.length() > 0) {
                            BbpsCategoryResponse categoryResponse = new Gson().fromJson(data, BbpsCategoryResponse.class);
                            String criteria = "", catID = "";
                            // An empty or null mSelectedItem skips the match, so goToView receives
                            // empty criteria and category id.
                            if (mSelectedItem != null && !mSelectedItem.isEmpty()) {
                                for (int i = 0; i < categoryResponse.getCategoryMdm().size(); i++) {
                                    if (categoryResponse.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(mSelectedItem)) {
                                        catID = categoryResponse.getCategoryMdm().get(i).getCatId();
                                        criteria = categoryResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                                        break;
                                    }
                                }
                            }
                            CommonUtility.goToView(criteria, catID, mSelectedItem, getActivity(), "dashboard");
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
     * Posts the basic params plus token, agent id and request type "DIRECT"; this fragment is
     * passed as the listener, so the reply comes back to onResult under FETCH_IBL_DATA.
     */
    public void getIBLCredentials() {
        try {
            HashMap<String, String> jsonValue = CommonUtility.getBasicUrlParamsJson(getActivity());
            jsonValue.put("token", CommonUtility.getAuth());
            jsonValue.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonValue.put("requestType", "DIRECT");
            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
            networkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", true, jsonValue, Constants.FETCH_IBL_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Swaps the city suggestions for the cities of the given state, so picking a new state drops
     * the previous state's cities.
     */
    private void fillCityAdapter(String state_code) {
        try {
            stCity = new ArrayList<String>();
            stCity = db.getCitiesFromState(state_code);
            ArrayAdapter<String> arrCityAdapter = new ArrayAdapter<String>(mContext, R.layout.listrow_layout, stCity);
            edDialogCity.setAdapter(arrCityAdapter);
            // Suggestions appear only after two characters are typed.
            edDialogCity.setThreshold(2);
            // Returning false leaves the touch unconsumed, so the field's normal touch handling
            // still runs.
            edDialogCity.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Needs lv_state and state_list set first, so it is only called from showStateDialog after the
     * list view is found.
     */
    public void setStateAdapter() {
        try {
            ArrayAdapter<String> arrStateAdapter = new ArrayAdapter<String>(mContext, R.layout.listrow_layout, state_list);
            lv_state.setAdapter(arrStateAdapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        String strName = (String) parent.getItemAtPosition(position);
                        getEdDialogState(OfferFragement.this).setText(strName);
                        // The code is looked up from the tapped name; only a non-empty code closes
                        // the picker and reloads cities, otherwise the picker stays open. A null
                        // code throws at the check and is only logged.
                        setStateCode(OfferFragement.this, getDb(OfferFragement.this).getStateCodeFromStateValue(strName));
                        if (!getStateCode(OfferFragement.this).equalsIgnoreCase("")) {
                            getDialog(OfferFragement.this).dismiss();
                            refreshCityAdapter(OfferFragement.this, getStateCode(OfferFragement.this));
                        }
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
     * Builds a new picker each time with the same 80% by 95% screen sizing as the details dialog,
     * but cancelable, so back or an outside tap closes it without changing state_code.
     */
    public void showStateDialog() {
        try {
            dialog = new Dialog(mContext, R.style.AppDialogTheme);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) ((metrics.heightPixels * 0.80));
            int width = (int) ((metrics.widthPixels * 0.95));
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);

            lv_state = (ListView) dialog.findViewById(R.id.lv_state);
            setStateAdapter();
            dialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
