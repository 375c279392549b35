/*
 * Fills the fields of BsCustomerLimitExceedBinding by looking up views in a 12-slot array. A small
 * dirty-flag word decides whether a binding pass is pending. The layout's own views carry no bound
 * expressions, so each pass only clears the flags and then runs the included benefits binding.
 * Calls that invalidate the binding, report pending work or set the lifecycle owner are passed on
 * to that included binding as well.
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
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BsCustomerLimitExceedBindingImpl extends BsCustomerLimitExceedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 receives the included binding; the ten id-mapped views
        // below fill slots 2 to 11, for 12 in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_benefits_of_ekyc"},
            new int[] {1},
            new int[] {R.layout.common_layout_benefits_of_ekyc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 2);
        sViewsWithIds.put(R.id.tv_heading, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.tv_limit_left, 5);
        sViewsWithIds.put(R.id.iv_meter, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.relViewBtm, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.vc, 10);
        sViewsWithIds.put(R.id.btn_doekyc, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BsCustomerLimitExceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count is 1 because the included binding is watched as local field 0. Each cast
     * must match the slot numbers set in the static block; for example, bindings[4] comes from
     * R.id.amount.
     */
    private BsCustomerLimitExceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RobotoMediumTextView) bindings[4]
            , (TextView) bindings[9]
            , (AppCompatButton) bindings[11]
            , (ImageView) bindings[6]
            , (in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding) bindings[1]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoRegularTextView) bindings[5]
            , (View) bindings[10]
            );
        // Links the included binding to this one as its container before the first invalidateAll,
        // which also invalidates it.
        setContainedBinding(this.layoutBenfitsEkyc);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so a later
        // bind call on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with flag 1 alone, so the value is 0x2 until a field
                // change ORs in 0x1 to give 0x3.
                mDirtyFlags = 0x2L;
        }
        layoutBenfitsEkyc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a pending pass in the included binding counts as pending here
        // even when this binding's own flags are 0.
        if (layoutBenfitsEkyc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBenfitsEkyc((in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id is ignored and returns false, which tells the caller that no rebind is
     * needed.
     */
    private boolean onChangeLayoutBenfitsEkyc(in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding LayoutBenfitsEkyc, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child runs, so a change that arrives during the child's
            // pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(layoutBenfitsEkyc);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings then observe data against the same owner.
        layoutBenfitsEkyc.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value; every id and value gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * All bits are set once the super constructor returns; the constructor's invalidateAll then
     * overwrites the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_benfits_ekyc
        flag 1 (0x2L): null
    flag mapping end*/
}
