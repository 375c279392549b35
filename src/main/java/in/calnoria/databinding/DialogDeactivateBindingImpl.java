/*
 * Concrete binding for dialog_deactivate that looks up the layout's views once and then tracks
 * whether a rebind is pending. The public constructor passes the root to mapBindings, which fills
 * a seven-slot array from sViewsWithIds. The private constructor then casts each slot into the
 * parent's fields. The binding has no variables or expressions, so executeBindings only clears the
 * dirty flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public class DialogDeactivateBindingImpl extends DialogDeactivateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root view, so ids start at 1, and six ids plus the root give the
        // array size of 7.
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.spnReason, 3);
        sViewsWithIds.put(R.id.remarks, 4);
        sViewsWithIds.put(R.id.btnDeactivate, 5);
        sViewsWithIds.put(R.id.ll_notNow, 6);
    }
    /**
     * Starts with all bits set, so the binding counts as dirty before the first invalidateAll;
     * every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    public DialogDeactivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object _variable, int variableId) {
        // The local field count is 0, so there are no observed fields and no change ever asks for
        // a rebind.
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind asks the library to run executeBindings later.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag is what makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
    private DialogDeactivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers: 5 button, 6
        // not-now layout, 1 relative, 4 remarks, 3 spinner, 2 heading.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[4]
            , (Spinner) bindings[3]
            , (RobotoBoldTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag set on the root by the layout file; setRootTag then stores this binding
        // on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value discarded, since this binding stores no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
