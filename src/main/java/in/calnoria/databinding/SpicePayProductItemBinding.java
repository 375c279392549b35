/*
 * Keeps typed references to the views of the spice_pay_product_item layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.spice_pay_product_item, and the
 * result is cast to this type. There is no bindable field or setter, so nothing in this binding
 * writes to the views; their text and checked state are set by whoever holds these public fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class SpicePayProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView imgRupayPay;

  @NonNull
  public final RadioButton rbPlan;

  @NonNull
  public final RobotoBoldTextView rdPpdOnetime;

  @NonNull
  public final RobotoRegularTextView txtSpAmountBreakup;

  @NonNull
  public final RobotoMediumTextView txtSpAmountBreakupValue;

  @NonNull
  public final RobotoRegularTextView txtSpTotalAmount;

  @NonNull
  public final RobotoBoldTextView txtSpTotalAmountValue;

  /**
   * Takes the views that the subclass constructor pulled from its bindings array. In that
   * subclass, constraintMain is the layout root.
   */
  public SpicePayProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, Guideline gl, AppCompatImageView imgRupayPay, RadioButton rbPlan,
      RobotoBoldTextView rdPpdOnetime, RobotoRegularTextView txtSpAmountBreakup,
      RobotoMediumTextView txtSpAmountBreakupValue, RobotoRegularTextView txtSpTotalAmount,
      RobotoBoldTextView txtSpTotalAmountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.gl = gl;
    this.imgRupayPay = imgRupayPay;
    this.rbPlan = rbPlan;
    this.rdPpdOnetime = rdPpdOnetime;
    this.txtSpAmountBreakup = txtSpAmountBreakup;
    this.txtSpAmountBreakupValue = txtSpAmountBreakupValue;
    this.txtSpTotalAmount = txtSpTotalAmount;
    this.txtSpTotalAmountValue = txtSpTotalAmountValue;
  }

  @NonNull
  public static SpicePayProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpicePayProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpicePayProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spice_pay_product_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpicePayProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spice_pay_product_item, null, false, component);
  }

  /**
   * Use this only on a view inflated from spice_pay_product_item; a view from any other layout
   * makes the cast in the overload below fail.
   */
  public static SpicePayProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpicePayProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpicePayProductItemBinding)bind(component, view, R.layout.spice_pay_product_item);
  }
}
