/*
 * Concrete binding for fragment_bank_ocr that owns a nested AobToolbarBinding for an included
 * aob_toolbar layout. The static block places that include at slot 1 under the root and maps ids
 * to slots 2 to 8. The constructor then fills 9 slots and registers the toolbar as local field 0.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass the call on
 * to the toolbar, so the nested binding follows this one. A change notice from the toolbar with
 * fieldId 0 sets dirty bit 0x1.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public class FragmentBankOcrBindingImpl extends FragmentBankOcrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the 9 slots that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 places the include directly under the root, and slot 1 receives the
        // AobToolbarBinding built from R.layout.aob_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"aob_toolbar"},
            new int[] {1},
            new int[] {R.layout.aob_toolbar});
        // Ids map to slots 2 through 8. Slot 0 is the root and slot 1 is the toolbar include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.autoFL, 3);
        sViewsWithIds.put(R.id.rdauto, 4);
        sViewsWithIds.put(R.id.manualFL, 5);
        sViewsWithIds.put(R.id.rdmanual, 6);
        sViewsWithIds.put(R.id.bindingLL, 7);
        sViewsWithIds.put(R.id.ensuretext, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBankOcrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBankOcrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field id 0 for the toolbar, which onFieldChange checks for.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RobotoRegularTextView) bindings[8]
            , (FrameLayout) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[6]
            , (NestedScrollView) bindings[2]
            , (AobToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that it is tied to this binding's lifecycle
        // and rebind handling.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x2. The toolbar's own invalidateAll follows, so
                // both need a pass.
                mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the toolbar, is routed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((AobToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AobToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports a change. Other field ids return false and
            // set nothing.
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to this layout's own views. Clearing the flags and running the
            // toolbar's pending pass is all the work done.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and never reads the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included toolbar observes the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

}
