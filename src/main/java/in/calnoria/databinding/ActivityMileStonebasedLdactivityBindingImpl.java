/*
 * Connects a milestone screen whose root is a ScrollView to the typed view fields of its
 * superclass, and nests the binding of an included toolbar layout. The constructor has mapBindings
 * fill a 12-slot array with the views it finds, then passes the typed entries up. Slot 1 is the
 * container, slot 2 is the included toolbar binding, and slots 3 to 11 are views found by id.
 * Pending work is one long bit mask, read and written under this object's lock. invalidateAll and
 * onFieldChange set bits in it, and executeBindings clears it and runs the toolbar binding's own
 * pending work.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spice.mudra.network.Status;

public class ActivityMileStonebasedLdactivityBindingImpl extends ActivityMileStonebasedLdactivityBinding {

    /**
     * Twelve slots; slot 1 holds one include of the viptoolbar layout, and its binding object is
     * placed in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the array slot mapBindings should fill with that view; the slot numbers
     * must match the indices the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"viptoolbar"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.viptoolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.imgTopNodge, 3);
        sViewsWithIds.put(in.calnoria.R.id.txtTitle, 4);
        sViewsWithIds.put(in.calnoria.R.id.constraintEarning, 5);
        sViewsWithIds.put(in.calnoria.R.id.txtUrMilestones, 6);
        sViewsWithIds.put(in.calnoria.R.id.rvTimeline, 7);
        sViewsWithIds.put(in.calnoria.R.id.rvTimelineLuckyDraw, 8);
        sViewsWithIds.put(in.calnoria.R.id.txtEligibility, 9);
        sViewsWithIds.put(in.calnoria.R.id.table_heading_layout, 10);
        sViewsWithIds.put(in.calnoria.R.id.recEligibilityCr, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMileStonebasedLdactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count: root at 0, container at 1, include at 2, and nine id-mapped
        // views at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMileStonebasedLdactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field (id 0), later taken by the toolbar include; the
        // casts must follow the superclass parameter order exactly, or the wrong view lands in a
        // field and the cast fails.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TableLayout) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (in.calnoria.databinding.ViptoolbarBinding) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is free again once
        // binding is set up.
        this.constraintTop.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar binding as local field 0, so its property changes reach
        // onFieldChange.
        setContainedBinding(vipToolBar);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first bind pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning the value, rather than OR-ing it in, drops any partial bits and leaves the
            // single full-invalidation bit; bit 0x1 is the toolbar-change bit set in
            // onFieldChange.
            mDirtyFlags = 0x4L;
        }
        // Passes the invalidation down, so the included toolbar also rebinds completely.
        vipToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's mask is non-zero or the included toolbar
        // still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // Only stores the field; it sets no dirty bit and requests no rebind.
        this.mResource = Resource;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the one variable id handled here; any other id returns false, so the caller knows
        // the value was not taken.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the include, so both bindings observe under one
        // lifecycle.
        vipToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include registered in the constructor; changes from any
        // other field id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVipToolBar((in.calnoria.databinding.ViptoolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipToolBar(in.calnoria.databinding.ViptoolbarBinding VipToolBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false and leaves
        // the mask as it is.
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
            // Clears the mask without reading it, because nothing in this binding depends on the
            // bits; the toolbar's pending work is then run directly.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(vipToolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
