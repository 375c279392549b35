/*
 * Binds the activity_gotoform_axis layout. It maps the inflated tree into ten slots, passes the
 * typed views to the superclass, and keeps the cico toolbar and the loading layout as child
 * bindings. Creation runs mapBindings, then the private constructor, then invalidateAll, which
 * schedules the first rebind. Child change events set bits 0x1 and 0x2 in a long dirty mask, and a
 * full invalidation sets 0x4. executeBindings clears the mask and runs only the two children.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGotoformAxisBindingImpl extends ActivityGotoformAxisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 and 2 are the includes, and 3 to 9 are the views registered
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Parallel arrays: cico_toolbar goes to slot 1 and loading_state to slot 2, both under the
        // root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"cico_toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.cico_toolbar, in.calnoria.R.layout.loading_state});
        // Each id gets a fixed slot. For example, btnSubmit is stored at slot 8 and becomes the
        // first superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.constraintArrroved, 3);
        sViewsWithIds.put(in.calnoria.R.id.imgTick, 4);
        sViewsWithIds.put(in.calnoria.R.id.textKycApproved, 5);
        sViewsWithIds.put(in.calnoria.R.id.textGetStarted, 6);
        sViewsWithIds.put(in.calnoria.R.id.textHelp, 7);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 8);
        sViewsWithIds.put(in.calnoria.R.id.recyclerTds, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGotoformAxisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns the ten-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGotoformAxisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the local fields: 0 is the loading view and 1 is the toolbar. Arguments
        // follow the superclass parameter order, not slot order, so btnSubmit comes from slot 8
        // ahead of constraintArrroved from slot 3.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (in.calnoria.databinding.CicoToolbarBinding) bindings[1]
            );
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag left on the root layout view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Resets the all-ones mask to 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits just above the child bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, since executeBindings only forwards to them.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock, then each child is asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading view and 1 is the toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.CicoToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0, a change to the whole child, sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.CicoToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, using bit 0x2.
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
        synchronized(this) {
            // Cleared before the children run, so a change raised meanwhile sets a new bit and is
            // not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
