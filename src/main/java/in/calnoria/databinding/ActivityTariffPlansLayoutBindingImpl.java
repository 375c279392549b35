/*
 * Binds the tariff plans screen by mapping its root LinearLayout, tab bar, pager and other id'd
 * views into fields, and by embedding the branding toolbar layout as a child binding. The layout
 * declares no variables of its own. Its dirty flags therefore only track the initial full rebind
 * (bit 0x2) and change notices from the toolbar (bit 0x1). Running the bindings clears those flags
 * and forwards execution to the toolbar. Invalidation and the lifecycle owner are passed down to
 * the toolbar so both bindings stay in step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

public class ActivityTariffPlansLayoutBindingImpl extends ActivityTariffPlansLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Size 7 covers the root at slot 0, the included toolbar at slot 1 and the five id'd views
        // at slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the root (slot 0), is inflated from branding_toolbar and lands
        // in slot 1.
        sIncludes.setIncludes(0, new String[] {"branding_toolbar"},new int[] {1}, new int[] {R.layout.branding_toolbar});
        // Each id maps to the slot the private constructor casts from; for example, R.id.pager
        // goes to 5 and is cast to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.shadow1, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.editText1, 6);
    }

    public ActivityTariffPlansLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array whose indices match the
        // slots declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTariffPlansLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, the toolbar, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (ViewPager) bindings[5]
            , (RelativeLayout) bindings[4]
            , (View) bindings[3]
            , (TabLayout) bindings[2]
            , (BrandingToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag below then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child so it shares this binding's rebind cycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the initial dirty state so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting value of -1 with the single "all" bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar must also be invalidated, or it would skip its first pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 set by a toolbar change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps its own flags, so they are checked separately after the lock is
        // released.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no expression here depends on
            // which bit was set.
            mDirtyFlags = 0L;
        }
        // Runs any pending bindings of the toolbar now, within this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Event Handler Functions
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field: the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BrandingToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BrandingToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to all properties; it sets bit 0x1 and returns true so
            // a rebind is scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }
}
