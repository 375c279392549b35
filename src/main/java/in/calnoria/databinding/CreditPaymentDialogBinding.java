/*
 * Declares the binding for layout R.layout.credit_payment_dialog, which has no data variables. It
 * only holds seventeen view references, each assigned once in the constructor. The static inflate
 * and bind methods pass this layout id to ViewDataBinding, fall back to DataBindingUtil's default
 * component, and cast the result to this type. The implementation class supplies the views in the
 * constructor's parameter order.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CreditPaymentDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintImage;

  @NonNull
  public final ConstraintLayout constraintInner;

  /**
   * A Guideline is an invisible positioning helper in ConstraintLayout, so nothing is drawn
   * through this field.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Most text fields pair a RobotoMedium label with a RobotoRegular value, for example textMobile
   * with textMobileValue and textCCF with textCCFValue.
   */
  @NonNull
  public final RobotoRegularTextView textAdharNoValue;

  @NonNull
  public final RobotoMediumTextView textBankName;

  @NonNull
  public final RobotoMediumTextView textCCF;

  @NonNull
  public final RobotoRegularTextView textCCFValue;

  @NonNull
  public final RobotoMediumTextView textCancel;

  @NonNull
  public final RobotoMediumTextView textCardNumber;

  @NonNull
  public final RobotoRegularTextView textCardNumberValue;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoMediumTextView textCustomerName;

  @NonNull
  public final RobotoRegularTextView textCustomerNameValue;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textMobile;

  @NonNull
  public final RobotoRegularTextView textMobileValue;

  @NonNull
  public final RobotoMediumTextView textReceived;

  /**
   * The parameter order is fixed because the implementation passes its mapped slots in exactly
   * this order. Reordering here without changing that call would put views in the wrong fields or
   * fail the casts.
   */
  public CreditPaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintImage, ConstraintLayout constraintInner, Guideline guideLine,
      RobotoRegularTextView textAdharNoValue, RobotoMediumTextView textBankName,
      RobotoMediumTextView textCCF, RobotoRegularTextView textCCFValue,
      RobotoMediumTextView textCancel, RobotoMediumTextView textCardNumber,
      RobotoRegularTextView textCardNumberValue, RobotoMediumTextView textConfirm,
      RobotoMediumTextView textCustomerName, RobotoRegularTextView textCustomerNameValue,
      RobotoBoldTextView textGetStarted, RobotoMediumTextView textMobile,
      RobotoRegularTextView textMobileValue, RobotoMediumTextView textReceived) {
    // The local field count is held by ViewDataBinding; the implementation passes 0 because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintImage = constraintImage;
    this.constraintInner = constraintInner;
    this.guideLine = guideLine;
    this.textAdharNoValue = textAdharNoValue;
    this.textBankName = textBankName;
    this.textCCF = textCCF;
    this.textCCFValue = textCCFValue;
    this.textCancel = textCancel;
    this.textCardNumber = textCardNumber;
    this.textCardNumberValue = textCardNumberValue;
    this.textConfirm = textConfirm;
    this.textCustomerName = textCustomerName;
    this.textCustomerNameValue = textCustomerNameValue;
    this.textGetStarted = textGetStarted;
    this.textMobile = textMobile;
    this.textMobileValue = textMobileValue;
    this.textReceived = textReceived;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static CreditPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CreditPaymentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CreditPaymentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credit_payment_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreditPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is detached, and no layout params
    // from a parent are applied to it.
    return (CreditPaymentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credit_payment_dialog, null, false, component);
  }

  @Deprecated
  public static CreditPaymentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreditPaymentDialogBinding)ViewDataBinding.bind(component, view, R.layout.credit_payment_dialog);
  }
}
