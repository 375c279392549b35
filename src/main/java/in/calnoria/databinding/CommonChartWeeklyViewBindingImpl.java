/*
 * Builds the concrete binding for common_chart_weekly_view. The public constructor has
 * ViewDataBinding.mapBindings walk the root tree and fill a 50-slot array, with sViewsWithIds
 * placing each view with an id in a fixed slot and the root in slot 0. The private constructor
 * casts each slot and passes it to the superclass in that class's parameter order, stores this
 * binding on the root and marks it dirty. The layout has no variables or expressions, so the dirty
 * flag only records that a rebind was requested, and executeBindings merely clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CommonChartWeeklyViewBindingImpl extends CommonChartWeeklyViewBinding  {

    /**
     * With no included layouts, mapBindings fills only slot 0 and the slots listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array; the indices run from 1 to
        // 49 with no gaps or repeats. For example, R.id.chart maps to 40, and the private
        // constructor casts bindings[40] to BarChart and passes it as the chart argument. A new id
        // needs a free index, a larger array size and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.blue_view, 24);
        sViewsWithIds.put(R.id.textBlueViewWeek, 25);
        sViewsWithIds.put(R.id.blue_dotted_view, 26);
        sViewsWithIds.put(R.id.guideLineThree, 27);
        sViewsWithIds.put(R.id.bluedottedText, 28);
        sViewsWithIds.put(R.id.textGrayViewWeek, 29);
        sViewsWithIds.put(R.id.gray_view, 30);
        sViewsWithIds.put(R.id.green_view, 31);
        sViewsWithIds.put(R.id.textGreenBar, 32);
        sViewsWithIds.put(R.id.constraintSelectChartTable, 33);
        sViewsWithIds.put(R.id.guildLineHalf, 34);
        sViewsWithIds.put(R.id.constraintChartSelect, 35);
        sViewsWithIds.put(R.id.chartImage, 36);
        sViewsWithIds.put(R.id.constraintTableSelect, 37);
        sViewsWithIds.put(R.id.tableImage, 38);
        sViewsWithIds.put(R.id.textTitleTransaction, 39);
        sViewsWithIds.put(R.id.chart, 40);
        sViewsWithIds.put(R.id.textTitleBusiness, 41);
        sViewsWithIds.put(R.id.weeklychart, 42);
        sViewsWithIds.put(R.id.textTitleEarning, 43);
        sViewsWithIds.put(R.id.montlychart, 44);
        sViewsWithIds.put(R.id.constratintTable, 45);
        sViewsWithIds.put(R.id.guideLIneHalf, 46);
        sViewsWithIds.put(R.id.textTimePeriod, 47);
        sViewsWithIds.put(R.id.textTimeTransactionCount, 48);
        sViewsWithIds.put(R.id.recyclerTableView, 49);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0; it has no entry in sViewsWithIds and
     * is kept only in this private field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommonChartWeeklyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the largest index, 49, plus one; a smaller size would let mapBindings index past
        // the array's end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private CommonChartWeeklyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.custom_bar_chart.BarChart) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (spice.mudra.custom_bar_chart.BarChart) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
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
            , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
            , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[41]
            , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[43]
            , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[39]
            , (spice.mudra.custom_bar_chart.BarChart) bindings[42]
            );
        // Each cast above must match the view class the layout declares for that id; a mismatch
        // throws ClassCastException while the binding is being built.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag to null; setRootTag then records this binding on the root
        // view under the library's own key, so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every method here reads or writes mDirtyFlags only inside synchronized(this), so a flag
        // set on one thread is seen by a bind on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; with no variables, the value 1 just means a rebind was
            // requested.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole bind step; no view is written
            // here, so view contents come only from the XML and from code that sets them directly.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change ever calls for a
        // rebind.
        return false;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 1 before
     * the binding is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
