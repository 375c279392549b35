/*
 * Concrete binding for the email-change intro layout: static tables route the root, the included
 * toolbar and five id-bearing views into a 7-slot array that the private constructor casts into
 * the base class's typed fields. Rebinding state lives in mDirtyFlags, read and written only
 * inside synchronized(this). invalidateAll and toolbar change notices set bits, hasPendingBindings
 * reports them together with the toolbar's own state, and executeBindings clears them and flushes
 * the toolbar without writing to these views itself.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityEmailChangeIntroBindingImpl extends ActivityEmailChangeIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes one csp_toolbar layout whose binding goes to slot 1; 7 is the total slot
        // count, 0 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar"},
            new int[] {1},
            new int[] {R.layout.csp_toolbar});
        // Ids map to slots 2 through 6, e.g. R.id.scroll_view lands in bindings[2] and becomes the
        // scrollView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.proceed, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEmailChangeIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 reserves field id 0 for the toolbar, matching the single case in
     * onFieldChange.
     */
    private ActivityEmailChangeIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[1]
            );
        // Slot 0 is the layout's root RelativeLayout; its tag is cleared after mapping, and
        // setRootTag then tags the root with this binding so a later lookup on the same view finds
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets the invalidate-all bit so the first binding pass runs for this binding and the
        // toolbar.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing, and invalidates the toolbar too so both
     * are rebound together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any id without storing anything and reports it as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed; notices for any other id return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and asks for a rebind by returning true; other field ids are ignored.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the bits under the lock first so changes made during the toolbar's rebind are kept
     * for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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
}
