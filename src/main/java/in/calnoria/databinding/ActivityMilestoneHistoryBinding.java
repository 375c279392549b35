/*
 * Declares the typed view fields of the activity_milestone_history layout: app bar, back control,
 * title, tab strip, NoSwipeViewPager and no-record text. It also holds the binding of an included
 * loading_state layout and a bindable Status resource. A subclass supplies every view through the
 * constructor and implements setResource, which decides how the status reaches the views. The
 * static factories inflate R.layout.activity_milestone_history, or bind to an already inflated
 * view, using either the default component or one passed in.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityMilestoneHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Holds the included layout's binding object, not a View; its own views are reached through it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final RobotoBoldTextView norecTV;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Written by the subclass's setResource and read through getResource; it stays null until a
   * value is set.
   */
  @Bindable
  public Status mResource;

  /**
   * Views arrive in a fixed parameter order that the concrete subclass must follow.
   */
  public ActivityMilestoneHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backArrow, LinearLayout backLayout,
      LoadingStateBinding loadingView, RelativeLayout mainRL, RobotoBoldTextView norecTV,
      TabLayout tabLayout, RobotoMediumTextView titleText, NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.loadingView = loadingView;
    this.mainRL = mainRL;
    this.norecTV = norecTV;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, builds its binding and returns it cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_milestone_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMilestoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_milestone_history, null, false, component);
  }

  public static ActivityMilestoneHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMilestoneHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_milestone_history, because that layout id is passed to the
    // base bind.
    return (ActivityMilestoneHistoryBinding)bind(component, view, R.layout.activity_milestone_history);
  }

  /**
   * The implementation is responsible for marking the value dirty and scheduling a rebind; this
   * class only stores the field.
   */
  public abstract void setResource(@Nullable Status resource);
}
