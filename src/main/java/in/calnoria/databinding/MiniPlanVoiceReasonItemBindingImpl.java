/*
 * Implements the reason row binding. The constructor finds the container and radio button through
 * their binding tags and marks a full pass as due. setReason or setVariable then flag a Reasons
 * change. executeBindings reads the flags under the lock, clears them, and copies the reason's
 * text into the radio button when either bit is set. So the order is: set the value, then let the
 * scheduled pass or executePendingBindings apply it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import spice.mudra.miniplans.model.Reasons;

public class MiniPlanVoiceReasonItemBindingImpl extends MiniPlanVoiceReasonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, views are found only by their binding tags. That gives the array size of 2:
     * the root container in slot 0 and the radio button in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public MiniPlanVoiceReasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MiniPlanVoiceReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RadioButton) bindings[1]
            );
        // Mapping is finished, so the layout's binding tags are cleared from both views.
        this.constReason.setTag(null);
        this.txtPlanInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. A later setReason ORs in bit 0, which gives 0x3.
                // The all-ones initial value is replaced here.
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
        // 55 is the same id that setReason passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (55 == variableId) {
            setReason((Reasons) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReason(@Nullable Reasons Reason) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // value. notifyPropertyChanged then informs any registered property-change callbacks.
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
            // The flags are copied and zeroed together under the lock. A setReason that arrives
            // mid-pass therefore raises a fresh bit and a new rebind request instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Reasons reason = mReason;
        String reasonReason = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and after a setReason
        // they are 0x3; either way the text is rebuilt. With flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reason != null) {
                    reasonReason = reason.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null reason leaves reasonReason null, so the button is given null text.
            TextViewBindingAdapter.setText(this.txtPlanInfo, reasonReason);
        }
    }
    // bit 0: reason changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
