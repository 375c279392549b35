/*
 * Binds the plans screen layout. Its root is a linear layout holding a constraint layout, and that
 * constraint layout contains two included layouts, a toolbar and a loading view. Tabs, a divider
 * view and a pager have ids but no expressions, so they are only looked up. A status set through
 * setResource or setVariable is stored, marked in a lock-guarded dirty mask, and handed to the
 * loading binding on the next executeBindings pass. Invalidation, pending checks and the lifecycle
 * owner are passed on to both included bindings, so they refresh together with this one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityPlansBindingImpl extends ActivityPlansBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 the inner constraint layout, 2 the toolbar
        // include, 3 the loading include, and 4 to 6 the id-only views; the constructor casts
        // these same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root, hosts the toolbar_white include, and its binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {2},
            new int[] {R.layout.toolbar_white});
        // Slot 1 hosts the loading_state include, so the loading view sits inside the inner
        // constraint layout rather than directly under the root.
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planTabs, 4);
        sViewsWithIds.put(R.id.shadow1, 5);
        sViewsWithIds.put(R.id.planViewPager, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-entry array using the two tables
        // above; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two local field ids handled in onFieldChange: 0 for the loading
        // view and 1 for the toolbar.
        super(bindingComponent, root, 2
            , (in.calnoria.databinding.LoadingStateBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.view.View) bindings[5]
            , (in.calnoria.databinding.ToolbarWhiteBinding) bindings[2]
            );
        // Registers the included binding as a child of this one, so it is rebound when this
        // binding runs.
        setContainedBinding(loadingView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view during mapping, leaving the tag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(toolbarWhite);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass pushes the current resource to the
        // loading view even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 already falls inside the 0xC mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well; a full refresh of this binding alone would not
        // rebind their views.
        toolbarWhite.invalidateAll();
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
        if (toolbarWhite.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor's count; any other id returns false and schedules
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbarWhite((in.calnoria.databinding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only a change reported with field id 0 sets a bit; any other property id of the child
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarWhite(in.calnoria.databinding.ToolbarWhiteBinding ToolbarWhite, int fieldId) {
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
        long localADirtyFlags;
        // Snapshot and clear the flags under the lock, so a bit set during this pass survives for
        // the next one.
        synchronized(this) {
            localADirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourcemResource = resource;

        long microAtmBeanMDirtyFlags4 = 0;

        // Worked case: after setResource the flags are 0x4, and 0x4 & 0xC is nonzero, so the value
        // is pushed; after a toolbar change alone they are 0x2, which gives 0 and pushes nothing.
        microAtmBeanMDirtyFlags4 = (localADirtyFlags & 0xCL);

        if (microAtmBeanMDirtyFlags4 != 0) {
            this.loadingView.setResource(resourcemResource);
        }
        // The children run after the resource is set, so the loading view shows the new value in
        // the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarWhite);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that observable data inside the included bindings is tracked
        // against it too.
        this.toolbarWhite.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            // ORs bit 0x4 so that other pending bits are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted. A non-null value that is not a Status throws
        // ClassCastException from the cast.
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
