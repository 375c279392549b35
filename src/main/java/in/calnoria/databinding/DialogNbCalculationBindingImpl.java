/*
 * Builds the concrete binding for dialog_nb_calculation, which only collects views and pushes no
 * data into them. A single static table gives each id'd view a fixed slot in a 23-element array
 * that ViewDataBinding.mapBindings fills, and the private constructor casts each slot into the
 * matching base-class field. With no observed fields, mDirtyFlags only records whether a binding
 * pass is still due, and executeBindings does nothing except clear it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DialogNbCalculationBindingImpl extends DialogNbCalculationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so no slot holds a nested binding.
        sIncludes = null;
        // Slots 1 to 22 go to the id'd views and slot 0 is the root RelativeLayout; the
        // constructor casts by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.tvh_price, 2);
        sViewsWithIds.put(R.id.rel_bank_detail, 3);
        sViewsWithIds.put(R.id.relImage, 4);
        sViewsWithIds.put(R.id.iv_bank, 5);
        sViewsWithIds.put(R.id.tv_bank_name, 6);
        sViewsWithIds.put(R.id.tvAgentId, 7);
        sViewsWithIds.put(R.id.relView1, 8);
        sViewsWithIds.put(R.id.vc_c, 9);
        sViewsWithIds.put(R.id.tvAn, 10);
        sViewsWithIds.put(R.id.tvAmount, 11);
        sViewsWithIds.put(R.id.tvMode, 12);
        sViewsWithIds.put(R.id.tvModev, 13);
        sViewsWithIds.put(R.id.tvai, 14);
        sViewsWithIds.put(R.id.tv_trans_charge, 15);
        sViewsWithIds.put(R.id.vc_sep, 16);
        sViewsWithIds.put(R.id.tvsa, 17);
        sViewsWithIds.put(R.id.tv_total_price, 18);
        sViewsWithIds.put(R.id.relViewBtm, 19);
        sViewsWithIds.put(R.id.btnCancel, 20);
        sViewsWithIds.put(R.id.vc, 21);
        sViewsWithIds.put(R.id.btnApply, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogNbCalculationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogNbCalculationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[22]
            , (TextView) bindings[20]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[1]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[11]
            , (RobotoMediumTextView) bindings[10]
            , (RobotoMediumTextView) bindings[6]
            , (RobotoMediumTextView) bindings[12]
            , (RobotoRegularTextView) bindings[13]
            , (RobotoBoldTextView) bindings[18]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoMediumTextView) bindings[14]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoMediumTextView) bindings[17]
            , (View) bindings[21]
            , (View) bindings[9]
            , (View) bindings[16]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, leaving it free for other
        // uses.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the single dirty bit, so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, standing for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag is nonzero; nothing nested can add work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report is ignored and no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
