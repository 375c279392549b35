/*
 * Binds one layout to a single Status value and to two nested bindings, a toolbar and a loading
 * state. The constructor maps the inflated views into an indexed array, passes them to the
 * superclass, registers the nested bindings and sets up the first rebind. setResource and the
 * nested-binding change callbacks set bits in mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, gives resource to the loading binding when the resource or
 * full-rebind bit is set, and then runs both nested bindings.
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

import spice.mudra.network.Status;

public class ActivitySpiceFamilyBindingImpl extends ActivitySpiceFamilyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the size of the array mapBindings fills. The root at index 0 holds the
        // included loading_state in slot 3, and the view at index 1 holds viptoolbar in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {in.calnoria.R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"viptoolbar"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.viptoolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into slots 4 to 8. Slots 0 to 3 come from the include table and the
        // root rather than from ids.
        sViewsWithIds.put(R.id.imgTopNodge, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.txtCongratulations, 6);
        sViewsWithIds.put(R.id.tableHeadingLayout, 7);
        sViewsWithIds.put(R.id.recyclerBenefits, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpiceFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySpiceFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each nested binding handled by onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TableLayout) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (in.calnoria.databinding.ViptoolbarBinding) bindings[2]
            );
        // Tags on the container and root are only needed while mapping, so they are cleared once
        // the views are in fields.
        this.constraintTop.setTag(null);
        // A contained binding shares this binding's lifecycle owner and can be run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.vipToolBar);
        setRootTag(root);
        // This sets the full-rebind bit, so the first pass pushes resource, null included, even if
        // setResource was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the initial all-ones value with only bit 3
                // (0x8), which the 0xc mask in executeBindings catches.
                mDirtyFlags = 0x8L;
        }
        vipToolBar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; otherwise either nested binding with pending work makes
            // this one pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipToolBar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading binding and slot 1 the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeVipToolBar((in.calnoria.databinding.ViptoolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 sets a bit. Bits 0 and 1 are not in the 0xc mask, so they only affect
        // hasPendingBindings and do not re-push resource.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipToolBar(in.calnoria.databinding.ViptoolbarBinding VipToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner so they observe under the same lifecycle as this
        // one.
        vipToolBar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id for resource, as notifyPropertyChanged(58) below shows; any other id
        // returns false and leaves state unchanged.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // The field is stored before the bit is set, so the rebind always reads the new value.
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        // requestRebind schedules executeBindings instead of running it now, so several
        // setResource calls before it runs lead to one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change made during the pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;

        // 0xc is bit 2 (resource) or bit 3 (full rebind). If only the toolbar changed, dirtyFlags
        // is 0x2, 0x2 & 0xc is 0, and the loading binding keeps its value.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(resource);
        }
        // Nested bindings run after receiving resource, so the loading view shows the new value in
        // this same pass.
        executeBindingsOn(vipToolBar);
        executeBindingsOn(loadingView);
    }
    // bit 0: loadingView, bit 1: vipToolBar, bit 2: resource, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
