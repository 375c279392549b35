/*
 * Binds a fragment layout whose root LinearLayout holds an included toolbar layout and six views
 * with ids, and keeps this binding's rebind state in step with the toolbar's binding. The public
 * constructor maps the root hierarchy into an eight-slot array. The private constructor casts
 * those slots into the superclass fields and links the toolbar as a contained binding. mDirtyFlags
 * is shared under the object lock: invalidateAll and toolbar change notifications set bits,
 * hasPendingBindings reads them along with the toolbar's state, and executeBindings clears them
 * and then runs the toolbar's pending bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentAobDistmappingBindingImpl extends FragmentAobDistmappingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the included toolbar at 1, and the views with ids at 2
        // through 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits directly under the root (index 0), and its aob_toolbar binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"aob_toolbar"},
            new int[] {1},
            new int[] {R.layout.aob_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgpin, 2);
        sViewsWithIds.put(R.id.tilifsc, 3);
        sViewsWithIds.put(R.id.enterDistributorID, 4);
        sViewsWithIds.put(R.id.procedLL, 5);
        sViewsWithIds.put(R.id.proceedtv, 6);
        sViewsWithIds.put(R.id.donthave, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAobDistmappingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAobDistmappingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar, which onFieldChange
        // handles. The casts follow the superclass parameter order, not slot order, so slot 7
        // comes first.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (in.calnoria.databinding.AobToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping, so the view no longer carries it.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so its work is run as part of this binding's
        // execution.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale and bit 0x1 marks a toolbar change. A call here
                // followed by a full toolbar change leaves the flags at 0x3.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar, otherwise its views would not refresh on the next pass.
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
        // Pending work in the included toolbar counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so clearing the flags and executing the
        // toolbar's bindings is the whole pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.AobToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.AobToolbarBinding Toolbar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit rather than assigning, so a pending full invalidate (0x2) is
                    // kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
