/*
 * Binds one option object to a single RadioButton row. setNode stores the option and marks bit 0x1
 * dirty, invalidateAll marks bit 0x2, and both call requestRebind so that the library later runs
 * executeBindings. executeBindings takes the dirty flags and clears them under the object's lock,
 * then copies the option's selected state and text onto the radio button. mapBindings puts the
 * root LinearLayout in slot 0 and the radio button in slot 1.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import spice.mudra.aob_for_distributor.models.ModelAobQuesAns;

public class AobRowQuesTypeRadioBindingImpl extends AobRowQuesTypeRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // bit 0x1: node changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1;

    public AobRowQuesTypeRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree with no id map or includes. Slot 0
        // is the root and slot 1 is the radio button passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AobRowQuesTypeRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdTvh.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first bind, so the row shows an unchecked
        // button with null text until a node is set.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // notifyPropertyChanged in setNode raises this same id. Any other id returns false. A
        // value of another type for this id fails the cast with ClassCastException.
        if (41 == variableId) {
            setNode((ModelAobQuesAns.PayLoad.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelAobQuesAns.PayLoad.Option Node) {
                this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading the flags and zeroing them in one locked step keeps a setNode that arrives
            // during the bind from being lost. Its bit is set again and it triggers another pass.
            mDirtyFlags = 0;
        }
        boolean RdCheck = false;
        String RdText = null;
        ModelAobQuesAns.PayLoad.Option Node = this.mNode;
        // The mask 0x3 covers both bits. After invalidateAll and then setNode the flags are 0x3,
        // and one pass handles both.
        if (((dirtyFlags & 0x3L) != 0)) {
                // With a null node the defaults stay in place, so the button is unchecked and its
                // text is set to null.
                if (Node != null) {
                    RdCheck = Node.isSelected();
                    RdText = Node.getText();
                }

            CompoundButtonBindingAdapter.setChecked(this.rdTvh, RdCheck);
            TextViewBindingAdapter.setText(this.rdTvh, RdText);
        }
    }
}
