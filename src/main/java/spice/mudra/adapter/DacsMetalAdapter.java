/*
 * Shows a horizontally paged list of commission plans from a DacsModel, one card per plan, each
 * with a title, an optional subtitle, a two-column table of slab amount and commission, and a
 * description. Binding styles the plan whose type is CURRENT as the active card and records its
 * index. It also shows a recommended badge on the plan whose id matches the id given at
 * construction. Tapping a card's activate area leads to one of three outcomes. It opens the plans
 * screen for a special plan, or shows an alert when the current plan is special, or reports the
 * chosen plan's label, id and whether it is the current plan to the DacsItemListner. The
 * special-plan flag and the current index are adapter fields shared by the click handlers of every
 * card.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.DacsItemListner;
import spice.mudra.model.Dacs.DacsModel;
import spice.mudra.prefferedplan.PlansActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.MetalRecyclerViewPager;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Every card is bound from dacsModel.getPlans() by position, and the fields below carry state
 * between binds and taps of all cards.
 */
public class DacsMetalAdapter extends MetalRecyclerViewPager.MetalAdapter<DacsMetalAdapter.MyViewHolder> {
    DacsModel dacsModel;
    Context mcontext ;
    DacsItemListner itemListner ;
    int imagePosition=-1;
    boolean isSelected = false ;
    boolean isViewCLicked = false ;
    /**
     * True when the last tapped card is the CURRENT plan. Each tap that reaches the listener
     * branch rewrites it, and binding the CURRENT card also sets it.
     */
    boolean samePlanSelected=false;
    /**
     * Plan id whose card gets the recommended badge, compared ignoring case.
     */
    String planIdShow ;
    /**
     * Becomes true once a tap finds a CURRENT plan marked special "Y". Nothing in this class sets
     * it back, so later taps keep seeing it.
     */
    boolean isSpecialPlan = false;
    /**
     * Index of the CURRENT plan, -1 until that card has been bound. Until then, no tap counts as
     * choosing the same plan.
     */
    int defaultPosition  = -1 ;
    ArrayList<Integer> rowIds  = new ArrayList<>();

    public DacsMetalAdapter(@NonNull DisplayMetrics metrics, @NonNull Context mcontext, @NonNull DacsModel dacsModel, @NonNull DacsItemListner itemListner, String planIdShow) {
        super(metrics);
        this.dacsModel = dacsModel;
        this.mcontext = mcontext;
        this.itemListner = itemListner ;
        this.planIdShow = planIdShow ;
    }

    @Override
    public int getItemCount() {
        // The page count follows the plans list, so getPlans() must not be null.
        return dacsModel.getPlans().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position. A card's table rows and styling therefore never land on another plan's card.
        return  position ;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.explore_plan_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        try {
            if (dacsModel.getPlans().get(i).getPlanTitle()!=null) {
                myViewHolder.txtTitlePlan.setText(dacsModel.getPlans().get(i).getPlanTitle());
            }
            if (dacsModel.getPlans().get(i).getPlanSubTitle()!=null) {
                myViewHolder.txtSubttlePlan.setVisibility(View.VISIBLE);
                myViewHolder.txtSubttlePlan.setText(dacsModel.getPlans().get(i).getPlanSubTitle());
            }
            else {
                myViewHolder.txtSubttlePlan.setVisibility(View.GONE);
            }
            // The slab name holds both column headings separated by "|", e.g. "Amount|Commission"
            // gives "Amount" and "Commission". Without a "|", names[1] throws, the outer catch
            // logs it, and the rest of this card stays unbound.
            if (dacsModel.getSlabName()!=null){
                String [] names  = dacsModel.getSlabName().split("\\|");
                myViewHolder.txtColomnOne.setText(names[0]);
                myViewHolder.txtColomnTwo.setText(names[1]);

            }

            try {
                // The badge needs a non-empty plan id equal to planIdShow. Any failure only hides
                // or shows the badge and is logged, so binding goes on.
                if (dacsModel.getPlans().get(i).getPlanId()!=null && dacsModel.getPlans().get(i).getPlanId().length()>0 && dacsModel.getPlans().get(i).getPlanId().equalsIgnoreCase(planIdShow )) {
                    try {
                        myViewHolder.recomended.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        myViewHolder.recomended.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }


            // Only the CURRENT card is restyled with the highlight colour, tile and "currently
            // active" text. Other cards keep the layout's default look, since a holder is only
            // reused for its own position.
            if (dacsModel.getPlans().get(i).getType()!=null && !isSelected) {
                if (dacsModel.getPlans().get(i).getType().equalsIgnoreCase("CURRENT")) {
                    imagePosition = i;
                    defaultPosition = i ;
                    samePlanSelected =true;
                    myViewHolder.imgCheck.setVisibility(View.VISIBLE);
                    myViewHolder.llDacsItem.setBackgroundColor(mcontext.getResources().getColor(R.color.buttonBackgroundColor));
                    myViewHolder.rlActivate.setBackgroundResource(R.drawable.commission_tile_blue);
                    myViewHolder.txtActivePlan.setText(mcontext.getResources().getString(R.string.currently_active));
                    myViewHolder.txtActivePlan.setTextColor(mcontext.getResources().getColor(R.color.white));
                }
            }


            // Adds one table row per slab, amount on the left and commission on the right, each
            // cell inflated from its own tile layout.
            for (int j = 0; j < dacsModel.getPlans().get(i).getSlabs().size(); j++) {
                // The check is made before every add. With 3 slabs and an empty table, the passes
                // see 0, 1 and 2 children, each at most 3, so three rows are added.
                if (myViewHolder.table.getChildCount() <= dacsModel.getPlans().get(i).getSlabs().size())
                {
                    TableRow tr = new TableRow(mcontext);
                    tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT));

                    TextView valueTV1 = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.table_tile, null);
                    TextView   valueTV2 = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.table_tile_right, null);
                    valueTV1.setText(dacsModel.getPlans().get(i).getSlabs().get(j).getAmount());
                    valueTV2.setText(dacsModel.getPlans().get(i).getSlabs().get(j).getCommisssion());
                    tr.addView(valueTV1);
                    tr.addView(valueTV2);
                    rowIds.add(tr.getId());
                    myViewHolder.table.addView(tr);
                }
            }

            if (dacsModel.getPlans().get(i).getPlanDescription()!=null){
                myViewHolder.txtPlanDesc.setText(dacsModel.getPlans().get(i).getPlanDescription());
            }

            // The listener is set on every bind and reads the captured position i when tapped, not
            // at bind time.
            myViewHolder.rlActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // This loop's own i only shadows the bound position inside the loop. After
                        // it ends, i again means the tapped card's position.
                        for(int i=0;i<dacsModel.getPlans().size();i++){
                            try {
                                if(dacsModel.getPlans().get(i).getType()!=null && dacsModel.getPlans().get(i).getType().equalsIgnoreCase("CURRENT")){
                                    if(dacsModel.getPlans().get(i).getIsSpecialPlan()!=null && dacsModel.getPlans().get(i).getIsSpecialPlan().equalsIgnoreCase("Y")){
                                        isSpecialPlan = true;
                                        break;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // The tapped plan being special wins first, then an already special
                        // current plan, and only otherwise is the choice passed to the listener.
                        if(dacsModel.getPlans().get(i).getIsSpecialPlan() !=null && dacsModel.getPlans().get(i).getIsSpecialPlan().equalsIgnoreCase("Y")){

                            // Redirecting to selected Advance Rental plan
                            try{
                                MudraApplication.setGoogleEvent("Advance Rental Plan Navigate from Dacs Plan","Selected","Advance Rental Plan Navigate from Dacs Plan");
                                MudraApplication.setEventView(new PubsubReqestModel("Advance Rental Plan- Dacs Plan", "clicked", getClass().getSimpleName(), ""));

                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            // The transition call casts mcontext, so the adapter must be built
                            // with an activity context. Otherwise the exception is dropped by the
                            // empty catch at the end of onClick.
                            Intent intent = new Intent(mcontext, PlansActivity.class);
                            mcontext.startActivity(intent);
                            ((AppCompatActivity) mcontext).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);

                        } else if (isSpecialPlan) {
                            //Advance Rental plan already selected, only an alert is shown
                            try{
                                MudraApplication.setGoogleEvent("Advance Rental Plan Already Selected","Selected","Advance Rental Plan Already Selected");
                                MudraApplication.setEventView(new PubsubReqestModel("Advance Rental Plan- Dacs Plan- Already Selected", "clicked", getClass().getSimpleName(), ""));
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                // The VIP alert needs both "vipEnable" and "isVipUser" stored as
                                // "Y" and isVipEnded() false. Any other case shows the stored
                                // revoke message instead.
                                if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString("vipEnable", "").equals("Y") && PreferenceManager.getDefaultSharedPreferences(mcontext).getString("isVipUser", "").equals("Y") && !isVipEnded()) {
                                    AlertManagerKt.showAlertDialog(
                                            mcontext,
                                            "",
                                            "Your Spice VIP plan is active, you cannot change the plan till the current plan expires.",
                                            mcontext.getResources().getString(R.string.ok),
                                            (d) -> null
                                    );
                                }
                                else {
                                    // The message comes from preferences under REVOKE_OTHER_PLANS,
                                    // falling back to the built-in Prime text when unset.
                                    AlertManagerKt.showAlertDialog(mcontext,
                                            "",
                                            PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.REVOKE_OTHER_PLANS, "You have already subscribed Spice Prime Membership Plan. Please continue enjoying that plan."),
                                            mcontext.getResources().getString(R.string.ok),
                                            (dialog) -> null
                                    );
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }  else {
                            // The listener learns whether the tapped card is the plan already
                            // active, e.g. defaultPosition 2 and a tap on card 2 gives true.
                            if (defaultPosition ==i ) {
                                samePlanSelected =true;
                            }
                            else {
                                samePlanSelected =false;
                            }

                            if (dacsModel.getPlans().get(i).getPlanTitle()!=null) {
                                // The language defaults to HINDI_PREF when unset. In English the
                                // continue_plan text comes before the title, otherwise after it.
                                if (PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LANG_PREF,Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)){
                                    itemListner.onDacsPlanListener(mcontext.getResources().getString(R.string.continue_plan)+" "+dacsModel.getPlans().get(i).getPlanTitle(),dacsModel.getPlans().get(i).getPlanId(),samePlanSelected);
                                }
                                else {
                                    itemListner.onDacsPlanListener(dacsModel.getPlans().get(i).getPlanTitle()+" "+mcontext.getResources().getString(R.string.continue_plan),dacsModel.getPlans().get(i).getPlanId(),samePlanSelected);

                                }

                            } else {
                                // A plan with no title gets only the generic continue label, still
                                // with its id.
                                itemListner.onDacsPlanListener(mcontext.getResources().getString(R.string.cont),dacsModel.getPlans().get(i).getPlanId(),samePlanSelected);

                            }
                        }
                    }
                    catch (Exception  e){

                    }

                }
            });
            // The spacer is shown on the last card only and is never hidden here.
            if (i==dacsModel.getPlans().size()-1){
                myViewHolder.freeView.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }





    }

    /**
     * Caches the card's views once per inflated layout. The table keeps the slab rows added during
     * binding.
     */
    public class MyViewHolder extends MetalRecyclerViewPager.MetalViewHolder {

        LinearLayout llDacsPlan,headingTile ,llDacsItem ;
        TextView txtPlanDesc,txtColomnOne,txtColomnTwo,txtTitlePlan,txtSubttlePlan,txtActivePlan ;
        RelativeLayout rlActivate ;
        ImageView imgActive,imgCheck,recomended ;
        TableRow tableRow ;
        private TableLayout table;
        View freeView ;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            table = itemView.findViewById(R.id.table);
            llDacsPlan = itemView.findViewById(R.id.llDacsPlan);
            headingTile = itemView.findViewById(R.id.headingTile);
            llDacsItem = itemView.findViewById(R.id.llDacsItem);
            rlActivate = itemView.findViewById(R.id.rlActivate);
            txtPlanDesc = itemView.findViewById(R.id.txtPlanDesc);
            txtColomnOne = itemView.findViewById(R.id.txtColomnOne);
            txtColomnTwo = itemView.findViewById(R.id.txtColomnTwo);
            txtTitlePlan = itemView.findViewById(R.id.txtTitlePlan);
            txtSubttlePlan = itemView.findViewById(R.id.txtSubttlePlan);
            imgActive = itemView.findViewById(R.id.imgActive);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            tableRow = itemView.findViewById(R.id.tableRow);

            txtActivePlan = itemView.findViewById(R.id.txtActivePlan);
            freeView = itemView.findViewById(R.id.freeView);
            recomended = itemView.findViewById(R.id.recomended);
        }
    }

    /**
     * Reads the "vipEnded" preference as "|"-separated parts and needs more than three of them
     * with the first two "Y". "Y|Y|a|b" gives true, while "Y|Y|a" or an unset value (one empty
     * part) gives false.
     */
    private boolean isVipEnded(){
        String vip = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("vipEnded","");

        String [] arrayValues = vip.split("\\|");

        if(arrayValues.length>3){
            if(arrayValues[0].equalsIgnoreCase("Y") &&  arrayValues[1].equalsIgnoreCase("Y"))
            {
                return true;
            }

        }
        return false;
    }
}
