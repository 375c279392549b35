/*
 * Binds one card per plan in a DacsModel, showing its title, subtitle, a header row split from the
 * shared slab name, one table row per slab, and a check mark on the selected plan. Selection state
 * sits in adapter fields that every bind and click share. Before any tap, binding the plan whose
 * type is CURRENT marks it and reports it to the DacsItemListner with a localized continue label.
 * A tap on a card either opens PlansActivity for a special plan, shows an alert when the current
 * plan is special, or reports the tapped plan, moves the check mark and rebinds every row.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.DacsItemListner;
import spice.mudra.model.Dacs.DacsModel;
import spice.mudra.model.Dacs.PlanDacs;
import spice.mudra.model.Dacs.SlabDacs;
import spice.mudra.prefferedplan.PlansActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class Explore_plans_Adapter extends RecyclerView.Adapter<Explore_plans_Adapter.MyViewHolder> {

    /**
     * Cast to AppCompatActivity when a special plan is tapped, so it must be an activity context.
     */
    Context mcontext;
    DacsModel dacsModel;
    /**
     * Index of the row whose check mark is shown; -1 means no row shows it.
     */
    int imagePosition = -1;
    /**
     * Set by the first tap that reports a plan; after that, binding no longer re-selects the
     * CURRENT plan or calls the listener.
     */
    boolean isSelected = false;
    /**
     * Once true, every bind clears and rebuilds the slab table.
     */
    boolean isViewCLicked = false;
    /**
     * Passed to the listener; true when the reported plan is the one of type CURRENT.
     */
    boolean samePlanSelected = false;
    /**
     * Index of the CURRENT plan, recorded while binding; a tap compares against it to fill
     * samePlanSelected.
     */
    int defaultPosition = -1;
    /**
     * Set in the click handler when the CURRENT plan is flagged "Y"; nothing resets it, so it
     * stays true for the adapter's lifetime.
     */
    boolean isSpecialPlan = false;

    DacsItemListner itemListner;

    public Explore_plans_Adapter(Context ctx, DacsModel mlist, DacsItemListner listner) {
        mcontext = ctx;
        dacsModel = mlist;
        itemListner = listner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.explore_plan_adapter, viewGroup, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        try {
            // Rows alternate backgrounds: positions 0 and 2 get the red tile, 1 and 3 the blue
            // one.
            if (i % 2 == 0) {
                myViewHolder.headingTile.setBackgroundResource(R.drawable.commission_tile_red);

            } else {
                myViewHolder.headingTile.setBackgroundResource(R.drawable.commission_tile_blue);
            }

            myViewHolder.getTable().setStretchAllColumns(true);

            if (dacsModel.getPlans().get(i).getPlanTitle() != null) {
                myViewHolder.txtTitlePlan.setText(dacsModel.getPlans().get(i).getPlanTitle());
            } else {
                myViewHolder.txtTitlePlan.setText("");
            }

            if (dacsModel.getPlans().get(i).getPlanSubTitle() != null) {
                myViewHolder.txtSubttlePlan.setVisibility(View.VISIBLE);
                myViewHolder.txtSubttlePlan.setText(dacsModel.getPlans().get(i).getPlanSubTitle());
            } else {
                myViewHolder.txtSubttlePlan.setVisibility(View.GONE);
            }

            if(dacsModel.getSlabName() != null) {
                // The pipe is escaped because split takes a regex; "Amount|Commission" gives
                // spl[0] "Amount" and spl[1] "Commission". A name without a pipe throws here, the
                // outer catch logs it, and the rest of the bind is skipped.
                String[] spl = dacsModel.getSlabName().split("\\|");
                myViewHolder.txtColomnOne.setText(spl[0]);
                myViewHolder.txtColomnTwo.setText(spl[1]);
            }

            if (dacsModel.getPlans().get(i).getType() != null ) {
                // Until the first tap, every bind of the CURRENT plan marks it again and calls the
                // listener again, so scrolling it back into view reports it once more.
                if(!isSelected && dacsModel.getPlans().get(i).getType().equalsIgnoreCase("CURRENT")) {
                    imagePosition= i;
                    defaultPosition = i;

                    samePlanSelected = true;

                    if(dacsModel.getPlans().get(i).getPlanTitle() != null) {
                        // With the English preference the label comes first, as "<continue_plan>
                        // <title>"; otherwise, including the Hindi default, the title comes first.
                        if(PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                .equalsIgnoreCase(Constants.ENG_PREF))
                            itemListner.onDacsPlanListener(mcontext.getResources().getString(R.string.continue_plan)+" "+dacsModel.getPlans().get(i).getPlanTitle(),
                                    dacsModel.getPlans().get(i).getPlanId(), samePlanSelected);
                        else
                            itemListner.onDacsPlanListener(dacsModel.getPlans().get(i).getPlanTitle() + " " + mcontext.getResources().getString(R.string.continue_plan),
                                    dacsModel.getPlans().get(i).getPlanId(), samePlanSelected);

                    }else
                        itemListner.onDacsPlanListener(mcontext.getResources().getString(R.string.cont), dacsModel.getPlans().get(i).getPlanId(), samePlanSelected);

                }
            }

            // Set from imagePosition on every bind so a recycled holder does not keep another
            // row's check mark.
            if (imagePosition == i) {
                myViewHolder.imgActive.setVisibility(View.VISIBLE);

            }else{
                myViewHolder.imgActive.setVisibility(View.GONE);
            }

            // Until the first click the table is cleared here only when a recycled holder already
            // holds slab rows, so they do not pile up when it is bound again.
            if (isViewCLicked || myViewHolder.getTable().getChildCount() > 1) {
                // removeAllViews also drops the header row, so it is re-added below; with a null
                // slab name the header stays out.
                myViewHolder.getTable().removeAllViews();

                if(dacsModel.getSlabName() != null) {
                    String[] spl = dacsModel.getSlabName().split("\\|");
                    myViewHolder.txtColomnOne.setText(spl[0]);
                    myViewHolder.txtColomnTwo.setText(spl[1]);

                    myViewHolder.getTable().addView(myViewHolder.tableRow);
                }
            }

            // Builds one two-cell row per slab, amount then commission, after the header; the
            // cells are inflated from table_tile without a parent and added by the row.
            for (int j = 0; j < dacsModel.getPlans().get(i).getSlabs().size(); j++) {
                final TableRow row = new TableRow(mcontext);
                TextView txtSample = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.table_tile, null);
                TextView txtColomn = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.table_tile, null);
                txtSample.setText(dacsModel.getPlans().get(i).getSlabs().get(j).getAmount());
                txtColomn.setText(dacsModel.getPlans().get(i).getSlabs().get(j).getCommisssion());
                row.addView(txtSample);
                row.addView(txtColomn);

                myViewHolder.getTable().addView(row);
            }

            if (dacsModel.getPlans().get(i).getPlanDescription() != null) {
                myViewHolder.txtPlanDesc.setText(dacsModel.getPlans().get(i).getPlanDescription());
            } else {
                myViewHolder.txtPlanDesc.setText("");
            }

            // A new listener is set on each bind and captures this bind's position i.
            myViewHolder.llDacsPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{
                        // Scans all plans for one of type CURRENT flagged "Y" and stops at the
                        // first; an exception on one plan is printed and the scan goes on.
                        for(int k=0; k<dacsModel.getPlans().size(); k++) {

                            try {
                                if (dacsModel.getPlans().get(k).getType() != null && dacsModel.getPlans().get(k).getType().equalsIgnoreCase("CURRENT")) {
                                    if (dacsModel.getPlans().get(k).getIsSpecialPlan() != null && dacsModel.getPlans().get(k).getIsSpecialPlan().equalsIgnoreCase("Y")) {
                                        isSpecialPlan = true;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A tapped plan flagged "Y" opens PlansActivity with a bottom-up animation
                        // and leaves the selection unchanged.
                        if (dacsModel.getPlans().get(i).getIsSpecialPlan() != null && dacsModel.getPlans().get(i).getIsSpecialPlan().equalsIgnoreCase("Y")) {

                            try{
                                MudraApplication.setGoogleEvent("Advance Rental PlanNavigate from Dacs Plan","Selected", "Advance Rental Plan Navigate from Dacs Plan");
                                MudraApplication.setEventView(new PubsubReqestModel("Advance Rental Plan- Dacs Plan","clicked", getClass().getSimpleName(),""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Intent intent = new Intent(mcontext, PlansActivity.class);
                            mcontext.startActivity(intent);
                            ((AppCompatActivity)mcontext).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                        }else if(isSpecialPlan) {
                            try {
                                MudraApplication.setGoogleEvent("Advance Rental Plan Already Selected","Clicked", "Advance Rental Plan Already Selected");
                                MudraApplication.setEventView(new PubsubReqestModel("Advance Rental Plan- Dacs Plan- Already Selected","clicked", getClass().getSimpleName(),""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Context ctx = mcontext;
                                AlertManagerKt.showAlertDialog(ctx, "", PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.REVOKE_OTHER_PLANS, "You have already subscribed Spice Prime Membership Plan. Please continue enjoying that plan."), mcontext.getResources().getString(R.string.ok), new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b) {
                                        return null;
                                    }
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else {

                            // True only when the tapped row is the CURRENT plan, e.g.
                            // defaultPosition 2 and a tap on row 2; a tap on row 0 gives false.
                            if(defaultPosition == i)
                                samePlanSelected = true;
                            else
                                samePlanSelected = false;

                            if(dacsModel.getPlans().get(i).getPlanTitle() != null) {
                                if(PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                        .equalsIgnoreCase(Constants.ENG_PREF))
                                    itemListner.onDacsPlanListener(mcontext.getResources().getString(R.string.continue_plan)+" "+dacsModel.getPlans().get(i).getPlanTitle(),
                                            dacsModel.getPlans().get(i).getPlanId(), samePlanSelected);
                                else
                                    itemListner.onDacsPlanListener(dacsModel.getPlans().get(i).getPlanTitle() + " " + mcontext.getResources().getString(R.string.continue_plan),
                                            dacsModel.getPlans().get(i).getPlanId(), samePlanSelected);

                            }else
                                itemListner.onDacsPlanListener(mcontext.getResources().getString(R.string.cont), dacsModel.getPlans().get(i).getPlanId(), samePlanSelected);

                            // These flags stop auto-selection and force table rebuilds;
                            // notifyDataSetChanged then rebinds every row, so the old row hides
                            // its check mark and the tapped row shows it.
                            imagePosition = i;
                            isSelected = true;
                            isViewCLicked = true;
                            myViewHolder.imgActive.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the model has no plan list; callers must supply one before the adapter is
        // attached.
        return dacsModel.getPlans().size();
    }

    /**
     * Caches the card's views; tableRow is the header row from the layout, kept so it can be put
     * back after the table is cleared.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlanDesc;
        TableRow tableRow;
        private TableLayout table;
        LinearLayout llDacsPlan;
        LinearLayout headingTile;
        TextView txtColomnOne, txtColomnTwo, txtSubttlePlan, txtTitlePlan;
        ImageView imgActive;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            table = itemView.findViewById(R.id.table);
            llDacsPlan = itemView.findViewById(R.id.llDacsPlan);
            headingTile = itemView.findViewById(R.id.headingTile);
            txtPlanDesc = itemView.findViewById(R.id.txtPlanDesc);
            txtColomnOne = itemView.findViewById(R.id.txtColomnOne);
            txtColomnTwo = itemView.findViewById(R.id.txtColomnTwo);
            txtTitlePlan = itemView.findViewById(R.id.txtTitlePlan);
            txtSubttlePlan = itemView.findViewById(R.id.txtSubttlePlan);
            imgActive = itemView.findViewById(R.id.imgActive);
            tableRow = itemView.findViewById(R.id.tableRow);
        }

        public TableLayout getTable() {
            return table;
        }


    }
}
