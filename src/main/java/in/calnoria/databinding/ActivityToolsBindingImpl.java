/*
 * Concrete binding for activity_tools that also owns the included toolbar_deposit binding. The
 * static tables tell mapBindings where each view and the include go in a 10-slot array. The
 * constructor hands those views to the parent, registers the toolbar as a contained binding and
 * invalidates. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * reach the toolbar binding, so it rebinds together with this one. Two dirty bits are used: 0x1L
 * when the toolbar reports a change and 0x2L for a full rebind.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityToolsBindingImpl extends ActivityToolsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 is the total slot count. The includes are registered on index 0, the root, so
        // mapBindings places the toolbar_deposit include at slot 1 and inflates it with
        // R.layout.toolbar_deposit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_deposit"},
            new int[] {1},
            new int[] {R.layout.toolbar_deposit});
        sViewsWithIds = new SparseIntArray();
        // The plain views take slots 2 to 9, after the root at 0 and the include at 1.
        sViewsWithIds.put(R.id.constraintEdit, 2);
        sViewsWithIds.put(R.id.textCreateMsg, 3);
        sViewsWithIds.put(R.id.buttonCreate, 4);
        sViewsWithIds.put(R.id.textMain, 5);
        sViewsWithIds.put(R.id.viewShadowTop, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewShadow, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the layout: the root, one include and eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The toolbar binding is tracked as local field 0, which
        // onFieldChange routes to onChangeToolbar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (in.calnoria.databinding.ToolbarDepositBinding) bindings[1]
            , (spice.mudra.custom_bar_chart.NoSwipeViewPager) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so rebind requests from the toolbar go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag. The toolbar is invalidated directly on the next
                // line rather than through the 0x1L bit.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so any lifecycle-aware observation
        // in the toolbar follows the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarDepositBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarDepositBinding Toolbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            // ORs in 0x1L and keeps any bits already set. Returning true tells the caller that a
            // rebind is needed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single, specific property of the toolbar is not acted on here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are cleared before the toolbar runs. This binding's own views have no
            // expressions.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass, instead of waiting for a separate
        // rebind of the toolbar.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
