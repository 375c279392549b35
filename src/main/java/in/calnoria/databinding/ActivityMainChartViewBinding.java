/*
 * Gives typed access to the views of the activity_main_chart_view layout and to one bindable
 * Status value. It also supplies static methods that inflate that layout or wrap a view already
 * inflated from it. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass the layout id to
 * ViewDataBinding and cast the result. Writing the Status is left abstract, so the concrete
 * subclass decides how a new value reaches the views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityMainChartViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout loader;

  /**
   * Not a view but the binding of an included layout, so the included views are reached through
   * this object.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayouts;

  @NonNull
  public final RobotoMediumTextView titleHeader;

  @NonNull
  public final NoSwipeViewPager viewPagerHome;

  /**
   * Read by getResource and written by the subclass's setResource; assigning it directly skips the
   * rebind that setResource schedules.
   */
  @Bindable
  public Status mResource;

  public ActivityMainChartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ConstraintLayout constraintTop, TextView errorMsg, LinearLayout loader,
      LoadingStateBinding loadingView, ProgressBar progressBar, TabLayout tabLayouts,
      RobotoMediumTextView titleHeader, NoSwipeViewPager viewPagerHome) {
    // _localFieldCount tells the base class how many observable members this binding tracks; the
    // views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.constraintTop = constraintTop;
    this.errorMsg = errorMsg;
    this.loader = loader;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.tabLayouts = tabLayouts;
    this.titleHeader = titleHeader;
    this.viewPagerHome = viewPagerHome;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  public abstract void setResource(@Nullable Status resource);

  @NonNull
  public static ActivityMainChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return (ActivityMainChartViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_chart_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attachment, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ActivityMainChartViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_chart_view, null, false, component);
  }

  public static ActivityMainChartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainChartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_main_chart_view; the layout id passed here is what selects
    // this binding type for the cast.
    return (ActivityMainChartViewBinding)bind(component, view, R.layout.activity_main_chart_view);
  }
}
