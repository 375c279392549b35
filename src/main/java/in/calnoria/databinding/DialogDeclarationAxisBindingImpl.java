/*
 * Concrete binding for dialog_declaration_axis that looks up its views once and tracks a single
 * dirty flag. The public constructor has mapBindings fill a seven-slot array using sViewsWithIds.
 * The private constructor casts those slots into the parent's fields and marks the binding dirty.
 * With no variables or expressions, executeBindings only resets the flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class DialogDeclarationAxisBindingImpl extends DialogDeclarationAxisBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root ConstraintLayout, so ids start at 1; six ids plus the root give
        // the size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.termsLayout, 1);
        sViewsWithIds.put(R.id.check_box, 2);
        sViewsWithIds.put(R.id.tvAdharTitle, 3);
        sViewsWithIds.put(R.id.tv_aadharConcent, 4);
        sViewsWithIds.put(R.id.constraintBottom, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }
    /**
     * Starts with all bits set so the binding reads as dirty before the first invalidateAll; every
     * access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    public DialogDeclarationAxisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object _variable, int variableId) {
        // No observed fields are registered, so nothing here ever asks for a rebind.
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
        // Runs outside the lock; requestRebind asks the library to call executeBindings later.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
    private DialogDeclarationAxisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor order: slot 6 submit button, 2 check box, 5
        // bottom layout, 1 terms layout, 4 consent text, 3 title.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (CheckBox) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoBoldTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag set on the root by the layout file before setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value dropped, as this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
