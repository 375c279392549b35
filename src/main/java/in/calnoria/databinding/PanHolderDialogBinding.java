/*
 * Abstract binding for the pan_holder_dialog layout. It holds final references to nine views from
 * that layout and offers static factories that either inflate the layout or attach to a view that
 * is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.pan_holder_dialog, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id, so the concrete subclass returned is chosen from that id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which is null unless the app has
 * set one.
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

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PanHolderDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aadharImg;

  @NonNull
  public final ConstraintLayout constraintInner;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RobotoRegularTextView textAdharNo;

  @NonNull
  public final RobotoMediumTextView textCancel;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textNameValue;

  @NonNull
  public final RobotoRegularTextView textReceived;

  /**
   * Each view reference is stored once, and the fields are final, so a binding stays tied to the
   * views it was built with. _localFieldCount is the number of observed fields the base class
   * tracks.
   */
  public PanHolderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aadharImg, ConstraintLayout constraintInner, Guideline guideLine,
      RobotoRegularTextView textAdharNo, RobotoMediumTextView textCancel,
      RobotoMediumTextView textConfirm, RobotoBoldTextView textGetStarted,
      RobotoMediumTextView textNameValue, RobotoRegularTextView textReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharImg = aadharImg;
    this.constraintInner = constraintInner;
    this.guideLine = guideLine;
    this.textAdharNo = textAdharNo;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textGetStarted = textGetStarted;
    this.textNameValue = textNameValue;
    this.textReceived = textReceived;
  }

  @NonNull
  public static PanHolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params, and the
    // dialog view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanHolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanHolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PanHolderDialogBinding>inflateInternal(inflater, R.layout.pan_holder_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PanHolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PanHolderDialogBinding>inflateInternal(inflater, R.layout.pan_holder_dialog, null, false, component);
  }

  /**
   * The view is expected to be the root of pan_holder_dialog. The cast throws ClassCastException
   * if the binding returned for that layout id is of another type.
   */
  public static PanHolderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanHolderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PanHolderDialogBinding)bind(component, view, R.layout.pan_holder_dialog);
  }
}
