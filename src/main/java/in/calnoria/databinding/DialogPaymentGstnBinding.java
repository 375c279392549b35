/*
 * Declares the view handles and the status variable for the GST payment dialog layout, plus the
 * static ways to build a binding from it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and pass on to the deprecated overloads, which inflate
 * R.layout.dialog_payment_gstn. bind wraps a view already inflated from that layout. The status is
 * read through getResource. Writing it is left to the abstract setResource, whose subclass
 * implementation is what triggers the progress bar refresh.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogPaymentGstnBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnProceed;

  @NonNull
  public final TextInputEditText edGstNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPhn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView textDes;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final TextInputLayout tlMobile;

  /**
   * Holds the last status given to setResource. Assigning the field directly skips the dirty flag
   * and the rebind, so the view would not change.
   */
  @Bindable
  public Status mResource;

  public DialogPaymentGstnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnProceed, TextInputEditText edGstNumber, ImageView imgBack,
      ImageView imgPhn, ProgressBar progressBar, RobotoRegularTextView textDes,
      RobotoBoldTextView titleText, TextInputLayout tlMobile) {
    // Each view handle is final and assigned once here. The subclass passes them in after mapping
    // the layout, which is why they are marked @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.edGstNumber = edGstNumber;
    this.imgBack = imgBack;
    this.imgPhn = imgPhn;
    this.progressBar = progressBar;
    this.textDes = textDes;
    this.titleText = titleText;
    this.tlMobile = tlMobile;
  }

  /**
   * An implementation must store the value in mResource, mark its dirty flag and request a rebind
   * for the view to reflect the new status.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static DialogPaymentGstnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaymentGstnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentGstnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_payment_gstn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPaymentGstnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned view has no parent until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_payment_gstn, null, false, component);
  }

  public static DialogPaymentGstnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentGstnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_payment_gstn. Another layout's binding
    // cannot be returned as this type.
    return (DialogPaymentGstnBinding)ViewDataBinding.bind(component, view, R.layout.dialog_payment_gstn);
  }
}
