/*
 * Lists mobile recharge tariff plans of one plan type and returns the one the user taps to the
 * hosting activity. onCreateView reads a JSON string and a plan type from the fragment arguments.
 * It keeps the entries of the payload array whose plantype matches and stores their fields in
 * parallel lists, so that one index describes one plan. CustomAdapter binds those lists by
 * position. On a tap it stores the amount and plan id in static fields, puts them in a result
 * intent and finishes the activity with RESULT_OK.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTariffPlans extends Fragment {
    /**
     * Parallel lists filled in the same loop, so index i of each belongs to the same plan; the
     * adapter reads them all by the same position.
     */
    private ArrayList<String> terrif_validity = new ArrayList<String>();
    private ArrayList<String> terrif_talktime = new ArrayList<String>();
    private ArrayList<String> terrif_rechargetype = new ArrayList<String>();
    private ArrayList<String> terrif_plandetails = new ArrayList<String>();

    /**
     * Static, so the last tapped plan stays readable from other classes after the activity
     * finishes; the fields start as empty strings.
     */
    public static String selectedAmount = "";
    public static String selectedId = "";
    public static String selectedPlan = "";

    private ArrayList<String> terrif_operator = new ArrayList<String>();
    private ArrayList<String> terrif_denomination = new ArrayList<String>();
    private ArrayList<String> terrif_plantype = new ArrayList<String>();
    private ArrayList<String> terrif_planId = new ArrayList<String>();

    /**
     * An empty public constructor, which the framework needs to recreate the fragment.
     */
    public FragmentTariffPlans() {
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new CustomAdapter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                R.layout.fragment_view_plans, container, false);

        setupRecyclerView(recyclerView);
        // getArguments must not be null here; both keys are read from the bundle the fragment was
        // created with.
        String tariff_plans = getArguments().getString("tariff_plans_json");
        String PlanType = getArguments().getString("plan_type");


        try {
            JSONObject jsonobject_price_details = new JSONObject(tariff_plans);
            JSONArray jsonArray_price_details = jsonobject_price_details.getJSONArray("payload");
            // The lists are cleared before filling, so a recreated view doesn't add the same plans
            // twice.
            terrif_validity.clear();
            terrif_talktime.clear();
            terrif_rechargetype.clear();
            terrif_plandetails.clear();
            terrif_operator.clear();
            terrif_denomination.clear();
            terrif_plantype.clear();

            for (int i = 0; i < jsonArray_price_details.length(); i++) {
                JSONObject obj = jsonArray_price_details.getJSONObject(i);
                // Only entries whose plantype equals the requested type are kept; with plan_type
                // "A", an entry of plantype "B" is skipped. A missing key throws, which stops the
                // loop and leaves only the plans read so far.
                if (obj.getString("plantype").equals(PlanType)) {

                    terrif_validity.add(obj.getString("validity"));
                    terrif_talktime.add(obj.getString("talktime"));
                    terrif_rechargetype.add(obj.getString("rechargetype"));
                    terrif_plandetails.add(obj.getString("plandetails"));
                    terrif_operator.add(obj.getString("operator"));
                    // terrif_plantype receives each plan's planId, and that value is what a tap
                    // returns as selectedPlan.
                    terrif_plantype.add(obj.getString("planId"));
                    terrif_denomination.add(obj.getString("denomination"));
                }

            }
        } catch (Exception e) {

        }


        return recyclerView;
    }


    public class CustomAdapter
            extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
        private final TypedValue mTypedValue = new TypedValue();
        private int mBackground;

        public CustomAdapter() {
            // Calls getActivity, so the adapter must be created while the fragment is attached, as
            // it is from onCreateView.
            getActivity().getTheme().resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, mTypedValue, true);
            mBackground = mTypedValue.resourceId;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_tariffplans_list, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int pos) {
            // The click reads the lists at the position given at bind time, so the lists must not
            // change while the list is shown.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedAmount = terrif_denomination.get(pos);
                    selectedPlan = terrif_plantype.get(pos);
                    Intent intent = new Intent();
                    intent.putExtra("selectedAmount", selectedAmount);
                    intent.putExtra("selectedPlan", selectedPlan);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }
            });
            holder.tv_amount.setText(getResources().getString(R.string.Rs) + terrif_denomination.get(pos));
            holder.tv_validity.setText(terrif_validity.get(pos));
            holder.tv_talktime.setText(getString(R.string.talk_time) + getResources().getString(R.string.Rs) + terrif_talktime.get(pos));
            holder.tv_plandetails.setText(terrif_plandetails.get(pos));
        }

        @Override
        public int getItemCount() {
            // The row count comes from the denomination list, so every other list read in binding
            // needs at least as many entries.
            return terrif_denomination.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            TextView
                    tv_amount,
                    tv_validity,
                    tv_talktime,
                    tv_plandetails;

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


}
