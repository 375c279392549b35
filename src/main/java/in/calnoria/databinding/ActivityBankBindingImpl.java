/*
 * Turns the bank screen's inflated view tree into typed references and keeps one included toolbar
 * binding in step with it. The public constructor has the data binding library walk the root view
 * into an 18-slot array, using the two static tables to place each view. The private constructor
 * then casts each slot into a final field. One long of dirty bits, guarded by this object's lock,
 * records pending work: invalidateAll and toolbar change notices set bits, and executeBindings
 * clears them and forwards the pass to the toolbar.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class ActivityBankBindingImpl extends ActivityBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for slots 0 to 17. Slot 1 is the parent holding the toolbar include, and that
        // include's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"csp_toolbar"},
            new int[] {4},
            new int[] {R.layout.csp_toolbar});
        // Maps the views found by resource id to the slot each fills. Slots 0, 1 and 2 have no
        // entry here, so mapBindings locates them by view tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tolbar, 3);
        sViewsWithIds.put(R.id.full_layout, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.noteLL, 7);
        sViewsWithIds.put(R.id.note1, 8);
        sViewsWithIds.put(R.id.activetext, 9);
        sViewsWithIds.put(R.id.no_active_acc, 10);
        sViewsWithIds.put(R.id.activeAccList, 11);
        sViewsWithIds.put(R.id.inactivetext, 12);
        sViewsWithIds.put(R.id.no_inactive_acc, 13);
        sViewsWithIds.put(R.id.inactiveAccList, 14);
        sViewsWithIds.put(R.id.nobanks, 15);
        sViewsWithIds.put(R.id.frame_container, 16);
        sViewsWithIds.put(R.id.parent_container, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[18] indexed as in the two tables. The array has to exist
        // before the private constructor runs, because that constructor casts its slots into final
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar binding, watched as local
        // field 0. Each cast must match the view type at its slot, for example slot 11 must be a
        // RecyclerView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (RobotoMediumTextView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[16]
            , (LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (LinearLayout) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (View) bindings[3]
            , (CspToolbarBinding) bindings[4]
            );
        // Slots 0, 1 and 2 were located through their tags, so those tags are cleared once the
        // references are held.
        this.activityBank.setTag(null);
        this.fab.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as a child binding, so its change notices arrive in onFieldChange
        // with local id 0.
        setContainedBinding(toolbar);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and onChangeToolbar use to
        // write them. The toolbar is checked too, since its pending work also counts.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 1 (0x2), the whole-binding bit. Because the constructor calls this
            // method, the all-ones starting value becomes 2 before construction ends.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1. Any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CspToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. A change to a single toolbar property
        // returns false and sets no bit.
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
        // The layout declares no variables, so the value is not stored, yet true comes back for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work starts, so a change that arrives during the pass
            // sets bits again, and hasPendingBindings then reports it.
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run, so this pass just forwards to it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
