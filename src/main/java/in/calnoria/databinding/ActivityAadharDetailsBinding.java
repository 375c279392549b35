/*
 * Declares the views of the layout activity_aadhar_details as public final fields, along with two
 * bindable variables: a Status and an ActivityNewAdharDetails screen object. A subclass fills the
 * fields once through the constructor. It also implements the two setters, which decide how a
 * change is scheduled for rebinding. The static inflate and bind methods create an instance for
 * that layout or attach one to an existing view. The plain overloads pass the default binding
 * component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAadharDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final ConstraintLayout constraintMiddleName;

  @NonNull
  public final TextInputEditText editTextCustomerET;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgViewDevice;

  @NonNull
  public final LinearLayout llCaptureView;

  /**
   * Holds the binding of an included layout, not a plain view; the views inside the include are
   * reached through this object.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout relBioDevice;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final TextInputLayout textInputMiddle;

  @NonNull
  public final RobotoRegularTextView textTermProceed;

  /**
   * Holds the binding of the included toolbar layout, reached the same way as loadingView.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvChange;

  @NonNull
  public final RobotoRegularTextView tvDeviceName;

  @NonNull
  public final View view;

  /**
   * Read through getMStatus and written through the abstract setter, so the subclass can mark it
   * dirty when it changes.
   */
  @Bindable
  public Status mStatus;

  /**
   * Holds the screen object that the bindings read from and call into; it stays null until
   * setCurRef is called.
   */
  @Bindable
  public ActivityNewAdharDetails curRef;

  public ActivityAadharDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnStartCapture, ConstraintLayout constraintMiddleName,
      TextInputEditText editTextCustomerET, ImageView imgMiddle, ImageView imgViewDevice,
      LinearLayout llCaptureView, LoadingStateBinding loadingView, RelativeLayout relBioDevice,
      RobotoBoldTextView textGetStarted, TextInputLayout textInputMiddle,
      RobotoRegularTextView textTermProceed, ToolbarAxisBankAccountBinding toolbar,
      RobotoRegularTextView tvChange, RobotoRegularTextView tvDeviceName, View view) {
    // _localFieldCount tells the parent how many observable slots to reserve for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.constraintMiddleName = constraintMiddleName;
    this.editTextCustomerET = editTextCustomerET;
    this.imgMiddle = imgMiddle;
    this.imgViewDevice = imgViewDevice;
    this.llCaptureView = llCaptureView;
    this.loadingView = loadingView;
    this.relBioDevice = relBioDevice;
    this.textGetStarted = textGetStarted;
    this.textInputMiddle = textInputMiddle;
    this.textTermProceed = textTermProceed;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvDeviceName = tvDeviceName;
    this.view = view;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind; views change only on
   * the next executeBindings pass.
   */
  public abstract void setCurRef(@Nullable ActivityNewAdharDetails curRef);

  @Nullable
  public ActivityNewAdharDetails getCurRef() {
    // Returns the last value set, with no dirty check or rebind.
    return curRef;
  }

  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityAadharDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAadharDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAadharDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_aadhar_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAadharDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_aadhar_details and builds the binding for it; with attachToRoot true the
    // new root view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_aadhar_details, root, attachToRoot, component);
  }

  public static ActivityAadharDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAadharDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivityAadharDetailsBinding)bind(component, view, R.layout.activity_aadhar_details);
  }
}
