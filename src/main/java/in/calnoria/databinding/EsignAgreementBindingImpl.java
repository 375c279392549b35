/*
 * Binds the esign agreement layout by collecting its root, an included toolbar and seven views
 * with ids into one array, then handing the typed views to the parent binding. A dirty-flag word
 * records whether a rebind is pending. The constructor ends in invalidateAll, which flags
 * everything and asks for a rebind; executeBindings later clears the flags and refreshes the
 * toolbar. Changes the toolbar reports come back through onFieldChange, so this binding and its
 * included one rebind together.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class EsignAgreementBindingImpl extends EsignAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 holds the toolbar binding included under it, and
        // slots 2 to 8 hold the views listed below. The 9 must match the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each id maps to the slot its view lands in. The constructor casts by these slots, so the
        // two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.progressBarweb, 3);
        sViewsWithIds.put(R.id.rlConfirm, 4);
        sViewsWithIds.put(R.id.termsLayout, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.terms_and_cond, 7);
        sViewsWithIds.put(R.id.llSendOTP, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bit 0: included toolbar changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public EsignAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EsignAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields, which is just the toolbar. Arguments follow the
        // parent constructor's order, not slot order, so bindings[6], the check_box view, goes
        // first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (in.calnoria.databinding.ToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so rebinds it requests are routed through this
        // binding.
        setContainedBinding(toolbar);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so older bits give way to the full-refresh bit, and
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, and asks the toolbar only when
            // they are clear.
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
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: id of the "resource" binding variable
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is not declared on this layout, which holds for
            // any id but 58.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the only field counted in the constructor. Any
                // other id returns false and schedules no rebind.
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORs in the bit, so earlier bits survive: after a full invalidate the
                        // flags read 0x4 | 0x1 = 0x5.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags before the toolbar runs, so a change raised during that call sets a
            // fresh bit and is kept.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

}
