/*
 * Gives typed access to six views of the vip_payment_mode_items layout: a pay button, a radio
 * button, the container and three text views. Inflate overloads end in the four-argument inflate,
 * which passes the layout id to ViewDataBinding.inflateInternal. Bind overloads end in
 * ViewDataBinding's bind with the same layout id. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class VipPaymentModeItemsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final RelativeLayout constraintOneTime;

  @NonNull
  public final RadioButton rbTypeItem;

  @NonNull
  public final RobotoBoldTextView rdPpdOnetime;

  @NonNull
  public final RobotoBoldTextView txtPayableAmountValue;

  @NonNull
  public final RobotoRegularTextView txtWalletBalance;

  /**
   * The view arguments come in alphabetical field order, not layout order, so a subclass must
   * match each view to its parameter by name. The field count is handed straight to the
   * superclass.
   */
  public VipPaymentModeItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, RelativeLayout constraintOneTime, RadioButton rbTypeItem,
      RobotoBoldTextView rdPpdOnetime, RobotoBoldTextView txtPayableAmountValue,
      RobotoRegularTextView txtWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.constraintOneTime = constraintOneTime;
    this.rbTypeItem = rbTypeItem;
    this.rdPpdOnetime = rdPpdOnetime;
    this.txtPayableAmountValue = txtPayableAmountValue;
    this.txtWalletBalance = txtWalletBalance;
  }

  @NonNull
  public static VipPaymentModeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipPaymentModeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component only; the parent and the attach choice go through unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipPaymentModeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_payment_mode_items, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VipPaymentModeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_payment_mode_items, root, attachToRoot, bindingComponent);
  }

  public static VipPaymentModeItemsBinding bind(@NonNull View view) {
    // Does not inflate anything. The view must already be a root inflated from
    // vip_payment_mode_items, because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPaymentModeItemsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VipPaymentModeItemsBinding)bind(bindingComponent, view, R.layout.vip_payment_mode_items);
  }
}
