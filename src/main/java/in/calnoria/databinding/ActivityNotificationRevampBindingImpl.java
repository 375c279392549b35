/*
 * Binding for the notification screen. At construction it maps the inflated layout into eight
 * slots, wires the toolbar and loading-state includes as child bindings, and schedules a first
 * full bind. Its state is a dirty-flag mask, guarded by synchronizing on this. Setters and
 * child-change callbacks set bits and request a rebind. executeBindings takes and clears the mask,
 * pushes the current Status into the loading child when needed, and then runs both children's
 * pending bindings. Lifecycle owners and invalidation are passed down to both children.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public class ActivityNotificationRevampBindingImpl extends ActivityNotificationRevampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Slot 1 holds the view that includes loading_state, whose binding goes in
        // slot 4. Slot 2 holds the view that includes toolbar, bound in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {R.layout.loading_state});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        // These views are found by id rather than through an include, each in a fixed slot from 5
        // to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.norecTV, 7);
    }
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityNotificationRevampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationRevampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (LoadingStateBinding) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RobotoBoldTextView) bindings[7]
            , (TabLayout) bindings[5]
            , (ToolbarBinding) bindings[3]
            , (ViewPager) bindings[6]
            );
        this.appBar.setTag(null);
        setContainedBinding(this.loadingView);
        this.mainRL.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone passes the only mask checked in
                // executeBindings, so no other pending bit is needed.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either child also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingView((LoadingStateBinding) variable, fieldId);
        case 1 :
            return onChangeToolbar((ToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;

        // 0xc covers the resource bit and the invalidate-all bit. After setResource the flags hold
        // 0x4, and 0x4 & 0xc is nonzero, so the loading child gets the value. A change reported
        // only by the toolbar leaves 0x2, which fails the mask, so only the children are executed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(resource);
        }
        // The children run after the value is pushed, so the loading child binds the resource set
        // above in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted. Any other id returns false, so the caller can tell
        // nothing was set.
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
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
