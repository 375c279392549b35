/*
 * Declares the binding for the device_repair_activity layout, holding a tab layout, a view pager
 * and the included toolbar as its own nested CicoToolbarBinding rather than a plain view. Static
 * inflate overloads create the layout and bind overloads attach to an existing view; overloads
 * without a component supply the library default and forward to the explicit ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

public abstract class DeviceRepairActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The toolbar comes from an included layout, so callers reach its views through this nested
   * binding.
   */
  @NonNull
  public final CicoToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  public DeviceRepairActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CicoToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DeviceRepairActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceRepairActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_repair_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceRepairActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceRepairActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach leave the view detached for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_repair_activity, null, false, component);
  }

  public static DeviceRepairActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceRepairActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceRepairActivityBinding)bind(component, view, R.layout.device_repair_activity);
  }
}
