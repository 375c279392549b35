/*
 * Holds typed handles to the eight named views of the refund success dialog layout, with no data
 * variables. The inflate overloads without a component supply DataBindingUtil's default component
 * and delegate to the deprecated overloads, which inflate R.layout.dialog_refund_success. bind
 * wraps a view already inflated from that layout. Callers work with the public final fields to set
 * text and images themselves, because nothing in the binding updates them.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogRefundSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintInner;

  @NonNull
  public final ImageView imgAxis;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoRegularTextView textErrorDesc;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textName;

  @NonNull
  public final RobotoRegularTextView textTitle;

  public DialogRefundSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintInner, ImageView imgAxis, ImageView imgError,
      RobotoMediumTextView textConfirm, RobotoRegularTextView textErrorDesc,
      RobotoBoldTextView textGetStarted, RobotoMediumTextView textName,
      RobotoRegularTextView textTitle) {
    // The field count comes from the subclass, which passes 0 because this layout watches no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintInner = constraintInner;
    this.imgAxis = imgAxis;
    this.imgError = imgError;
    this.textConfirm = textConfirm;
    this.textErrorDesc = textErrorDesc;
    this.textGetStarted = textGetStarted;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers that have not configured one can still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged to inflateInternal, along with the caller's root
    // and attach choice.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund_success, null, false, component);
  }

  public static DialogRefundSuccessBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_refund_success for the cast to this type to hold.
    return (DialogRefundSuccessBinding)ViewDataBinding.bind(component, view, R.layout.dialog_refund_success);
  }
}
