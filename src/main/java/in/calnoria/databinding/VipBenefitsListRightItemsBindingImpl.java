/*
 * Binds one Benefits object into a list item: the image view gets the benefit's image and the bold
 * text view gets its header, both through BenifitsResponseKt helpers. The constructor maps the
 * view tree into seven slots, then invalidateAll marks everything dirty and requests a rebind.
 * setBenefits and setVariable store the object, set dirty bit 0x1 and request a rebind.
 * executeBindings then takes and clears the bits under the lock and writes the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.vip.model.Benefits;
import spice.mudra.vip.model.BenifitsResponseKt;

public class VipBenefitsListRightItemsBindingImpl extends VipBenefitsListRightItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 hold views found only by id, while slots 0 to 2 are found by tag. The size
        // 7 passed to mapBindings must exceed the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerYourClaim, 3);
        sViewsWithIds.put(R.id.txtKnowMore, 4);
        sViewsWithIds.put(R.id.guidelineBenefits, 5);
        sViewsWithIds.put(R.id.relImgBenefits, 6);
    }

    public VipBenefitsListRightItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipBenefitsListRightItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            );
        this.constraintMain.setTag(null);
        this.imgBenefit.setTag(null);
        this.txtKidsScholarship.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings writes the views before any Benefits
        // arrives, with a null image and header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1, but 0x2 alone still
                // passes the 0x3 mask.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setBenefits(@Nullable Benefits Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 6 that setVariable accepts, so both routes notify one property.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBenefits((Benefits) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setBenefits during the view
            // writes sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String benefitsImage = null;
        Benefits benefits = this.mBenefits;
        java.lang.String benefitsHeader = null;

        // For example, after setBenefits the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        // After invalidateAll alone the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // When benefits is null, both strings stay null and are still passed to the
                // helpers below.
                if (benefits != null) {
                    // read benefits.image
                    benefitsImage = benefits.getImage();
                    // read benefits.header
                    benefitsHeader = benefits.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BenifitsResponseKt.addImage(this.imgBenefit, benefitsImage);
            BenifitsResponseKt.addHeader(this.txtKidsScholarship, benefitsHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefits
        flag 1 (0x2L): null
    flag mapping end*/
}
