/*
 * Declares typed handles for the views of the common_chart_second_view layout, along with the
 * static entry points that produce a binding of this type. The inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * callers usually supply only a LayoutInflater or a View. Every field is final and assigned once
 * in the constructor, so each handle refers to the same view for the binding's whole life.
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

public abstract class CommonChartSecondViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView chartImageService;

  /**
   * One of three BarChart handles, with weeklychartService and montlychartService. The subclass
   * fills them from different slots (35, 37 and 39), so each refers to its own view.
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

  @NonNull
  public final ConstraintLayout constratintTableService;

  /**
   * This field and greenViewService are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View grayViewService;

  @NonNull
  public final View greenViewService;

  /**
   * This is a separate Guideline from guildLineHalf below: the subclass fills this one from slot
   * 41 and that one from slot 29. Keep the two names apart when editing.
   */
  @NonNull
  public final Guideline guideLIneHalf;

  @NonNull
  public final Guideline guildLineFirst;

  @NonNull
  public final Guideline guildLineHalf;

  @NonNull
  public final Guideline guildLineSecond;

  @NonNull
  public final BarChart montlychartService;

  @NonNull
  public final RecyclerView recyclerTableViewService;

  @NonNull
  public final AppCompatImageView tableImageService;

  @NonNull
  public final RobotoRegularTextView textAnimation;

  /**
   * The amount view of each panel uses the bold text type, while the title, description and yes
   * views of the same panel use the regular type. The second and third panels repeat this pattern.
   */
  @NonNull
  public final RobotoBoldTextView textFirstTabServiceAmount;

  @NonNull
  public final RobotoRegularTextView textFirstTabServiceDes;

  @NonNull
  public final RobotoRegularTextView textFirstTabServiceTitle;

  @NonNull
  public final RobotoRegularTextView textFirstTabServiceYes;

  @NonNull
  public final RobotoRegularTextView textGrayBarService;

  @NonNull
  public final RobotoRegularTextView textGreenBarService;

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

  @NonNull
  public final VerticalTextView textTitleBusinessService;

  @NonNull
  public final VerticalTextView textTitleEarningService;

  @NonNull
  public final VerticalTextView textTitleService;

  @NonNull
  public final BarChart weeklychartService;

  /**
   * Parameters arrive positionally from the subclass, so reordering or adding a parameter here
   * requires the same change to its argument list. _localFieldCount is the number of observed
   * fields, which the subclass passes as 0.
   */
  public CommonChartSecondViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView chartImageService, BarChart chartService,
      ConstraintLayout constraintAnimationSecond, ConstraintLayout constraintChartSelectService,
      ConstraintLayout constraintMainCornerService, ConstraintLayout constraintSelectChartTable,
      ConstraintLayout constraintServiceFirst, ConstraintLayout constraintServiceSecond,
      ConstraintLayout constraintTableSelectService, ConstraintLayout constraintThirdService,
      ConstraintLayout constratintTableService, View grayViewService, View greenViewService,
      Guideline guideLIneHalf, Guideline guildLineFirst, Guideline guildLineHalf,
      Guideline guildLineSecond, BarChart montlychartService, RecyclerView recyclerTableViewService,
      AppCompatImageView tableImageService, RobotoRegularTextView textAnimation,
      RobotoBoldTextView textFirstTabServiceAmount, RobotoRegularTextView textFirstTabServiceDes,
      RobotoRegularTextView textFirstTabServiceTitle, RobotoRegularTextView textFirstTabServiceYes,
      RobotoRegularTextView textGrayBarService, RobotoRegularTextView textGreenBarService,
      RobotoBoldTextView textSecondAnimation, RobotoRegularTextView textSecondAnimationYes,
      RobotoRegularTextView textSecondAnimationa, RobotoBoldTextView textSecondTabServiceAmount,
      RobotoRegularTextView textSecondTabServiceDes, RobotoRegularTextView textSecondTabServiceTitle,
      RobotoRegularTextView textSecondTabServiceYes, RobotoBoldTextView textThirdTabServiceAmount,
      RobotoRegularTextView textThirdTabServiceDes, RobotoRegularTextView textThirdTabServiceTitle,
      RobotoRegularTextView textThirdTabServiceYes, RobotoMediumTextView textTimePeriodService,
      RobotoMediumTextView textTimeTransactionCountService,
      VerticalTextView textTitleBusinessService, VerticalTextView textTitleEarningService,
      VerticalTextView textTitleService, BarChart weeklychartService) {
    // The parent constructor must run before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.grayViewService = grayViewService;
    this.greenViewService = greenViewService;
    this.guideLIneHalf = guideLIneHalf;
    this.guildLineFirst = guildLineFirst;
    this.guildLineHalf = guildLineHalf;
    this.guildLineSecond = guildLineSecond;
    this.montlychartService = montlychartService;
    this.recyclerTableViewService = recyclerTableViewService;
    this.tableImageService = tableImageService;
    this.textAnimation = textAnimation;
    this.textFirstTabServiceAmount = textFirstTabServiceAmount;
    this.textFirstTabServiceDes = textFirstTabServiceDes;
    this.textFirstTabServiceTitle = textFirstTabServiceTitle;
    this.textFirstTabServiceYes = textFirstTabServiceYes;
    this.textGrayBarService = textGrayBarService;
    this.textGreenBarService = textGreenBarService;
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
   * Inflates without a parent, so the returned root is not attached anywhere. The call delegates
   * to the component overload with the default component.
   */
  @NonNull
  public static CommonChartSecondViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when a parent is needed for layout params or for attaching the tree; root
   * and attachToRoot are passed through unchanged.
   */
  @NonNull
  public static CommonChartSecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads end in inflateInternal with
   * R.layout.common_chart_second_view, and the result is returned typed as this class. The
   * component may be null, as its annotation allows.
   */
  @Deprecated
  @NonNull
  public static CommonChartSecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonChartSecondViewBinding>inflateInternal(inflater, R.layout.common_chart_second_view, root, attachToRoot, component);
  }

  /**
   * Behaves like the overload above with root null and attachToRoot false, so the inflated tree
   * has no parent.
   */
  @Deprecated
  @NonNull
  public static CommonChartSecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonChartSecondViewBinding>inflateInternal(inflater, R.layout.common_chart_second_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, and
   * uses the default component.
   */
  public static CommonChartSecondViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonChartSecondViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created matches this layout, and the cast to this
    // class depends on that match.
    return (CommonChartSecondViewBinding)ViewDataBinding.bind(component, view, R.layout.common_chart_second_view);
  }
}
