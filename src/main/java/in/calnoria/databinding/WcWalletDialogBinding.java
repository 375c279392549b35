/*
 * Holds typed references to the views of the wc_wallet_dialog layout, two AppCompatButtons, an
 * ImageView and a text view inside a RelativeLayout, and supplies static factories that inflate
 * that layout or bind an existing root from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed on
 * R.layout.wc_wallet_dialog. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. A subclass constructor provides the five views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class WcWalletDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView rechargeImage;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RobotoMediumTextView tv1;

  /**
   * Assigns each view once to a final field, so a binding refers to the same view objects for its
   * whole life. The first three arguments pass straight to ViewDataBinding.
   */
  public WcWalletDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnConfirm, ImageView rechargeImage,
      RelativeLayout rlContainer, RobotoMediumTextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rechargeImage = rechargeImage;
    this.rlContainer = rlContainer;
    this.tv1 = tv1;
  }

  @NonNull
  public static WcWalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a
    // dialog or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_wallet_dialog, null, false, component);
  }

  @NonNull
  public static WcWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params; the inflated
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_wallet_dialog, root, attachToRoot, component);
  }

  public static WcWalletDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcWalletDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from wc_wallet_dialog, since the binding type
    // is found from that layout id before the cast.
    return (WcWalletDialogBinding)ViewDataBinding.bind(component, view, R.layout.wc_wallet_dialog);
  }
}
