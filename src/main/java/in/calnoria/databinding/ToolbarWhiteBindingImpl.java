/*
 * Binds the white toolbar layout. The constructor looks up the root ConstraintLayout and seven
 * child views by id and hands them to the parent ToolbarWhiteBinding fields. No layout variable or
 * expression is bound, so the dirty flag only tracks the invalidateAll request. executeBindings
 * just clears that flag, and hasPendingBindings reports whether the clear has happened yet.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ToolbarWhiteBindingImpl extends ToolbarWhiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array built by mapBindings. Slot 0 is
        // reserved for the root, so the ids take slots 1 through 7, and the private constructor
        // casts each slot back to its view type in the order the parent constructor expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.imgIcon, 3);
        sViewsWithIds.put(R.id.llPlanDetails, 4);
        sViewsWithIds.put(R.id.txtPlanName, 5);
        sViewsWithIds.put(R.id.txtPlanType, 6);
        sViewsWithIds.put(R.id.groupPP, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll call then narrows it to the single invalidate bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[7]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoRegularTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
