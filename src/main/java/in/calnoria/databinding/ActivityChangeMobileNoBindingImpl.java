/*
 * Turns the inflated mobile-number form into a 9-slot array, casts the slots into the typed
 * fields, and keeps the included toolbar binding in step. The static tables tell mapBindings which
 * slot each view fills, the private constructor casts the slots, and invalidateAll schedules the
 * first pass. Dirty bits live in one long guarded by this object's lock. executeBindings clears
 * those bits and runs only the toolbar's bindings, since the layout has no variables.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;

import in.calnoria.R;

public class ActivityChangeMobileNoBindingImpl extends ActivityChangeMobileNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Covers slots 0 to 8. Slot 0, the root, contains the toolbar include, whose binding is
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar"},
            new int[] {1},
            new int[] {R.layout.csp_toolbar});
        // Slots 2 to 8 are found by id. Slot 0 has no entry here and is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_layout, 2);
        sViewsWithIds.put(R.id.existing_mobile_et, 3);
        sViewsWithIds.put(R.id.new_Mobile_et, 4);
        sViewsWithIds.put(R.id.pan_info_txt, 5);
        sViewsWithIds.put(R.id.pan_no, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.proceed, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityChangeMobileNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must be at least one more than the highest slot used, and the highest here is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangeMobileNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar as id 0. For example, slot 3 becomes
        // existingMobileEt and slot 6 becomes panNo.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (TextInputEditText) bindings[6]
            , (AppCompatButton) bindings[8]
            , (CspToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag was only needed to locate it, so it is cleared.
        this.mboundView0.setTag(null);
        // Makes the toolbar's change notices arrive here as local field 0.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is set. Since the constructor calls this, mDirtyFlags holds 2 once
            // construction ends.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the toolbar.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // This is the only local field, matching the count of 1. Any other id returns
                // false.
                return onChangeToolbar((CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CspToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. A single-property change returns false.
        if (fieldId == in.calnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored, though true is returned for any
            // variableId.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before binding, so a change during the pass leaves bits set that
            // hasPendingBindings will report.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has no bound expressions of its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
