/*
 * Holds view references for the enter_csp_mobile_number layout, including a nested ToolbarBinding
 * for the included toolbar, and supplies static factories that inflate or bind that layout through
 * ViewDataBinding. No binding variables are declared in this class, so after obtaining an instance
 * a caller mainly reads the view fields. Construction with the views in order is left to a
 * subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

public abstract class EnterCspMobileNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnVerifyNumber;

  @NonNull
  public final TextInputEditText edtMobielNumber;

  @NonNull
  public final ImageView imgAmountSelct;

  @NonNull
  public final RelativeLayout rlEnterMobileNumber;

  @NonNull
  public final ScrollView scLayout;

  @NonNull
  public final View shadow1;

  @NonNull
  public final TextInputLayout tilAmount;

  /**
   * A child binding rather than a view, so the toolbar's own views are reached through this field,
   * and its pending bindings are tracked separately from this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Views arrive by position; the order here must match the order the subclass passes, or
   * same-typed views end up in the wrong fields.
   */
  public EnterCspMobileNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnVerifyNumber, TextInputEditText edtMobielNumber,
      ImageView imgAmountSelct, RelativeLayout rlEnterMobileNumber, ScrollView scLayout, View shadow1,
      TextInputLayout tilAmount, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyNumber = btnVerifyNumber;
    this.edtMobielNumber = edtMobielNumber;
    this.imgAmountSelct = imgAmountSelct;
    this.rlEnterMobileNumber = rlEnterMobileNumber;
    this.scLayout = scLayout;
    this.shadow1 = shadow1;
    this.tilAmount = tilAmount;
    this.toolbar = toolbar;
  }

  /**
   * Passes the default component, which is null unless the app set one; root supplies layout
   * params even when attachToRoot is false.
   */
  @NonNull
  public static EnterCspMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterCspMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterCspMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.enter_csp_mobile_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EnterCspMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.enter_csp_mobile_number, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the lookup is by this layout id.
   */
  public static EnterCspMobileNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterCspMobileNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnterCspMobileNumberBinding)ViewDataBinding.bind(component, view, R.layout.enter_csp_mobile_number);
  }
}
