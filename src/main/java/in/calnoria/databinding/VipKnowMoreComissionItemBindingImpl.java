/*
 * Maps the inflated item's views into an array and tracks pending work in a two-bit dirty mask. On
 * each rebind it reads the commission's value string and passes it to two static helpers that fill
 * the amount and commission text views. setCommission, or setVariable with id 13, sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the lock before
 * it touches any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class VipKnowMoreComissionItemBindingImpl extends VipKnowMoreComissionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The heading table has an id but no expression, so it gets slot 3, after the root (0) and
        // the two bound text views (1 and 2) that the constructor casts.
        sViewsWithIds.put(R.id.table_heading_layout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VipKnowMoreComissionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 4-slot array, one slot for each index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipKnowMoreComissionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        this.txtCommission.setTag(null);
        // Stores this binding on the root view, after the mapped views' tags are cleared, so a
        // later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first pass, so the text views are filled even if no commission is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 on its own still passes the 0x3 test in
                // executeBindings, so both views refresh.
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
        // 13 is the same id that setCommission reports through notifyPropertyChanged.
        if (13 == variableId) {
            setCommission((spice.mudra.vip.model.CommissionTableData) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommission(@Nullable spice.mudra.vip.model.CommissionTableData Commission) {
        this.mCommission = Commission;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a set that arrives during this pass raises a bit again
            // and gets its own rebind.
            mDirtyFlags = 0;
        }
        spice.mudra.vip.model.CommissionTableData commission = mCommission;
        java.lang.String commissionValue = null;

        // For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, which is nonzero;
        // after setCommission it is 0x1 and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null commission, commissionValue stays null and both helpers still
                    // receive it.
                    if (commission != null) {
                        // read Commission.value
                        commissionValue = commission.getValue();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both helpers get the same raw value string and format it for their own view.
            spice.mudra.vip.model.BenifitsResponseKt.addCommissionSlab(this.txtAmount, commissionValue);
            spice.mudra.vip.model.BenifitsResponseKt.addCommission(this.txtCommission, commissionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Commission
        flag 1 (0x2L): null
    flag mapping end*/
}
