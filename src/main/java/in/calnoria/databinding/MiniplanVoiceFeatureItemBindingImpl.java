/*
 * Implements the feature row binding. The constructor maps the root container and the text view
 * through their binding tags, clears those tags, and marks a full pass as due. setTerms or
 * setVariable store a Terms value and flag it. executeBindings copies and clears the flags under
 * the lock, then writes the feature text into txtPlanInfo whenever either bit was set. A value set
 * between passes is applied by the next scheduled pass or by executePendingBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import spice.mudra.miniplans.model.Terms;
import spice.mudra.utils.RobotoRegularTextView;

public class MiniplanVoiceFeatureItemBindingImpl extends MiniplanVoiceFeatureItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, views are found through binding tags only. That gives two slots: the root in
     * slot 0 and txtPlanInfo in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public MiniplanVoiceFeatureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MiniplanVoiceFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RobotoRegularTextView) bindings[1]
            );
        // The root container has no public field, so it is kept here privately. Its binding tag
        // and the text view's tag are cleared because mapping is done.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPlanInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. setTerms ORs in bit 0, which gives 0x3 before the
                // first pass.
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
        // 68 matches the id that setTerms passes to notifyPropertyChanged. Other ids return false
        // and leave mTerms as it was.
        if (68 == variableId) {
            setTerms((Terms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerms(@Nullable Terms Terms) {
        // The value is stored before the flag is set, so the pass that follows reads it.
        this.mTerms = Terms;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock. A setTerms during the pass raises a new bit
            // and calls requestRebind, so the next pass applies it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Terms terms = mTerms;
        String termsFeature = null;

        // Either bit rebuilds the text. For example, flags are 0x1 after only a setTerms, 0x2
        // after invalidateAll, and 0x3 after both. Flags of 0 skip the view entirely.
        if ((dirtyFlags & 0x3L) != 0) {
                if (terms != null) {
                    termsFeature = terms.getFeature();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null terms leaves termsFeature null, which is passed on as null text.
            TextViewBindingAdapter.setText(this.txtPlanInfo, termsFeature);
        }
    }
    // bit 0: terms changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
