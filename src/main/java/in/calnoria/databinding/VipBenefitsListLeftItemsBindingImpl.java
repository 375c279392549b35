/*
 * Fills the left benefit row from a Benefits object: the header goes to txtKidsScholarship through
 * addHeader and the image to imgBenefit through addImage. setBenefits sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears both bits under the lock and
 * rewrites the two views if either was set. Six slots are resolved, three through the id table and
 * three without it.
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

public class VipBenefitsListLeftItemsBindingImpl extends VipBenefitsListLeftItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3–5 come from ids. Slots 0–2 (root, header text, image) are found without an
        // id, and the constructor clears exactly those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerYourClaim, 3);
        sViewsWithIds.put(R.id.txtKnowMore, 4);
        sViewsWithIds.put(R.id.guidelineBenefits, 5);
    }

    public VipBenefitsListLeftItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest index used in the id table plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipBenefitsListLeftItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            );
        this.constraintMain.setTag(null);
        this.imgBenefit.setTag(null);
        this.txtKidsScholarship.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting the flags at 0x2 makes the first pass run: 0x2 & 0x3 is nonzero, so
                // both helpers run even if setBenefits was never called.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id that setBenefits reports through notifyPropertyChanged; any other id
        // returns false.
        if (6 == variableId) {
            setBenefits((Benefits) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefits(@Nullable Benefits Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit so it is not lost by this update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setBenefits that arrives after this point schedule
            // another pass with its own bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.vip.model.Benefits benefits = mBenefits;
        java.lang.String benefitsHeader = null;
        java.lang.String benefitsImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When benefits is null, the header and image both stay null, so addImage and
                // addHeader are still called but receive nulls.
                if (benefits != null) {
                    // read benefits.header
                    benefitsHeader = benefits.getHeader();
                    // read benefits.image
                    benefitsImage = benefits.getImage();
                }
        }
        // Same mask as above, so the getters run and the two views are written together or not at
        // all.
        if ((dirtyFlags & 0x3L) != 0) {
            BenifitsResponseKt.addImage(this.imgBenefit, benefitsImage);
            BenifitsResponseKt.addHeader(this.txtKidsScholarship, benefitsHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
