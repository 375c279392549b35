/*
 * Pushes a single nullable String, the feature, into the image view and the bold text view of a
 * row whose root is a RelativeLayout. The feature reaches the object through setFeature or through
 * setVariable with id 25, and either path sets bit 0 of mDirtyFlags and requests a rebind.
 * invalidateAll overwrites the flags with bit 1. executeBindings takes a snapshot of the flags and
 * clears them under the object's lock. If either bit was set, it hands the feature to
 * addFeatureImage and then to addFeatureValue. The lock guards mDirtyFlags, which is the only
 * mutable state besides the stored feature.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import spice.mudra.vip.model.BenifitsResponseKt;

public class VipPlanFeatureValueItemBindingImpl extends VipPlanFeatureValueItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: feature changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public VipPlanFeatureValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views. Slot 0 is the root, slot 1 is the text view and
        // slot 2 is the image, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipPlanFeatureValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            );
        // Clears the view tags that were used to find these views during mapping.
        this.constraintPlanValue.setTag(null);
        this.imgStatus.setTag(null);
        this.txtVipValue.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first pass binds even if
        // setFeature is never called. In that case both adapters receive a null feature.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so any pending bit 0 is dropped.
                // Bit 1 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 2L;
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
        // Zero local fields are passed to super and the feature is a plain String, so there are no
        // observed fields to react to.
        return false;
    }
    @Override
    public void setFeature(@Nullable String Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any id other than 25 leaves the feature untouched and returns false.
        if (25 == variableId) {
            setFeature((String) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A setFeature call that lands
            // after this point sets its bit again and schedules another pass, so its value is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feature = mFeature;

        // Flags 1 (after setFeature) or 2 (after invalidateAll) both give a nonzero result and
        // rebind. Flags 0 skips the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                BenifitsResponseKt.addFeatureImage(this.imgStatus, feature);
                BenifitsResponseKt.addFeatureValue(this.txtVipValue, feature);
        }
    }
}
