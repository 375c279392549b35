/*
 * Concrete binding for the account settings layout. Static tables map the included toolbar and the
 * views with ids to slots that mapBindings fills, and the constructor passes those slots to the
 * base class. A long of dirty bits records pending work: bit 0x1 for a reported toolbar change and
 * bit 0x2 for invalidate-all. The layout has no bound expressions of its own, so executeBindings
 * only clears the bits and runs the toolbar's bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the toolbar.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAccountSettingsBindingImpl extends ActivityAccountSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 20 slots: slot 0 is the root RelativeLayout, slot 1 the included toolbar, and
        // slots 2 to 19 the views with ids. mapBindings receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The toolbar is included inside the slot 0 view and stored in slot 1; the three arrays
        // line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar"},
            new int[] {1},
            new int[] {R.layout.csp_toolbar});
        // Maps view ids to slots; the constructor reads the slots by number, so both sides must
        // change together. For example, R.id.bank_account_setting lands in slot 2 and becomes
        // bankAccountSetting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bank_account_setting, 2);
        sViewsWithIds.put(R.id.mainLinear, 3);
        sViewsWithIds.put(R.id.bank_icon, 4);
        sViewsWithIds.put(R.id.move, 5);
        sViewsWithIds.put(R.id.mobile_number_setting, 6);
        sViewsWithIds.put(R.id.main_linear2, 7);
        sViewsWithIds.put(R.id.mobile_icon, 8);
        sViewsWithIds.put(R.id.move2, 9);
        sViewsWithIds.put(R.id.email_id_setting, 10);
        sViewsWithIds.put(R.id.mainLinear3, 11);
        sViewsWithIds.put(R.id.icon, 12);
        sViewsWithIds.put(R.id.move3, 13);
        sViewsWithIds.put(R.id.rlViewESign, 14);
        sViewsWithIds.put(R.id.llViewESign, 15);
        sViewsWithIds.put(R.id.imgViewEsign, 16);
        sViewsWithIds.put(R.id.rlViewCustomerForm, 17);
        sViewsWithIds.put(R.id.llViewCustomerForm, 18);
        sViewsWithIds.put(R.id.imgViewCustomerForm, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with id 0 being the toolbar in
        // onFieldChange. Each remaining argument is the view in the slot that sViewsWithIds gave
        // its id.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the slot 0 view before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so its changes are reported through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything pending, so the first pass runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning it replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts as pending before the toolbar is checked.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, yet every id is accepted: the value is ignored and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 from the toolbar sets bit 0x1 and returns true.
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
            // No step here reads the bits, so they are only cleared under the lock before the
            // toolbar runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
