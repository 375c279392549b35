/*
 * Binds the preferred-plan layout. Its root is a constraint layout holding one included loading
 * view and thirteen views that have ids but no expressions. setResource or setVariable stores a
 * status, sets a bit in a lock-guarded dirty mask and requests a rebind. executeBindings then
 * reads the mask once and hands the status to the loading binding when that bit or the
 * full-refresh bit is set. Invalidation, pending checks and the lifecycle owner are passed on to
 * the included binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityPreferredPlanBindingImpl extends ActivityPreferredPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the loading include, and 2 to 14 the views located by
        // id, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root, slot 0, hosts the loading_state include, whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // These views carry no expressions; mapBindings only locates them by id and stores them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.imageViewLogo, 3);
        sViewsWithIds.put(R.id.textViewHeading, 4);
        sViewsWithIds.put(R.id.textViewChoosePlan, 5);
        sViewsWithIds.put(R.id.relPlanList, 6);
        sViewsWithIds.put(R.id.recyclerviewPlanList, 7);
        sViewsWithIds.put(R.id.imgLeftSlide, 8);
        sViewsWithIds.put(R.id.imgRightSlide, 9);
        sViewsWithIds.put(R.id.llDiscoverPlan, 10);
        sViewsWithIds.put(R.id.txtDiscoverPlan, 11);
        sViewsWithIds.put(R.id.imgDiscoverPlan, 12);
        sViewsWithIds.put(R.id.recyclerviewPlanFeaturesList, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreferredPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 15-entry array from the tables above; the private constructor casts
        // each entry to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPreferredPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the loading view at id 0, which matches onFieldChange.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoLightTextView) bindings[11]
            );
        // Makes the loading binding a child, so it is rebound along with this one.
        setContainedBinding(loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass pushes mResource, even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh; the 0x6 mask in executeBindings includes it, so
                // overwriting earlier bits loses nothing.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise its views would keep old values after a full
        // refresh.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set, or if the loading binding has its own work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 sets bit 0x1; other property ids return false and cause no rebind.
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
        long localADirtyFlags;
        synchronized(this) {
            // Copy and reset under the lock, so a bit set by a concurrent setter is kept for the
            // next pass.
            localADirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourcemResource = mResource;

        long microAtmBeanMDirtyFlags2 = 0;

        // Worked case: after setResource the flags are 0x2, and 0x2 & 0x6 is nonzero, so the value
        // is pushed; after a loading-view change alone they are 0x1, which gives 0.
        microAtmBeanMDirtyFlags2 = (localADirtyFlags & 0x6L);

        if (microAtmBeanMDirtyFlags2 != 0) {
            this.loadingView.setResource(resourcemResource);
        }
        // Runs the child's pending work after its resource is updated, in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included binding observe lifecycle-aware data with the same owner.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // ORs bit 0x2 so that other pending bits are kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 58 on this binding, then schedules the rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 58 is reported as not set, and the value is ignored.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
