/*
 * Builds the concrete binding for the chart-and-table layout. A static table gives each of 44 view
 * ids a slot from 1 to 44, and the public constructor has mapBindings fill a 45-slot array from
 * the root view. The private constructor casts each slot into the parent's fields and keeps slot 0
 * as the root ConstraintLayout. The layout has no variables and no observed fields, so the one
 * dirty bit in mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. That flag is read and written only
 * under the instance lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CommonChartSecondViewBindingImpl extends CommonChartSecondViewBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve for this
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the root, which is found without an id entry. Adding a view requires
        // an entry here, a larger array size in the public constructor and a matching cast in the
        // private constructor.
        sViewsWithIds.put(R.id.constraintMainCornerService, 1);
        sViewsWithIds.put(R.id.guildLineFirst, 2);
        sViewsWithIds.put(R.id.guildLineSecond, 3);
        sViewsWithIds.put(R.id.constraintServiceFirst, 4);
        sViewsWithIds.put(R.id.textFirstTabServiceTitle, 5);
        sViewsWithIds.put(R.id.textFirstTabServiceAmount, 6);
        sViewsWithIds.put(R.id.textFirstTabServiceDes, 7);
        sViewsWithIds.put(R.id.textFirstTabServiceYes, 8);
        sViewsWithIds.put(R.id.constraintServiceSecond, 9);
        sViewsWithIds.put(R.id.textSecondTabServiceTitle, 10);
        sViewsWithIds.put(R.id.textSecondTabServiceAmount, 11);
        sViewsWithIds.put(R.id.textSecondTabServiceDes, 12);
        sViewsWithIds.put(R.id.textSecondTabServiceYes, 13);
        sViewsWithIds.put(R.id.constraintThirdService, 14);
        sViewsWithIds.put(R.id.textThirdTabServiceTitle, 15);
        sViewsWithIds.put(R.id.textThirdTabServiceAmount, 16);
        sViewsWithIds.put(R.id.textThirdTabServiceDes, 17);
        sViewsWithIds.put(R.id.textThirdTabServiceYes, 18);
        sViewsWithIds.put(R.id.constraintAnimationSecond, 19);
        sViewsWithIds.put(R.id.textAnimation, 20);
        sViewsWithIds.put(R.id.textSecondAnimation, 21);
        sViewsWithIds.put(R.id.textSecondAnimationa, 22);
        sViewsWithIds.put(R.id.textSecondAnimationYes, 23);
        sViewsWithIds.put(R.id.gray_view_service, 24);
        sViewsWithIds.put(R.id.textGrayBarService, 25);
        sViewsWithIds.put(R.id.green_view_service, 26);
        sViewsWithIds.put(R.id.textGreenBarService, 27);
        sViewsWithIds.put(R.id.constraintSelectChartTable, 28);
        sViewsWithIds.put(R.id.guildLineHalf, 29);
        sViewsWithIds.put(R.id.constraintChartSelectService, 30);
        sViewsWithIds.put(R.id.chartImageService, 31);
        sViewsWithIds.put(R.id.constraintTableSelectService, 32);
        sViewsWithIds.put(R.id.tableImageService, 33);
        sViewsWithIds.put(R.id.textTitleService, 34);
        sViewsWithIds.put(R.id.chartService, 35);
        sViewsWithIds.put(R.id.textTitleBusinessService, 36);
        sViewsWithIds.put(R.id.weeklychartService, 37);
        sViewsWithIds.put(R.id.textTitleEarningService, 38);
        sViewsWithIds.put(R.id.montlychartService, 39);
        sViewsWithIds.put(R.id.constratintTableService, 40);
        sViewsWithIds.put(R.id.guideLIneHalf, 41);
        sViewsWithIds.put(R.id.textTimePeriodService, 42);
        sViewsWithIds.put(R.id.textTimeTransactionCountService, 43);
        sViewsWithIds.put(R.id.recyclerTableViewService, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommonChartSecondViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the root's slot 0 plus the 44 id slots, so it must stay one more than the highest
        // value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * This constructor is private, so its array always comes from mapBindings with the table
     * above, through the public constructor.
     */
    private CommonChartSecondViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must equal the number its view id received in sViewsWithIds. For
        // example, chartImageService is index 31, which is the value stored for
        // R.id.chartImageService. The casts also follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (spice.mudra.custom_bar_chart.BarChart) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (spice.mudra.custom_bar_chart.BarChart) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[42]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[43]
            , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[36]
            , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[38]
            , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[34]
            , (spice.mudra.custom_bar_chart.BarChart) bindings[37]
            );
        // Slot 0 is the root view. It is kept in this class because the parent declares no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, before setRootTag below records this binding
        // on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single used bit and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, as the flag mapping below lists, and it stands
                // for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value; only
            // executeBindings brings it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered because the local field count is 0, so this always
        // reports that no rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views here; the method only marks the binding as up to date,
        // which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
