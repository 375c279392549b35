/*
 * Concrete binding for activity_accdtl: it assigns each view id a slot, lets mapBindings fill an
 * 18-slot array from the inflated tree, and casts the slots into the superclass fields in that
 * class's own argument order. No variables or observable fields are bound, so the only state is a
 * dirty flag that invalidateAll sets, hasPendingBindings reports, and executeBindings clears.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAccdtlBindingImpl extends ActivityAccdtlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 17 and slot 0 is the root, hence 18 in mapBindings. Example:
        // R.id.inActiveAccVerify_btn maps to 15, so bindings[15] becomes inActiveAccVerifyBtn, the
        // seventh view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accdetail, 1);
        sViewsWithIds.put(R.id.bank_image, 2);
        sViewsWithIds.put(R.id.bank_name, 3);
        sViewsWithIds.put(R.id.primary_text, 4);
        sViewsWithIds.put(R.id.acc_no, 5);
        sViewsWithIds.put(R.id.ifsc_code, 6);
        sViewsWithIds.put(R.id.remark_layout, 7);
        sViewsWithIds.put(R.id.remark_text, 8);
        sViewsWithIds.put(R.id.remark_info, 9);
        sViewsWithIds.put(R.id.non_primaryacc, 10);
        sViewsWithIds.put(R.id.remove_acc_btn, 11);
        sViewsWithIds.put(R.id.set_primary_btn, 12);
        sViewsWithIds.put(R.id.inActiveAcc, 13);
        sViewsWithIds.put(R.id.inActiveAccremove_acc_btn, 14);
        sViewsWithIds.put(R.id.inActiveAccVerify_btn, 15);
        sViewsWithIds.put(R.id.primaryacc, 16);
        sViewsWithIds.put(R.id.remove_acc_btn_primary, 17);
    }
    /**
     * Starts nonzero so a pass counts as pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAccdtlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccdtlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass's alphabetical argument order; accNo is
        // first but sits in slot 5. A view whose real class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        // The root here is a RelativeLayout, taken from slot 0 after the superclass constructor
        // has run.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // that view again.
        setRootTag(root);
        // Makes the first executePendingBindings run executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a pass just clears the flag under the lock shared with
                // invalidateAll.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observable fields registered, field events never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
