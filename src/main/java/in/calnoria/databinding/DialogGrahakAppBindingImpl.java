/*
 * Builds the concrete binding for dialog_grahak_app. mapBindings fills an eight-slot array using
 * the id table. The private constructor casts slots 1 to 7 into the seven superclass view fields
 * and keeps slot 0 as the root RelativeLayout. With no variables or observed fields, the binding
 * work reduces to mDirtyFlags, which invalidateAll raises, hasPendingBindings checks and
 * executeBindings clears.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogGrahakAppBindingImpl extends DialogGrahakAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.layBottom, 4);
        sViewsWithIds.put(R.id.btn_credit_checkbox, 5);
        sViewsWithIds.put(R.id.layShare, 6);
        sViewsWithIds.put(R.id.btnStartCapture, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogGrahakAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogGrahakAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameter list, not slot order: the checkbox in
        // slot 5 comes first and the scroll view in slot 1 comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, so executeBindings still runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and object without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the all-ones start value to bit 0x1; only the non-zero test in
            // hasPendingBindings depends on it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
