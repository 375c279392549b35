package spice.mudra.bbps;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.adapter.RadioBillParamAdapter;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamGroupsItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.VolleyResponse;

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse,
        SmallStoryBack, AddaPollCallBack {
    private ImageView bbps_lo;
    private RadioButton[] rb;
    private boolean isFetchBill = false;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
    private LinearLayout mainLinearView;
    private LinearLayout payment_layout;
    private RecyclerView recyclerViewBill;
    private TextView txtPaymentDetails;
    private View view;

    private String mPaymentMode = "";
    private BillerMdmItem mDTL;
    private final ArrayList<String> valueThere;
    private final ArrayList<BillerParamGroupsItem> mParamGroupList;
    private boolean isGroupBy = false;


    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(this, "BBPS Input fields screen", "BBPS Input fields screen");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onStoryClickListener(final int pos) {
        // pos indexes mParamGroupList, the same list the group adapter is built from in
        // setAdapter().
        BillerParamGroupsItem mParamGroup = mParamGroupList.get(pos);
        operatorSelectedItem(mDTL, 0, mParamGroup);
    }

    /**
     * Rebuilds the input fields and the payment-mode section for the given biller. When a group is
     * passed, only that group's params are shown; otherwise every biller param is shown.
     */
    public void operatorSelectedItem(final BillerMdmItem dtl, final int position, BillerParamGroupsItem mParamGroup) {
        mDTL = dtl;
        if (mParamGroup != null) {
            String mGroupName = mParamGroup.getGroupName() + "";
            String groupParam = mParamGroup.getParams().toString() + "";
        }
        try {
            // A null flag counts as not BBPS, so the marker stays hidden unless the value is "Y"
            // in any letter case.
            if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                bbps_lo.setVisibility(View.VISIBLE);
            } else {
                bbps_lo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Old views are cleared first, so choosing another biller or group replaces the form
            // instead of adding to it.
            mainLinearView.removeAllViews();
            payment_layout.removeAllViews();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Fresh maps for each selection, so fields from an earlier selection never remain in
            // them.
            editViewArrayList = new LinkedHashMap<>();
            editViewArrayListVisibility = new LinkedHashMap<>();
            // With groups present, nothing is drawn until a group is chosen, because mParamGroup
            // is null on the first call.
            if (mParamGroupList != null && mParamGroupList.size() > 0) {
                if (mParamGroup != null) {
                    // The outer loop runs over the group's param names, so the fields follow the
                    // group's order, not the biller's. Each field still gets its index j in the
                    // biller list.
                    for (int i = 0; i < mParamGroup.getParams().size(); i++) {
                        String params = mParamGroup.getParams().get(i);
                        for (int j = 0; j < dtl.getBillerParam().size(); j++) {
                            BillerParamItem itemP = dtl.getBillerParam().get(j);
                            // Names are matched ignoring case. A name that matches no biller param
                            // adds no field.
                            if (itemP.getParamName().equalsIgnoreCase(params)) {
                                addView(itemP, j, dtl.getBillCategory(), dtl);
                                isGroupBy = true;
                            }
                        }
                    }
                }

            } else {
                // Without groups, every param is added in biller order, with its own list index.
                for (int i = 0; i < dtl.getBillerParam().size(); i++) {
                    BillerParamItem itemP = dtl.getBillerParam().get(i);
                    addView(itemP, i, dtl.getBillCategory(), dtl);
                    isGroupBy = false;
                }
            }

            // A fetch-bill flow appends one "false" entry and any other flow appends two. Each
            // call appends more; earlier entries are not cleared.
            if (isFetchBill) {
                valueThere.add("false");
            } else {
                valueThere.add("false");
                valueThere.add("false");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // A fetch-bill flow shows no payment choice and always uses "Cash".
            if (isFetchBill) {
                txtPaymentDetails.setVisibility(View.GONE);
                mPaymentMode = "Cash";
            } else {
                txtPaymentDetails.setVisibility(View.VISIBLE);
                String paymentMode = dtl.getPaymentMode();

                RadioGroup rg = new RadioGroup(this);

                // "|" is a regex metacharacter, so it is escaped for split. For example,
                // "Cash|Wallet" gives two radio buttons.
                if (paymentMode.contains("|")) {

                    String paymentModeArray[] = paymentMode.split("\\|");


                    rb = new RadioButton[paymentModeArray.length];
                    rg.setOrientation(RadioGroup.VERTICAL);

                    for (int i = 0; i < paymentModeArray.length; i++) {
                        rb[i] = new RadioButton(this);
                        rb[i].setText(paymentModeArray[i]);
                        // Ids start at 10000, giving 10000, 10001 and so on. The listener looks
                        // the checked button up by this id through findViewById.
                        rb[i].setId(i + 10000);
                        rg.addView(rb[i]);

                        // The first mode is checked by default and becomes mPaymentMode without
                        // any click.
                        if (i == 0) {
                            mPaymentMode = paymentModeArray[0];
                            rb[i].setChecked(true);
                        }
                    }

                    payment_layout.addView(rg);

                } else {
                    // A single mode is shown as plain text, so there is nothing to choose. The
                    // listener below is then attached to a group that is never added to the
                    // layout.
                    RobotoRegularTextView card_payment_due_amount = new RobotoRegularTextView(this);
                    card_payment_due_amount.setText(paymentMode);
                    card_payment_due_amount.setTextColor(getResources().getColor(R.color.black));
                    card_payment_due_amount.setTextSize(17f);
                    card_payment_due_amount.setAlpha(0.54f);
                    payment_layout.addView(card_payment_due_amount);

                    mPaymentMode = paymentMode;
                }
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        // The checked id is one of the 10000-based ids set above.
                        int selectedId = group.getCheckedRadioButtonId();
                        RadioButton rbDummy = findViewById(selectedId);

                        RechargeOperator.setPaymentMode(RechargeOperator.this, rbDummy.getText().toString());
                        if (RechargeOperator.getPaymentMode(RechargeOperator.this) != null
                                && RechargeOperator.getPaymentMode(RechargeOperator.this).equalsIgnoreCase("aeps")) {
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this);
                            String mAEPSStatus = pref.getString("aeps_enabled", "");
                            // A missing preference falls back to "", which counts as not enabled.
                            if (mAEPSStatus == null || !mAEPSStatus.equalsIgnoreCase("Y")) {
                                String message = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this)
                                        .getString("aeps_message", "");
                                RechargeOperator.reportServiceNotAvailable(RechargeOperator.this, message);
                                // AEPS is not enabled: restore the previously selected mode
                                RechargeOperator.getRb(RechargeOperator.this)[RechargeOperator.getLastRadioButton(RechargeOperator.this)]
                                        .setChecked(true);
                            }
                        } else {
                            // The index is stored only for non-AEPS choices, so a refused AEPS
                            // selection falls back to the last accepted mode.
                            RechargeOperator.setLastRadioButton(RechargeOperator.this, group.indexOfChild(rbDummy));
                        }


                        try {
                            MudraApplication.setGoogleEvent("BBPS Payment mode" + " "
                                    + RechargeOperator.getPaymentMode(RechargeOperator.this), "clicked", "BBPS Payment mode");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void setAdapter() {
        try {
            // The group list is shown only when the biller has parameter groups. This activity is
            // passed as the click callback.
            if (mParamGroupList != null && mParamGroupList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RechargeOperator.this,
                        LinearLayoutManager.VERTICAL, false);
                recyclerViewBill.setLayoutManager(linearLayoutManager);
                RadioBillParamAdapter adapter = new RadioBillParamAdapter(RechargeOperator.this, mParamGroupList, this);
                recyclerViewBill.setAdapter(adapter);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private static Unit serviceNotAvailableUnit() {
        return null;
    }


    public class CustomListAdapter extends ArrayAdapter {
        private final Context mContext;
        private final int itemLayout;
        private final ListFilter listFilter = new ListFilter();
        private List<String> dataList;
        private List<String> dataListAllItems;

        public CustomListAdapter(Context context, int resource, List<String> storeDataLst) {
            super(context, resource, storeDataLst);
            dataList = storeDataLst;
            mContext = context;
            itemLayout = resource;
        }

        public static List getDataList(CustomListAdapter adapter) {
            return adapter.dataList;
        }

        public static List getDataListAllItems(CustomListAdapter adapter) {
            return adapter.dataListAllItems;
        }

        public static void setDataList(CustomListAdapter adapter, List dataList) {
            adapter.dataList = dataList;
        }

        public static void setDataListAllItems(CustomListAdapter adapter, List dataListAllItems) {
            adapter.dataListAllItems = dataListAllItems;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public String getItem(int position) {
            return dataList.get(position);
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return listFilter;
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            // Recycled rows are reused and only their text is reset.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(itemLayout, parent, false);
            }

            String data = getItem(position);
            // The item layout must contain a TextView with id android.R.id.text1.
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setText(data);
            return view;
        }

        public class ListFilter extends Filter {
            private final Object lock = new Object();

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // A null result leaves dataList null, so getCount would then fail. Filters built
                // here always return a list.
                if (results.values != null) {
                    dataList = (ArrayList<String>) results.values;
                } else {
                    dataList = null;
                }
                // With zero matches the adapter is invalidated rather than just notified of a
                // change.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // On the first filter, the full list is copied once. Later filters search this
                // copy, so narrowing never loses items.
                if (dataListAllItems == null) {
                    synchronized (lock) {
                        dataListAllItems = new ArrayList<>(dataList);
                    }
                }

                // An empty or null prefix restores the full list.
                if (prefix == null || prefix.length() == 0) {
                    synchronized (lock) {
                        results.values = dataListAllItems;
                        results.count = dataListAllItems.size();
                    }
                } else {
                    // Matching is a case-insensitive substring test. For example, "pre" matches
                    // "Prepaid" and "Postpaid Pre".
                    String searchStrLowerCase = prefix.toString().toLowerCase();

                    ArrayList<String> matchValues = new ArrayList<String>();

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
        }
    }
}
