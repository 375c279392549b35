/*
 * Concrete binding for upi_pos_activity, whose RelativeLayout root includes a loading_state layout
 * alongside six id-tagged views. The constructor maps eight slots, keeps the included
 * LoadingStateBinding as a contained binding and marks everything dirty. setResource records the
 * Status, sets flag 0x1, notifies property 58 and requests a rebind. executeBindings then passes
 * the resource into the included binding and runs that binding's bindings. Lifecycle owner,
 * invalidation and pending checks are forwarded to the included binding so that both refresh
 * together.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import spice.mudra.utils.RobotoMediumTextView;

public class UpiPosActivityBindingImpl extends UpiPosActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 is the loading_state include, and 2 to 7 are the
        // views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;

    public UpiPosActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpiPosActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[6]
            , (RobotoMediumTextView) bindings[5]
            , (ViewPager) bindings[7]
            );
        // Index 1 holds the binding of the included layout, not a plain view. It is named
        // mboundView0, while the root RelativeLayout is mboundView01.
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidating the included binding means its next pass rebinds it even if its own
        // state was clean.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            // Flag 0x1 marks the resource as changed, so executeBindings will pass it on.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 58 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set fresh
            // flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        // 0x3 covers flag 0 (resource set) and flag 1 (invalidateAll). For example, after only
        // setResource dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the resource is passed down. With
        // 0, nothing is copied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(resource);
        }
        // Runs even when no flag was set, so pending work inside the included binding still
        // executes.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
