/*
 * Concrete binding for the activity_milestone layout with a LinearLayout root. It has no includes
 * and no variables. mapBindings fills a 13-slot array: slot 0 is the root and slots 1 to 12 are
 * found by view id. The constructor passes those entries to the superclass in its parameter order.
 * Because nothing is observed, the dirty mask only records that a rebind was requested, and
 * executeBindings just resets it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMilestoneBindingImpl extends ActivityMilestoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // Slot numbers here must match the bindings indices cast in the private constructor; slot
        // 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.r1, 1);
        sViewsWithIds.put(in.calnoria.R.id.toolbar, 2);
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 3);
        sViewsWithIds.put(in.calnoria.R.id.backbut, 4);
        sViewsWithIds.put(in.calnoria.R.id.tittleTV, 5);
        sViewsWithIds.put(in.calnoria.R.id.historyLL, 6);
        sViewsWithIds.put(in.calnoria.R.id.f1, 7);
        sViewsWithIds.put(in.calnoria.R.id.tabLayout, 8);
        sViewsWithIds.put(in.calnoria.R.id.viewPager, 9);
        sViewsWithIds.put(in.calnoria.R.id.noteLL, 10);
        sViewsWithIds.put(in.calnoria.R.id.notepoint, 11);
        sViewsWithIds.put(in.calnoria.R.id.note1, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMilestoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMilestoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange is never fed a field of this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Slot 0 is the LinearLayout root; its tag is cleared like the other bound views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough to mark the whole layout dirty, since there are no variables
            // or fields to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to record, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the mask; there are no expressions to evaluate and no include to forward to.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
