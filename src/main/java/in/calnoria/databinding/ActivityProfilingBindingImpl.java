/*
 * Wires an inflated activity_profiling tree into the base binding and pushes its Status value into
 * an included loading_state binding. The static tables tell mapBindings which of 15 slots each
 * view lands in: slot 0 is the root, slot 1 the include, and slots 2 to 14 the views with ids.
 * setResource sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * bits under the lock, hands the resource to the included binding when either bit is set, then
 * runs that binding's own pending work.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityProfilingBindingImpl extends ActivityProfilingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include named loading_state sits inside the view at slot 0, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Only views listed here, plus slots 0 and 1, get a slot and therefore a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tool, 3);
        sViewsWithIds.put(R.id.backLayout, 4);
        sViewsWithIds.put(R.id.back_arrow, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.relUpper, 7);
        sViewsWithIds.put(R.id.ll_counts, 8);
        sViewsWithIds.put(R.id.currentTV, 9);
        sViewsWithIds.put(R.id.totalTV, 10);
        sViewsWithIds.put(R.id.banner_pager, 11);
        sViewsWithIds.put(R.id.progressLL, 12);
        sViewsWithIds.put(R.id.percentage_progress, 13);
        sViewsWithIds.put(R.id.percent_numTV, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final LoadingStateBinding mboundView0;

    public ActivityProfilingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 15-slot array that the private constructor casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityProfilingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is watched, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (spice.mudra.csp_profilling.customviews.MyViewPager) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Storing this binding on root lets a later bind or DataBindingUtil.getBinding on that
        // view return it.
        setRootTag(root);
        // Schedules the first binding pass, so even an unset resource (null) is pushed to the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending 0x1, yet the next pass still pushes
                // resource because executeBindings tests both bits (0x3).
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true until both
        // have run.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so any lifecycle-aware data inside it follows
        // the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 58 is the one setResource announces. Any other id returns false and changes nothing.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // The field is written before the dirty bit, so the pass that sees bit 0x1 also sees the
        // new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setResource arriving during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
            // the included binding receives null. After setResource(s) the flags are 0x1, and it
            // receives s.
            this.mboundView0.setResource(resource);
        }
        // Runs the included binding's pending bindings now, inside this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
