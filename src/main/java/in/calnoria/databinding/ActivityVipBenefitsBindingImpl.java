/*
 * Concrete binding for activity_vip_benefits. It maps the inflated tree into a 15-slot array and
 * hands the slots to its abstract parent. Pending work is tracked in a bit mask guarded by the
 * instance lock. Setting resource marks a bit and schedules a rebind, and executeBindings then
 * snapshots and clears the mask, pushes the current Status into the included loading binding, and
 * runs both included bindings. The two included layouts are local fields 0 and 1, so lifecycle
 * owners, invalidation and pending checks are passed down to them.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class ActivityVipBenefitsBindingImpl extends ActivityVipBenefitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 is constraintTop, 2 and 3 are the included toolbar and
        // loading layouts, and 4 to 14 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The loading_state include lies inside slot 0, the root, and its binding lands in slot 3.
        // The viptoolbar include lies inside slot 1 and lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"viptoolbar"},
            new int[] {2},
            new int[] {R.layout.viptoolbar});
        // Maps view ids to slots. Slots 0 and 1 have no entry here and are found through the tags
        // that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTopNodge, 4);
        sViewsWithIds.put(R.id.imgSpiceVip, 5);
        sViewsWithIds.put(R.id.llMembership, 6);
        sViewsWithIds.put(R.id.txtVipStatus, 7);
        sViewsWithIds.put(R.id.txtValidity, 8);
        sViewsWithIds.put(R.id.txtCongratulations, 9);
        sViewsWithIds.put(R.id.txtBenefitsUnlocked, 10);
        sViewsWithIds.put(R.id.groupVipBenefits, 11);
        sViewsWithIds.put(R.id.recyclerBenefits, 12);
        sViewsWithIds.put(R.id.btnBecomeVip, 13);
        sViewsWithIds.put(R.id.txtStartJourney, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVipBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so the private constructor can cast
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVipBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: loadingView is field 0 and vipToolBar is field 1,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (Group) bindings[11]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LoadingStateBinding) bindings[3]
            , (RecyclerView) bindings[12]
            , (RobotoMediumTextView) bindings[10]
            , (RobotoMediumTextView) bindings[9]
            , (RobotoBoldTextView) bindings[14]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoBoldTextView) bindings[7]
            , (ViptoolbarBinding) bindings[2]
            );
        // Clears the tag used to find this view during mapping.
        this.constraintTop.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.vipToolBar);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Ends construction fully invalidated, so the first executeBindings pass pushes the
        // current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Because this assigns rather than ORs, it
                // replaces any earlier bits. executeBindings tests 0x20 together with the resource
                // bit (mask 0x30), so a full invalidation always refreshes the loading view.
                mDirtyFlags = 0x20L;
        }
        vipToolBar.invalidateAll();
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
        // The whole tree counts as pending if either included binding still has work, even when
        // this mask is zero.
        if (vipToolBar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 47 planDate, 46 planBannerDetails, 58 resource
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout doesn't declare return false and change nothing. A value of the wrong
        // type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (47 == variableId) {
            setPlanDate((PlanDate) variable);
        }
        else if (46 == variableId) {
            setPlanBannerDetails((PlanBannerDetails) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanBannerDetails(@Nullable PlanBannerDetails PlanBannerDetails) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mPlanBannerDetails = PlanBannerDetails;
    }
    @Override
    public void setPlanDate(@Nullable PlanDate PlanDate) {
        // Like planBannerDetails, this is stored without touching the mask or scheduling a pass.
        this.mPlanDate = PlanDate;
    }
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x10 marks resource. In executeBindings, 0x10 & 0x30 = 0x10 is nonzero, so the
            // next pass passes mResource to loadingView.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on variable id 58 (resource) before the rebind is queued.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any observation they do follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vipToolBar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; a local field id other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeVipToolBar((ViptoolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0, the whole-object change id, sets bit 0x1 and counts as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipToolBar(ViptoolbarBinding VipToolBar, int fieldId) {
        // Same rule as the loading view, but it records bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setResource arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourceJavaLangObjectNull = null;

        // mResource is read only when bit 0x10 or 0x20 is set; otherwise loadingView keeps the
        // value it already has.
        if ((dirtyFlags & 0x30L) != 0) {
                // read resource
                resourceJavaLangObjectNull = mResource;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.loadingView.setResource(resourceJavaLangObjectNull);
        }
        // The children run after their variables are set, so the loading view sees the new Status
        // in this same pass.
        executeBindingsOn(vipToolBar);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
