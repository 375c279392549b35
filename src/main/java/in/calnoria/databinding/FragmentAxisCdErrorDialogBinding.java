/*
 * Declares the abstract binding for the fragment_axis_cd_error_dialog layout: six non-null view
 * fields and static inflate and bind factories. The overloads without a component use the default
 * one from DataBindingUtil and delegate to deprecated overloads, which call ViewDataBinding with
 * this layout id. The concrete binding fills the fields once through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentAxisCdErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageCross;

  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final RobotoMediumTextView txtConfirm;

  @NonNull
  public final RobotoRegularTextView txtErrorDesc;

  @NonNull
  public final RobotoBoldTextView txtGetStarted;

  @NonNull
  public final RobotoRegularTextView txtWalletBalance;

  /**
   * FragmentAxisCdErrorDialogBindingImpl casts each slot to the type at the same parameter
   * position. Changing the order here without changing those casts breaks the mapping.
   */
  public FragmentAxisCdErrorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageCross, AppCompatImageView imgError,
      RobotoMediumTextView txtConfirm, RobotoRegularTextView txtErrorDesc,
      RobotoBoldTextView txtGetStarted, RobotoRegularTextView txtWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCross = imageCross;
    this.imgError = imgError;
    this.txtConfirm = txtConfirm;
    this.txtErrorDesc = txtErrorDesc;
    this.txtGetStarted = txtGetStarted;
    this.txtWalletBalance = txtWalletBalance;
  }

  @NonNull
  public static FragmentAxisCdErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAxisCdErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAxisCdErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_cd_error_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAxisCdErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id fixes which hierarchy is inflated. The result is typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_cd_error_dialog, null, false, component);
  }

  public static FragmentAxisCdErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAxisCdErrorDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the result is cast to this class.
    return (FragmentAxisCdErrorDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_axis_cd_error_dialog);
  }
}
