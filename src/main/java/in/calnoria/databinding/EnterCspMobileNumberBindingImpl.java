/*
 * Binds the enter_csp_mobile_number layout by mapping its views into a nine-slot array and passing
 * them to the abstract binding. The only tracked state is a dirty-flag word plus the nested
 * toolbar binding, which is treated as local field 0. invalidateAll, change notifications from the
 * toolbar and executeBindings set and clear these flags. Lifecycle owners and pending-binding
 * checks are forwarded to the toolbar.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class EnterCspMobileNumberBindingImpl extends EnterCspMobileNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root RelativeLayout, which includes the toolbar layout at slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps view ids to their slots 2 to 8 in the bindings array, so mapBindings knows where to
        // store each view it finds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow1, 2);
        sViewsWithIds.put(R.id.scLayout, 3);
        sViewsWithIds.put(R.id.rlEnterMobileNumber, 4);
        sViewsWithIds.put(R.id.imgAmountSelct, 5);
        sViewsWithIds.put(R.id.tilAmount, 6);
        sViewsWithIds.put(R.id.edtMobielNumber, 7);
        sViewsWithIds.put(R.id.btnVerifyNumber, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 marks a full invalidate. Starting at -1L sets
     * every bit, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public EnterCspMobileNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a nine-element array according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnterCspMobileNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the toolbar binding to be observed as local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (in.calnoria.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag so the tag does not stay on the view after binding.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so it is tied to this binding rather than
        // bound on its own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier flags. For example, 0x1 left
                // from a toolbar change becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind here also rebinds its views.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; other ids are not observed and return false.
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 is BR._all, meaning the whole toolbar changed. For example, after
        // invalidateAll the flags are 0x2, and this turns them into 0x3.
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
        synchronized (this) {
            // Flags are cleared before binding, so a change that arrives during the pass sets them
            // again and is not lost.
            mDirtyFlags = 0x0L;
        }
        // With no variables of its own, the only binding work is running any pending bindings in
        // the toolbar.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its lifecycle-aware observers follow the same
        // lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding stores no variables, so any variable id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

}
