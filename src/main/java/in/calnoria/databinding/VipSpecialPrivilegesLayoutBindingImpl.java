/*
 * Implements the Benefits binding for the special-privileges layout, filling the scholarship image
 * and the bold header text from one Benefits object. setBenefits or setVariable with id 6 stores
 * the object, sets bit 0 and requests a rebind. invalidateAll sets the flags to 2. executeBindings
 * clears the flags under the lock. When the 0x3 mask matches, it reads the header and the
 * privilege image from the object, using null for both if the object is null. It then calls
 * addImage and addHeader. Three more views are located by resource id and exposed but never
 * written here.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.calnoria.R;

import spice.mudra.vip.model.BenifitsResponseKt;

public class VipSpecialPrivilegesLayoutBindingImpl extends VipSpecialPrivilegesLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id into slots 3, 4 and 5. Slots 0 to 2 (root, image, header)
        // come from view tags.
        sViewsWithIds.put(R.id.constraintClaim, 3);
        sViewsWithIds.put(R.id.txtHowToClaim, 4);
        sViewsWithIds.put(R.id.imgArrow, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: benefits changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public VipSpecialPrivilegesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count: three views found by tag plus three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipSpecialPrivilegesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which view each parent field receives. For example, slot 1 is
        // imgScholarship and slot 2 is txtKidsScholarship.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        // Only the views that were located by tag have their tags cleared. The views found by id
        // are left as they are.
        this.imgScholarship.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtKidsScholarship.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to rebind everything, because executeBindings tests the
                // 0x3 mask.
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
        // No observable fields are registered, since the local field count is 0.
        return false;
    }
    @Override
    public void setBenefits(@Nullable spice.mudra.vip.model.Benefits Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6, the same id that setVariable matches.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id leaves mBenefits unchanged and returns false.
        if (6 == variableId) {
            setBenefits((spice.mudra.vip.model.Benefits) variable);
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
            // Taking the snapshot and clearing it together under the lock means a concurrent
            // setBenefits re-marks the flags instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header and the image default to null, so a null benefits object reaches both
        // adapters as null values rather than being skipped.
        java.lang.String benefitsHeader = null;
        spice.mudra.vip.model.Benefits benefits = mBenefits;
        java.lang.String benefitsPreviledgeImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (benefits != null) {
                    // read benefits.header
                    benefitsHeader = benefits.getHeader();
                    // read benefits.previledgeImage
                    benefitsPreviledgeImage = benefits.getPreviledgeImage();
                }
        }
        // This repeats the same mask test, so the adapters run exactly when the values above were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            BenifitsResponseKt.addImage(this.imgScholarship, benefitsPreviledgeImage);
            BenifitsResponseKt.addHeader(this.txtKidsScholarship, benefitsHeader);
        }
    }
}
