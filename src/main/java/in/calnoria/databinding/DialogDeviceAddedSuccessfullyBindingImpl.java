/*
 * Concrete binding for dialog_device_added_successfully that looks up the layout's views once and
 * tracks whether a rebind is pending. The public constructor has mapBindings fill an eight-slot
 * array from sViewsWithIds. The private constructor casts the slots into the parent's fields and
 * marks everything dirty. The binding has no variables, so executeBindings only resets the dirty
 * flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class DialogDeviceAddedSuccessfullyBindingImpl extends DialogDeviceAddedSuccessfullyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so ids run from 1 to 7; seven ids plus the root
        // give the size 8.
        sViewsWithIds.put(R.id.textTitleHeader, 1);
        sViewsWithIds.put(R.id.imgDevice, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textDeviceId, 4);
        sViewsWithIds.put(R.id.textDeviceMsg, 5);
        sViewsWithIds.put(R.id.llAgree, 6);
        sViewsWithIds.put(R.id.textCancel, 7);
    }
    /**
     * Starts with all bits set so the binding reads as dirty before the first invalidateAll; every
     * access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    public DialogDeviceAddedSuccessfullyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object _variable, int variableId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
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
        // Outside the lock; requestRebind asks the library to run executeBindings later.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that happens, so hasPendingBindings then returns false.
            mDirtyFlags = 0L;
        }
    }
    private DialogDeviceAddedSuccessfullyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor, not slot order: 2 image, 6 agree button, 7
        // cancel, 4 device id, 5 message, 3 title, 1 header.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatButton) bindings[6]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag set on the root by the layout file; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value ignored, since no variables are stored here.
        boolean variableSet = true;
        return variableSet;
    }
}
