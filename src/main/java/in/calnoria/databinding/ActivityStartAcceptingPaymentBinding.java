/*
 * Declares the typed view fields of the start-accepting-payment layout, a bindable Status named
 * mResource, and static factories that inflate or bind that layout. A subclass fills the final
 * fields through the constructor and implements setResource, and getResource returns the stored
 * value. Every inflate overload reaches inflateInternal, and every bind overload reaches
 * ViewDataBinding.bind, with the activity_start_accepting_payment layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityStartAcceptingPaymentBinding extends ViewDataBinding {
  @NonNull
  public final spice.mudra.utils.RobotoMediumTextView btnProceed;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintQr;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgLogo;

  @NonNull
  public final android.widget.ImageView imgQrCode;

  @NonNull
  public final spice.mudra.utils.RobotoMediumTextView textContactDistributer;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView textDes;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView textDontHave;

  @NonNull
  public final spice.mudra.utils.RobotoBoldTextView titleText;

  /**
   * Public and writable, but only the setResource implementation can mark it dirty and schedule a
   * rebind.
   */
  @Bindable
  public spice.mudra.network.Status mResource;

  /**
   * Parameters come in alphabetical order; a subclass must pass each view in that position, plus
   * the number of observed local fields.
   */
  public ActivityStartAcceptingPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnProceed, ConstraintLayout constraintQr,
      ImageView imgBack, ImageView imgLogo, ImageView imgQrCode,
      RobotoMediumTextView textContactDistributer, RobotoRegularTextView textDes,
      RobotoRegularTextView textDontHave, RobotoBoldTextView titleText) {
    // Superclass setup comes first; each final view field is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.constraintQr = constraintQr;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgQrCode = imgQrCode;
    this.textContactDistributer = textContactDistributer;
    this.textDes = textDes;
    this.textDontHave = textDontHave;
    this.titleText = titleText;
  }

  /**
   * The Status is stored here as mResource and read back through getResource.
   */
  public abstract void setResource(@Nullable spice.mudra.network.Status Resource);

  @Nullable
  public spice.mudra.network.Status getResource() {
    // Null until setResource has stored a value.
    return mResource;
  }

  @NonNull
  public static ActivityStartAcceptingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartAcceptingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartAcceptingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one call; root and attachToRoot keep their
    // LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_start_accepting_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartAcceptingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_start_accepting_payment, null, false, component);
  }

  public static ActivityStartAcceptingPaymentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartAcceptingPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to be the root of this layout.
    return (ActivityStartAcceptingPaymentBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_start_accepting_payment);
  }
}
