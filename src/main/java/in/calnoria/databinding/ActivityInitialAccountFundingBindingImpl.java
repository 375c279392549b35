/*
 * Fills ActivityInitialAccountFundingBinding for the initial funding layout. The static tables
 * place the root, the included header and eight id-bearing views into a 10-slot array, which
 * mapBindings fills and the constructor unpacks. This binding holds no variables, so its dirty
 * flags only track invalidation and the changes reported by the included header binding.
 * executeBindings clears the flags and passes the work on to the header's own bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityInitialAccountFundingBindingImpl extends ActivityInitialAccountFundingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, includes axis_header_applicant into slot 1, which becomes the toolbar
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"axis_header_applicant"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.axis_header_applicant});
        // Ids map to slots 2 to 9, and the casts in the private constructor read these same
        // numbers; for example, slot 8 is cast to AppCompatButton for btnDone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.tvAmount, 2);
        sViewsWithIds.put(in.calnoria.R.id.tvInitialFundingDesc, 3);
        sViewsWithIds.put(in.calnoria.R.id.knowMore, 4);
        sViewsWithIds.put(in.calnoria.R.id.llPayFromWallet, 5);
        sViewsWithIds.put(in.calnoria.R.id.termsLayout, 6);
        sViewsWithIds.put(in.calnoria.R.id.tv_aadharConcent, 7);
        sViewsWithIds.put(in.calnoria.R.id.btnDone, 8);
        sViewsWithIds.put(in.calnoria.R.id.textWallet, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInitialAccountFundingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInitialAccountFundingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the toolbar binding, which is watched through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (in.calnoria.databinding.AxisHeaderApplicantBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header is registered as a child binding before the first invalidateAll marks
        // everything dirty.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, replacing any pending toolbar bit; the header is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.AxisHeaderApplicantBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 from the header raises 0x1 and returns true; other ids return false and leave the
     * flags unchanged.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.AxisHeaderApplicantBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, because this binding has no variable fields
        // to write.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No flag is tested: with no bound variables, this pass only clears the flags and then
        // refreshes the header.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
