/*
 * Declares public final fields for the views of the axis_aadhar_holder_details_dialog layout. The
 * constructor, which a concrete subclass calls, assigns them once, and static factories inflate
 * the layout or bind a view already inflated from it. Factories without a component argument
 * forward DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding's bind or inflateInternal with the layout id and cast the result. Callers read
 * views straight from these fields instead of looking them up by id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AxisAadharHolderDetailsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aadharImg;

  @NonNull
  public final ConstraintLayout constraintInner;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views are positioned against.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * CircleImageView draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView roundedImageView;

  @NonNull
  public final RobotoRegularTextView textAddress;

  @NonNull
  public final RobotoMediumTextView textAddressValue;

  @NonNull
  public final RobotoRegularTextView textAdharNo;

  @NonNull
  public final RobotoMediumTextView textAdharNoValue;

  @NonNull
  public final RobotoMediumTextView textCancel;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoRegularTextView textDob;

  @NonNull
  public final RobotoMediumTextView textDobValue;

  @NonNull
  public final RobotoRegularTextView textGender;

  @NonNull
  public final RobotoMediumTextView textGenderValue;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoRegularTextView textName;

  @NonNull
  public final RobotoMediumTextView textNameValue;

  @NonNull
  public final RobotoRegularTextView textReceived;

  /**
   * Parameters are ordered alphabetically by field name. A subclass must pass views in exactly
   * this order, because many share a type and a swap would not be caught at compile time.
   */
  public AxisAadharHolderDetailsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aadharImg, ConstraintLayout constraintInner,
      Guideline guideLine, CircleImageView roundedImageView, RobotoRegularTextView textAddress,
      RobotoMediumTextView textAddressValue, RobotoRegularTextView textAdharNo,
      RobotoMediumTextView textAdharNoValue, RobotoMediumTextView textCancel,
      RobotoMediumTextView textConfirm, RobotoRegularTextView textDob,
      RobotoMediumTextView textDobValue, RobotoRegularTextView textGender,
      RobotoMediumTextView textGenderValue, RobotoBoldTextView textGetStarted,
      RobotoRegularTextView textName, RobotoMediumTextView textNameValue,
      RobotoRegularTextView textReceived) {
    // _localFieldCount is how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharImg = aadharImg;
    this.constraintInner = constraintInner;
    this.guideLine = guideLine;
    this.roundedImageView = roundedImageView;
    this.textAddress = textAddress;
    this.textAddressValue = textAddressValue;
    this.textAdharNo = textAdharNo;
    this.textAdharNoValue = textAdharNoValue;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textDob = textDob;
    this.textDobValue = textDobValue;
    this.textGender = textGender;
    this.textGenderValue = textGenderValue;
    this.textGetStarted = textGetStarted;
    this.textName = textName;
    this.textNameValue = textNameValue;
    this.textReceived = textReceived;
  }

  /**
   * The view must come from this layout; the overload below does the lookup.
   */
  public static AxisAadharHolderDetailsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AxisAadharHolderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisAadharHolderDetailsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (AxisAadharHolderDetailsDialogBinding)bind(component, view, in.calnoria.R.layout.axis_aadhar_holder_details_dialog);
  }

  @Deprecated
  @NonNull
  public static AxisAadharHolderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return (AxisAadharHolderDetailsDialogBinding)inflateInternal(inflater, in.calnoria.R.layout.axis_aadhar_holder_details_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AxisAadharHolderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AxisAadharHolderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no parent layout params and stays detached.
    return (AxisAadharHolderDetailsDialogBinding)inflateInternal(inflater, in.calnoria.R.layout.axis_aadhar_holder_details_dialog, null, false, component);
  }
}
