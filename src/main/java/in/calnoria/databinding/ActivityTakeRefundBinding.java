/*
 * Gives typed access to the views of the activity_take_refund layout plus one bindable Status
 * value, and supplies the static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both keyed
 * by R.layout.activity_take_refund. When no component is given, DataBindingUtil's default
 * component is filled in. Storing the status and rebinding are left to the subclass through
 * setMStatus, while getMStatus only reads the field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityTakeRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText edamt;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ScrollView parent;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final TextInputLayout tileamt;

  @NonNull
  public final RobotoRegularTextView tvNoteDesc;

  @NonNull
  public final RobotoMediumTextView txtDWalletBalance;

  @NonNull
  public final RobotoRegularTextView txtWallet;

  /**
   * Nullable; written by the subclass's setMStatus and read back unchanged by getMStatus.
   */
  @Bindable
  public Status mStatus;

  /**
   * Arguments come in field-name order rather than layout order, so a subclass must cast each
   * mapped view into the matching position. _localFieldCount is the number of observable fields
   * the subclass watches, and ActivityTakeRefundBindingImpl passes 0.
   */
  public ActivityTakeRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, TextInputEditText edamt, ImageView ivCloseB, ScrollView parent,
      RelativeLayout relBottom, RelativeLayout relUpper, TextInputLayout tileamt,
      RobotoRegularTextView tvNoteDesc, RobotoMediumTextView txtDWalletBalance,
      RobotoRegularTextView txtWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edamt = edamt;
    this.ivCloseB = ivCloseB;
    this.parent = parent;
    this.relBottom = relBottom;
    this.relUpper = relUpper;
    this.tileamt = tileamt;
    this.tvNoteDesc = tvNoteDesc;
    this.txtDWalletBalance = txtDWalletBalance;
    this.txtWallet = txtWallet;
  }

  /**
   * In ActivityTakeRefundBindingImpl this stores the value, marks it dirty and requests a rebind,
   * rather than updating the views at once.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Inflates with no parent and attachToRoot false, by way of the component overload further down.
   */
  @NonNull
  public static ActivityTakeRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTakeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTakeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_refund, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_take_refund layout, because the lookup is
   * keyed by that layout id.
   */
  public static ActivityTakeRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakeRefundBinding)ViewDataBinding.bind(component, view, R.layout.activity_take_refund);
  }
}
