/*
 * Declares the abstract binding for the activity_mobile_payment layout. It exposes eight views
 * from that layout: the proceed button, the mobile-number input and its layout, the back, phone
 * and user images, and the description and title text. It also holds one bindable Status value.
 * The static inflate and bind overloads all end in ViewDataBinding calls with this layout id, and
 * the concrete subclass implements setResource to store the value and schedule a rebind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityMobilePaymentBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnProceed;

  @NonNull
  public final TextInputEditText edMobileNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPhn;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RobotoRegularTextView textDes;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final TextInputLayout tlMobile;

  /**
   * Written by the subclass's setResource and read back by getResource; nothing in this class
   * assigns it.
   */
  @Bindable
  public Status mResource;

  /**
   * Stores each view the subclass passes into a final field, in the order given; the local field
   * count is handed to ViewDataBinding.
   */
  public ActivityMobilePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnProceed, TextInputEditText edMobileNumber, ImageView imgBack,
      ImageView imgPhn, ImageView imgUser, RobotoRegularTextView textDes,
      RobotoBoldTextView titleText, TextInputLayout tlMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.edMobileNumber = edMobileNumber;
    this.imgBack = imgBack;
    this.imgPhn = imgPhn;
    this.imgUser = imgUser;
    this.textDes = textDes;
    this.titleText = titleText;
    this.tlMobile = tlMobile;
  }

  /**
   * An implementation must assign mResource, since getResource returns that field as it is.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityMobilePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMobilePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobilePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the other overloads reach these with
    // the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMobilePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached to any parent, so the caller places it, for example with
    // setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_payment, null, false, component);
  }

  public static ActivityMobilePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobilePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is activity_mobile_payment.
    return (ActivityMobilePaymentBinding)bind(component, view, R.layout.activity_mobile_payment);
  }
}
