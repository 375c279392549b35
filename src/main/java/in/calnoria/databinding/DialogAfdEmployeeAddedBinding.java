/*
 * Holds typed, final references to the seven views of the dialog_afd_employee_added_ layout,
 * including a CircleImageView and an AppCompatButton. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout. Each bind overload reaches
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract, so instances come only from inflate or bind, which build a concrete
 * subclass that fills these fields.
 */
public abstract class DialogAfdEmployeeAddedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final CircleImageView icUserImage;

  @NonNull
  public final RelativeLayout relImageFrame;

  @NonNull
  public final RobotoRegularTextView txtBotomInfoNote;

  @NonNull
  public final RobotoBoldTextView txtH1;

  @NonNull
  public final RobotoRegularTextView txtSh1;

  @NonNull
  public final RobotoRegularTextView txtSh2;

  /**
   * Stores the views exactly in the order given. A subclass must pass them in this parameter
   * order, since several arguments share the RobotoRegularTextView type and a mix-up would not
   * fail.
   */
  public DialogAfdEmployeeAddedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOkay, CircleImageView icUserImage, RelativeLayout relImageFrame,
      RobotoRegularTextView txtBotomInfoNote, RobotoBoldTextView txtH1, RobotoRegularTextView txtSh1,
      RobotoRegularTextView txtSh2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.icUserImage = icUserImage;
    this.relImageFrame = relImageFrame;
    this.txtBotomInfoNote = txtBotomInfoNote;
    this.txtH1 = txtH1;
    this.txtSh1 = txtSh1;
    this.txtSh2 = txtSh2;
  }

  @NonNull
  public static DialogAfdEmployeeAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent container, so the inflated root gets no container layout params and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAfdEmployeeAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAfdEmployeeAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource name ends in an underscore, and this reference has to match it exactly.
    return ViewDataBinding.<DialogAfdEmployeeAddedBinding>inflateInternal(inflater, R.layout.dialog_afd_employee_added_, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAfdEmployeeAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAfdEmployeeAddedBinding>inflateInternal(inflater, R.layout.dialog_afd_employee_added_, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, since the deprecated overload casts the binding to
   * this type.
   */
  public static DialogAfdEmployeeAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAfdEmployeeAddedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAfdEmployeeAddedBinding)ViewDataBinding.bind(component, view, R.layout.dialog_afd_employee_added_);
  }
}
