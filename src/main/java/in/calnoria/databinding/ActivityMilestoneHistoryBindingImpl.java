/*
 * Concrete binding for activity_milestone_history that forwards the Status resource into the
 * included loading_state binding. mapBindings fills a 10-slot array: slot 0 is the RelativeLayout
 * root (mainRL), slot 1 wraps the include, slot 2 is the include's binding, and slots 3 to 9 are
 * found by id. setResource sets dirty bit 0x2 and requests a rebind. executeBindings then pushes
 * the value into loadingView. Changes inside the include arrive through onFieldChange as bit 0x1.
 * All bits live in one long guarded by this object's lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMilestoneHistoryBindingImpl extends ActivityMilestoneHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; slot 1 holds the loading_state include, and its binding object goes to slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        // Id-mapped views take slots 3 to 9; these numbers must match the indices read in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.appBar, 3);
        sViewsWithIds.put(in.calnoria.R.id.backLayout, 4);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 5);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 6);
        sViewsWithIds.put(in.calnoria.R.id.tabLayout, 7);
        sViewsWithIds.put(in.calnoria.R.id.viewPager, 8);
        sViewsWithIds.put(in.calnoria.R.id.norecTV, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMilestoneHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMilestoneHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved for the include; bindings[0], the root, becomes
        // mainRL.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.custom_bar_chart.NoSwipeViewPager) bindings[8]
            );
        // Registers loadingView as local field 0, so its changes reach onFieldChange.
        setContainedBinding(loadingView);
        this.mainRL.setTag(null);
        // Slot 1 is the RelativeLayout that wraps the include; it is kept privately because no
        // public field exposes it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask tested in executeBindings, so the first pass after
            // invalidation always pushes the resource.
            mDirtyFlags = 0x4L;
        }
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
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Stores the value, marks bit 0x2, notifies observers of property 58, then schedules the
        // rebind that applies it.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the variable id for Resource; any other id returns false.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so its observations follow the same
        // lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 from the include sets bit 0x1; any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it in one locked step means a change made during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to null, so a null resource reaches loadingView as null.
        spice.mudra.network.Status resourceJavaLangObjectNull = null;

        spice.mudra.network.Status Resource = mResource;

        // 0x6 is resource bit 0x2 or full bit 0x4. With flags 0x1 alone, from an include change,
        // the test gives 0 and setResource is skipped. With flags 0x4 it gives 0x4 and the value
        // is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (Resource != null) {
                    resourceJavaLangObjectNull = Resource;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceJavaLangObjectNull);
        }
        // Runs unconditionally, so any pending work inside the include is flushed even when no bit
        // of this binding was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
