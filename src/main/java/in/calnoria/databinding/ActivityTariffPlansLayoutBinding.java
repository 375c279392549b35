/*
 * Gives typed access to the views of the activity_tariff_plans_layout layout, plus the binding of
 * an included toolbar layout. The views are a tab strip, a ViewPager, a text view, a shadow view
 * and a parent RelativeLayout. It has no bindable variables. The static inflate and bind overloads
 * fill in DataBindingUtil's default component and end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_tariff_plans_layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

public abstract class ActivityTariffPlansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView editText1;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final View shadow1;

  @NonNull
  public final TabLayout tabs;

  /**
   * The binding of the included toolbar layout rather than a View; the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final BrandingToolbarBinding toolbar;

  /**
   * Arguments follow field-name order, so a subclass must pass each resolved view in that
   * position.
   */
  public ActivityTariffPlansLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editText1, ViewPager pager, RelativeLayout parent, View shadow1,
      TabLayout tabs, BrandingToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText1 = editText1;
    this.pager = pager;
    this.parent = parent;
    this.shadow1 = shadow1;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTariffPlansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the
   * inflated tree is added to it.
   */
  @NonNull
  public static ActivityTariffPlansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTariffPlansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tariff_plans_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTariffPlansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tariff_plans_layout, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_tariff_plans_layout layout, because the lookup
   * is keyed by that layout id.
   */
  public static ActivityTariffPlansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTariffPlansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTariffPlansLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_tariff_plans_layout);
  }
}
