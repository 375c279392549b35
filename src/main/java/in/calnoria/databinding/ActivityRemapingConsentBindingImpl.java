/*
 * Fills the remapping-consent handles from the inflated tree and keeps the nested toolbar binding
 * in step. The layout declares no bindable variables, so the dirty-flag word tracks only toolbar
 * changes and full refreshes. executeBindings does nothing but clear that word and run the
 * toolbar's pending work. Changes reach this class from the toolbar through onFieldChange, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the toolbar too.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityRemapingConsentBindingImpl extends ActivityRemapingConsentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes the toolbar layout, whose binding is placed in slot 1 of the 14-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.toolbar_axis_bank_account});
        // Slots 2 to 13 hold the plain views by id; the constructor reads them back by these
        // numbers, so any slot change here must match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTopHeading, 2);
        sViewsWithIds.put(R.id.txtBen1, 3);
        sViewsWithIds.put(R.id.txtBen2, 4);
        sViewsWithIds.put(R.id.txtBen3, 5);
        sViewsWithIds.put(R.id.tilBankName, 6);
        sViewsWithIds.put(R.id.edtBankName, 7);
        sViewsWithIds.put(R.id.tilIINNum, 8);
        sViewsWithIds.put(R.id.editTextIINNum, 9);
        sViewsWithIds.put(R.id.txtBen4, 10);
        sViewsWithIds.put(R.id.txtNSDLPB, 11);
        sViewsWithIds.put(R.id.txtNSDLPBValue, 12);
        sViewsWithIds.put(R.id.btnProceed, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRemapingConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRemapingConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: the button from
        // slot 13 comes first and the top heading from slot 2 comes last.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Subscribes to the toolbar binding so that its changes call onFieldChange with local
        // field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it is the only bit besides the toolbar's 0x1.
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
        // The toolbar's own pending work counts, since executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning all properties of the toolbar, sets bit 0x1; any other id
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No value depends on the flags, so they are cleared without being read; the toolbar
            // still rebinds on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
