/*
 * Holds typed references to the views of the common_chart_view layout: three bar charts, a table
 * RecyclerView, three tab blocks of text views, selector images, constraint containers and
 * guidelines, each a public final field. Callers get an instance from the static bind and inflate
 * factories, which pass R.layout.common_chart_view to ViewDataBinding's bind or inflateInternal
 * and cast the result to this type. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * CommonChartViewBindingImpl supplies the concrete views through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.BarChart;
import spice.mudra.custom_bar_chart.VerticalTextView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract, so the views always come from a subclass constructor; the fields are
 * final, so a reference cannot be swapped once the binding exists.
 */
public abstract class CommonChartViewBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatImageView chartImage;

  @NonNull
  public final ConstraintLayout constraintAnimation;

  @NonNull
  public final ConstraintLayout constraintChartSelect;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintMainCorner;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ConstraintLayout constraintSelectChartTable;

  @NonNull
  public final ConstraintLayout constraintTableSelect;

  @NonNull
  public final ConstraintLayout constraintThird;

  /**
   * Filled from slot 40, the slot mapped from R.id.constratintTable; the field, parameter and id
   * all use this spelling, so a rename must change all three together.
   */
  @NonNull
  public final ConstraintLayout constratintTable;

  /**
   * Typed as a plain View and filled from slot 24, which is keyed by R.id.gray_view, so the field
   * name and the layout id differ in form.
   */
  @NonNull
  public final View grayView;

  /**
   * Filled from slot 26, keyed by R.id.green_view; like grayView it is a plain View, not a text
   * view.
   */
  @NonNull
  public final View greenView;

  /**
   * Filled from slot 41; it is a separate Guideline from guildLineHalf, which comes from slot 29,
   * so keep the two names apart when editing.
   */
  @NonNull
  public final Guideline guideLIneHalf;

  @NonNull
  public final Guideline guildLineFirst;

  @NonNull
  public final Guideline guildLineHalf;

  @NonNull
  public final Guideline guildLineSecond;

  /**
   * The second of the three BarChart fields, filled from slot 39 keyed by R.id.montlychart.
   */
  @NonNull
  public final BarChart montlychart;

  /**
   * Filled from slot 44, the highest slot, which is why the view array is requested with 45
   * entries (0 through 44).
   */
  @NonNull
  public final RecyclerView recyclerTableView;

  @NonNull
  public final AppCompatImageView tableImage;

  @NonNull
  public final RobotoRegularTextView textAnimation;

  @NonNull
  public final RobotoBoldTextView textFirstTabAmount;

  @NonNull
  public final RobotoRegularTextView textFirstTabDes;

  @NonNull
  public final RobotoRegularTextView textFirstTabTitle;

  @NonNull
  public final RobotoRegularTextView textFirstTabYes;

  @NonNull
  public final RobotoRegularTextView textGrayBar;

  @NonNull
  public final RobotoRegularTextView textGreenBar;

  @NonNull
  public final RobotoBoldTextView textSecondAnimation;

  @NonNull
  public final RobotoRegularTextView textSecondAnimationa;

  @NonNull
  public final RobotoRegularTextView textSecondAnimationaYes;

  @NonNull
  public final RobotoBoldTextView textSecondTabAmount;

  @NonNull
  public final RobotoRegularTextView textSecondTabDes;

  @NonNull
  public final RobotoRegularTextView textSecondTabTitle;

  @NonNull
  public final RobotoRegularTextView textSecondTabYes;

  @NonNull
  public final RobotoBoldTextView textThirdTabAmount;

  @NonNull
  public final RobotoRegularTextView textThirdTabDes;

  @NonNull
  public final RobotoRegularTextView textThirdTabTitle;

  @NonNull
  public final RobotoRegularTextView textThirdTabYes;

  /**
   * Filled from slot 42; this and textTimeTransactionCount (slot 43) are the only
   * RobotoMediumTextView fields.
   */
  @NonNull
  public final RobotoMediumTextView textTimePeriod;

  @NonNull
  public final RobotoMediumTextView textTimeTransactionCount;

  /**
   * Filled from slot 36; the three VerticalTextView fields map to slots 36, 38 and 34 for
   * Business, Earning and Transaction in that order.
   */
  @NonNull
  public final VerticalTextView textTitleBusiness;

  @NonNull
  public final VerticalTextView textTitleEarning;

  @NonNull
  public final VerticalTextView textTitleTransaction;

  /**
   * The third BarChart field, filled from slot 37 keyed by R.id.weeklychart.
   */
  @NonNull
  public final BarChart weeklychart;

  /**
   * Arguments are positional and many share a type (nine ConstraintLayouts, four Guidelines, three
   * BarCharts), so swapping two of them in the subclass call still compiles but wires the wrong
   * view to a field.
   */
  public CommonChartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, AppCompatImageView chartImage, ConstraintLayout constraintAnimation,
      ConstraintLayout constraintChartSelect, ConstraintLayout constraintFirst,
      ConstraintLayout constraintMainCorner, ConstraintLayout constraintSecond,
      ConstraintLayout constraintSelectChartTable, ConstraintLayout constraintTableSelect,
      ConstraintLayout constraintThird, ConstraintLayout constratintTable, View grayView,
      View greenView, Guideline guideLIneHalf, Guideline guildLineFirst, Guideline guildLineHalf,
      Guideline guildLineSecond, BarChart montlychart, RecyclerView recyclerTableView,
      AppCompatImageView tableImage, RobotoRegularTextView textAnimation,
      RobotoBoldTextView textFirstTabAmount, RobotoRegularTextView textFirstTabDes,
      RobotoRegularTextView textFirstTabTitle, RobotoRegularTextView textFirstTabYes,
      RobotoRegularTextView textGrayBar, RobotoRegularTextView textGreenBar,
      RobotoBoldTextView textSecondAnimation, RobotoRegularTextView textSecondAnimationa,
      RobotoRegularTextView textSecondAnimationaYes, RobotoBoldTextView textSecondTabAmount,
      RobotoRegularTextView textSecondTabDes, RobotoRegularTextView textSecondTabTitle,
      RobotoRegularTextView textSecondTabYes, RobotoBoldTextView textThirdTabAmount,
      RobotoRegularTextView textThirdTabDes, RobotoRegularTextView textThirdTabTitle,
      RobotoRegularTextView textThirdTabYes, RobotoMediumTextView textTimePeriod,
      RobotoMediumTextView textTimeTransactionCount, VerticalTextView textTitleBusiness,
      VerticalTextView textTitleEarning, VerticalTextView textTitleTransaction,
      BarChart weeklychart) {
    // Java requires the super call first; the subclass passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.chartImage = chartImage;
    this.constraintAnimation = constraintAnimation;
    this.constraintChartSelect = constraintChartSelect;
    this.constraintFirst = constraintFirst;
    this.constraintMainCorner = constraintMainCorner;
    this.constraintSecond = constraintSecond;
    this.constraintSelectChartTable = constraintSelectChartTable;
    this.constraintTableSelect = constraintTableSelect;
    this.constraintThird = constraintThird;
    this.constratintTable = constratintTable;
    this.grayView = grayView;
    this.greenView = greenView;
    this.guideLIneHalf = guideLIneHalf;
    this.guildLineFirst = guildLineFirst;
    this.guildLineHalf = guildLineHalf;
    this.guildLineSecond = guildLineSecond;
    this.montlychart = montlychart;
    this.recyclerTableView = recyclerTableView;
    this.tableImage = tableImage;
    this.textAnimation = textAnimation;
    this.textFirstTabAmount = textFirstTabAmount;
    this.textFirstTabDes = textFirstTabDes;
    this.textFirstTabTitle = textFirstTabTitle;
    this.textFirstTabYes = textFirstTabYes;
    this.textGrayBar = textGrayBar;
    this.textGreenBar = textGreenBar;
    this.textSecondAnimation = textSecondAnimation;
    this.textSecondAnimationa = textSecondAnimationa;
    this.textSecondAnimationaYes = textSecondAnimationaYes;
    this.textSecondTabAmount = textSecondTabAmount;
    this.textSecondTabDes = textSecondTabDes;
    this.textSecondTabTitle = textSecondTabTitle;
    this.textSecondTabYes = textSecondTabYes;
    this.textThirdTabAmount = textThirdTabAmount;
    this.textThirdTabDes = textThirdTabDes;
    this.textThirdTabTitle = textThirdTabTitle;
    this.textThirdTabYes = textThirdTabYes;
    this.textTimePeriod = textTimePeriod;
    this.textTimeTransactionCount = textTimeTransactionCount;
    this.textTitleBusiness = textTitleBusiness;
    this.textTitleEarning = textTitleEarning;
    this.textTitleTransaction = textTitleTransaction;
    this.weeklychart = weeklychart;
  }

  /**
   * Binds an already inflated view by delegating to the two-argument bind with the default
   * component.
   */
  public static CommonChartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component, keeping root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonChartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is handed the layout id so it can build the binding for that layout;
    // the cast to this type relies on that id being common_chart_view.
    return (CommonChartViewBinding)bind(component, view, R.layout.common_chart_view);
  }

  @Deprecated
  @NonNull
  public static CommonChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates common_chart_view into root when attachToRoot is true; with a null
    // root the inflater has no parent to take layout parameters from.
    return (CommonChartViewBinding)inflateInternal(inflater, R.layout.common_chart_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no parent: it uses the default component and reaches
    // inflateInternal with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false explicitly, so the inflated view is returned unattached.
    return (CommonChartViewBinding)inflateInternal(inflater, R.layout.common_chart_view, null, false, component);
  }
}
