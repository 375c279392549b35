/*
 * Binds the aob_location_map layout, exposing each included layout as its own binding. The layout
 * holds a confirm button, a bottom container, a button frame and a text view, plus two included
 * layouts, the toolbar and the loading state. It holds one bindable Status value, resource, which
 * the subclass passes down to the loading state. An instance comes from an inflate overload or
 * from bind on a view already inflated from that layout. Both use the default component unless the
 * caller passes one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class AobLocationMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final FrameLayout rlButtons;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoMediumTextView txtNotShopLocation;

  /**
   * Backing field for resource. It is written through setResource and read by getResource.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, which here is the two
   * included bindings.
   */
  public AobLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, LoadingStateBinding loadingView, RelativeLayout rlBottom,
      FrameLayout rlButtons, ToolbarBinding toolbar, RobotoMediumTextView txtNotShopLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.loadingView = loadingView;
    this.rlBottom = rlBottom;
    this.rlButtons = rlButtons;
    this.toolbar = toolbar;
    this.txtNotShopLocation = txtNotShopLocation;
  }

  /**
   * Implementations record the value, mark it dirty and request a rebind. Null is allowed.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Uses the default component. root becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static AobLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_location_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not attached.
   */
  @NonNull
  public static AobLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_location_map, null, false, component);
  }

  public static AobLocationMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which assumes the view came from aob_location_map.
   */
  @Deprecated
  public static AobLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (AobLocationMapBinding)ViewDataBinding.bind(component, view, R.layout.aob_location_map);
  }
}
