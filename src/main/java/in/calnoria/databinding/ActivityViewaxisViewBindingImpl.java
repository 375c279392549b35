/*
 * Concrete binding for activity_viewaxis_view that wires two included layouts as child bindings
 * and keeps them in step with the outer binding. The constructor maps the tree into a 7-slot
 * array, registers the toolbar and loading bindings as contained bindings, tags the root and
 * invalidates everything. After that, invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding and then on both children. A change reported by
 * either child sets that child's own bit in mDirtyFlags.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityViewaxisViewBindingImpl extends ActivityViewaxisViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes sit under the root at slot 0: cico_toolbar goes into slot 1 and
        // loading_state into slot 2, each inflated from its own layout id. 7 is the total slot
        // count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"cico_toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.cico_toolbar,
                R.layout.loading_state});
        // Plain views with ids take slots 3 to 6, after the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 3);
        sViewsWithIds.put(R.id.textHelp, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.recyclerTds, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityViewaxisViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root at 0, the includes at 1 and 2, and the views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityViewaxisViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable field count, one per child binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[5]
            , (LoadingStateBinding) bindings[2]
            , (RecyclerView) bindings[6]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoRegularTextView) bindings[4]
            , (CicoToolbarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child ties the child's pending work into this binding's passes.
        setContainedBinding(this.loadingView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means loadingView changed, 0x2 means toolbar changed, and 0x4,
                // set only here, marks a full invalidation.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh also covers the included layouts.
        toolbar.invalidateAll();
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
        // Pending work in either child counts as pending for the whole layout, even when this
        // binding's own flags are clear.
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
            // Returns true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags first, then each child runs its pending bindings through
            // executeBindingsOn, toolbar before loadingView.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so the included layouts observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading binding and 1 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((CicoToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 counts as a change. A child reporting fieldId 0 sets 0x1 here and returns
        // true; any other fieldId returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(CicoToolbarBinding Toolbar, int fieldId) {
        // Same rule as onChangeLoadingView, but fieldId 0 sets the toolbar bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
