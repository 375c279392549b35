/*
 * Shows one CriteriaData as a prize row: the image view gets its imageUrl through
 * BenifitsResponseKt.addImage, and the text view gets its prizeName through
 * TextViewBindingAdapter.setText. The constructor maps three tagged slots, clears their tags and
 * calls invalidateAll, so the first pass runs with null values. setCriteriaData or setVariable
 * with id 14 stores the object, sets bit 0x1 and requests a rebind. executeBindings drains the
 * flags under the lock before touching views, so a setter racing a pass schedules another one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.vip.model.BenifitsResponseKt;
import spice.mudra.vip.model.CriteriaData;

public class VipEligibilityCriteriaPrizeItemsBindingImpl extends VipEligibilityCriteriaPrizeItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id, so the three slots are all filled from tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipEligibilityCriteriaPrizeItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipEligibilityCriteriaPrizeItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.imgPrize.setTag(null);
        // The root ConstraintLayout in slot 0 is kept only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPrize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 in place of any earlier bits, and that alone passes the 0x3 mask in
                // executeBindings.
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
        // Returns false because nothing inside CriteriaData is observed, so changes need a fresh
        // setCriteriaData call to reach the views.
        return false;
    }

    @Override
    public void setCriteriaData(@Nullable CriteriaData CriteriaData) {
        this.mCriteriaData = CriteriaData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids are refused with false, and the binding is left unchanged.
        if (14 == variableId) {
            setCriteriaData((CriteriaData) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String criteriaDataImageUrl = null;
        java.lang.String criteriaDataPrizeName = null;
        CriteriaData criteriaData = mCriteriaData;

        // For example, flags 0x1 from setCriteriaData give 0x1 & 0x3 = 1, so both getters are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
                // When criteriaData is null, both strings stay null and are still passed to the
                // image helper and setText.
                if (criteriaData != null) {
                    // read criteriaData.imageUrl
                    criteriaDataImageUrl = criteriaData.getImageUrl();
                    // read criteriaData.prizeName
                    criteriaDataPrizeName = criteriaData.getPrizeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BenifitsResponseKt.addImage(this.imgPrize, criteriaDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrize, criteriaDataPrizeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): criteriaData
        flag 1 (0x2L): null
    flag mapping end*/
}
