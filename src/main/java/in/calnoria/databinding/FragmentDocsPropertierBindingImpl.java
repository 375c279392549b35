/*
 * Concrete binding for fragment_docs_propertier that wires in the included aob_toolbar layout as a
 * child binding. The constructor resolves the views and the include into a seven-slot array, hands
 * them to the parent, and registers the toolbar so that changes to it are observed as local field
 * 0. Invalidation, pending checks, execution and the lifecycle owner are each passed on to the
 * toolbar. As a result, invalidateAll marks both bindings dirty, and executeBindings clears this
 * binding's flags before running the toolbar's own pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDocsPropertierBindingImpl extends FragmentDocsPropertierBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 7 matches the slot array size used by mapBindings. setIncludes(0, ...) records that
        // the include sits inside the view at index 0 (the root), is tagged aob_toolbar, and has
        // its binding placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"aob_toolbar"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.aob_toolbar});
        // Plain views start at slot 2 because slots 0 and 1 hold the root and the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.docmessageTV, 2);
        sViewsWithIds.put(in.calnoria.R.id.recyclerView, 3);
        sViewsWithIds.put(in.calnoria.R.id.proceedLL, 4);
        sViewsWithIds.put(in.calnoria.R.id.loginbutton, 5);
        sViewsWithIds.put(in.calnoria.R.id.ivClse, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDocsPropertierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the toolbar and the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDocsPropertierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (in.calnoria.databinding.AobToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a binding contained in this one, so its changes reach
        // onFieldChange.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-layout flag; bit 0 is reserved for toolbar changes and is set
                // separately in onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also covers the toolbar's views.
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
        // Reports pending work when the included toolbar still has some, even if this binding's
        // own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 (the toolbar) is known; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.AobToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.AobToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for any change of the included toolbar
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar bit; returning true tells the caller that a rebind is
                    // needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbar);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included toolbar observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
