/*
 * Connects the VIP plan success screen's layout to a binding object with typed references to nine
 * views found by id, plus the root constraint layout kept privately. There are no variables or
 * observed fields, so a binding pass only clears the dirty flag. The public constructor maps the
 * inflated tree into a ten-slot array and hands it to the private constructor. That constructor
 * passes the slots to the superclass in its own parameter order, tags the root and schedules the
 * first pass.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVipPlanSuccessBindingImpl extends ActivityVipPlanSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each resource id maps to its slot in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so the ids take slots 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.constraintMembership, 1);
        sViewsWithIds.put(in.calnoria.R.id.imgSpiceVip, 2);
        sViewsWithIds.put(in.calnoria.R.id.imgBlowLine, 3);
        sViewsWithIds.put(in.calnoria.R.id.txtWelcome, 4);
        sViewsWithIds.put(in.calnoria.R.id.ConstrExclusiveMember, 5);
        sViewsWithIds.put(in.calnoria.R.id.vipNudgeIcon, 6);
        sViewsWithIds.put(in.calnoria.R.id.txtSuccess, 7);
        sViewsWithIds.put(in.calnoria.R.id.imgTopNodge, 8);
        sViewsWithIds.put(in.calnoria.R.id.imgVipSuccess, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipPlanSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVipPlanSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are picked out of order because the superclass takes views in its own
        // parameter order; for example, its first view is slot 5, the one mapped from
        // ConstrExclusiveMember.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it; invalidateAll narrows it to the single 0x1 bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
