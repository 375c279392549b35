/*
 * Concrete binding for enter_number_ppi_assitance. It maps the inflated tree into an eight-slot
 * array and hands the slots to the parent constructor in the order the parent declares. The layout
 * declares no variables, so the only changing part is the included toolbar binding. The toolbar's
 * changes and pending work are folded into this binding through mDirtyFlags, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class EnterNumberPpiAssitanceBindingImpl extends EnterNumberPpiAssitanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root LinearLayout, index 1 is the included toolbar, and 2 to
        // 7 are the ids below. The constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (slot 0) and fills slot 1 with a binding for
        // R.layout.toolbar under the tag "toolbar".
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relMobile, 2);
        sViewsWithIds.put(R.id.imgMobileNumber, 3);
        sViewsWithIds.put(R.id.tilMobileNumber, 4);
        sViewsWithIds.put(R.id.mobileNo, 5);
        sViewsWithIds.put(R.id.newuser_login_layout, 6);
        sViewsWithIds.put(R.id.proceed, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EnterNumberPpiAssitanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EnterNumberPpiAssitanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for the toolbar, which matches case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (in.calnoria.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the toolbar's container, so a rebind the toolbar requests goes
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The flags start with every bit set, so the first pass always runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, so a pending toolbar bit is dropped. Bit 1
                // alone still keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so both bindings refresh on the next pass.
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
        // Work pending in the toolbar counts as pending here even when mDirtyFlags is 0.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is observed; any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0 and reports a change; other toolbar field ids are ignored.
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
            // The flags are cleared under the lock before the toolbar pass, so changes that arrive
            // during that pass set fresh bits and are not lost.
            mDirtyFlags = 0;
        }
        // No expressions read variables in this layout, so the whole pass is the toolbar's own
        // bindings.
        executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}
