/*
 * Concrete binding for fragment_matm_devicehistory that finds its views by id and passes them to
 * the abstract parent. The public constructor calls mapBindings with 13 slots and the static id
 * table. Slot 0 receives the root LinearLayout, and slots 1 to 12 receive the views listed in
 * sViewsWithIds. The private constructor then casts each slot into the parent's fields. No
 * variables or observable fields are bound, so the dirty flag only records whether a scheduled
 * rebind is still pending.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentMatmDevicehistoryBindingImpl extends FragmentMatmDevicehistoryBinding {

    /**
     * Null, so mapBindings binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. A slot must stay within 1..12, since slot
        // 0 is the root and the array has 13 entries, and it must match the cast in the private
        // constructor. For example, R.id.cdfilter goes to slot 9, which is read back as the
        // ImageView cdfilter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.framelayout, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.error_msg, 3);
        sViewsWithIds.put(R.id.datelayer, 4);
        sViewsWithIds.put(R.id.hgy, 5);
        sViewsWithIds.put(R.id.dateLL, 6);
        sViewsWithIds.put(R.id.datefilter, 7);
        sViewsWithIds.put(R.id.dropdate, 8);
        sViewsWithIds.put(R.id.cdfilter, 9);
        sViewsWithIds.put(R.id.swipe, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.norecTV, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMatmDevicehistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus twelve id-mapped views. Adding a mapped id without raising this
        // count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMatmDevicehistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are registered. Arguments follow the parent's
        // parameter order, not slot order, so slot 9 (cdfilter) comes first and slot 10 (swipe)
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done, then setRootTag stores this
        // binding on the root so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit is 0x1. The field starts as all ones before the constructor
                // reaches this call, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
