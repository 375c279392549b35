/*
 * Declares the typed view fields and the bindable curRef for the fund requests layout, plus static
 * factories that inflate that layout or bind a view to it. Each factory ends in a ViewDataBinding
 * call with R.layout.activity_screen_fund_requests, which returns the concrete subclass. The
 * overloads without a component pass the default component from DataBindingUtil. setCurRef is
 * abstract, so storing the screen and scheduling a rebind happen in the subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.activity.fundrequests.ScreenFundRequests;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityScreenFundRequestsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoBoldTextView titleHelp;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadow2;

  @Bindable
  public ScreenFundRequests curRef;

  public ActivityScreenFundRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, ImageView ivBackPress,
      RelativeLayout relToolbar, TabLayout tabLayout, RobotoBoldTextView titleHelp,
      RobotoBoldTextView titleText, ViewPager viewPager, View viewShadow, View viewShadow2) {
    // _localFieldCount is the number of observable fields the subclass tracks; the view fields
    // below are assigned once and are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.ivBackPress = ivBackPress;
    this.relToolbar = relToolbar;
    this.tabLayout = tabLayout;
    this.titleHelp = titleHelp;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.viewShadow = viewShadow;
    this.viewShadow2 = viewShadow2;
  }

  public abstract void setCurRef(@Nullable ScreenFundRequests curRef);

  @Nullable
  public ScreenFundRequests getCurRef() {
    // Returns whatever was last stored, which is null until setCurRef runs.
    return curRef;
  }

  @NonNull
  public static ActivityScreenFundRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScreenFundRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScreenFundRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_fund_requests, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScreenFundRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_fund_requests, null, false, component);
  }

  public static ActivityScreenFundRequestsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenFundRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return (ActivityScreenFundRequestsBinding)ViewDataBinding.bind(component, view, R.layout.activity_screen_fund_requests);
  }
}
