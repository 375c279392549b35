package spice.mudra.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.EditTextModel;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.coachmarks.TapTarget;
import spice.mudra.coachmarks.TapTargetView;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.model.RechargeQRService;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener,VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {


    View view;

    private LinearLayout mainLinearView;
    private Context mContext;
    private ProgressBarHandler materialDialog;
    private BillerMdmItem selectedDTL;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList, editViewArrayListVisibility;
    private BillerMdmItem mDTL;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView;
    private TextView btnDigitalId,tvClearDigitalId;
    private Dialog mOverlayDialog;

    private String digitalId,mobileNumber;

    private boolean isAnotherNumber;

    private String scanData;
    private AutoCompleteTextView amount_edit;

    @Override
    public void onScanQrListener(RechargeQRService rechargeQRService) {

        // The number counts as "another number" when the scan carries no circle id, either null or
        // empty.
        isAnotherNumber = rechargeQRService.getCircleId() == null || rechargeQRService.getCircleId().length() <= 0;
        try {

            MudraApplication.setGoogleEventConsumer("Recharge Digital ID number selected", "clicked",
                    "Recharge Digital Id number selected");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The field is filled before quickRechargeApi reads it back, then locked, so the scanned
        // number cannot be edited; the clear control is shown in place of the scan button to undo
        // this.
        try {
            mobileNumberInstantAutoCompleteView.setText(rechargeQRService.getMobileNumber());
            quickRechargeApi(mobileNumberInstantAutoCompleteView.getText().toString());
            mobileNumberInstantAutoCompleteView.setEnabled(false);
            mobileNumberInstantAutoCompleteView.setClickable(false);
            tvClearDigitalId.setVisibility(View.VISIBLE);
            btnDigitalId.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    /**
     * Rebuilds the input form for the chosen biller: clears the container and both field maps,
     * then adds one view per biller parameter in order.
     */
    public void operatorSelectedItem(BillerMdmItem _dtl) {
        try {
            TordaZa.logEvent(_dtl.getBillerName() + "Operator Selected Item");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        BillerMdmItem dtl = _dtl;
        selectedDTL = _dtl;
        mDTL = _dtl;
        try {
            mainLinearView.removeAllViews();

            try {
                // Fresh maps on every selection so fields from a previously chosen biller never
                // survive; LinkedHashMap keeps the parameter index order used by addView.
                editViewArrayList = new LinkedHashMap<Integer, EditTextModel>();
                editViewArrayListVisibility = new LinkedHashMap<Integer, EditTextModel>();
                // An exception from any one parameter stops the loop, leaving only the fields
                // added before it.
                for (int i = 0; i < dtl.getBillerParam().size(); i++) {
                    addView(dtl.getBillerParam().get(i), i, dtl.getBillCategory(), dtl);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Expects JSON with a "digitalId" field; any parse failure or an empty id shows the invalid QR
     * message instead of making a request.
     */
    public void processScannedData(String _scanDataTemp) {
        try {

            TordaZa.logEvent("RechargeActivity Digital ID initiated Clicked");
            
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEventConsumer("Recharge Digital ID initiated", "initiated",
                    "Recharge Digital Id initiated");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            JSONObject jsonObject = new JSONObject(_scanDataTemp);
            // optString returns an empty string, not null, when the key is absent, so the length
            // check is what rejects a missing id.
            digitalId = jsonObject.optString("digitalId");
            if (digitalId != null && digitalId.length() > 0) {
                // The raw scan text is kept only once the id is known to be present.
                scanData = _scanDataTemp;
                String url = Constants.DIGITALID_URL + "csp/recharge?digitalId=" + digitalId;
                HashMap<String, String> params = spice.mudra.utils.CommonUtility.getCustomHeaderParams(this);
                // The response comes back through the VolleyResponse callback tagged
                // "PATCH_RESPONSE", which is how it is told apart from other requests.
                new NetworkRequestClass(this, this).makeGetRequestObject(params, url, true, "PATCH_RESPONSE", "Please wait!");
            } else {
                errorMessageDialog(getString(R.string.invalid_qr_code));
            }
        } catch (Exception e) {

            errorMessageDialog(getString(R.string.invalid_qr_code));

            Crashlytics.logException(e);
        }
    }



    /**
     * Adapter for an AutoCompleteTextView that filters by substring against a snapshot of the list
     * it was built with.
     */
    public class CustomListAdapter extends ArrayAdapter {
        private final Context mContext;
        private final int itemLayout;
        private List<String> dataList;
        private List<String> dataListAllItems;
        private final ListFilter listFilter = new ListFilter();

        public CustomListAdapter(Context context, int resource, List<String> storeDataLst) {
            super(context, resource, storeDataLst);
            dataList = storeDataLst;
            mContext = context;
            itemLayout = resource;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return listFilter;
        }

        @Override
        public String getItem(int position) {
            String em = dataList.get(position);
            return dataList.get(position);
        }

        @Override
        public View getView(int position, View view, @NonNull ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            }
            TextView lblName = view.findViewById(android.R.id.text1);
            lblName.setText(getItem(position));
            return view;
        }

        public class ListFilter extends Filter {
            private final Object lock = new Object();

            @Override
            public FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // The first filtering pass snapshots the current list; later passes filter that
                // snapshot, never the narrowed dataList, so widening the prefix brings items back.
                if (dataListAllItems == null) {
                    synchronized (lock) {
                        dataListAllItems = new ArrayList<>(dataList);
                    }
                }

                // An empty or null prefix restores the full snapshot, so clearing the field shows
                // every item again.
                if (prefix == null || prefix.length() == 0) {
                    synchronized (lock) {
                        results.values = dataListAllItems;
                        results.count = dataListAllItems.size();
                    }
                } else {
                    String searchStrLowerCase = prefix.toString().toLowerCase();

                    ArrayList<String> matchValues = new ArrayList<>();

                    // Matching is a case-insensitive substring test, not a prefix test: typing
                    // "98" also matches "7982".
                    for (String dataItem : dataListAllItems) {
                        if (dataItem.toLowerCase().contains(searchStrLowerCase)) {
                            matchValues.add(dataItem);
                        }
                    }

                    results.values = matchValues;
                    results.count = matchValues.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // dataList becomes the filtered list, or null when there are no values; getCount
                // would then throw on null, so results.values must stay non-null.
                if (results.values != null) {
                    dataList = (ArrayList<String>) results.values;
                } else {
                    dataList = null;
                }
                // A zero count invalidates the list so the dropdown closes, rather than redrawing
                // an empty one.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void showConfirmDialog() {
        try {
            TordaZa.logEvent("RechargeActivity showConfirmDialog Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            final Dialog confirmDialog = new Dialog(RechargeActivity.this, R.style.ConfirmDialog);
            confirmDialog.setCancelable(true);
            confirmDialog.getWindow().setGravity(Gravity.CENTER);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.confirm_prepaid_recharge_dialog);

            TextView mobileNumber = (TextView) confirmDialog.findViewById(R.id.mobileNumber);

            TextView amount = (TextView) confirmDialog.findViewById(R.id.amount);
            TextView btnCancel = (TextView) confirmDialog.findViewById(R.id.btn_cancel);
            TextView btnConfirm = (TextView) confirmDialog.findViewById(R.id.btn_confirm);
            TextView confirm_text = (TextView) confirmDialog.findViewById(R.id.confirm_text);

            String confirmTextString = "Confirm to recharge";

            confirm_text.setText(confirmTextString);


            // The amount is shown with the rupee symbol prefixed to whatever text the amount field
            // holds, unformatted.
            amount.setText(getResources().getString(R.string.rupayy) + amount_edit.getText().toString());

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // hide keeps the dialog object alive rather than dismissing it; a new Dialog
                    // is built on each call to showConfirmDialog.
                    confirmDialog.hide();
                }
            });


            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null array means the dynamic field values were not accepted, so the dialog
                    // stays open for correction.
                    JSONArray jsonArray = RechargeActivity.invokeGetValuesFromEditTextDynamic(RechargeActivity.this, 1);
                    if (jsonArray == null) {
                        return;
                    }
                    String requestBody = jsonArray + "";
                    confirmDialog.hide();
                }
            });


            confirmDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cnf dialog" , "Clicked", "Cnf dialog");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows the digital ID coach mark once; the preference flag is written after it is dismissed,
     * and also when showing it fails, so a failing target never blocks the screen.
     */
    public void showDigitalCoachMark(View view){
        try {
            TapTargetView.showFor(this,                 // `this` is an Activity
                    TapTarget.forView(view, getString(R.string.introduc_digital), getString(R.string.scan_cust_digital))
                            .outerCircleColor(R.color.white)
                            .drawShadow(true)
                            .outerCircleAlpha(1.0f)
                            .targetCircleColor(R.color.light_blue_col)
                            .titleTextSize(22)
                            .titleTextColor(R.color.color_primary_blue)
                            .descriptionTextSize(16)
                            .descriptionTextColor(R.color.black_opac)
                            .dimColor(R.color.newblack_trans)
                            .textTypeface(Typeface.SANS_SERIF)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(false)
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
                                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("RECHARGE_DIGITAL_COACH_MARKS", "true").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
            try {
                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("RECHARGE_DIGITAL_COACH_MARKS", "true").commit();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // The flag is written again unconditionally right after the call returns, so the mark
        // counts as shown even if the app is closed before dismissal.
        try {
            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("RECHARGE_DIGITAL_COACH_MARKS", "true").commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The full-screen, non-cancelable panel dialog sits under the progress bar to swallow touches
     * while a request runs; each show failure is ignored independently so one failing does not
     * stop the other.
     */
    public void showProgressDialog() {

        // Each call creates new dialogs and overwrites the stored references, so repeated calls
        // leave earlier ones unreachable for hiding.
        materialDialog = new ProgressBarHandler(mContext);
        materialDialog.setMessage("Please wait...");
        mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        try {
            mOverlayDialog.show();
        } catch (Exception ignored) {


        }
        try {
            materialDialog.show();
        } catch (Exception ignored) {

        }


    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    private void noInternetDialog() {

    }
}
