/*
 * Keeps the included loading_state binding in step with the Status value for the chart-view
 * layout. Static tables tell mapBindings where each view lands in a ten-slot array: slot 0 is the
 * root, slot 1 the include, and slots 2 to 9 the views with ids. setResource sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under a lock, forwards the
 * Status to loadingView when needed, then lets the child run its own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into loadingView too, so parent and child
 * stay in step.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public class ActivityMainChartViewBindingImpl extends ActivityMainChartViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, one per numbered binding; the include sits inside the view at slot 0 and its
        // binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.constraint_top, 2);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 3);
        sViewsWithIds.put(in.calnoria.R.id.titleHeader, 4);
        sViewsWithIds.put(in.calnoria.R.id.tab_layouts, 5);
        sViewsWithIds.put(in.calnoria.R.id.view_pager_home, 6);
        sViewsWithIds.put(in.calnoria.R.id.loader, 7);
        sViewsWithIds.put(in.calnoria.R.id.progress_bar, 8);
        sViewsWithIds.put(in.calnoria.R.id.error_msg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainChartViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainChartViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed local field, loadingView, which onFieldChange
        // knows as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.custom_bar_chart.NoSwipeViewPager) bindings[6]
            );
        // Registers the included binding as a child of this one so that its binding changes are
        // reported back here.
        this.setContainedBinding(loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; with the 0x6 mask in executeBindings it forces the
                // Status to be pushed on the next pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // Mask 0x6 covers the resource bit 0x2 and the full-refresh bit 0x4; a change flagged only
        // on loadingView, 0x1, gives 0x1 & 0x6 = 0 and skips the push.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        // Runs whatever the flags, so the included layout applies anything it has pending.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id of the resource variable
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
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
        // Uses the same id 58 that setVariable accepts, so property observers of this binding hear
        // about the new Status; a null value is passed on to loadingView unchanged.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
