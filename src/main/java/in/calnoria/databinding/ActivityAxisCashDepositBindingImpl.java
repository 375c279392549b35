/*
 * Ties a cash deposit layout to its views: a root RelativeLayout, an app bar, a tab layout, a view
 * pager and the toolbar binding included inside the app bar. The static tables tell mapBindings
 * which slot of a five-element array each view fills, and the private constructor hands those
 * slots to the superclass. The class has no variables of its own, so its dirty flags track only
 * the toolbar and a full invalidation. executeBindings clears the flags and then runs the
 * toolbar's pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityAxisCashDepositBindingImpl extends ActivityAxisCashDepositBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the app bar) holds an include of toolbar_axis_bank_account whose binding goes
        // into slot 2; the size 5 must match the count given to mapBindings.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_axis_bank_account"},
            new int[] {2},
            new int[] {R.layout.toolbar_axis_bank_account});
        // These views are found by id rather than by binding tag: the tab layout lands in slot 3
        // and the view pager in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cashDepositTabLayout, 3);
        sViewsWithIds.put(R.id.cashDepositViewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAxisCashDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAxisCashDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setContainedBinding fills with the
        // toolbar as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (ToolbarAxisBankAccountBinding) bindings[2]
            );
        // mapBindings has already located these views, so their tag values are cleared.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child, so its changes reach onFieldChange and its bindings
        // run from executeBindings().
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 by assignment, which drops any pending toolbar flag, then also invalidates the
     * toolbar so both levels rebind on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags can be zero while the toolbar still has work, so the toolbar's
        // state is checked too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0 and returns true; any other id is ignored and schedules nothing.
     */
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passing the owner on keeps the toolbar's lifecycle-aware bindings tied to the same owner as
     * this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here depends on a flag, so the flags are cleared without being read.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
