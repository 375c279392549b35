/*
 * Declares the typed fields for the activity_matm_new_device layout, including the binding of an
 * included layout, and holds one bindable Status. Callers get an instance either by inflating the
 * layout or by binding an existing view. Every overload that omits a component supplies
 * DataBindingUtil's default and delegates to one that takes it. Only the concrete subclass
 * implements setResource, so how the Status reaches the screen is decided there.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityMatmNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Binding of the included layout rather than a plain view; its views are reached through this
   * object.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  /**
   * In this layout the root view itself is exposed under this name.
   */
  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final RobotoBoldTextView norecTV;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the last value given to setResource; getResource only reads it and does no lookup.
   */
  @Bindable
  public Status mResource;

  public ActivityMatmNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backArrow, LinearLayout backLayout,
      LoadingStateBinding loadingView, RelativeLayout mainRL, RobotoBoldTextView norecTV,
      TabLayout tabLayout, RobotoMediumTextView titleText, ViewPager viewPager) {
    // Views arrive already resolved by the subclass; this constructor just stores them after the
    // base class records the component, root and observed field count.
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

  public abstract void setResource(@Nullable Status resource);

  @NonNull
  public static ActivityMatmNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatmNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new view to a non-null root; false only uses root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatmNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMatmNewDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_matm_new_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMatmNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMatmNewDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_matm_new_device, null, false, component);
  }

  public static ActivityMatmNewDeviceBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from activity_matm_new_device for the returned
    // binding to match it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatmNewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMatmNewDeviceBinding)bind(component, view, R.layout.activity_matm_new_device);
  }
}
