/*
 * Binds the special-plan layout, which has no bound variables. The constructor resolves six views
 * by index through mapBindings and passes them to the base class. invalidateAll sets a single bit
 * and requests a rebind, executeBindings only clears that bit, and hasPendingBindings reports
 * whether it is still set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public class FragmentSpecialPlanBindingImpl extends FragmentSpecialPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts: slot 0 is the root and slots 1 to 5 come from the ids
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSpecialPlanMain, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.table_heading_layout, 3);
        sViewsWithIds.put(R.id.recyclerSpecialPlan, 4);
        sViewsWithIds.put(R.id.cross, 5);
    }
    /**
     * Only invalidateAll sets a bit here (0x1), and any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpecialPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpecialPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TableLayout) bindings[3]
            , (RobotoBoldTextView) bindings[2]
            );
        // Clears the tag used to locate the root, then setRootTag stores this binding on the root
        // view.
        this.bottomSheetaob.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
                // There is nothing to push to the views, so clearing the flag is enough to make
                // hasPendingBindings return false.
                mDirtyFlags = 0x0L;
        }
    }
}
