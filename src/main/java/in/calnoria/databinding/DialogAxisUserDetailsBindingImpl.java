/*
 * Binds the user-details dialog layout. A static table assigns seven view ids the slots 1 to 7,
 * mapBindings gathers those views plus the ConstraintLayout root (slot 0) into one array, and the
 * constructor hands them to the parent's typed fields. The layout has no binding variables or
 * observed fields, so the single dirty bit only tracks whether a rebind is pending, and
 * executeBindings only resets it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogAxisUserDetailsBindingImpl extends DialogAxisUserDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order, not field order. axisUserLayout takes slot 1 but is
        // the second constructor argument.
        sViewsWithIds.put(R.id.axisUserLayout, 1);
        sViewsWithIds.put(R.id.textGetStarted, 2);
        sViewsWithIds.put(R.id.aadharImg, 3);
        sViewsWithIds.put(R.id.textReceived, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
        sViewsWithIds.put(R.id.textCancel, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * An initial value of -1 makes the binding count as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;
    public DialogAxisUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids mapped to 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAxisUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor. For example, slot 3 comes first
        // because aadharImg is the parent's first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Because there are no variables, that pass only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without keeping the value, because there are no variables to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // clears all the dirty flags
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, because no observable fields are registered.
        return false;
    }
}
