/*
 * Connects the views of the refund-eligibility layout to the typed fields declared in
 * FragmentEligibleForRefundBinding. The public constructor has mapBindings walk the inflated tree
 * and fill a seven-slot array, putting each view in the slot that sViewsWithIds gives its id and
 * the root in slot 0. The private constructor then casts those slots into the fields. The layout
 * has no variables, observable fields or expressions, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class FragmentEligibleForRefundBindingImpl extends FragmentEligibleForRefundBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root, so the array size of 7 given to
        // mapBindings is these six views plus the root.
        sViewsWithIds.put(R.id.relMobile, 1);
        sViewsWithIds.put(R.id.imgMobileNumber, 2);
        sViewsWithIds.put(R.id.tilMobileNumber, 3);
        sViewsWithIds.put(R.id.mobileNo, 4);
        sViewsWithIds.put(R.id.newuser_login_layout, 5);
        sViewsWithIds.put(R.id.proceed, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEligibleForRefundBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private FragmentEligibleForRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means no observable fields are tracked. Arguments follow the base constructor's
        // parameter order, not slot order: slot 2 becomes imgMobileNumber and slot 1 becomes
        // relMobile. A view whose real type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextInputEditText) bindings[4]
                , (LinearLayout) bindings[5]
                , (RobotoMediumTextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (TextInputLayout) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's plain tag now that mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts as all ones because the initializer runs right after super returns; invalidateAll
     * then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because there are no
            // included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the flag, so
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
