/*
 * Maps the views of a bottom-sheet layout onto the fields of
 * BottomSheetTechnicalIssueAtBankBinding and tracks whether a rebind is pending. The static table
 * tells mapBindings which array slot each view ID fills, and the private constructor passes those
 * slots to the parent. The layout has no variables, so setVariable stores nothing and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BottomSheetTechnicalIssueAtBankBindingImpl extends BottomSheetTechnicalIssueAtBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID is paired with its slot in the bindings array; slot 0 is left out because it
        // holds the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_bank_, 4);
        sViewsWithIds.put(R.id.relView1, 5);
        sViewsWithIds.put(R.id.vc_c, 6);
        sViewsWithIds.put(R.id.tvAn, 7);
        sViewsWithIds.put(R.id.tvAdhikariNamev, 8);
        sViewsWithIds.put(R.id.tvai, 9);
        sViewsWithIds.put(R.id.tvAdhikariIdV, 10);
        sViewsWithIds.put(R.id.relViewBtm, 11);
        sViewsWithIds.put(R.id.btnCancel, 12);
        sViewsWithIds.put(R.id.vc, 13);
        sViewsWithIds.put(R.id.btnApply, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BottomSheetTechnicalIssueAtBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, the root plus the 14 IDs above, so this size must grow with any
        // new ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetTechnicalIssueAtBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order: slot 14
        // (R.id.btnApply) comes first and is cast to AppCompatButton, so a slot and its cast must
        // change together. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[14]
            , (TextView) bindings[12]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (RobotoMediumTextView) bindings[10]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoRegularTextView) bindings[9]
            , (View) bindings[13]
            , (View) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag (0x1), so hasPendingBindings reports true until
                // executeBindings clears it.
                mApplyDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mApplyDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, the id is ignored and true is returned for every id.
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
            // No view takes a bound value, so resetting the flag under the lock that invalidateAll
            // also uses is the whole job.
            mApplyDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mApplyDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
