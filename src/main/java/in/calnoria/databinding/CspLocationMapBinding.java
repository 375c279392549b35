/*
 * Declares the typed binding for the csp_location_map layout. Public final fields hold the views
 * found in it, two @Bindable fields hold a MapLocationViewModel and a Status, and static inflate
 * and bind factories create instances through the Android data binding library. Subclasses
 * implement the two abstract setters, so callers change variables through those setters while the
 * getters here only read the stored fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.csplocationcapture.viewmodels.MapLocationViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class CspLocationMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoMediumTextView txtNotShopLocation;

  /**
   * Holds the last value passed to setMapLocationModel and stays null until that setter runs.
   */
  @Bindable
  public MapLocationViewModel mMapLocationModel;

  @Bindable
  public Status mResource;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public CspLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, RelativeLayout rlBottom, RelativeLayout rlButtons,
      ToolbarBinding toolbar, RobotoMediumTextView txtNotShopLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rlBottom = rlBottom;
    this.rlButtons = rlButtons;
    this.toolbar = toolbar;
    this.txtNotShopLocation = txtNotShopLocation;
  }

  /**
   * Abstract so the implementation can store the value, mark its dirty flag and schedule a rebind
   * in one call.
   */
  public abstract void setMapLocationModel(@Nullable MapLocationViewModel mapLocationModel);

  @Nullable
  public MapLocationViewModel getMapLocationModel() {
    return mMapLocationModel;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static CspLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CspLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.csp_location_map, attaches it to root only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<CspLocationMapBinding>inflateInternal(inflater, R.layout.csp_location_map, root, attachToRoot, component);
  }

  @NonNull
  public static CspLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CspLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view unattached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<CspLocationMapBinding>inflateInternal(inflater, R.layout.csp_location_map, null, false, component);
  }

  public static CspLocationMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.csp_location_map on an already inflated view, with a cast
    // because the library's bind returns the base ViewDataBinding type.
    return (CspLocationMapBinding)bind(component, view, R.layout.csp_location_map);
  }
}
