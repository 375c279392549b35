/*
 * Declares typed handles for the three views of the activity_payment_gst_success layout and static
 * factories that create a binding for it. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the overloads that take one. Those call ViewDataBinding with
 * R.layout.activity_payment_gst_success and cast the result. The root layout is not exposed as a
 * field, so callers reach it through getRoot().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityPaymentGstSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final RobotoRegularTextView textDes;

  @NonNull
  public final RobotoRegularTextView textTitle;

  /**
   * Parameter order differs from the slot order used in the concrete subclass: textDes comes
   * before textTitle. A newly added view must be placed consistently in both the parameter list
   * and the subclass call.
   */
  public ActivityPaymentGstSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTick, RobotoRegularTextView textDes,
      RobotoRegularTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTick = imgTick;
    this.textDes = textDes;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityPaymentGstSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentGstSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentGstSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPaymentGstSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_gst_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentGstSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree is left detached for the caller to add.
    return (ActivityPaymentGstSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_gst_success, null, false, component);
  }

  public static ActivityPaymentGstSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentGstSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding type is created, so the view must be the root inflated
    // from this layout.
    return (ActivityPaymentGstSuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_payment_gst_success);
  }
}
