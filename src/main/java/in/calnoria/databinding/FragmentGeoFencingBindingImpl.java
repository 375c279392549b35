/*
 * Builds the geo-fencing binding. A static table gives each of the nine view ids an array slot.
 * mapBindings fills a ten-entry array from the inflated tree in one pass. The private constructor
 * passes the views to the abstract parent in its parameter order. One dirty flag, read and written
 * under the instance lock, is the only state. executeBindings only clears it, so no view content
 * is set here.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * bind Data to the {@link FragmentGeoFencingBinding}
 */
public class FragmentGeoFencingBindingImpl extends FragmentGeoFencingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 belongs to the root ConstraintLayout; these values index
        // the array returned by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_milestone_achieve, 1);
        sViewsWithIds.put(R.id.img_success, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtMsg, 5);
        sViewsWithIds.put(R.id.constraintDetails, 6);
        sViewsWithIds.put(R.id.txtSolution, 7);
        sViewsWithIds.put(R.id.llSolutionList, 8);
        sViewsWithIds.put(R.id.btnOkay, 9);
    }
    /**
     * Starts with all bits set so the binding is pending from the moment it exists; invalidateAll
     * later sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;
    public FragmentGeoFencingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 10 covers the root slot plus the nine mapped ids; the highest value in sViewsWithIds
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGeoFencingBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slots map to parameters by id: R.id.cl_milestone_achieve at slot 1 becomes
        // clMilestoneAchieve, and R.id.img_success at slot 2 becomes imgSuccess. A cast that
        // differs from the view's class in the layout throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[9],
                (ConstraintLayout)bindings[1], (ConstraintLayout) bindings[6], (AppCompatImageView)bindings[3],
                (AppCompatImageView)bindings[2], (LinearLayout)bindings[8], (RobotoRegularTextView)bindings[5],
                (RobotoBoldTextView)bindings[7], (RobotoBoldTextView)bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can look it up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The int literal 1 widens to the same long value as 0x1L; any nonzero value is
                // enough for hasPendingBindings.
                mDirtyFlags = 1;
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
        // Nothing is stored for any id; the value is ignored and true is returned regardless.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock as invalidateAll; it is the only work a
            // rebind does.
            mDirtyFlags = 0;
        }
    }
}
