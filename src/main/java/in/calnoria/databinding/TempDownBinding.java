/*
 * Abstract binding for R.layout.temp_down that exposes one view, a LoopingViewPager, as mypager.
 * Every inflate and bind overload ends in the library's inflateInternal or bind with that layout
 * ID; the shorter forms fill in DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.outage.LoopingViewPager;

public abstract class TempDownBinding extends ViewDataBinding {
  @NonNull
  public final LoopingViewPager mypager;

  /**
   * Subclasses pass the pager they found in the inflated tree; it is stored once and never
   * reassigned.
   */
  public TempDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopingViewPager mypager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypager = mypager;
  }

  @NonNull
  public static TempDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the layout's root take layout params from it, even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TempDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.temp_down, root, attachToRoot, component);
  }

  @NonNull
  public static TempDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TempDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the view is created unattached, and the
    // root element's layout params are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.temp_down, null, false, component);
  }

  public static TempDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to R.layout.temp_down instead of inflating a new one; the cast
    // assumes the returned binding belongs to this class.
    return (TempDownBinding)bind(component, view, R.layout.temp_down);
  }
}
