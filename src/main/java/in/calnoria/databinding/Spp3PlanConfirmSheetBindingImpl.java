/*
 * Connects a plan-confirmation sheet layout to a PlanBannerDetails model and to two embedded
 * timeline layouts. Construction maps the inflated view tree into a 61-slot array, hands those
 * slots to the superclass fields, registers the two included PlansTimelineLayoutBinding objects
 * and schedules a first bind. Three things set bits in mDirtyFlags under a lock: setting the
 * banner details, invalidating, and a change in an included layout. executeBindings later takes
 * and clears those bits. When bit 0x4 or 0x10 is set, it writes the plan name, plan type and plan
 * duration into three text views, and it then always runs both included bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class Spp3PlanConfirmSheetBindingImpl extends Spp3PlanConfirmSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 61 to match the slot count passed to mapBindings. Slots 4 and 5 each hold one
        // included plans_timeline_layout, whose binding lands in slot 6 and slot 7 respectively.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(4, 
            new String[] {"plans_timeline_layout"},
            new int[] {6},
            new int[] {R.layout.plans_timeline_layout});
        sIncludes.setIncludes(5, 
            new String[] {"plans_timeline_layout"},
            new int[] {7},
            new int[] {R.layout.plans_timeline_layout});
        // Maps each view id to its slot in the bindings array, covering slots 8 through 60. Slots
        // 0 to 7 are not listed here: they are the root, the tagged views and the two includes. A
        // view that needs its own slot by id needs an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsPreferredPlan, 8);
        sViewsWithIds.put(R.id.txtPlanConfirmation, 9);
        sViewsWithIds.put(R.id.imgIcon, 10);
        sViewsWithIds.put(R.id.txtPrice, 11);
        sViewsWithIds.put(R.id.txtPriceValue, 12);
        sViewsWithIds.put(R.id.txtValidity, 13);
        sViewsWithIds.put(R.id.txtPaymentType, 14);
        sViewsWithIds.put(R.id.txtPaymentTypeValue, 15);
        sViewsWithIds.put(R.id.txtPaymentModeLabel, 16);
        sViewsWithIds.put(R.id.txtPaymentModeValue, 17);
        sViewsWithIds.put(R.id.txtIwantAutoRenewal, 18);
        sViewsWithIds.put(R.id.groupSkipModel, 19);
        sViewsWithIds.put(R.id.guidelinePrice, 20);
        sViewsWithIds.put(R.id.space1, 21);
        sViewsWithIds.put(R.id.txtUpComingCharges, 22);
        sViewsWithIds.put(R.id.recyclerUpcomingCharges, 23);
        sViewsWithIds.put(R.id.comingChargesGroup, 24);
        sViewsWithIds.put(R.id.space2, 25);
        sViewsWithIds.put(R.id.txtPaymentMode, 26);
        sViewsWithIds.put(R.id.constraintPaymentMode, 27);
        sViewsWithIds.put(R.id.llMainMyWallet, 28);
        sViewsWithIds.put(R.id.llMyWallet, 29);
        sViewsWithIds.put(R.id.rbMyWallet, 30);
        sViewsWithIds.put(R.id.txtMyWallet, 31);
        sViewsWithIds.put(R.id.divider1, 32);
        sViewsWithIds.put(R.id.llMainDistributorWallet, 33);
        sViewsWithIds.put(R.id.llDistributorWallet, 34);
        sViewsWithIds.put(R.id.rbDistributorWallet, 35);
        sViewsWithIds.put(R.id.txtDistributorWallet, 36);
        sViewsWithIds.put(R.id.txtOtpSendToDistributor, 37);
        sViewsWithIds.put(R.id.space3, 38);
        sViewsWithIds.put(R.id.txtAutoRenewal, 39);
        sViewsWithIds.put(R.id.constraintAutoRenewal, 40);
        sViewsWithIds.put(R.id.llAutoRenewalYes, 41);
        sViewsWithIds.put(R.id.rbAutoRenewalYes, 42);
        sViewsWithIds.put(R.id.txtAutoRenewalYes, 43);
        sViewsWithIds.put(R.id.divider2, 44);
        sViewsWithIds.put(R.id.llAutoRenewalNo, 45);
        sViewsWithIds.put(R.id.rbAutoRenewalNo, 46);
        sViewsWithIds.put(R.id.txtAutoRenewalNo, 47);
        sViewsWithIds.put(R.id.groupSkip, 48);
        sViewsWithIds.put(R.id.space4, 49);
        sViewsWithIds.put(R.id.txtWalletBalance, 50);
        sViewsWithIds.put(R.id.txtWalletBalanceValue, 51);
        sViewsWithIds.put(R.id.space5, 52);
        sViewsWithIds.put(R.id.txtTerms, 53);
        sViewsWithIds.put(R.id.llTerms1, 54);
        sViewsWithIds.put(R.id.txtTerms1, 55);
        sViewsWithIds.put(R.id.guidelineLeft, 56);
        sViewsWithIds.put(R.id.guidelineRight, 57);
        sViewsWithIds.put(R.id.llBtm, 58);
        sViewsWithIds.put(R.id.btnCancel, 59);
        sViewsWithIds.put(R.id.btnConfirm, 60);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public Spp3PlanConfirmSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and returns the 61 views and included bindings, indexed by
        // the slot numbers above, for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private Spp3PlanConfirmSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is the my-wallet timeline and field
        // 1 the distributor timeline, matching the cases in onFieldChange. Each cast must match
        // the view type found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[59]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[60]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (in.calnoria.databinding.PlansTimelineLayoutBinding) bindings[7]
            , (in.calnoria.databinding.PlansTimelineLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[42]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[52]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[39]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[47]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[43]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[36]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[31]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[37]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[53]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[55]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[51]
            );
        // Registers both included bindings as children of this one, so their changes are reported
        // back here through onFieldChange.
        setContainedBinding(this.inclDistributorTimeline);
        setContainedBinding(this.inclMyWalletTimeline);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapping; the same is done just below for the
        // two timeline containers and the three bound text views.
        this.mboundView0.setTag(null);
        this.relDistributorTimeline.setTag(null);
        this.relMyWalletTimeline.setTag(null);
        this.txtPlanName.setTag(null);
        this.txtPlanType.setTag(null);
        this.txtValidityValue.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first bind. This fills
        // the three text views even if setPlanBannerDetails is never called, with null values in
        // that case.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks a change; any other id returns false. Bit 0x2 lies outside the 0x14
     * mask tested in executeBindings, so it only keeps hasPendingBindings true until the next
     * pass, which runs the included bindings anyway.
     */
    private boolean onChangeInclDistributorTimeline(PlansTimelineLayoutBinding InclDistributorTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the distributor handler, but sets bit 0x1 for the my-wallet timeline.
     */
    private boolean onChangeInclMyWalletTimeline(PlansTimelineLayoutBinding InclMyWalletTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which included binding changed; ids other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclMyWalletTimeline((PlansTimelineLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclDistributorTimeline((PlansTimelineLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits, since 0x10 alone already
                // passes the 0x14 test in executeBindings. The included bindings are invalidated
                // too, so all three rebind together.
                mDirtyFlags = 0x10L;
        }
        inclMyWalletTimeline.invalidateAll();
        inclDistributorTimeline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and change handlers use to write the flags. The
            // included bindings are asked afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclMyWalletTimeline.hasPendingBindings()) {
            return true;
        }
        if (inclDistributorTimeline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so both included layouts observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        inclMyWalletTimeline.setLifecycleOwner(lifecycleOwner);
        inclDistributorTimeline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 selects the banner details and 47 the plan date. Any other id returns false, so
        // the caller can tell the variable does not belong to this layout. The casts throw if a
        // value of the wrong type is passed.
        if (46 == variableId) {
            setPlanBannerDetails((spice.mudra.prefferedplan.model.PlanBannerDetails) variable);
        }
        else if (47 == variableId) {
            setPlanDate((spice.mudra.prefferedplan.model.PlanDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanBannerDetails(@Nullable spice.mudra.prefferedplan.model.PlanBannerDetails PlanBannerDetails) {
        // Stores the model, marks bit 0x4, notifies listeners of property 46 and schedules a
        // rebind. The views themselves change only later, in executeBindings.
        this.mPlanBannerDetails = PlanBannerDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPlanDate(@Nullable spice.mudra.prefferedplan.model.PlanDate PlanDate) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mPlanDate.
        this.mPlanDate = PlanDate;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called while binding runs sets
        // fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.prefferedplan.model.PlanBannerDetails planBannerDetails = this.mPlanBannerDetails;
        java.lang.String planPaymentDetailPlanDuration = null;
        java.lang.String planPaymentDetailPlanType = null;
        java.lang.String planBannerDetailsPlanName = null;
        spice.mudra.prefferedplan.model.PlanPayment planPaymentDetail = null;

        // 0x14 is bit 0x4 (banner details) plus bit 0x10 (invalidateAll). For example, dirtyFlags
        // 0x10 after invalidateAll gives 0x10 & 0x14 = 0x10, so the texts are rebuilt. dirtyFlags
        // 0x1 from a timeline change gives 0, so they are left alone.
        if ((dirtyFlags & 0x14L) != 0) {



                    // A null model leaves planName and planPaymentDetail null, and a null payment
                    // detail leaves type and duration null. Each text view then receives null
                    // instead of the code throwing.
                    if (planBannerDetails != null) {
                        // read planBannerDetails.planName
                        planBannerDetailsPlanName = planBannerDetails.getPlanName();
                        // read planBannerDetails.planPaymentDetail
                        planPaymentDetail = planBannerDetails.getPlanPaymentDetail();
                    }


                    if (planPaymentDetail != null) {
                        // read planPaymentDetail.planDuration
                        planPaymentDetailPlanDuration = planPaymentDetail.getPlanDuration();
                        // read planPaymentDetail.planType
                        planPaymentDetailPlanType = planPaymentDetail.getPlanType();
                    }
        }
        // Same mask as above; the three setText calls run only then, so a timeline-only change
        // never rewrites these text views.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanName, planBannerDetailsPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanType, planPaymentDetailPlanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValidityValue, planPaymentDetailPlanDuration);
        }
        // Runs on every pass whatever bits were set, so changes in the two timelines are applied
        // in the same pass as this layout's own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(inclMyWalletTimeline);
        androidx.databinding.ViewDataBinding.executeBindingsOn(inclDistributorTimeline);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclMyWalletTimeline
        flag 1 (0x2L): inclDistributorTimeline
        flag 2 (0x4L): planBannerDetails
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
