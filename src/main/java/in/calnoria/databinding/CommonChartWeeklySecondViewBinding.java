/*
 * Holds typed references to the views of the chart-and-table layout and gives static factories
 * that produce them. The inflate overloads inflate the layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated;
 * each overload without a component argument passes DataBindingUtil.getDefaultComponent(). Every
 * view field is final and is set once in the constructor, so a caller reads views straight from
 * the fields after inflating. The class is abstract, so instances come from a concrete subclass
 * that finds the views and passes them in.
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
 * Callers should get instances from inflate or bind, which look the layout up by its resource id
 * and return the concrete subclass cast to this type.
 */
public abstract class CommonChartWeeklySecondViewBinding extends ViewDataBinding {
  @NonNull
  public final View blueDottedView;

  @NonNull
  public final View blueView;

  @NonNull
  public final RobotoRegularTextView bluedottedText;

  @NonNull
  public final AppCompatImageView chartImageService;

  /**
   * One of three BarChart fields, along with weeklychartService and montlychartService, that live
   * side by side in this layout; each is its own view with its own id.
   */
  @NonNull
  public final BarChart chartService;

  @NonNull
  public final ConstraintLayout constraintAnimationSecond;

  @NonNull
  public final ConstraintLayout constraintChartSelectService;

  @NonNull
  public final ConstraintLayout constraintMainCornerService;

  @NonNull
  public final ConstraintLayout constraintSelectChartTable;

  @NonNull
  public final ConstraintLayout constraintServiceFirst;

  @NonNull
  public final ConstraintLayout constraintServiceSecond;

  @NonNull
  public final ConstraintLayout constraintTableSelectService;

  @NonNull
  public final ConstraintLayout constraintThirdService;

  /**
   * The name is spelled as it stands, with "constratint", and the subclass passes in the view
   * mapped to the id of that same spelling, so the field and the id must change together.
   */
  @NonNull
  public final ConstraintLayout constratintTableService;

  @NonNull
  public final View grayView;

  @NonNull
  public final View greenView;

  /**
   * Not the same view as guildLineHalf below, despite the similar name; each comes from its own
   * id, so swapping them would move a different set of constraints.
   */
  @NonNull
  public final Guideline guideLIneHalf;

  @NonNull
  public final Guideline guideLineThree;

  /**
   * guildLineFirst and guildLineSecond are Guideline views, which only serve as anchors for
   * constraints and draw nothing themselves.
   */
  @NonNull
  public final Guideline guildLineFirst;

  @NonNull
  public final Guideline guildLineHalf;

  @NonNull
  public final Guideline guildLineSecond;

  @NonNull
  public final BarChart montlychartService;

  /**
   * A RecyclerView shows no rows until it has both a LayoutManager and an adapter, so whoever uses
   * this binding must set both on this field.
   */
  @NonNull
  public final RecyclerView recyclerTableViewService;

  @NonNull
  public final AppCompatImageView tableImageService;

  @NonNull
  public final RobotoRegularTextView textAnimation;

  @NonNull
  public final RobotoRegularTextView textBlueViewSubWeek;

  @NonNull
  public final RobotoBoldTextView textFirstTabServiceAmount;

  @NonNull
  public final RobotoRegularTextView textFirstTabServiceDes;

  @NonNull
  public final RobotoRegularTextView textFirstTabServiceTitle;

  @NonNull
  public final RobotoRegularTextView textFirstTabServiceYes;

  @NonNull
  public final RobotoRegularTextView textGrayViewSubWeek;

  @NonNull
  public final RobotoRegularTextView textGreenBar;

  @NonNull
  public final RobotoBoldTextView textSecondAnimation;

  @NonNull
  public final RobotoRegularTextView textSecondAnimationYes;

  @NonNull
  public final RobotoRegularTextView textSecondAnimationa;

  @NonNull
  public final RobotoBoldTextView textSecondTabServiceAmount;

  @NonNull
  public final RobotoRegularTextView textSecondTabServiceDes;

  @NonNull
  public final RobotoRegularTextView textSecondTabServiceTitle;

  @NonNull
  public final RobotoRegularTextView textSecondTabServiceYes;

  @NonNull
  public final RobotoBoldTextView textThirdTabServiceAmount;

  @NonNull
  public final RobotoRegularTextView textThirdTabServiceDes;

  @NonNull
  public final RobotoRegularTextView textThirdTabServiceTitle;

  @NonNull
  public final RobotoRegularTextView textThirdTabServiceYes;

  @NonNull
  public final RobotoMediumTextView textTimePeriodService;

  @NonNull
  public final RobotoMediumTextView textTimeTransactionCountService;

  /**
   * textTitleBusinessService, textTitleEarningService and textTitleService use VerticalTextView
   * rather than the Roboto text views used by the other labels.
   */
  @NonNull
  public final VerticalTextView textTitleBusinessService;

  @NonNull
  public final VerticalTextView textTitleEarningService;

  @NonNull
  public final VerticalTextView textTitleService;

  @NonNull
  public final BarChart weeklychartService;

  /**
   * Every argument is positional, and many share a type (ConstraintLayout, RobotoRegularTextView),
   * so a subclass that passes two of them in the wrong order still compiles but binds the wrong
   * views; the subclass must follow this exact order. _localFieldCount is the number of observable
   * local fields the parent should track.
   */
  public CommonChartWeeklySecondViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blueDottedView, View blueView,
      RobotoRegularTextView bluedottedText, AppCompatImageView chartImageService,
      BarChart chartService, ConstraintLayout constraintAnimationSecond,
      ConstraintLayout constraintChartSelectService, ConstraintLayout constraintMainCornerService,
      ConstraintLayout constraintSelectChartTable, ConstraintLayout constraintServiceFirst,
      ConstraintLayout constraintServiceSecond, ConstraintLayout constraintTableSelectService,
      ConstraintLayout constraintThirdService, ConstraintLayout constratintTableService,
      View grayView, View greenView, Guideline guideLIneHalf, Guideline guideLineThree,
      Guideline guildLineFirst, Guideline guildLineHalf, Guideline guildLineSecond,
      BarChart montlychartService, RecyclerView recyclerTableViewService,
      AppCompatImageView tableImageService, RobotoRegularTextView textAnimation,
      RobotoRegularTextView textBlueViewSubWeek, RobotoBoldTextView textFirstTabServiceAmount,
      RobotoRegularTextView textFirstTabServiceDes, RobotoRegularTextView textFirstTabServiceTitle,
      RobotoRegularTextView textFirstTabServiceYes, RobotoRegularTextView textGrayViewSubWeek,
      RobotoRegularTextView textGreenBar, RobotoBoldTextView textSecondAnimation,
      RobotoRegularTextView textSecondAnimationYes, RobotoRegularTextView textSecondAnimationa,
      RobotoBoldTextView textSecondTabServiceAmount, RobotoRegularTextView textSecondTabServiceDes,
      RobotoRegularTextView textSecondTabServiceTitle,
      RobotoRegularTextView textSecondTabServiceYes, RobotoBoldTextView textThirdTabServiceAmount,
      RobotoRegularTextView textThirdTabServiceDes, RobotoRegularTextView textThirdTabServiceTitle,
      RobotoRegularTextView textThirdTabServiceYes, RobotoMediumTextView textTimePeriodService,
      RobotoMediumTextView textTimeTransactionCountService,
      VerticalTextView textTitleBusinessService, VerticalTextView textTitleEarningService,
      VerticalTextView textTitleService, BarChart weeklychartService) {
    // Java requires the parent constructor to run first; it records the component, the root view
    // and the local field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueDottedView = blueDottedView;
    this.blueView = blueView;
    this.bluedottedText = bluedottedText;
    this.chartImageService = chartImageService;
    this.chartService = chartService;
    this.constraintAnimationSecond = constraintAnimationSecond;
    this.constraintChartSelectService = constraintChartSelectService;
    this.constraintMainCornerService = constraintMainCornerService;
    this.constraintSelectChartTable = constraintSelectChartTable;
    this.constraintServiceFirst = constraintServiceFirst;
    this.constraintServiceSecond = constraintServiceSecond;
    this.constraintTableSelectService = constraintTableSelectService;
    this.constraintThirdService = constraintThirdService;
    this.constratintTableService = constratintTableService;
    this.grayView = grayView;
    this.greenView = greenView;
    this.guideLIneHalf = guideLIneHalf;
    this.guideLineThree = guideLineThree;
    this.guildLineFirst = guildLineFirst;
    this.guildLineHalf = guildLineHalf;
    this.guildLineSecond = guildLineSecond;
    this.montlychartService = montlychartService;
    this.recyclerTableViewService = recyclerTableViewService;
    this.tableImageService = tableImageService;
    this.textAnimation = textAnimation;
    this.textBlueViewSubWeek = textBlueViewSubWeek;
    this.textFirstTabServiceAmount = textFirstTabServiceAmount;
    this.textFirstTabServiceDes = textFirstTabServiceDes;
    this.textFirstTabServiceTitle = textFirstTabServiceTitle;
    this.textFirstTabServiceYes = textFirstTabServiceYes;
    this.textGrayViewSubWeek = textGrayViewSubWeek;
    this.textGreenBar = textGreenBar;
    this.textSecondAnimation = textSecondAnimation;
    this.textSecondAnimationYes = textSecondAnimationYes;
    this.textSecondAnimationa = textSecondAnimationa;
    this.textSecondTabServiceAmount = textSecondTabServiceAmount;
    this.textSecondTabServiceDes = textSecondTabServiceDes;
    this.textSecondTabServiceTitle = textSecondTabServiceTitle;
    this.textSecondTabServiceYes = textSecondTabServiceYes;
    this.textThirdTabServiceAmount = textThirdTabServiceAmount;
    this.textThirdTabServiceDes = textThirdTabServiceDes;
    this.textThirdTabServiceTitle = textThirdTabServiceTitle;
    this.textThirdTabServiceYes = textThirdTabServiceYes;
    this.textTimePeriodService = textTimePeriodService;
    this.textTimeTransactionCountService = textTimeTransactionCountService;
    this.textTitleBusinessService = textTitleBusinessService;
    this.textTitleEarningService = textTitleEarningService;
    this.textTitleService = textTitleService;
    this.weeklychartService = weeklychartService;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and the caller adds the view later, as a RecyclerView adapter or a fragment
   * does.
   */
  @NonNull
  public static CommonChartWeeklySecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.common_chart_weekly_second_view and binds it in one step; the component is
   * passed on to the binding and may be null.
   */
  @Deprecated
  @NonNull
  public static CommonChartWeeklySecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonChartWeeklySecondViewBinding>inflateInternal(inflater, R.layout.common_chart_weekly_second_view, root, attachToRoot, component);
  }

  /**
   * For a tree with no parent: the result is never attached, and with no parent ViewGroup,
   * LayoutInflater ignores the layout_ attributes on the root element of the layout.
   */
  @NonNull
  public static CommonChartWeeklySecondViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonChartWeeklySecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the overload above, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<CommonChartWeeklySecondViewBinding>inflateInternal(inflater, R.layout.common_chart_weekly_second_view, null, false, component);
  }

  /**
   * Wraps a view that already exists rather than inflating a new one; the view should be the root
   * inflated from this layout, because binding looks the layout up by
   * R.layout.common_chart_weekly_second_view.
   */
  public static CommonChartWeeklySecondViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonChartWeeklySecondViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup by this layout id yields this binding type.
    return (CommonChartWeeklySecondViewBinding)bind(component, view, R.layout.common_chart_weekly_second_view);
  }
}
