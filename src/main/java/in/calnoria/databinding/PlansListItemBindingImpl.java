/*
 * Fills one plan card from a PlanBannerDetails model. It sets the name, paid amount, expiry date
 * and background colour, the nested PlanPayment amount, type and duration, and the visibility of
 * the active and popular markers. setPlanBannerDetails or setVariable(46, ...) stores the model,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes
 * and clears the bits under a lock, reads every value from the model and derives three visibility
 * constants from two booleans. It then writes all the views in one block, using static helpers in
 * PlanDetailsResponseKt for the amounts, expiry date, strike-free colour and background.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;

public class PlansListItemBindingImpl extends PlansListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by resource id and placed in slots 11 to 14 of the bindings array. They
     * are exposed as fields but never written during binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ConstraintMain, 11);
        sViewsWithIds.put(R.id.cardViewMain, 12);
        sViewsWithIds.put(R.id.recyclerViewPlanDetail, 13);
        sViewsWithIds.put(R.id.constraintButtonDuration, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the binding reports pending work until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public PlansListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: 0 is the root ConstraintLayout, 1 to 10 are views bound to data,
        // and 11 to 14 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlansListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example,
        // constraintMain is slot 1 while the RelativeLayout ConstraintMain is slot 11.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoLightTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoLightTextView) bindings[3]
            );
        // Clears the tags of the eleven data-bound views in slots 0 to 10. The id-mapped views in
        // slots 11 to 14 keep their tags.
        this.constraintMain.setTag(null);
        this.imgActive.setTag(null);
        this.imgPopularBadge.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtActive.setTag(null);
        this.txtButtonAmount.setTag(null);
        this.txtButtonDuration.setTag(null);
        this.txtButtonMonths.setTag(null);
        this.txtPlanExpireDate.setTag(null);
        this.txtPlanName.setTag(null);
        this.txtPlanPaidAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted, the same id passed to notifyPropertyChanged in
        // setPlanBannerDetails. Any other id returns false.
        if (46 == variableId) {
            setPlanBannerDetails((PlanBannerDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanBannerDetails(@Nullable PlanBannerDetails PlanBannerDetails) {
        // The model is stored before the dirty bit is raised, so the next binding pass reads the
        // new model.
        this.planBannerDetails = PlanBannerDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. Bits set by a setter while this pass
            // runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or its payment detail is null: both booleans
        // false and all strings null.
        int activePlanVisibilityViewVISIBLEViewGONE = 0;
        int popularPlanVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String planPaymentDetailPlanAmount = null;
        java.lang.String expiryDate = null;
        java.lang.String planPaymentDetailPlanType = null;
        java.lang.String planPaymentDetailPlanDuration = null;
        int activePlanVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean activePlanVisibility = false;
        java.lang.String planName = null;
        java.lang.String planBannerDetailsColorCode = null;
        boolean popularPlanVisibility = false;
        java.lang.String amountPaid = null;
        spice.mudra.prefferedplan.model.PlanPayment planPaymentDetail = null;
        spice.mudra.prefferedplan.model.PlanBannerDetails planBannerDetails = this.planBannerDetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every read. Both booleans then stay false, which hides the
                // active and popular markers, and every text is set to null.
                if (planBannerDetails != null) {
                    // read planBannerDetails.expiryDate
                    expiryDate = planBannerDetails.getExpiryDate();
                    // read planBannerDetails.amountPaid
                    amountPaid = planBannerDetails.getAmountPaid();
                    // read planBannerDetails.activePlanVisibility
                    activePlanVisibility = planBannerDetails.getActivePlanVisibility();
                    // read planBannerDetails.planName
                    planName = planBannerDetails.getPlanName();
                    // read planBannerDetails.popularPlanVisibility
                    popularPlanVisibility = planBannerDetails.getPopularPlanVisibility();
                    // read planBannerDetails.planPaymentDetail
                    planPaymentDetail = planBannerDetails.getPlanPaymentDetail();
                    // read planBannerDetails.colorCode
                    planBannerDetailsColorCode = planBannerDetails.getColorCode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch taken in bits 0x4/0x8 and 0x40/0x80 of the local copy only.
                // The view updates below test just mask 0x3.
                if(activePlanVisibility) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the popularPlanVisibility branch the same way, using bits 0x10 and 0x20.
                if(popularPlanVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read activePlanVisibility ? View.VISIBLE : View.GONE
                activePlanVisibilityViewVISIBLEViewGONE = ((activePlanVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read popularPlanVisibility ? View.VISIBLE : View.GONE
                popularPlanVisibilityViewVISIBLEViewGONE = ((popularPlanVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activePlanVisibility ? View.VISIBLE : View.INVISIBLE
                activePlanVisibilityViewVISIBLEViewINVISIBLE = ((activePlanVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // Payment fields are read only when planPaymentDetail is non-null. Otherwise
                // amount, type and duration stay null and are still pushed to the three button
                // text views.
                if (planPaymentDetail != null) {
                    // read planPaymentDetail.planAmount
                    planPaymentDetailPlanAmount = planPaymentDetail.getPlanAmount();
                    // read planPaymentDetail.planType
                    planPaymentDetailPlanType = planPaymentDetail.getPlanType();
                    // read planPaymentDetail.planDuration
                    planPaymentDetailPlanDuration = planPaymentDetail.getPlanDuration();
                }
        }
        // Runs when the model changed (0x1) or after invalidateAll (0x2). For example, with
        // activePlanVisibility false, imgActive and txtActive become GONE, while txtPlanExpireDate
        // and txtPlanPaidAmount become INVISIBLE and keep their space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour code string, possibly null, is applied to the inner constraintMain and
            // not to the root view.
            spice.mudra.prefferedplan.model.PlanDetailsResponseKt.backgroundColorBinding(this.constraintMain, planBannerDetailsColorCode);
            this.imgActive.setVisibility(activePlanVisibilityViewVISIBLEViewGONE);
            // The popular badge is VISIBLE when popularPlanVisibility is true and GONE otherwise.
            // Only its visibility is set here; its animation is not started.
            this.imgPopularBadge.setVisibility(popularPlanVisibilityViewVISIBLEViewGONE);
            this.txtActive.setVisibility(activePlanVisibilityViewVISIBLEViewGONE);
            spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addAmount(this.txtButtonAmount, planPaymentDetailPlanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtButtonDuration, planPaymentDetailPlanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtButtonMonths, planPaymentDetailPlanDuration);
            spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addExpireDate(this.txtPlanExpireDate, expiryDate);
            this.txtPlanExpireDate.setVisibility(activePlanVisibilityViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanName, planName);
            spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addPaidAmount(this.txtPlanPaidAmount, amountPaid);
            this.txtPlanPaidAmount.setVisibility(activePlanVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
}
