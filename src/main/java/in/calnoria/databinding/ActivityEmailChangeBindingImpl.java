/*
 * Binds the email-change screen's view tree to typed fields and keeps it in step with the included
 * toolbar binding. A static table maps view ids to slots in a 7-entry array, mapBindings fills
 * that array from the inflated root, and the private constructor passes the slots to the parent
 * class. State shared across methods is the mDirtyFlags bit set, always touched inside
 * synchronized(this): invalidateAll and toolbar change callbacks set bits, and executeBindings
 * clears them and then runs the toolbar's pending bindings. executeBindings writes nothing to
 * these views itself, so a rebind only cascades to the toolbar.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityEmailChangeBindingImpl extends ActivityEmailChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one csp_toolbar layout whose binding lands in slot 1; the
        // count 7 covers slots 0 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar"},
            new int[] {1},
            new int[] {R.layout.csp_toolbar});
        // Each id maps to the array slot the private constructor reads, e.g. R.id.proceed lands in
        // bindings[6] and becomes the button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_layout, 2);
        sViewsWithIds.put(R.id.existing_email_et, 3);
        sViewsWithIds.put(R.id.new_email_et, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.proceed, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEmailChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 reserves field id 0 for observing the toolbar, which onFieldChange
     * routes to onChangeToolbar.
     */
    private ActivityEmailChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow the super call, because the toolbar field is only assigned there.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any earlier bits with 0x2 so hasPendingBindings turns true, and invalidates the
     * toolbar as well so both rebind on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits under the lock first, then asks the toolbar, so pending work in either
     * one reports true.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Stores nothing and returns true whatever variableId holds.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the bits under the lock before cascading, so a change arriving after the reset sets
     * fresh bits instead of being wiped.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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
