/*
 * Shows one plan category as a tappable list of recharge tariff plans and hands the chosen plan
 * back to the hosting activity. onCreateView picks a JSON source from the arguments and keeps only
 * the "payload" entries whose planName equals the "plan_type" argument. Each kept entry adds one
 * value to each of several parallel lists. CustomAdapter reads those lists through the static
 * getters, using one position for all of them. A tap stores the amount, code and id in static
 * fields and intent extras, sets RESULT_OK and finishes the activity.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.utils.KotlinCommonUtilityKt;

public class NewFragmentTariffPlans extends Fragment {

    /**
     * These are static, so every instance of this fragment shares them and they keep the last
     * selection for the whole process. Each tap overwrites all three, except selectedPlan, which
     * keeps its old value when the code at that position is null.
     */
    public static String selectedAmount="",selectedPlan="",selectedPlanID="";

    /**
     * The lists filled in onCreateView each gain one value per matching payload entry in the same
     * loop pass, so a single adapter position reads every field of one plan.
     */
    private ArrayList<String> terrif_validity = new ArrayList<>();
    private ArrayList<String> terrif_talktime = new ArrayList<>();
    private ArrayList<String> terrif_rechargetype = new ArrayList<>();
    private ArrayList<String> terrif_plandetails = new ArrayList<>();
    private ArrayList<String> terrif_operator = new ArrayList<>();
    private ArrayList<String> terrif_denomination = new ArrayList<>();
    private ArrayList<String> terrif_plantype = new ArrayList<>();
    private ArrayList<String> terrif_planCode = new ArrayList<>();
    private ArrayList<String> terrif_planId = new ArrayList<>();

    /**
     * The adapter is attached before any data is parsed. It reads the lists through the getters
     * only when it binds, so rows filled later in onCreateView still appear at the first layout.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new CustomAdapter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The layout's root view must itself be a RecyclerView, because it is cast directly on the
        // next lines.
        View view = inflater.inflate(R.layout.fragment_view_plans, container, false);

        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) view;
        setupRecyclerView(recyclerView);
        // If there are no arguments, or the chosen source is empty or missing, parsing below
        // throws and is logged, and the list stays empty.
        String json = "";
        String planType="";
        try {
            if (getArguments() != null) {
                planType = getArguments().getString("plan_type");
                // When FROM is "NTPA", ignoring case, the plans come from the locally stored
                // "recharge_jsondata" text that NewTariffPlansActivity also reads. Otherwise the
                // caller must pass the full JSON as "tariff_plans_json".
                if(getArguments().getString("FROM")!=null &&
                        getArguments().getString("FROM").equalsIgnoreCase("NTPA")){
                    json = KotlinCommonUtilityKt.readStringFromTxtFile(requireContext(), "recharge_jsondata", "EN", "");
                }else{
                    json = getArguments().getString("tariff_plans_json");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Clearing first stops rows from doubling when onCreateView runs again on the same
            // instance, for example when a pager rebuilds the view.
            terrif_validity.clear();
            terrif_talktime.clear();
            terrif_plandetails.clear();
            terrif_denomination.clear();
            terrif_plantype.clear();
            terrif_planCode.clear();
            terrif_planId.clear();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("payload");

            // Example: payload planNames "Topup", "Data", "Topup" with planType "Topup" give two
            // rows, at positions 0 and 1, taken from entries 0 and 2.
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject obj1 = jsonArray.getJSONObject(k);
                // The match is exact and case-sensitive, and a null planType matches no entry.
                if (obj1.getString("planName").equals(planType)) {
                    String planId = obj1.getString("planId");
                    String planCode = obj1.getString("planCode");
                    terrif_validity.add(obj1.getString("validity"));
                    terrif_talktime.add(obj1.getString("talktime"));
                    terrif_plandetails.add(obj1.getString("planDesc"));
                    terrif_denomination.add(obj1.getString("amount"));
                    terrif_plantype.add(obj1.getString("planName"));
                    terrif_planId.add(planId);
                    terrif_planCode.add(planCode);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        return view;

    }

    /**
     * Marks the screen for TordaZa before the base call; failures are logged and never stop
     * the resume.
     */
    @Override
    public void onResume() {
        try {
            TordaZa.startScreen("NewFragmentTariffPlans onResume StartScreen");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        super.onResume();
    }

    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

        private int mBackground;
        private final TypedValue mTypedValue = new TypedValue();

        /**
         * The fragment must be attached here, because the theme is reached through getActivity().
         */
        public CustomAdapter() {
            getActivity().getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
            mBackground = mTypedValue.resourceId;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tariffplans_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int pos) {

            // The click reads the lists at the bound position and returns the values as extras
            // "selectedAmount", "selectedPlan" and "planId". The result reaches the caller only if
            // it started this activity for a result.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectedAmount = (String) getDenominationList(NewFragmentTariffPlans.this).get(pos);
                    if(getPlanCodeList(NewFragmentTariffPlans.this).get(pos)!=null)
                    selectedPlan = (String) getPlanCodeList(NewFragmentTariffPlans.this).get(pos);
                    selectedPlanID= (String) getPlanIdList(NewFragmentTariffPlans.this).get(pos);
                    // A failed analytics call is ignored, so it cannot stop the result from being
                    // returned.
                    try {
                        TordaZa.logEvent("NewFragmentTariffPlans item selection "+selectedPlanID);
                    }catch (Exception e){
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectedAmount", selectedAmount);
                    intent.putExtra("selectedPlan", selectedPlan);
                    intent.putExtra("planId", selectedPlanID);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });

            // The amount shows the currency string followed directly by the raw amount, for
            // example the Rs string plus "199".
            holder.tv_amount.setText(getResources().getString(R.string.Rs) + "" + getDenominationList(NewFragmentTariffPlans.this).get(pos));
            holder.tv_validity.setText((String) getValidityList(NewFragmentTariffPlans.this).get(pos));
            holder.tv_talktime.setText(getString(R.string.talk_time) + getResources().getString(R.string.Rs) + getTalktimeList(NewFragmentTariffPlans.this).get(pos));
            // Plain text is set first. It is then replaced by the HTML-parsed text, where API 24
            // and above need the overload that takes flags. If parsing throws, the plain text is
            // set again and the error is logged.
            holder.tv_plandetails.setText((String) getPlanDetailsList(NewFragmentTariffPlans.this).get(pos));
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.tv_plandetails.setText(Html.fromHtml((String) getPlanDetailsList(NewFragmentTariffPlans.this).get(pos), Html.FROM_HTML_MODE_COMPACT)); // for 24 Android Version and above
                } else {
                    holder.tv_plandetails.setText(Html.fromHtml((String) getPlanDetailsList(NewFragmentTariffPlans.this).get(pos))); // or for older apk
                }
            } catch (Exception e) {
                holder.tv_plandetails.setText((String) getPlanDetailsList(NewFragmentTariffPlans.this).get(pos));
                Crashlytics.logException(e);
            }
        }

        @Override
        public int getItemCount() {

            // The row count comes only from the denomination list, so the other lists must be at
            // least as long.
            return getDenominationList(NewFragmentTariffPlans.this).size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            TextView tv_amount, tv_validity, tv_talktime, tv_plandetails;

            public ViewHolder(View view) {
                super(view);
                mView = view;

                tv_amount = (TextView) view.findViewById(R.id.tv_amount);
                tv_validity = (TextView) view.findViewById(R.id.tv_validity);
                tv_talktime = (TextView) view.findViewById(R.id.tv_talktime);
                tv_plandetails = (TextView) view.findViewById(R.id.tv_plandetails);
            }
        }
    }

    /**
     * These static getters return the fragment's own lists as raw ArrayLists, so callers cast each
     * element to String. A change made through a getter is seen by the adapter.
     */
    public static ArrayList getDenominationList(NewFragmentTariffPlans obj) {
        return obj.terrif_denomination;
    }

    public static ArrayList getPlanCodeList(NewFragmentTariffPlans obj) {
        return obj.terrif_planCode;
    }

    public static ArrayList getPlanIdList(NewFragmentTariffPlans obj) {
        return obj.terrif_planId;
    }

    public static ArrayList getPlanDetailsList(NewFragmentTariffPlans obj) {
        return obj.terrif_plandetails;
    }

    public static ArrayList getTalktimeList(NewFragmentTariffPlans obj) {
        return obj.terrif_talktime;
    }

    public static ArrayList getValidityList(NewFragmentTariffPlans obj) {
        return obj.terrif_validity;
    }


}
