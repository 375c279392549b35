/*
 * Holds one typed, non-null reference to each view with an id in the common_chart_weekly_view
 * layout, so callers reach the three BarCharts, the table RecyclerView, the selector images and
 * the many text views without looking views up. Callers get an instance through the static
 * factories. The plain inflate and bind forms fill in DataBindingUtil's default component and
 * forward to their deprecated overloads. Those overloads hand the layout id to ViewDataBinding and
 * cast the result to this type. A concrete subclass supplies the views through the constructor and
 * runs the binding lifecycle. This class only stores the views and declares no bindable variables.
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

public abstract class CommonChartWeeklyViewBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a binding always points at the
     * views of the single tree it was built for; a fresh inflation needs a fresh binding.
     */
    @NonNull
    public final View blueDottedView;

    @NonNull
    public final View blueView;

    /**
     * chart, weeklychart and montlychart are three separate BarChart instances; nothing in this
     * class chooses between them, so code that switches charts must change their visibility or
     * data itself.
     */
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

    @NonNull
    public final ConstraintLayout constratintTable;

    @NonNull
    public final View grayView;

    @NonNull
    public final View greenView;

    /**
     * The five Guideline fields have distinct ids despite their similar spellings; when moving a
     * guideline at run time, pick the exact field, because every view constrained to it moves with
     * it.
     */
    @NonNull
    public final Guideline guideLIneHalf;

    @NonNull
    public final Guideline guideLineThree;

    @NonNull
    public final Guideline guildLineFirst;

    @NonNull
    public final Guideline guildLineHalf;

    @NonNull
    public final Guideline guildLineSecond;

    @NonNull
    public final BarChart montlychart;

    /**
     * This class sets no adapter or layout manager on recyclerTableView, so the caller must attach
     * both before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerTableView;

    @NonNull
    public final AppCompatImageView tableImage;

    @NonNull
    public final RobotoRegularTextView textAnimation;

    @NonNull
    public final RobotoRegularTextView textBlueViewWeek;

    @NonNull
    public final RobotoBoldTextView textFirstTabAmount;

    @NonNull
    public final RobotoRegularTextView textFirstTabDes;

    @NonNull
    public final RobotoRegularTextView textFirstTabTitle;

    @NonNull
    public final RobotoRegularTextView textFirstTabYes;

    @NonNull
    public final RobotoRegularTextView textGrayViewWeek;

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

    @NonNull
    public final VerticalTextView textTitleBusiness;

    @NonNull
    public final VerticalTextView textTitleEarning;

    @NonNull
    public final VerticalTextView textTitleTransaction;

    @NonNull
    public final BarChart weeklychart;

    @NonNull
    public final RobotoRegularTextView bluedottedText;

    @NonNull
    public final RobotoMediumTextView textTimePeriod;

    @NonNull
    public final RobotoMediumTextView textTimeTransactionCount;

    /**
     * Arguments are positional and do not follow the field order above: bluedottedText comes
     * third, and textTimePeriod and textTimeTransactionCount come before the three
     * VerticalTextView titles. Many parameters share a type, so swapping two of them still
     * compiles but puts the wrong view in a field. The subclass constructor must keep exactly this
     * sequence.
     */
    public CommonChartWeeklyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View blueDottedView, View blueView, RobotoRegularTextView bluedottedText, BarChart chart,
        AppCompatImageView chartImage,
        ConstraintLayout constraintAnimation, ConstraintLayout constraintChartSelect,
        ConstraintLayout constraintFirst, ConstraintLayout constraintMainCorner,
        ConstraintLayout constraintSecond, ConstraintLayout constraintSelectChartTable,
        ConstraintLayout constraintTableSelect, ConstraintLayout constraintThird,
        ConstraintLayout constratintTable, View grayView, View greenView,
        Guideline guideLIneHalf, Guideline guideLineThree, Guideline guildLineFirst,
        Guideline guildLineHalf, Guideline guildLineSecond, BarChart montlychart,
        RecyclerView recyclerTableView, AppCompatImageView tableImage,
        RobotoRegularTextView textAnimation, RobotoRegularTextView textBlueViewWeek,
        RobotoBoldTextView textFirstTabAmount, RobotoRegularTextView textFirstTabDes,
        RobotoRegularTextView textFirstTabTitle, RobotoRegularTextView textFirstTabYes,
        RobotoRegularTextView textGrayViewWeek, RobotoRegularTextView textGreenBar,
        RobotoBoldTextView textSecondAnimation, RobotoRegularTextView textSecondAnimationa,
        RobotoRegularTextView textSecondAnimationaYes, RobotoBoldTextView textSecondTabAmount,
        RobotoRegularTextView textSecondTabDes, RobotoRegularTextView textSecondTabTitle,
        RobotoRegularTextView textSecondTabYes, RobotoBoldTextView textThirdTabAmount,
        RobotoRegularTextView textThirdTabDes, RobotoRegularTextView textThirdTabTitle,
        RobotoRegularTextView textThirdTabYes, RobotoMediumTextView textTimePeriod,
        RobotoMediumTextView textTimeTransactionCount, VerticalTextView textTitleBusiness,
        VerticalTextView textTitleEarning, VerticalTextView textTitleTransaction,
        BarChart weeklychart) {
      // The base class receives the root view and the number of observable local fields; the
      // concrete subclass passes 0, so no observable object is tracked.
      super(_bindingComponent, _root, _localFieldCount);
      this.blueDottedView = blueDottedView;
      this.blueView = blueView;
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
      this.guideLineThree = guideLineThree;
      this.guildLineFirst = guildLineFirst;
      this.guildLineHalf = guildLineHalf;
      this.guildLineSecond = guildLineSecond;
      this.montlychart = montlychart;
      this.recyclerTableView = recyclerTableView;
      this.tableImage = tableImage;
      this.textAnimation = textAnimation;
      this.textBlueViewWeek = textBlueViewWeek;
      this.textFirstTabAmount = textFirstTabAmount;
      this.textFirstTabDes = textFirstTabDes;
      this.textFirstTabTitle = textFirstTabTitle;
      this.textFirstTabYes = textFirstTabYes;
      this.textGrayViewWeek = textGrayViewWeek;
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
      this.textTitleBusiness = textTitleBusiness;
      this.textTitleEarning = textTitleEarning;
      this.textTitleTransaction = textTitleTransaction;
      this.weeklychart = weeklychart;
      // These three are assigned after the rest, out of declaration order; the order has no effect
      // because no assignment reads another field.
      this.bluedottedText = bluedottedText;
      this.textTimePeriod = textTimePeriod;
      this.textTimeTransactionCount = textTimeTransactionCount;
    }

    @NonNull
    public static CommonChartWeeklyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil's default component is null unless the app has installed one, and the
        // two-argument overload passes a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonChartWeeklyViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the root view gets no layout params from the
        // XML; a parent that later adds it falls back to its own default params.
        return (CommonChartWeeklyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_chart_weekly_view, null, false, component);
    }

    @NonNull
    public static CommonChartWeeklyViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonChartWeeklyViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root at once, but the binding
        // still refers to the layout's own root view, not to root.
        return (CommonChartWeeklyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_chart_weekly_view, root, attachToRoot, component);
    }

    public static CommonChartWeeklyViewBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from common_chart_weekly_view, because the
        // deprecated overload passes that layout id for the library to pick the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonChartWeeklyViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonChartWeeklyViewBinding)ViewDataBinding.bind(component, view, R.layout.common_chart_weekly_view);
    }
}
