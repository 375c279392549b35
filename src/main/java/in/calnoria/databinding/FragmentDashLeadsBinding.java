/*
 * Declares the typed view fields and the bindable Status value for the leads dashboard layout,
 * plus static factories that inflate or bind that layout. Every factory ends in inflateInternal or
 * bind with R.layout.fragment_dash_leads, which returns the concrete binding. setResource is left
 * abstract so that subclass can mark its dirty bits and rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class FragmentDashLeadsBinding extends ViewDataBinding {
  /**
   * Binding of the included loading layout; the subclass pushes resource into it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View vshadow;

  @Bindable
  public Status resource;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already cast from the mapped array.
   */
  public FragmentDashLeadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding loadingView, TabLayout tabLayout, ViewPager viewPager, View vshadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vshadow = vshadow;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return resource;
  }

  @NonNull
  public static FragmentDashLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the view is also added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dash_leads, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDashLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dash_leads, null, false, component);
  }

  public static FragmentDashLeadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashLeadsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentDashLeadsBinding)bind(component, view, R.layout.fragment_dash_leads);
  }
}
