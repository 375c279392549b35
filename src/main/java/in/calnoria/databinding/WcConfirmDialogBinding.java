/*
 * Holds typed references to the views of the wc_confirm_dialog layout and supplies static
 * factories that either inflate that layout or attach to a root view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both keyed on R.layout.wc_confirm_dialog. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() in its place. Being abstract, the
 * class is completed by a subclass whose constructor hands over the five views.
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

public abstract class WcConfirmDialogBinding extends ViewDataBinding {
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
   * Stores each view once, and because the fields are final a binding points at the same view
   * objects for its whole life. The first three arguments go unchanged to ViewDataBinding.
   */
  public WcConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static WcConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_confirm_dialog, null, false, component);
  }

  @NonNull
  public static WcConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated view and does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_confirm_dialog, root, attachToRoot, component);
  }

  public static WcConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from wc_confirm_dialog, since the binding type
    // is looked up by that layout id before the cast.
    return (WcConfirmDialogBinding)ViewDataBinding.bind(component, view, R.layout.wc_confirm_dialog);
  }
}
