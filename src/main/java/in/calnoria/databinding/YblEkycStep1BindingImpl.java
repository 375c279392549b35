/*
 * Concrete binding for ybl_ekyc_step1, a layout with no variables or expressions: it finds the
 * views once and then runs an empty rebind cycle. The static id table assigns each view a slot.
 * ViewDataBinding.mapBindings walks the root and fills a 16-slot array, with slot 0 for the root
 * LinearLayout and slots 1 to 15 for the views with ids. The private constructor then casts each
 * slot into the parent's fields. The only mutable state is mDirtyFlags, guarded by
 * synchronized(this), and it just switches between set and cleared because executeBindings has
 * nothing to write.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class YblEkycStep1BindingImpl extends YblEkycStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must equal the bindings[] index the constructor reads for that view.
        // For example, tvStep1 is put at slot 1 and passed as bindings[1]. A mismatch would cast
        // the wrong view, throwing ClassCastException or wiring up the wrong widget.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStep1, 1);
        sViewsWithIds.put(R.id.tlFullName, 2);
        sViewsWithIds.put(R.id.edFullName, 3);
        sViewsWithIds.put(R.id.tlDOB, 4);
        sViewsWithIds.put(R.id.edDOB, 5);
        sViewsWithIds.put(R.id.spnBankDeposit, 6);
        sViewsWithIds.put(R.id.physicalTittle, 7);
        sViewsWithIds.put(R.id.tlMobile, 8);
        sViewsWithIds.put(R.id.edMobile, 9);
        sViewsWithIds.put(R.id.tlPancard, 10);
        sViewsWithIds.put(R.id.edPancard, 11);
        sViewsWithIds.put(R.id.tlShopName, 12);
        sViewsWithIds.put(R.id.edShopName, 13);
        sViewsWithIds.put(R.id.tvNotes, 14);
        sViewsWithIds.put(R.id.btnStartCapture, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public YblEkycStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root view plus the 15 entries in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private YblEkycStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so
        // btnStartCapture reads bindings[15] and edDOB reads bindings[5]. The local field count is
        // 0 because no observable is bound.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then records this binding on the root view, so later lookups on that root
        // find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag under the lock; with no variables, no view is ever written.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing, because 0x1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, so callers get true even for ids this layout
        // does not declare.
        boolean variableSet = true;
        return variableSet;
    }
}
