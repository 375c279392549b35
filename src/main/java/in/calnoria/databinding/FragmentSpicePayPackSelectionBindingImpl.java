/*
 * Binds the pack-selection layout. The constructor resolves a five-slot array, keeps the
 * LinearLayout root in a private field and passes the four views with ids to the base class. The
 * two plan setters store their value in the base class fields and touch neither the dirty flags
 * nor any view. executeBindings only clears the flags.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoMediumTextView;

public class FragmentSpicePayPackSelectionBindingImpl extends FragmentSpicePayPackSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, held in mboundView0, and the ids below fill slots 1 to 4.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.imgSpicePayLogo, 2);
        sViewsWithIds.put(R.id.recyclerViewSPayType, 3);
        sViewsWithIds.put(R.id.txtConfirm, 4);
    }
    /**
     * invalidateAll sets bit 0x4, and no method here sets bit 0x1 or 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSpicePayPackSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpicePayPackSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RobotoMediumTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 46 and 47 select the banner details and the date. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (46 == variableId) {
            setPlanBannerDetails((PlanBannerDetails) variable);
        }
        else if (47 == variableId) {
            setPlanDate((PlanDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanBannerDetails(@Nullable PlanBannerDetails PlanBannerDetails) {
        // Only the field is assigned: no dirty bit is set and no rebind is requested.
        this.mPlanBannerDetails = PlanBannerDetails;
    }
    @Override
    public void setPlanDate(@Nullable PlanDate PlanDate) {
        this.mPlanDate = PlanDate;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view reads either plan value, so a pass consists only of clearing the flags.
                mDirtyFlags = 0x0L;
        }
    }
}
