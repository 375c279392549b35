/*
 * Binds the add-customer layout's views into typed fields and has no data variables or
 * expressions, so its binding work reduces to one dirty bit. The static table gives each view id a
 * slot in the array that mapBindings fills from the root view. The public constructor builds that
 * array and passes it to the private one, which hands the slots to the superclass fields, clears
 * the root's tag and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags and touch it only under the instance lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class LayoutAddCustomerBindingImpl extends LayoutAddCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot that view takes in the bindings array, and slot 0 is kept for the
        // root, so the indices run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layTop, 1);
        sViewsWithIds.put(R.id.ivUser, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.cl_name, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.textInputName, 6);
        sViewsWithIds.put(R.id.ed_name, 7);
        sViewsWithIds.put(R.id.relViewBtm, 8);
        sViewsWithIds.put(R.id.btnGoBack, 9);
        sViewsWithIds.put(R.id.vc, 10);
        sViewsWithIds.put(R.id.btnSave, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is root slot 0 plus the eleven slots 1 to 11 mapped above, so a new mapped
        // view also needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases. The slot order must match the superclass constructor's parameters: for example,
        // slot 9 becomes the first button and slot 11 the second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Slot 0 always holds the root view that was passed in, so the cast relies on that view
        // being a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding, so later lookups on that view can find it.
        setRootTag(root);
        // This replaces the all-ones starting value with the single flag and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and hasPendingBindings reports true
                // until executeBindings sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write to views, so a pass only clears the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
