/*
 * Writes an EligibilityCriteria's business and frequency strings into two text views with
 * TextViewBindingAdapter.setText. The table heading and recycler view are only located, never
 * written. The constructor maps five slots, clears the tags of the tagged views and calls
 * invalidateAll. setEligibilityCriteria or setVariable with id 24 stores the value, sets bit 0x1
 * and requests a rebind. executeBindings drains the bits under the lock and then reads both
 * getters only when bit 0x1 or 0x2 is set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.vip.model.EligibilityCriteria;

public class VipEligibilityCriteriaItemsBindingImpl extends VipEligibilityCriteriaItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from view ids, and slots 0 to 2 from tags, so the array size 5 passed
        // to mapBindings covers all of them.
        sViewsWithIds.put(R.id.table_heading_layout, 3);
        sViewsWithIds.put(R.id.llPrize, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VipEligibilityCriteriaItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipEligibilityCriteriaItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the slot numbers: recycler is 4, table is 3, business text is 2 and
        // frequency text is 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TableLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            );
        // The root LinearLayout sits in slot 0 and is held only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBusiness.setTag(null);
        this.txtFrequency.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 over the flags, and that bit alone passes the 0x3 mask in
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
        // No field is observed, so edits inside an EligibilityCriteria show up only after the
        // setter is called again.
        return false;
    }

    @Override
    public void setEligibilityCriteria(@Nullable EligibilityCriteria EligibilityCriteria) {
        this.mEligibilityCriteria = EligibilityCriteria;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 24 that setVariable tests, so the setter and setVariable notify one
        // property.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setEligibilityCriteria((EligibilityCriteria) variable);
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
            // Zeroing inside the lock lets a setter call during the view writes leave a new bit
            // and trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String eligibilityCriteriaFrequency = null;
        java.lang.String eligibilityCriteriaBusiness = null;
        EligibilityCriteria eligibilityCriteria = mEligibilityCriteria;

        // For example, flags 0x1 from the setter or 0x2 from invalidateAll both give a nonzero
        // result against 0x3, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // When eligibilityCriteria is null, both texts stay null and are still passed to
                // setText.
                if (eligibilityCriteria != null) {
                    // read eligibilityCriteria.frequency
                    eligibilityCriteriaFrequency = eligibilityCriteria.getFrequency();
                    // read eligibilityCriteria.business
                    eligibilityCriteriaBusiness = eligibilityCriteria.getBusiness();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals what the view
            // shows, which avoids redundant updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBusiness, eligibilityCriteriaBusiness);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFrequency, eligibilityCriteriaFrequency);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eligibilityCriteria
        flag 1 (0x2L): null
    flag mapping end*/
}
