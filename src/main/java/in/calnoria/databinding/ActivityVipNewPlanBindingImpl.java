/*
 * Binds the VIP plan screen's layout. A static table places each view in one of 58 slots that
 * mapBindings fills from the root, and the constructor hands those slots to the base class as
 * typed fields. Two included layouts, a loading-state view and a feature-item view, get their own
 * child bindings, and the lifecycle owner, invalidation and each binding pass are passed down to
 * them. A Status resource is the only variable: setting it marks a dirty bit and requests a
 * rebind, and executeBindings then pushes it into the loading-state binding. Dirty bits are read
 * and written under the object's own lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public class ActivityVipNewPlanBindingImpl extends ActivityVipNewPlanBinding  {

    /**
     * Describes which slots hold included layouts; its size of 58 must match the slot count given
     * to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // The root view at slot 0 contains the loading_state layout, whose binding is stored at
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {in.calnoria.R.layout.loading_state});
        // The view at slot 1, passed to the base class as llVipFeatures, contains
        // vip_spp_feature_item_view, whose binding lands at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"vip_spp_feature_item_view"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.vip_spp_feature_item_view});
        // Views found by id rather than by include, each mapped to its slot; slots 4 to 57 follow
        // the root, the feature container and the two included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.planListScroll, 4);
        sViewsWithIds.put(in.calnoria.R.id.constraintTop, 5);
        sViewsWithIds.put(in.calnoria.R.id.imgClose, 6);
        sViewsWithIds.put(in.calnoria.R.id.imgTopNodge, 7);
        sViewsWithIds.put(in.calnoria.R.id.txtIntroducing, 8);
        sViewsWithIds.put(in.calnoria.R.id.imgSpiceVip, 9);
        sViewsWithIds.put(in.calnoria.R.id.txtVipStatus, 10);
        sViewsWithIds.put(in.calnoria.R.id.txtValidity, 11);
        sViewsWithIds.put(in.calnoria.R.id.groupVipStatusValidity, 12);
        sViewsWithIds.put(in.calnoria.R.id.constraintVipMember, 13);
        sViewsWithIds.put(in.calnoria.R.id.constraintBenefitReceived, 14);
        sViewsWithIds.put(in.calnoria.R.id.txtBenefitReceived, 15);
        sViewsWithIds.put(in.calnoria.R.id.txtBRViewDetails, 16);
        sViewsWithIds.put(in.calnoria.R.id.txtBREarned, 17);
        sViewsWithIds.put(in.calnoria.R.id.rvBenefitReceived, 18);
        sViewsWithIds.put(in.calnoria.R.id.imgEarned, 19);
        sViewsWithIds.put(in.calnoria.R.id.txtEarned, 20);
        sViewsWithIds.put(in.calnoria.R.id.gpBadgeEarned, 21);
        sViewsWithIds.put(in.calnoria.R.id.txtExclusiveMember, 22);
        sViewsWithIds.put(in.calnoria.R.id.constraintMileStone, 23);
        sViewsWithIds.put(in.calnoria.R.id.txtUrMilestones, 24);
        sViewsWithIds.put(in.calnoria.R.id.txtViewDetails, 25);
        sViewsWithIds.put(in.calnoria.R.id.rvTimeline, 26);
        sViewsWithIds.put(in.calnoria.R.id.rvTimelineLuckyDraw, 27);
        sViewsWithIds.put(in.calnoria.R.id.txtSpecialPrivileges, 28);
        sViewsWithIds.put(in.calnoria.R.id.rvSpecialPrivileges, 29);
        sViewsWithIds.put(in.calnoria.R.id.gpExclusiveMember, 30);
        sViewsWithIds.put(in.calnoria.R.id.gpSpecialPrivileges, 31);
        sViewsWithIds.put(in.calnoria.R.id.txtRenewMembership, 32);
        sViewsWithIds.put(in.calnoria.R.id.rdgPlans, 33);
        sViewsWithIds.put(in.calnoria.R.id.radioBasic, 34);
        sViewsWithIds.put(in.calnoria.R.id.radioAdvancedPlan, 35);
        sViewsWithIds.put(in.calnoria.R.id.radioVipPlan, 36);
        sViewsWithIds.put(in.calnoria.R.id.rvSppPlanFeatureList, 37);
        sViewsWithIds.put(in.calnoria.R.id.guideline1, 38);
        sViewsWithIds.put(in.calnoria.R.id.hsvVipFeaturesValue, 39);
        sViewsWithIds.put(in.calnoria.R.id.llVipFeaturesValue, 40);
        sViewsWithIds.put(in.calnoria.R.id.groupPlanList, 41);
        sViewsWithIds.put(in.calnoria.R.id.llVipPlans, 42);
        sViewsWithIds.put(in.calnoria.R.id.llBasicPlan, 43);
        sViewsWithIds.put(in.calnoria.R.id.llAdvancePlan, 44);
        sViewsWithIds.put(in.calnoria.R.id.llVipPlan, 45);
        sViewsWithIds.put(in.calnoria.R.id.cotrBenefitsHeader, 46);
        sViewsWithIds.put(in.calnoria.R.id.txtDiscover, 47);
        sViewsWithIds.put(in.calnoria.R.id.imgDiscoverPlan, 48);
        sViewsWithIds.put(in.calnoria.R.id.gpVipDiscoverBenefits, 49);
        sViewsWithIds.put(in.calnoria.R.id.txtAllVipBenefits, 50);
        sViewsWithIds.put(in.calnoria.R.id.llBenefits, 51);
        sViewsWithIds.put(in.calnoria.R.id.recyclerBenefits, 52);
        sViewsWithIds.put(in.calnoria.R.id.viewBecomeVip, 53);
        sViewsWithIds.put(in.calnoria.R.id.llSppPlanDetails, 54);
        sViewsWithIds.put(in.calnoria.R.id.txtSppPlanDetails, 55);
        sViewsWithIds.put(in.calnoria.R.id.btnBecomeVip, 56);
        sViewsWithIds.put(in.calnoria.R.id.gpBecomeVip, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included feature-item layout, taken from slot 2; this class drives its
     * invalidation, lifecycle owner and binding passes.
     */
    @Nullable
    private final in.calnoria.databinding.VipSppFeatureItemViewBinding mboundView1;
    /**
     * Bit 0x1 marks a change reported by loadingView, 0x2 a new resource and 0x4 a full
     * invalidation; the initial -1 sets every bit until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the 58 slots, filled from the include
     * and id tables above.
     */
    public ActivityVipNewPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityVipNewPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely loadingView watched as local field
        // 0 (see onFieldChange); each slot is cast to the view type the base class expects, so a
        // slot holding a different class fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[57]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[42]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioGroup) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[50]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[47]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[32]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[55]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (android.view.View) bindings[53]
            );
        // Clears the binding tag that mapBindings read to locate this view, now that it has been
        // found.
        this.llVipFeatures.setTag(null);
        // Registers the included loading binding as contained by this one, so its changes are
        // reported to this parent.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (in.calnoria.databinding.VipSppFeatureItemViewBinding) bindings[2];
        // Registers the feature-item binding as contained, the same way as loadingView.
        this.setContainedBinding(this.mboundView1);
        // Tags the root with this binding, so later lookups on the root view return this instance.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the initial resource, null until
        // set, reaches loadingView.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops earlier bits; 0x4 alone is enough because
        // executeBindings treats it as a reason to push everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so they redo a full pass when this binding runs
        // its own.
        mboundView1.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the loading binding sets bit 0x1; any other id returns false and is
     * ignored.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock, so changes arriving mid-pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.mResource;

        // Mask 0x6 is resource (0x2) plus full invalidation (0x4). Example: after only a
        // loadingView change the flags are 0x1, 0x1 & 0x6 is 0, so the resource is not pushed
        // again; after setResource the flags hold 0x2, 0x2 & 0x6 is non-zero, and it is.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        // Both includes run their pending bindings after the resource push, so loadingView shows
        // the new value within this same pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
