/*
 * Supplies the concrete binding for common_chart_view: a static table maps each view id to a fixed
 * slot, mapBindings fills a 45-entry array from the inflated tree, and the private constructor
 * casts each slot to the field type the parent constructor expects. The layout has no variables or
 * observable fields, so the dirty-flag methods only track whether a rebind is pending: the
 * constructor marks everything dirty, and executeBindings clears the flag without writing any
 * view. mDirtyFlags is the only mutable state and is read and written under the instance lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CommonChartViewBindingImpl extends CommonChartViewBinding  {

    /**
     * Set to null because the layout pulls in no included layouts, which mapBindings receives as
     * sIncludes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the array mapBindings returns; for example
        // R.id.chart maps to 35, and the private constructor passes bindings[35] as the chart
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root ConstraintLayout, which has no entry
        // here; a new id must get the next free slot and the count of 45 must grow with it.
        sViewsWithIds.put(R.id.constraintMainCorner, 1);
        sViewsWithIds.put(R.id.guildLineFirst, 2);
        sViewsWithIds.put(R.id.guildLineSecond, 3);
        sViewsWithIds.put(R.id.constraintFirst, 4);
        sViewsWithIds.put(R.id.textFirstTabTitle, 5);
        sViewsWithIds.put(R.id.textFirstTabAmount, 6);
        sViewsWithIds.put(R.id.textFirstTabDes, 7);
        sViewsWithIds.put(R.id.textFirstTabYes, 8);
        sViewsWithIds.put(R.id.constraintSecond, 9);
        sViewsWithIds.put(R.id.textSecondTabTitle, 10);
        sViewsWithIds.put(R.id.textSecondTabAmount, 11);
        sViewsWithIds.put(R.id.textSecondTabDes, 12);
        sViewsWithIds.put(R.id.textSecondTabYes, 13);
        sViewsWithIds.put(R.id.constraintThird, 14);
        sViewsWithIds.put(R.id.textThirdTabTitle, 15);
        sViewsWithIds.put(R.id.textThirdTabAmount, 16);
        sViewsWithIds.put(R.id.textThirdTabDes, 17);
        sViewsWithIds.put(R.id.textThirdTabYes, 18);
        sViewsWithIds.put(R.id.constraintAnimation, 19);
        sViewsWithIds.put(R.id.textAnimation, 20);
        sViewsWithIds.put(R.id.textSecondAnimation, 21);
        sViewsWithIds.put(R.id.textSecondAnimationa, 22);
        sViewsWithIds.put(R.id.textSecondAnimationaYes, 23);
        sViewsWithIds.put(R.id.gray_view, 24);
        sViewsWithIds.put(R.id.textGrayBar, 25);
        sViewsWithIds.put(R.id.green_view, 26);
        sViewsWithIds.put(R.id.textGreenBar, 27);
        sViewsWithIds.put(R.id.constraintSelectChartTable, 28);
        sViewsWithIds.put(R.id.guildLineHalf, 29);
        sViewsWithIds.put(R.id.constraintChartSelect, 30);
        sViewsWithIds.put(R.id.chartImage, 31);
        sViewsWithIds.put(R.id.constraintTableSelect, 32);
        sViewsWithIds.put(R.id.tableImage, 33);
        sViewsWithIds.put(R.id.textTitleTransaction, 34);
        sViewsWithIds.put(R.id.chart, 35);
        sViewsWithIds.put(R.id.textTitleBusiness, 36);
        sViewsWithIds.put(R.id.weeklychart, 37);
        sViewsWithIds.put(R.id.textTitleEarning, 38);
        sViewsWithIds.put(R.id.montlychart, 39);
        sViewsWithIds.put(R.id.constratintTable, 40);
        sViewsWithIds.put(R.id.guideLIneHalf, 41);
        sViewsWithIds.put(R.id.textTimePeriod, 42);
        sViewsWithIds.put(R.id.textTimeTransactionCount, 43);
        sViewsWithIds.put(R.id.recyclerTableView, 44);
    }
    /**
     * The root ConstraintLayout taken from slot 0; it is kept separately because the parent class
     * has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommonChartViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the slot count: the root in slot 0 plus the 44 mapped ids, so it must cover the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private CommonChartViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the slot's view type and the parameter position in the parent
        // constructor; a mismatch fails with ClassCastException at bind time, while a wrong but
        // same-typed slot binds silently.
        super(bindingComponent, root, 0
            , (spice.mudra.custom_bar_chart.BarChart) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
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
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup of the binding from that view
        // can find it.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call through here replaces the field's initial -1 with 1,
                // leaving a single dirty bit set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the lock is held only for the flag write.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
