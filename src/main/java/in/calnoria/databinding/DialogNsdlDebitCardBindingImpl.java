/*
 * Implements the debit card dialog binding, which has no binding expressions. The constructor maps
 * five slots, the root plus four views with ids, and the dirty flags only record whether a pass is
 * pending. executeBindings just clears those flags, so mStatus is kept but never written to any
 * view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class DialogNsdlDebitCardBindingImpl extends DialogNsdlDebitCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Slots 1 to 4 hold the views with ids; slot 0 is the root ConstraintLayout kept as
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCross, 1);
        sViewsWithIds.put(R.id.textGetStarted, 2);
        sViewsWithIds.put(R.id.textYes, 3);
        sViewsWithIds.put(R.id.textNo, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogNsdlDebitCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNsdlDebitCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which is why onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoMediumTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1 and schedules one pass, which only clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 36 is the only property id this binding accepts, routed to setMStatus; any other id
        // returns false.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status mStatus) {
        // Stores the value without setting a dirty bit or notifying, and executeBindings reads
        // nothing from it.
        this.mStatus = mStatus;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
