/*
 * Concrete binding for activity_confirm_nsdl: it maps the inflated view tree into a 17-slot array,
 * hands the slots to the parent's fields, and keeps the included toolbar binding in step with its
 * own rebinds. The layout has no variables of its own, so its dirty flags track only the toolbar
 * and a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the toolbar after handling their own state. The constructor runs
 * invalidateAll last, after every field is set, so the first rebind sees a complete binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityConfirmNsdlBindingImpl extends ActivityConfirmNsdlBinding {

    /**
     * Describes the single included layout: toolbar_axis_bank_account is inflated under the view
     * at index 0, and its binding is stored at slot 1 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.toolbar_axis_bank_account});
        // Maps view ids to their slots in the bindings array, here slots 2 to 16. With slot 0 for
        // the root and slot 1 for the include, that makes the 17 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.llApplicantInfo, 2);
        sViewsWithIds.put(in.calnoria.R.id.accountCustomerName, 3);
        sViewsWithIds.put(in.calnoria.R.id.genderValue, 4);
        sViewsWithIds.put(in.calnoria.R.id.emailValue, 5);
        sViewsWithIds.put(in.calnoria.R.id.dobValue, 6);
        sViewsWithIds.put(in.calnoria.R.id.panCardValue, 7);
        sViewsWithIds.put(in.calnoria.R.id.termsLayoutBitCoin, 8);
        sViewsWithIds.put(in.calnoria.R.id.check_box_bitcoin, 9);
        sViewsWithIds.put(in.calnoria.R.id.tvDeclarationBitcoin, 10);
        sViewsWithIds.put(in.calnoria.R.id.termsLayoutAdharDeclaration, 11);
        sViewsWithIds.put(in.calnoria.R.id.check_box_declaration, 12);
        sViewsWithIds.put(in.calnoria.R.id.tvDeclaration, 13);
        sViewsWithIds.put(in.calnoria.R.id.viewShadow, 14);
        sViewsWithIds.put(in.calnoria.R.id.constraintBottom, 15);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmitNsdl, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmNsdlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-entry array using sIncludes and
        // sViewsWithIds, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmNsdlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because the toolbar is the only observed field and has
        // local field id 0. Each cast picks the slot that sViewsWithIds assigned to that view, for
        // example btnSubmitNsdl at 16 and the toolbar at 1 from sIncludes.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root view's tag to null now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" flag from the mapping below and marks a full rebind. It
                // replaces earlier flags rather than ORing with them.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then the toolbar, which may still be
            // pending even when this binding is clean.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 so that the toolbar change leads to a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during the rebind sets them
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to apply, so only the toolbar's pending bindings
        // run.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
