/*
 * Concrete binding for bts_payu_live_banks, a layout with no variables or expressions. The
 * constructor locates seven views by id or tag, hands six to the base class, clears the root's tag
 * and schedules a pass. That pass only resets the single dirty bit, which hasPendingBindings reads
 * under the same lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BtsPayuLiveBanksBindingImpl extends BtsPayuLiveBanksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are filled by id, and slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.tv_h1, 2);
        sViewsWithIds.put(R.id.tv_sh, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.rv_banks, 5);
        sViewsWithIds.put(R.id.tvNorecord, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BtsPayuLiveBanksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BtsPayuLiveBanksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (cancel, relative, rvBanks, tvH1,
        // tvNorecord, tvSh), so the slot indices are not ascending.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared once it is referenced.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so assigning it marks a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a pass is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id reports success, yet nothing is stored, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
