/*
 * Abstract binding for the wallet UPI transaction layout that holds one bindable Status variable,
 * thirteen view references and static factories that inflate or bind the layout. getResource reads
 * the variable from the public mResource field. Writes go through the abstract setResource, which
 * a subclass implements to store the value and schedule a rebind. Every inflate overload ends in
 * inflateInternal with R.layout.wallet_upi_transaction, and both bind overloads use that layout
 * id, casting the result to this type.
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

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class WalletUpiTransactionBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Public and writable, but assigning it directly schedules no rebind and sends no property
   * notification; going through setResource does both.
   */
  @Bindable
  public Status mResource;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgNote;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgQrCode;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBackPress;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivSpmLogo;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivUPIhandle;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llTimer;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout relNotes;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoBoldTextView tvAmount;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvFooterNote;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoMediumTextView tvReference;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoBoldTextView tvScantext;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvTimer;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoRegularTextView txtNote;

  /**
   * Each view is assigned once; subclasses pass them already cast from their binding slots, so
   * argument order must follow this parameter list.
   */
  public WalletUpiTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgNote, android.widget.ImageView imgQrCode, android.widget.ImageView ivBackPress,
      android.widget.ImageView ivSpmLogo, android.widget.ImageView ivUPIhandle, android.widget.LinearLayout llTimer,
      android.widget.RelativeLayout relNotes, spice.mudra.utils.RobotoBoldTextView tvAmount,
      spice.mudra.utils.RobotoRegularTextView tvFooterNote, spice.mudra.utils.RobotoMediumTextView tvReference,
      spice.mudra.utils.RobotoBoldTextView tvScantext, spice.mudra.utils.RobotoRegularTextView tvTimer,
      spice.mudra.utils.RobotoRegularTextView txtNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNote = imgNote;
    this.imgQrCode = imgQrCode;
    this.ivBackPress = ivBackPress;
    this.ivSpmLogo = ivSpmLogo;
    this.ivUPIhandle = ivUPIhandle;
    this.llTimer = llTimer;
    this.relNotes = relNotes;
    this.tvAmount = tvAmount;
    this.tvFooterNote = tvFooterNote;
    this.tvReference = tvReference;
    this.tvScantext = tvScantext;
    this.tvTimer = tvTimer;
    this.txtNote = txtNote;
  }

  /**
   * Null is allowed; the stored value is what getResource returns afterwards.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the last stored value, or null until one has been set.
    return mResource;
  }

  @NonNull
  public static WalletUpiTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with no parent; the component overload then inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletUpiTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletUpiTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (WalletUpiTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_upi_transaction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalletUpiTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (WalletUpiTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_upi_transaction, null, false, component);
  }

  public static WalletUpiTransactionBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletUpiTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletUpiTransactionBinding)ViewDataBinding.bind(component, view, R.layout.wallet_upi_transaction);
  }
}
