/*
 * Concrete binding for the VIP confirmation dialog: the constructor maps 36 view slots from the
 * root, links the two included timeline bindings, and clears the tags that located the bound
 * views. setPaymentDetails stores the value, sets dirty bit 0x4 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and, when bit 0x4 or
 * 0x8 is set, copies four PaymentDetails strings into text views. Invalidation, pending checks,
 * lifecycle owner and binding execution are each forwarded to both included bindings, so the
 * nested timelines refresh along with this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import spice.mudra.vip.model.PaymentDetails;

public class FragmentVipConfirmationDialogBindingImpl extends FragmentVipConfirmationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 36 covers indices 0 to 35: root 0, bound text views 1 to 4, timeline
        // containers 5 and 6, included bindings 7 and 8, and id-mapped views 9 to 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The view at slot 5 includes plans_timeline_layout, whose binding goes to slot 7; slot 6
        // likewise feeds slot 8. The constructor treats 7 as the my-wallet timeline and 8 as the
        // distributor timeline.
        sIncludes.setIncludes(5, 
            new String[] {"plans_timeline_layout"},
            new int[] {7},
            new int[] {in.calnoria.R.layout.plans_timeline_layout});
        sIncludes.setIncludes(6, 
            new String[] {"plans_timeline_layout"},
            new int[] {8},
            new int[] {in.calnoria.R.layout.plans_timeline_layout});
        // Views that need only an id lookup and no expressions; each R.id maps to the slot the
        // constructor casts from bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.bsPreferredPlan, 9);
        sViewsWithIds.put(in.calnoria.R.id.txtPlanConfirmation, 10);
        sViewsWithIds.put(in.calnoria.R.id.imgIcon, 11);
        sViewsWithIds.put(in.calnoria.R.id.txtPlanName, 12);
        sViewsWithIds.put(in.calnoria.R.id.txtPrice, 13);
        sViewsWithIds.put(in.calnoria.R.id.txtValidity, 14);
        sViewsWithIds.put(in.calnoria.R.id.txtPaymentType, 15);
        sViewsWithIds.put(in.calnoria.R.id.txtIwantAutoRenewal, 16);
        sViewsWithIds.put(in.calnoria.R.id.guidelinePrice, 17);
        sViewsWithIds.put(in.calnoria.R.id.space1, 18);
        sViewsWithIds.put(in.calnoria.R.id.txtPaymentMode, 19);
        sViewsWithIds.put(in.calnoria.R.id.constraintPaymentMode, 20);
        sViewsWithIds.put(in.calnoria.R.id.llMainMyWallet, 21);
        sViewsWithIds.put(in.calnoria.R.id.llMyWallet, 22);
        sViewsWithIds.put(in.calnoria.R.id.rbMyWallet, 23);
        sViewsWithIds.put(in.calnoria.R.id.txtMyWallet, 24);
        sViewsWithIds.put(in.calnoria.R.id.divider1, 25);
        sViewsWithIds.put(in.calnoria.R.id.llMainDistributorWallet, 26);
        sViewsWithIds.put(in.calnoria.R.id.llDistributorWallet, 27);
        sViewsWithIds.put(in.calnoria.R.id.rbDistributorWallet, 28);
        sViewsWithIds.put(in.calnoria.R.id.txtDistributorWallet, 29);
        sViewsWithIds.put(in.calnoria.R.id.txtOtpSendToDistributor, 30);
        sViewsWithIds.put(in.calnoria.R.id.guidelineLeft, 31);
        sViewsWithIds.put(in.calnoria.R.id.guidelineRight, 32);
        sViewsWithIds.put(in.calnoria.R.id.llBtm, 33);
        sViewsWithIds.put(in.calnoria.R.id.btnCancel, 34);
        sViewsWithIds.put(in.calnoria.R.id.btnConfirm, 35);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentVipConfirmationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 36-entry array with views and included
        // bindings; the private constructor then splits that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36
                , sIncludes, sViewsWithIds));
    }
    private FragmentVipConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is the my-wallet timeline and field 1 the
        // distributor timeline, matching onFieldChange. Each index must line up with its
        // parameter; note that 8 goes to inclDistributorTimeline and 7 to inclMyWalletTimeline.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (in.calnoria.databinding.PlansTimelineLayoutBinding) bindings[8]
            , (in.calnoria.databinding.PlansTimelineLayoutBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        // Links each nested binding to this one so that their rebind requests are routed through
        // this binding.
        setContainedBinding(this.inclDistributorTimeline);
        setContainedBinding(this.inclMyWalletTimeline);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tags mapBindings used to find the expression-bound views.
        this.mboundView0.setTag(null);
        this.relDistributorTimeline.setTag(null);
        this.relMyWalletTimeline.setTag(null);
        this.txtPaymentTypeValue.setTag(null);
        this.txtPlanType.setTag(null);
        this.txtPriceValue.setTag(null);
        this.txtValidityValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone already makes executeBindings refresh every text,
                // so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings keep their own dirty state, so they need their own invalidation.
        inclMyWalletTimeline.invalidateAll();
        inclDistributorTimeline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either nested timeline is pending, even if this binding's own
        // flags are clear.
        if (inclMyWalletTimeline.hasPendingBindings()) {
            return true;
        }
        if (inclDistributorTimeline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the variable id that setPaymentDetails also passes to notifyPropertyChanged; any
        // other id returns false, so callers can tell it was not applied.
        if (44 == variableId) {
            setPaymentDetails((PaymentDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentDetails(@Nullable PaymentDetails paymentDetails) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x4
        // also sees the new value.
        this.mPaymentDetails = paymentDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        // Schedules a rebind instead of binding at once, so several setter calls can share one
        // pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclMyWalletTimeline.setLifecycleOwner(lifecycleOwner);
        inclDistributorTimeline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclMyWalletTimeline((in.calnoria.databinding.PlansTimelineLayoutBinding) variable, fieldId);
            case 1 :
                return onChangeInclDistributorTimeline((in.calnoria.databinding.PlansTimelineLayoutBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeInclMyWalletTimeline(in.calnoria.databinding.PlansTimelineLayoutBinding InclMyWalletTimeline, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1 and reports a change; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclDistributorTimeline(in.calnoria.databinding.PlansTimelineLayoutBinding InclDistributorTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentDetailsPaymentOption = null;
        java.lang.String paymentDetailsPlanValidity = null;
        java.lang.String paymentDetailsPlan = null;
        java.lang.String paymentDetailsPlanAmount = null;
        PaymentDetails paymentDetails = mPaymentDetails;

        // Mask 0xc is bits 0x4 and 0x8. After setPaymentDetails the flags are 0x4, and 0x4 & 0xc =
        // 0x4, so the texts update; after only a timeline change the flags are 0x1, and 0x1 & 0xc
        // = 0, so they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null payment details, all four strings stay null and are still passed to
                // the setters below.
                if (paymentDetails != null) {
                    // read paymentDetails.paymentOption
                    paymentDetailsPaymentOption = paymentDetails.getPaymentOption();
                    // read paymentDetails.planValidity
                    paymentDetailsPlanValidity = paymentDetails.getPlanValidity();
                    // read paymentDetails.plan
                    paymentDetailsPlan = paymentDetails.getPlan();
                    // read paymentDetails.planAmount
                    paymentDetailsPlanAmount = paymentDetails.getPlanAmount();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentTypeValue, paymentDetailsPaymentOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanType, paymentDetailsPlan);
            // The price goes through addPlanAmount instead of the plain text adapter; the raw
            // amount string is passed unchanged.
            spice.mudra.vip.model.VipPlanDetailsResponseKt.addPlanAmount(this.txtPriceValue, paymentDetailsPlanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValidityValue, paymentDetailsPlanValidity);
        }
        // Runs the nested bindings on every pass, whatever bits were set; each one decides from
        // its own flags whether anything needs updating.
        executeBindingsOn(inclMyWalletTimeline);
        executeBindingsOn(inclDistributorTimeline);
    }
    // dirty flags: 0x1L inclMyWalletTimeline, 0x2L inclDistributorTimeline,
    // 0x4L paymentDetails, 0x8L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
