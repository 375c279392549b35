/*
 * Binds a layout whose RelativeLayout root holds an included toolbar layout and three views found
 * by id: a linear container, a tab strip and a pager. The constructor maps the inflated views into
 * an array, hands the typed views to the parent binding, registers the toolbar as a contained
 * binding and marks everything dirty. Invalidation, lifecycle owner and pending-binding checks are
 * forwarded to the toolbar binding. executeBindings only clears the local flags and then runs the
 * toolbar's own bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

public class UpiCashwithrawalActivityBindingImpl extends UpiCashwithrawalActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: index 0 is the root, index 1 receives the toolbar include, and
        // indices 2 to 4 hold the views put below. The count must match the 5 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_view, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPagerUpi, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public UpiCashwithrawalActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpiCashwithrawalActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which onFieldChange receives as local field id
        // 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (TabLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container, so the two are handled as parent
        // and child.
        setContainedBinding(toolbarTop);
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
        // Checked outside the lock, so pending work in the toolbar counts as pending for this
        // binding too.
        if (toolbarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and replaces any earlier bits, including the all-ones
                // start value.
                mDirtyFlags = 0x2L;
        }
        toolbarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTop((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true. Any other field id leaves the flags
     * untouched and reports no change.
     */
    private boolean onChangeToolbarTop(ToolbarBinding ToolbarTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarTop);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTop
        flag 1 (0x2L): null
    flag mapping end*/
}
