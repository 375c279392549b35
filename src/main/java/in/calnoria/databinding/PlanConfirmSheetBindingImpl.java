/*
 * Binds the plan confirmation sheet layout to its views and fills three text views from a
 * PlanBannerDetails value. The constructor maps the inflated view tree into a 26-slot array and
 * hands most slots to the superclass. It then clears tags on the root and the three bound text
 * views and marks everything dirty. setPlanBannerDetails records bit 0x1 in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and pushes the plan
 * name, plan type and duration into the views. setPlanDate only stores its value: it sets no bit,
 * requests no rebind, and no shown view reads mPlanDate.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;

public class PlanConfirmSheetBindingImpl extends PlanConfirmSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 25 hold views found by id. Slots 0 to 3 (the root and the three data-bound
        // text views) are absent because those views are found by their tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheetaob, 4);
        sViewsWithIds.put(R.id.txtPlanConfirmation, 5);
        sViewsWithIds.put(R.id.imgIcon, 6);
        sViewsWithIds.put(R.id.txtPrice, 7);
        sViewsWithIds.put(R.id.txtPriceValue, 8);
        sViewsWithIds.put(R.id.txtValidity, 9);
        sViewsWithIds.put(R.id.guidelinePrice, 10);
        sViewsWithIds.put(R.id.space1, 11);
        sViewsWithIds.put(R.id.txtUpComingCharges, 12);
        sViewsWithIds.put(R.id.recyclerUpcomingCharges, 13);
        sViewsWithIds.put(R.id.comingChargesGroup, 14);
        sViewsWithIds.put(R.id.space2, 15);
        sViewsWithIds.put(R.id.txtTerms, 16);
        sViewsWithIds.put(R.id.txtTerms1, 17);
        sViewsWithIds.put(R.id.space3, 18);
        sViewsWithIds.put(R.id.txtWalletBalance, 19);
        sViewsWithIds.put(R.id.txtWalletBalanceValue, 20);
        sViewsWithIds.put(R.id.guidelineLeft, 21);
        sViewsWithIds.put(R.id.guidelineRight, 22);
        sViewsWithIds.put(R.id.llBtm, 23);
        sViewsWithIds.put(R.id.btnCancel, 24);
        sViewsWithIds.put(R.id.btnConfirm, 25);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PlanConfirmSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns one entry per slot, so the size 26
        // must exceed the largest slot index in sViewsWithIds, which is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PlanConfirmSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order; a mismatch throws at a cast or wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags on the root and on the three text views filled in executeBindings are reset once
        // mapping no longer needs them.
        this.rootLayout.setTag(null);
        this.txtPlanName.setTag(null);
        this.txtPlanType.setTag(null);
        this.txtValidityValue.setTag(null);
        // setRootTag links this binding to root, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Setting the catch-all bit makes the first pass write the three views even if no variable
        // is ever set, leaving them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the catch-all bit. Assigning it instead of OR-ing drops the
                // earlier bits, which is harmless because the 0x5L mask in executeBindings already
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads mDirtyFlags under the same lock the setters and executeBindings use, so bits
            // set on another thread are seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 routes to setPlanBannerDetails and 47 to setPlanDate. Any other id changes nothing
        // and returns false, so the caller can tell that the layout lacks that variable.
        if (46 == variableId) {
            setPlanBannerDetails((PlanBannerDetails) variable);
        }
        else if (47 == variableId) {
            setPlanDate((PlanDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanBannerDetails(@Nullable PlanBannerDetails PlanBannerDetails) {
        // The field is written before the dirty bit, so a pass triggered by that bit reads the new
        // object.
        this.mPlanBannerDetails = PlanBannerDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear that property 46 changed before requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPlanDate(@Nullable PlanDate PlanDate) {
        this.mPlanDate = PlanDate;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass, rather than having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planBannerDetailsPlanName = null;
        java.lang.String planBannerDetailsPlanPaymentDetailPlanDuration = null;
        // Later reads use this local snapshot, so a concurrent setter cannot swap the object in
        // the middle of the pass.
        spice.mudra.prefferedplan.model.PlanBannerDetails planBannerDetails = mPlanBannerDetails;
        java.lang.String planBannerDetailsPlanPaymentDetailPlanType = null;
        spice.mudra.prefferedplan.model.PlanPayment planBannerDetailsPlanPaymentDetail = null;

        // The mask 0x5L is 0x1 (planBannerDetails) OR 0x4 (invalidateAll). After only
        // setPlanBannerDetails, dirtyFlags is 0x1, and 0x1 & 0x5 = 1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (planBannerDetails != null) {
                    // read planBannerDetails.planName
                    planBannerDetailsPlanName = planBannerDetails.getPlanName();
                    // read planBannerDetails.planPaymentDetail
                    planBannerDetailsPlanPaymentDetail = planBannerDetails.getPlanPaymentDetail();
                }


                // A null PlanBannerDetails or a null payment detail leaves the matching strings
                // null instead of throwing, and the views then receive null text.
                if (planBannerDetailsPlanPaymentDetail != null) {
                    // read planBannerDetails.planPaymentDetail.planDuration
                    planBannerDetailsPlanPaymentDetailPlanDuration = planBannerDetailsPlanPaymentDetail.getPlanDuration();
                    // read planBannerDetails.planPaymentDetail.planType
                    planBannerDetailsPlanPaymentDetailPlanType = planBannerDetailsPlanPaymentDetail.getPlanType();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter compares the new text with the text already shown and skips a write when
            // they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanName, planBannerDetailsPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanType, planBannerDetailsPlanPaymentDetailPlanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValidityValue, planBannerDetailsPlanPaymentDetailPlanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planBannerDetails
        flag 2 (0x4L): null
    flag mapping end*/
}
