/*
 * Holds typed view references for csp_shop_location_dialog together with two bindable variables, a
 * CSPShopDetailsViewModel and a Status. Getters here return the stored fields. The setters are
 * abstract, so the subclass decides whether assigning a value schedules a view refresh. Static
 * factories inflate the layout or attach to an existing view, using DataBindingUtil's default
 * component when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CspShopLocationDialogBinding extends ViewDataBinding {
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
   * Bindable so its getter gets a variable id; the subclass setter writes this field directly.
   */
  @Bindable
  public CSPShopDetailsViewModel mAskForLocationModel;

  /**
   * Bindable status value that the subclass passes on to its included loading-state binding.
   */
  @Bindable
  public Status mResource;

  /**
   * Views arrive in a fixed positional order that the subclass's casts of its bindings array must
   * follow.
   */
  public CspShopLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @Nullable
  public CSPShopDetailsViewModel getAskForLocationModel() {
    // Returns the field as stored, possibly null when no model was set.
    return mAskForLocationModel;
  }

  /**
   * Implemented by the subclass; setting the model there does not by itself mark views dirty.
   */
  public abstract void setAskForLocationModel(@Nullable CSPShopDetailsViewModel AskForLocationModel);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Implemented by the subclass, which marks its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setResource(@Nullable Status Resource);

  @NonNull
  public static CspShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root detached for the caller to add.
    return ViewDataBinding.<CspShopLocationDialogBinding>inflateInternal(inflater, R.layout.csp_shop_location_dialog, null, false, component);
  }

  @NonNull
  public static CspShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers only choose the parent and attach mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspShopLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the dialog layout is added to root during
    // inflation.
    return ViewDataBinding.<CspShopLocationDialogBinding>inflateInternal(inflater, R.layout.csp_shop_location_dialog, root, attachToRoot, component);
  }

  public static CspShopLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspShopLocationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the dialog layout on the given view and casts it to this
    // type.
    return (CspShopLocationDialogBinding)bind(component, view, R.layout.csp_shop_location_dialog);
  }
}
