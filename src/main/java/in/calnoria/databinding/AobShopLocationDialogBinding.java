/*
 * Holds typed references to eight views of the shop location dialog layout. Its static methods
 * either inflate that layout or bind a view already inflated from it. Every inflate overload ends
 * at inflateInternal with the layout id, and both bind overloads end at the library's bind with
 * the same id, so every path yields a binding for that one layout. The fields are final and set
 * once in the constructor, so they point at the same views for the binding's whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AobShopLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetMoreBusiness;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgVideoKyc;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RobotoRegularTextView txtAddress;

  @NonNull
  public final RobotoRegularTextView txtSomewhereElse;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  /**
   * Views arrive in the order the fields are declared, not in layout order. A subclass must map
   * its array slots onto these parameters to match; two RobotoRegularTextViews and two ImageViews
   * share types, so a swap would still compile.
   */
  public AobShopLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGetMoreBusiness, ImageView imgCross, ImageView imgVideoKyc,
      LinearLayout llLocation, RelativeLayout rlContainer, RobotoRegularTextView txtAddress,
      RobotoRegularTextView txtSomewhereElse, RobotoMediumTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetMoreBusiness = btnGetMoreBusiness;
    this.imgCross = imgCross;
    this.imgVideoKyc = imgVideoKyc;
    this.llLocation = llLocation;
    this.rlContainer = rlContainer;
    this.txtAddress = txtAddress;
    this.txtSomewhereElse = txtSomewhereElse;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static AobShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout params; when it is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_shop_location_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AobShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_shop_location_dialog, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from this layout instead of inflating again, with the
   * default component.
   */
  public static AobShopLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AobShopLocationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind call, keyed by this layout id, to this class.
    return (AobShopLocationDialogBinding)bind(component, view, R.layout.aob_shop_location_dialog);
  }
}
