/*
 * Holds typed references to the upi_cashwithrawal_activity layout: a container, a TabLayout, a
 * ViewPager and a nested toolbar binding. Its static factories inflate that layout or bind to a
 * root already inflated from it; it has no bindable variables.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

public abstract class UpiCashwithrawalActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pagerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a nested binding object, not a view; its own fields give access to the toolbar's
   * views.
   */
  @NonNull
  public final ToolbarBinding toolbarTop;

  @NonNull
  public final ViewPager viewPagerUpi;

  /**
   * The arguments must come in this order, since a subclass passes them positionally.
   */
  public UpiCashwithrawalActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout pagerView, TabLayout tabLayout,
      ToolbarBinding toolbarTop, ViewPager viewPagerUpi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerView = pagerView;
    this.tabLayout = tabLayout;
    this.toolbarTop = toolbarTop;
    this.viewPagerUpi = viewPagerUpi;
  }

  @NonNull
  public static UpiCashwithrawalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment; the caller adds the root.
   */
  @NonNull
  public static UpiCashwithrawalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpiCashwithrawalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and attachToRoot false.
    return ViewDataBinding.<UpiCashwithrawalActivityBinding>inflateInternal(inflater, R.layout.upi_cashwithrawal_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UpiCashwithrawalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload that all the other inflate overloads end in.
    return ViewDataBinding.<UpiCashwithrawalActivityBinding>inflateInternal(inflater, R.layout.upi_cashwithrawal_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a upi_cashwithrawal_activity layout.
   */
  public static UpiCashwithrawalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpiCashwithrawalActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpiCashwithrawalActivityBinding)bind(component, view, R.layout.upi_cashwithrawal_activity);
  }
}
