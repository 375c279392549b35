/*
 * Concrete binding for the activity_a_o_b_video_kyc layout. The layout has no variables and no
 * binding expressions; its only bound content is the included aob_toolbar binding. Construction
 * maps nine view slots, hands them to the superclass fields, registers the toolbar as local field
 * 0 and schedules a first pass. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all forward to the toolbar binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAOBVideoKycBindingImpl extends ActivityAOBVideoKycBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the included toolbar at 1, and the views that only carry an
        // ID at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"aob_toolbar"},
                new int[] {1},
                new int[] {R.layout.aob_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.bindingLL, 3);
        sViewsWithIds.put(R.id.bindingText, 4);
        sViewsWithIds.put(R.id.newuser_login_layout, 5);
        sViewsWithIds.put(R.id.proceed, 6);
        sViewsWithIds.put(R.id.helpFab, 7);
        sViewsWithIds.put(R.id.accountButton, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityAOBVideoKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the observed local field count, used only by the toolbar. The
     * arguments follow the order of the superclass constructor parameters, not the slot numbers,
     * which is why bindings[8] comes first.
     */
    private ActivityAOBVideoKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
                , (in.calnoria.databinding.AobToolbarBinding) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so it is treated as a child of this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which nothing in executeBindings tests. It just makes hasPendingBindings
     * true until the next pass, while the toolbar's own invalidateAll makes the toolbar rewrite
     * its views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when either this binding has a flag set or the toolbar binding still has work.
     */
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


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.AobToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the toolbar sets bit 0x1 and returns true; any other id is reported as
     * unhandled.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.AobToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only clears the flags, because no view here takes a bound value, then runs the toolbar
     * binding's pending work.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
