/*
 * Declares the typed view fields for the request distributor layout, plus static factories that
 * inflate that layout or bind an existing view to it. There is no bindable variable, so the
 * subclass only has to locate views. Each factory ends in a ViewDataBinding call with
 * R.layout.activity_screen_request_distributor. The overloads without a component use the default
 * component from DataBindingUtil.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityScreenRequestDistributorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPress;

  /**
   * Holds the layout's root container, which the subclass fills from slot 0.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoBoldTextView titleHelp;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewShadow2;

  public ActivityScreenRequestDistributorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackPress, RelativeLayout mainContent,
      RelativeLayout relToolbar, TabLayout tabLayout, RobotoBoldTextView titleHelp,
      RobotoMediumTextView titleText, ViewPager viewPager, View viewShadow2) {
    // Fields are assigned after the superclass call; the subclass decides which located view goes
    // into each parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.mainContent = mainContent;
    this.relToolbar = relToolbar;
    this.tabLayout = tabLayout;
    this.titleHelp = titleHelp;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.viewShadow2 = viewShadow2;
  }

  @NonNull
  public static ActivityScreenRequestDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScreenRequestDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScreenRequestDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_request_distributor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScreenRequestDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the caller must add the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_request_distributor, null, false, component);
  }

  public static ActivityScreenRequestDistributorBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenRequestDistributorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScreenRequestDistributorBinding)ViewDataBinding.bind(component, view, R.layout.activity_screen_request_distributor);
  }
}
