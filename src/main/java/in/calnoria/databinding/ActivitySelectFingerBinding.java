/*
 * Declares the abstract binding for the activity_select_finger layout: one final reference per
 * view, each set once in the constructor, plus a bindable status value. The static factories
 * inflate or bind that layout through ViewDataBinding and cast the result to this type. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. A concrete subclass supplies setMStatus, which is where the
 * value reaches the views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySelectFingerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout R10;

  @NonNull
  public final LinearLayout R6;

  @NonNull
  public final LinearLayout R7;

  @NonNull
  public final LinearLayout R8;

  @NonNull
  public final LinearLayout R9;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l4;

  @NonNull
  public final LinearLayout l5;

  @NonNull
  public final LinearLayout leftHandBtn;

  @NonNull
  public final RobotoRegularTextView leftHandBtnTxt;

  @NonNull
  public final LinearLayout leftHandLayout;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final LinearLayout rightHandBtn;

  @NonNull
  public final RobotoRegularTextView rightHandBtnTxt;

  @NonNull
  public final LinearLayout rightHandLayout;

  @NonNull
  public final RobotoRegularTextView txtFingerDesc;

  @NonNull
  public final RobotoBoldTextView txtFingerTitle;

  @NonNull
  public final RobotoRegularTextView txtR10;

  @NonNull
  public final RobotoRegularTextView txtR6;

  @NonNull
  public final RobotoRegularTextView txtR7;

  @NonNull
  public final RobotoRegularTextView txtR8;

  @NonNull
  public final RobotoRegularTextView txtR9;

  @NonNull
  public final RobotoRegularTextView txtl1;

  @NonNull
  public final RobotoRegularTextView txtl2;

  @NonNull
  public final RobotoRegularTextView txtl3;

  @NonNull
  public final RobotoRegularTextView txtl4;

  @NonNull
  public final RobotoRegularTextView txtl5;

  /**
   * Read this through getMStatus and write it through setMStatus. Assigning the field directly
   * skips the subclass's dirty marking and rebind, so the views would keep showing the old value.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is passed straight to the superclass, and the subclass passes 0. The view
   * parameters must arrive in exactly this order, because the subclass casts each slot of its
   * bindings array into them by position.
   */
  public ActivitySelectFingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout R10, LinearLayout R6, LinearLayout R7, LinearLayout R8, LinearLayout R9,
      LinearLayout bottomLayout, LinearLayout detailsLayout, ImageView ivCloseB, LinearLayout l1,
      LinearLayout l2, LinearLayout l3, LinearLayout l4, LinearLayout l5, LinearLayout leftHandBtn,
      RobotoRegularTextView leftHandBtnTxt, LinearLayout leftHandLayout, AppCompatButton proceed,
      RelativeLayout relUpper, LinearLayout rightHandBtn, RobotoRegularTextView rightHandBtnTxt,
      LinearLayout rightHandLayout, RobotoRegularTextView txtFingerDesc,
      RobotoBoldTextView txtFingerTitle, RobotoRegularTextView txtR10, RobotoRegularTextView txtR6,
      RobotoRegularTextView txtR7, RobotoRegularTextView txtR8, RobotoRegularTextView txtR9,
      RobotoRegularTextView txtl1, RobotoRegularTextView txtl2, RobotoRegularTextView txtl3,
      RobotoRegularTextView txtl4, RobotoRegularTextView txtl5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.R10 = R10;
    this.R6 = R6;
    this.R7 = R7;
    this.R8 = R8;
    this.R9 = R9;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.ivCloseB = ivCloseB;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.leftHandBtn = leftHandBtn;
    this.leftHandBtnTxt = leftHandBtnTxt;
    this.leftHandLayout = leftHandLayout;
    this.proceed = proceed;
    this.relUpper = relUpper;
    this.rightHandBtn = rightHandBtn;
    this.rightHandBtnTxt = rightHandBtnTxt;
    this.rightHandLayout = rightHandLayout;
    this.txtFingerDesc = txtFingerDesc;
    this.txtFingerTitle = txtFingerTitle;
    this.txtR10 = txtR10;
    this.txtR6 = txtR6;
    this.txtR7 = txtR7;
    this.txtR8 = txtR8;
    this.txtR9 = txtR9;
    this.txtl1 = txtl1;
    this.txtl2 = txtl2;
    this.txtl3 = txtl3;
    this.txtl4 = txtl4;
    this.txtl5 = txtl5;
  }

  /**
   * ActivitySelectFingerBindingImpl implements this. It stores the value, sets a dirty bit,
   * notifies listeners and schedules a rebind. Null is allowed.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivitySelectFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated views stay detached and get no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a view already inflated from activity_select_finger and uses the default component.
   */
  public static ActivitySelectFingerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_select_finger and returns its binding, which is
    // cast here to this abstract type.
    return (ActivitySelectFingerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_finger, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySelectFingerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_finger, null, false, component);
  }

  @Deprecated
  public static ActivitySelectFingerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return (ActivitySelectFingerBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_finger);
  }
}
