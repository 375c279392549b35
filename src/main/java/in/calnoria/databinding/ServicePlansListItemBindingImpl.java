/*
 * Concrete binding for a plan row: it maps the layout's five views, tracks pending changes in a
 * dirty-flag word, and on each pass shows the selected plan's icon, one-time cost and pack name.
 * setSelectedPlan and invalidateAll set bits under the object lock and request a rebind.
 * executeBindings takes and clears the bits under that lock, then writes all three views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.servicepacks.model.SPActivePlan;

public class ServicePlansListItemBindingImpl extends ServicePlansListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the spacer is found by id, at slot 4. Slots 0 to 3 are the root, the image and the
        // two text views, located by their binding tags.
        sViewsWithIds.put(R.id.space1, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServicePlansListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServicePlansListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters: slot 1 is imgPlan, 4 is space1, 3
        // is txtPlanAmount and 2 is txtPlanName.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        // Binding tags on the bound views are cleared once the views are mapped. setRootTag then
        // ties this binding to the root view.
        this.imgPlan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPlanAmount.setTag(null);
        this.txtPlanName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, because executeBindings tests against 0x3 and treats
                // it the same as a plan change.
                mDirtyFlags = 0x2L;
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
        // 63 is the only accepted id, the same one setSelectedPlan reports to
        // notifyPropertyChanged. Any other id returns false.
        if (63 == variableId) {
            setSelectedPlan((SPActivePlan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelectedPlan(@Nullable SPActivePlan SelectedPlan) {
        this.mSelectedPlan = SelectedPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a set that lands mid-pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.servicepacks.model.SPActivePlan selectedPlan = mSelectedPlan;
        java.lang.String selectedPlanPacks = null;
        java.lang.Integer selectedPlanOneTimeCost = null;
        java.lang.Integer selectedPlanIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null plan leaves icon, cost and name null, and the views are still written
                // with those nulls.
                if (selectedPlan != null) {
                    selectedPlanPacks = selectedPlan.getPacks();
                    selectedPlanOneTimeCost = selectedPlan.getOneTimeCost();
                    selectedPlanIcon = selectedPlan.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon goes to resourceTileImageUrl and the cost to oneTimeCost as nullable
            // Integers, so those helpers decide how each is displayed.
            spice.mudra.bindingadapters.WidgetViewBinding.resourceTileImageUrl(this.imgPlan, selectedPlanIcon);
            spice.mudra.servicepacks.model.SelectedPackResponseKt.oneTimeCost(this.txtPlanAmount, selectedPlanOneTimeCost);
            TextViewBindingAdapter.setText(this.txtPlanName, selectedPlanPacks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
