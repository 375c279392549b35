/*
 * Concrete binding that copies spProductTypes into textThird. The setter stores the string, sets
 * dirty bit 0 and schedules a rebind, while invalidateAll sets bit 1. executeBindings takes the
 * flags and clears them under the lock, then writes the text when either bit is set. Every read
 * and write of the flags is synchronized on the binding itself.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import spice.mudra.utils.RobotoRegularTextView;

public class FullPpiProductTypeItemBindingImpl extends FullPpiProductTypeItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0 means the string changed and bit 1 means a full refresh was requested. Starting with
     * all bits set keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FullPpiProductTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: slot 0 is the root LinearLayout and slot 1 is the text view.
        // With no id table, both are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FullPpiProductTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RobotoRegularTextView)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the tags used to find these views while mapping, so the markers don't stay on the
        // views.
        this.mboundView0.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 outright, which also drops a pending bit 0; bit 1 alone still causes
            // the text to be rewritten.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (64 == variableId) {
            setSpProductTypes((String)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSpProductTypes(@Nullable String SpProductTypes) {
        this.spProductTypes = SpProductTypes;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String SpProductTypes = this.spProductTypes;
        // The 0x3 mask covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so
        // the text is set even if no string was ever given and the value is null.
        if ((dirtyFlags & 0x3L) != 0L)
            TextViewBindingAdapter.setText(this.textThird, SpProductTypes);
    }
}
