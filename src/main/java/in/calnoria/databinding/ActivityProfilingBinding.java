/*
 * Holds typed references to the views of the activity_profiling layout plus one bindable Status
 * value, and offers static factories that inflate or attach that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_profiling, and every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass must pass all thirteen views to the
 * constructor and implement setResource, which writes the mResource field that getResource reads
 * back.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.csp_profilling.customviews.MyViewPager;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityProfilingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final MyViewPager bannerPager;

  @NonNull
  public final RobotoBoldTextView currentTV;

  @NonNull
  public final LinearLayout llCounts;

  @NonNull
  public final RobotoRegularTextView percentNumTV;

  @NonNull
  public final ProgressBar percentageProgress;

  @NonNull
  public final LinearLayout progressLL;

  @NonNull
  public final View relUpper;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final RobotoRegularTextView totalTV;

  /**
   * Holds the last Status handed to setResource. It stays null until then, so getResource returns
   * null on a fresh binding.
   */
  @Bindable
  public Status mResource;

  /**
   * Parameters are positional and several share a type (three LinearLayouts, two
   * RobotoRegularTextViews), so swapping two of them still compiles but wires the wrong views to
   * the fields.
   */
  public ActivityProfilingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, LinearLayout backLayout, MyViewPager bannerPager,
      RobotoBoldTextView currentTV, LinearLayout llCounts, RobotoRegularTextView percentNumTV,
      ProgressBar percentageProgress, LinearLayout progressLL, View relUpper,
      RobotoMediumTextView titleText, Toolbar tool, AppBarLayout toolbar,
      RobotoRegularTextView totalTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.bannerPager = bannerPager;
    this.currentTV = currentTV;
    this.llCounts = llCounts;
    this.percentNumTV = percentNumTV;
    this.percentageProgress = percentageProgress;
    this.progressLL = progressLL;
    this.relUpper = relUpper;
    this.titleText = titleText;
    this.tool = tool;
    this.toolbar = toolbar;
    this.totalTV = totalTV;
  }

  /**
   * Implementations store the value in mResource and schedule a rebind; null is accepted.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profiling, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no layout
    // parameters taken from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profiling, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_profiling layout; the default
   * component is supplied here.
   */
  public static ActivityProfilingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfilingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // R.layout.activity_profiling.
    return (ActivityProfilingBinding)ViewDataBinding.bind(component, view, R.layout.activity_profiling);
  }
}
