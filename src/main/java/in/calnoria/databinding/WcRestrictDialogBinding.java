/*
 * Holds typed references to the views of the wc_restrict_dialog layout, including a single
 * AppCompatButton and two ImageViews, and supplies static factories that inflate that layout or
 * bind an existing root view from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed on
 * R.layout.wc_restrict_dialog. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). A subclass constructor provides the five views.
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

public abstract class WcRestrictDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView rechargeImage;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RobotoMediumTextView tv1;

  /**
   * Assigns each view once to a final field, so a binding keeps the same view objects for its
   * whole life. The first three arguments pass straight to ViewDataBinding.
   */
  public WcRestrictDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, ImageView imageCross, ImageView rechargeImage,
      RelativeLayout rlContainer, RobotoMediumTextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.imageCross = imageCross;
    this.rechargeImage = rechargeImage;
    this.rlContainer = rlContainer;
    this.tv1 = tv1;
  }

  @NonNull
  public static WcRestrictDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to put getRoot() into a
    // dialog or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcRestrictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_restrict_dialog, null, false, component);
  }

  @NonNull
  public static WcRestrictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends its layout params to the inflated view;
    // the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcRestrictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_restrict_dialog, root, attachToRoot, component);
  }

  public static WcRestrictDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcRestrictDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from wc_restrict_dialog, since the binding type
    // is resolved from that layout id before the cast.
    return (WcRestrictDialogBinding)ViewDataBinding.bind(component, view, R.layout.wc_restrict_dialog);
  }
}
