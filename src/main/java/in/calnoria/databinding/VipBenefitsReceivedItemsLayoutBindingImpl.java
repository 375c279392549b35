/*
 * Fills a received-benefit row from one BenefitsEarned: the image view gets its imageUrl and the
 * text view gets its benefit text, through BenifitsResponseKt helpers. The constructor maps three
 * tagged views, clears their tags, and calls invalidateAll so that a first pass runs with null
 * values. setBenefitsEarned or setVariable with id 7 stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and zeroes the flags under the lock before touching
 * views, so a setter racing the pass schedules another one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.vip.model.BenefitsEarned;
import spice.mudra.vip.model.BenifitsResponseKt;

public class VipBenefitsReceivedItemsLayoutBindingImpl extends VipBenefitsReceivedItemsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so each of the three slots is filled from a layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipBenefitsReceivedItemsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipBenefitsReceivedItemsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.imgPrize.setTag(null);
        // The root container is kept only so that its tag can be cleared. No value is bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPrize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone, which still passes the 0x3 test in
                // executeBindings and forces a full rebind.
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
        // Returns false because no bound field is observed, so changes inside a BenefitsEarned
        // reach the views only through another setBenefitsEarned call.
        return false;
    }

    @Override
    public void setBenefitsEarned(@Nullable BenefitsEarned BenefitsEarned) {
        this.mBenifitsEarned = BenefitsEarned;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7 is ignored, and false is returned so that the caller knows the
        // variable does not belong to this layout.
        if (7 == variableId) {
            setBenefitsEarned((BenefitsEarned) variable);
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
        java.lang.String benifitsEarnedBenefit = null;
        java.lang.String benifitsEarnedImageUrl = null;
        BenefitsEarned benifitsEarned = mBenifitsEarned;

        // For example, flags 0x1 from the setter give 0x1 & 0x3 = 1, so both getters are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // When benifitsEarned is null, both strings stay null and are still passed to the
                // helpers below.
                if (benifitsEarned != null) {
                    // read benifitsEarned.benefit
                    benifitsEarnedBenefit = benifitsEarned.getBenefit();
                    // read benifitsEarned.imageUrl
                    benifitsEarnedImageUrl = benifitsEarned.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BenifitsResponseKt.addImage(this.imgPrize, benifitsEarnedImageUrl);
            BenifitsResponseKt.addDescText(this.txtPrize, benifitsEarnedBenefit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benifitsEarned
        flag 1 (0x2L): null
    flag mapping end*/
}
