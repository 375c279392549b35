/*
 * Shows the tariff plans of one plan type, parsed from a JSON argument, as a list, and returns the
 * tapped plan's price and id to the host activity as its result. onCreateView reads the
 * "tariff_plans_json" and "plan_type" arguments. It fills five parallel lists from the matching
 * entries of payload.planOffering. The adapter reads those lists through the static accessors.
 * Tapping a row stores the price and id in static fields, sets RESULT_OK with them as extras and
 * finishes the activity.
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

public class FragmentTariffPlansJIO extends Fragment {

    /**
     * Parallel lists: index i in each one belongs to the same plan. All five are appended
     * together, so their sizes stay equal.
     */
    private ArrayList<String> circle = new ArrayList<>();
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<String> id = new ArrayList<>();
    private ArrayList<String> price = new ArrayList<>();
    private ArrayList<String> description = new ArrayList<>();
    /**
     * Set when a row is tapped. Being static, these values are shared by every instance of this
     * fragment.
     */
    public static String selectedAmount = "";
    public static String selectedPlan = "";

    /**
     * Returns the fragment's live list, not a copy. The list is raw, so callers cast its elements.
     */
    public static ArrayList getDescription(FragmentTariffPlansJIO recharge) {
        return recharge.description;
    }

    public static ArrayList getPlanIds(FragmentTariffPlansJIO recharge) {
        return recharge.id;
    }

    public static ArrayList getName(FragmentTariffPlansJIO recharge) {
        return recharge.name;
    }

    public static ArrayList getPrice(FragmentTariffPlansJIO recharge) {
        return recharge.price;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View analogView = inflater.inflate(R.layout.fragment_view_plans, container, false);
        // The root of fragment_view_plans must itself be a RecyclerView, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) analogView;
        // The adapter is attached before the lists are filled. It reads the lists each time it is
        // asked for a count or a row, so it sees the parsed plans.
        setupRecyclerView(recyclerView);
        // getArguments() is dereferenced outside the try, so a fragment created without arguments
        // throws here.
        String json = getArguments().getString("tariff_plans_json");
        String planType = getArguments().getString("plan_type");
        // onCreateView can run again on the same instance. Without clearing, the lists would gain
        // duplicate rows.
        circle.clear();
        name.clear();
        id.clear();
        price.clear();
        description.clear();
        // Malformed JSON or a missing key jumps to the empty catch. Plans added before the failure
        // are kept.
        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONObject payloadObject = jsonObject.getJSONObject("payload");

            JSONArray planOffering = payloadObject.getJSONArray("planOffering");

            for (int i = 0; i < planOffering.length(); i++) {
                JSONObject jsonObject1 = planOffering.getJSONObject(i);
                // Exact, case-sensitive match. For example, plan_type "TOPUP" keeps only entries
                // whose plantype is "TOPUP". A null plan_type matches nothing.
                if (jsonObject1.getString("plantype").equals(planType)) {
                    String planCircle = jsonObject1.getString("circle");
                    String planName = jsonObject1.getString("name");
                    String planId = jsonObject1.getString("id");
                    String planPrice = jsonObject1.getString("price");
                    String planDescription = jsonObject1.getString("description");

                    // All five fields are read before any list is touched. An entry missing its
                    // description therefore adds nothing, and the lists stay aligned.
                    circle.add(planCircle);

                    name.add(planName);

                    id.add(planId);

                    price.add(planPrice);

                    description.add(planDescription);


                }

            }


        } catch (Exception e) {
        }

        return analogView;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {


        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new CustomAdapter());

    }

    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

        private int mBackground;
        private final TypedValue mTypedValue = new TypedValue();


        public CustomAdapter() {


            // Resolves the theme's selectableItemBackground to a resource id. This needs the
            // fragment to be attached, since it goes through getActivity().
            getActivity().getTheme().resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, mTypedValue, true);
            mBackground = mTypedValue.resourceId;

        }

        @Override
        public CustomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())

                    .inflate(R.layout.jio_tariff_plan_list_item, parent, false);
            FragmentTariffPlansJIO.CustomAdapter.ViewHolder vh = new FragmentTariffPlansJIO.CustomAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final FragmentTariffPlansJIO.CustomAdapter.ViewHolder holder, final int position) {

            // A new listener is set on every bind, so a recycled row reports the position it was
            // last bound to.
            holder.mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // For example, tapping a row with price "149" and id "P7" returns the extras
                    // selectedAmount="149" and selectedID="P7".
                    selectedAmount = (String) getPrice(FragmentTariffPlansJIO.this).get(position);
                    selectedPlan = (String) getPlanIds(FragmentTariffPlansJIO.this).get(position);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("selectedAmount", selectedAmount);
                    returnIntent.putExtra("selectedID", selectedPlan);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();

                }


            });

            // Shows the R.string.Rs text followed directly by the raw price string.
            holder.tv_amount.setText(getResources().getString(R.string.Rs) + (String) getPrice(FragmentTariffPlansJIO.this).get(position));
            holder.tv_talktime.setText((CharSequence) getName(FragmentTariffPlansJIO.this).get(position));
            holder.tv_plandetails.setText((CharSequence) getDescription(FragmentTariffPlansJIO.this).get(position));


        }


        @Override
        public int getItemCount() {

            // The ids list stands in for all five lists, since they always have the same size.
            return getPlanIds(FragmentTariffPlansJIO.this).size();

        }

        /**
         * Looks up the three text views once per inflated row, so binding only sets their text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            TextView tv_amount, tv_talktime, tv_plandetails;


            public ViewHolder(View itemView) {

                super(itemView);
                mView = itemView;
                tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
                tv_talktime = (TextView) itemView.findViewById(R.id.tv_talktime);
                tv_plandetails = (TextView) itemView.findViewById(R.id.tv_plandetails);


            }
        }
    }

}
