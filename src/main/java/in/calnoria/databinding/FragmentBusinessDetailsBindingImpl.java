/*
 * Implements the business details binding for a layout that has no variables or expressions of its
 * own. The constructor maps the inflated tree into a 16-slot array, hands the views to the parent
 * fields and registers the included toolbar as the only observed child. Dirty flags track only the
 * toolbar and full invalidation. executeBindings just clears them and runs the toolbar's pending
 * bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FragmentBusinessDetailsBindingImpl extends FragmentBusinessDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root RelativeLayout) includes the toolbar layout at array index 1; the array
        // has 16 slots, indexes 0 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"aob_toolbar"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.aob_toolbar});
        // Views with ids but no expressions take indexes 2 to 15, so they still appear in the
        // array passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.topbar, 2);
        sViewsWithIds.put(in.calnoria.R.id.occupationSP, 3);
        sViewsWithIds.put(in.calnoria.R.id.occupationTittle, 4);
        sViewsWithIds.put(in.calnoria.R.id.networthSP, 5);
        sViewsWithIds.put(in.calnoria.R.id.networthTittle, 6);
        sViewsWithIds.put(in.calnoria.R.id.turnoverSP, 7);
        sViewsWithIds.put(in.calnoria.R.id.turnoverTittle, 8);
        sViewsWithIds.put(in.calnoria.R.id.tileopening, 9);
        sViewsWithIds.put(in.calnoria.R.id.opening, 10);
        sViewsWithIds.put(in.calnoria.R.id.bottom, 11);
        sViewsWithIds.put(in.calnoria.R.id.saveAsDraft, 12);
        sViewsWithIds.put(in.calnoria.R.id.proceedLL, 13);
        sViewsWithIds.put(in.calnoria.R.id.loginbutton, 14);
        sViewsWithIds.put(in.calnoria.R.id.ivClse, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBusinessDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentBusinessDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed local field, the toolbar, which is index 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (android.widget.Spinner) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (android.widget.Spinner) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (in.calnoria.databinding.AobToolbarBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            );
        // The root RelativeLayout has no field in the parent class, so it is kept here; its tag is
        // cleared once the view has been captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding so its changes come back through onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it replaces any pending toolbar bit,
                // and executeBindings tests no specific bit anyway.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full refresh also reaches its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any own flag is set or the toolbar still has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner for any LiveData it observes.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.AobToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.AobToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed. Bit 0x1 then keeps hasPendingBindings
        // true until the next pass, and returning true requests a rebind.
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
        synchronized(this) {
            // There are no expressions to evaluate, so the flags are cleared without being read;
            // the only remaining work is the toolbar's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): everything invalidated
    flag mapping end*/
}
