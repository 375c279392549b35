/*
 * Declares typed references to a charts layout: a root coordinator layout, a tab bar, a divider
 * and a view pager. Static factories inflate the layout through inflateInternal or wrap an
 * existing view tree through bind, and the overloads without a component supply the library's
 * default. The concrete subclass built by the library is cast back to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;

public abstract class ActivityChartsBinding extends ViewDataBinding {
  /**
   * Refers to the root view of the layout itself, which the subclass fills from slot 0.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewDividerTop;

  @NonNull
  public final NoSwipeViewPager viewPagerHome;

  /**
   * The subclass passes a field count of 0, since it observes nothing.
   */
  public ActivityChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityMain, TabLayout tabLayout, View viewDividerTop,
      NoSwipeViewPager viewPagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.tabLayout = tabLayout;
    this.viewDividerTop = viewDividerTop;
    this.viewPagerHome = viewPagerHome;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached and
    // without parent layout params.
    return (ActivityChartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charts, null, false, component);
  }

  /**
   * Wraps an inflated view, and the layout id tells the library which binding class to create.
   */
  public static ActivityChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChartsBinding)ViewDataBinding.bind(component, view, R.layout.activity_charts);
  }
}
