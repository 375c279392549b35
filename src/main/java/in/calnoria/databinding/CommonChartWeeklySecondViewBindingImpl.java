/*
 * Concrete binding for the chart layout: mapBindings walks the inflated tree and puts each view
 * with an id into a fixed slot of an array, and the private constructor hands those slots to the
 * parent constructor in its parameter order. The layout has no binding variables or expressions,
 * so setVariable stores nothing, onFieldChange never reports a change, and executeBindings only
 * clears the dirty flag. mDirtyFlags, guarded by synchronized(this), is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class CommonChartWeeklySecondViewBindingImpl extends CommonChartWeeklySecondViewBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings has nothing extra to bind.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
   * use slots 1 to 49.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are tied to the indexes read in the private constructor; a new view needs a new
    // slot here, the matching index there, and a larger array size in mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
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
    sViewsWithIds.put(R.id.blue_view, 24);
    sViewsWithIds.put(R.id.textBlueViewSubWeek, 25);
    sViewsWithIds.put(R.id.blue_dotted_view, 26);
    sViewsWithIds.put(R.id.guideLineThree, 27);
    sViewsWithIds.put(R.id.bluedottedText, 28);
    sViewsWithIds.put(R.id.textGrayViewSubWeek, 29);
    sViewsWithIds.put(R.id.gray_view, 30);
    sViewsWithIds.put(R.id.green_view, 31);
    sViewsWithIds.put(R.id.textGreenBar, 32);
    sViewsWithIds.put(R.id.constraintSelectChartTable, 33);
    sViewsWithIds.put(R.id.guildLineHalf, 34);
    sViewsWithIds.put(R.id.constraintChartSelectService, 35);
    sViewsWithIds.put(R.id.chartImageService, 36);
    sViewsWithIds.put(R.id.constraintTableSelectService, 37);
    sViewsWithIds.put(R.id.tableImageService, 38);
    sViewsWithIds.put(R.id.textTitleService, 39);
    sViewsWithIds.put(R.id.chartService, 40);
    sViewsWithIds.put(R.id.textTitleBusinessService, 41);
    sViewsWithIds.put(R.id.weeklychartService, 42);
    sViewsWithIds.put(R.id.textTitleEarningService, 43);
    sViewsWithIds.put(R.id.montlychartService, 44);
    sViewsWithIds.put(R.id.constratintTableService, 45);
    sViewsWithIds.put(R.id.guideLIneHalf, 46);
    sViewsWithIds.put(R.id.textTimePeriodService, 47);
    sViewsWithIds.put(R.id.textTimeTransactionCountService, 48);
    sViewsWithIds.put(R.id.recyclerTableViewService, 49);
  }
  /**
   * The root ConstraintLayout; it is found at slot 0 because it is the root, not through an id in
   * sViewsWithIds.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CommonChartWeeklySecondViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sizes the array at 50, one more than the highest slot, 49. For example, the view with id
    // chartService lands in bindings[40], which the private constructor then passes as the
    // chartService argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the type of the view at that slot, or construction fails with a
   * ClassCastException; the first argument, bindings[26], holds the view with id blue_dotted_view
   * and becomes blueDottedView.
   */
  private CommonChartWeeklySecondViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because the layout observes no fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[24]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
        , (spice.mudra.custom_bar_chart.BarChart) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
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
        , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
        , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[41]
        , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[43]
        , (spice.mudra.custom_bar_chart.VerticalTextView) bindings[39]
        , (spice.mudra.custom_bar_chart.BarChart) bindings[42]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag so it no longer carries the marker the layout put there.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be found from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough here, because there are no variables whose changes need their own
        // bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means a pass is still pending; after the constructor this is true
        // until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and keeps nothing, so this result does not show whether the
    // id exists in the layout.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since there are no expressions to evaluate or views
      // to update.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
