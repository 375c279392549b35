/*
 * Abstract binding for the enter_number_ppi_assitance layout. It exposes seven views, among them
 * the nested toolbar binding, as public final fields that the constructor fills once. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this one layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * EnterNumberPpiAssitanceBindingImpl supplies the view references and the rebind logic.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class EnterNumberPpiAssitanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMobileNumber;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final LinearLayout newuserLoginLayout;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final RelativeLayout relMobile;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The parameter order decides which mapped view lands in which field, and the subclass passes
   * its array slots in exactly this order. _localFieldCount sizes the parent's observed-field
   * tracking, and the subclass passes 1 for it.
   */
  public EnterNumberPpiAssitanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMobileNumber, TextInputEditText mobileNo, LinearLayout newuserLoginLayout,
      RobotoMediumTextView proceed, RelativeLayout relMobile, TextInputLayout tilMobileNumber,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMobileNumber = imgMobileNumber;
    this.mobileNo = mobileNo;
    this.newuserLoginLayout = newuserLoginLayout;
    this.proceed = proceed;
    this.relMobile = relMobile;
    this.tilMobileNumber = tilMobileNumber;
    this.toolbar = toolbar;
  }

  /**
   * Shortcut for the four-argument inflate with the default component, so callers don't pick a
   * component themselves.
   */
  @NonNull
  public static EnterNumberPpiAssitanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterNumberPpiAssitanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view is expected to be the root inflated from
   * enter_number_ppi_assitance.
   */
  public static EnterNumberPpiAssitanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnterNumberPpiAssitanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, the inflated
    // tree is added to root.
    return ViewDataBinding.<EnterNumberPpiAssitanceBinding>inflateInternal(inflater, R.layout.enter_number_ppi_assitance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EnterNumberPpiAssitanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the tree is left detached and the caller must
    // add getRoot() to a parent.
    return ViewDataBinding.<EnterNumberPpiAssitanceBinding>inflateInternal(inflater, R.layout.enter_number_ppi_assitance, null, false, component);
  }

  @Deprecated
  public static EnterNumberPpiAssitanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnterNumberPpiAssitanceBinding)bind(component, view, R.layout.enter_number_ppi_assitance);
  }
}
