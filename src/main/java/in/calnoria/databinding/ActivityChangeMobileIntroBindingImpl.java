/*
 * Turns the inflated intro view tree into a 7-slot array, casts the slots into the typed fields,
 * and keeps the included toolbar binding in step. The tables in the static block tell mapBindings
 * where each view belongs. A long of dirty bits, guarded by this object's lock, is set by
 * invalidateAll and by toolbar change notices, and executeBindings clears it. The only work done
 * in a binding pass is the toolbar's own, because the layout declares no variables.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityChangeMobileIntroBindingImpl extends ActivityChangeMobileIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Covers slots 0 to 6. Slot 0 is the root RelativeLayout that contains the toolbar
        // include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar"},
            new int[] {1},
            new int[] {R.layout.csp_toolbar});
        // Slots 2 to 6 are found by id. Slot 0 has no entry and is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.mobile_Title, 3);
        sViewsWithIds.put(R.id.mobile_desc, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.proceed, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityChangeMobileIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must cover every slot used in both tables, and the highest slot here is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeMobileIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar as id 0. The casts follow slot order, so slot 5 is
        // the bottom layout and slot 6 the proceed button.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (AppCompatButton) bindings[6]
            , (ScrollView) bindings[2]
            , (CspToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root was found through its tag, so the tag is cleared once the reference is held.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child, so its notices reach onFieldChange as local id 0.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees complete
        // references.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that every writer of mDirtyFlags also holds.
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
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 1 set. Because the constructor calls this, the all-ones initial
            // value never outlasts construction.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CspToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. A change to a single property returns
        // false.
        if (fieldId == in.calnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored, but true is returned for any variableId.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change that arrives during the pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // The toolbar is the only thing this pass has to bind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
