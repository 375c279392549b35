/*
 * Holds typed references to the four views of dialog_nsdl_debit_card and a bindable Status,
 * mStatus. Its static inflate and bind helpers all resolve to the ViewDataBinding library calls
 * for R.layout.dialog_nsdl_debit_card. The short overloads supply DataBindingUtil's default
 * component and delegate to the deprecated overloads that take a component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class DialogNsdlDebitCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textNo;

  @NonNull
  public final RobotoMediumTextView textYes;

  /**
   * A bindable Status read back by getMStatus; it is null until setMStatus assigns it.
   */
  @Bindable
  public Status mStatus;

  /**
   * The four views are fixed at construction; _localFieldCount is the number of observed fields
   * the subclass declares.
   */
  public DialogNsdlDebitCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCross, RobotoBoldTextView textGetStarted, RobotoMediumTextView textNo,
      RobotoMediumTextView textYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCross = imageCross;
    this.textGetStarted = textGetStarted;
    this.textNo = textNo;
    this.textYes = textYes;
  }

  /**
   * The implementation in DialogNsdlDebitCardBindingImpl only stores the value and schedules
   * nothing.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; true also adds the
   * inflated view to root.
   */
  @NonNull
  public static DialogNsdlDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNsdlDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_nsdl_debit_card inflation, since the result is cast to
   * this type.
   */
  public static DialogNsdlDebitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNsdlDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNsdlDebitCardBinding>inflateInternal(inflater, R.layout.dialog_nsdl_debit_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNsdlDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNsdlDebitCardBinding>inflateInternal(inflater, R.layout.dialog_nsdl_debit_card, null, false, component);
  }

  @Deprecated
  public static DialogNsdlDebitCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNsdlDebitCardBinding)bind(component, view, R.layout.dialog_nsdl_debit_card);
  }
}
