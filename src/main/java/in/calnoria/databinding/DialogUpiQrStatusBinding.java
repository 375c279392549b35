/*
 * Abstract binding for the dialog_upi_qr_status layout that exposes its image and three text views
 * as final fields. The overloads without a component fetch the default component from
 * DataBindingUtil and forward to the deprecated overloads. These either attach to a view already
 * inflated from this layout or inflate the layout and cast the result to this type. The
 * constructor only stores the views it is handed; DialogUpiQrStatusBindingImpl finds them in the
 * view tree.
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

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogUpiQrStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgError;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoRegularTextView textErrorDesc;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  /**
   * The views arrive already located; _localFieldCount tells the base class how many observable
   * fields the subclass will watch.
   */
  public DialogUpiQrStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgError, RobotoMediumTextView textConfirm, RobotoRegularTextView textErrorDesc,
      RobotoBoldTextView textGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgError = imgError;
    this.textConfirm = textConfirm;
    this.textErrorDesc = textErrorDesc;
    this.textGetStarted = textGetStarted;
  }

  public static DialogUpiQrStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpiQrStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpiQrStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from dialog_upi_qr_status instead of inflating a new
    // one.
    return (DialogUpiQrStatusBinding)bind(component, view, R.layout.dialog_upi_qr_status);
  }

  @Deprecated
  @NonNull
  public static DialogUpiQrStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // view is not added to it.
    return (DialogUpiQrStatusBinding)inflateInternal(inflater, R.layout.dialog_upi_qr_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpiQrStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpiQrStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false inflates the layout detached, so parent-based layout parameters
    // are not applied.
    return (DialogUpiQrStatusBinding)inflateInternal(inflater, R.layout.dialog_upi_qr_status, null, false, component);
  }
}
