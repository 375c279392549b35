/*
 * Declares typed public handles to the views of the fragment_pan_details layout, including several
 * Material TextInputLayout and TextInputEditText views, plus static factories that inflate that
 * layout or attach to a view tree that is already inflated. All factories end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.fragment_pan_details and
 * cast the result to this type. They take DataBindingUtil.getDefaultComponent() when no component
 * is given. A concrete subclass finds each view and passes it to the constructor, which sets the
 * final fields once, so callers reach views such as edPan or proceed directly from the binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentPanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFatherN;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPan;

  @NonNull
  public final ConstraintLayout constraintDOB;

  @NonNull
  public final TextInputLayout dobInput;

  @NonNull
  public final TextInputEditText edFname;

  @NonNull
  public final TextInputEditText edGender;

  @NonNull
  public final TextInputEditText edName;

  @NonNull
  public final TextInputEditText edPan;

  @NonNull
  public final TextInputEditText editTextDobET;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgDobBirth;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView ivInsideTick;

  @NonNull
  public final ImageView ivPan;

  @NonNull
  public final FrameLayout layWorkInside;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPanBg;

  @NonNull
  public final LinearLayout llPanBox;

  @NonNull
  public final ImageView panCam;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final LinearLayout relToolbar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputLayout textInputFname;

  @NonNull
  public final TextInputLayout textInputGender;

  @NonNull
  public final TextInputLayout textInputMiddle;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final RobotoRegularTextView tvClick;

  @NonNull
  public final RobotoRegularTextView tvInside;

  @NonNull
  public final RobotoRegularTextView tvSubInside;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  /**
   * Typed only as View, so code that needs widget-specific methods from this field must cast it
   * first.
   */
  @NonNull
  public final View view;

  /**
   * There are 37 view parameters, and many share a type: five ConstraintLayout, five
   * TextInputEditText, ten ImageView, five TextInputLayout. A subclass must keep this order
   * exactly, because swapping two views of the same type still compiles but binds the wrong views.
   */
  public FragmentPanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFatherN, ConstraintLayout clGender, ConstraintLayout clName,
      ConstraintLayout clPan, ConstraintLayout constraintDOB, TextInputLayout dobInput,
      TextInputEditText edFname, TextInputEditText edGender, TextInputEditText edName,
      TextInputEditText edPan, TextInputEditText editTextDobET, ImageView imgDob,
      ImageView imgDobBirth, ImageView imgMiddle, ImageView iv1, ImageView iv2, ImageView iv3,
      ImageView ivCloseB, ImageView ivInsideTick, ImageView ivPan, FrameLayout layWorkInside,
      LinearLayout llConfirm, LinearLayout llPanBg, LinearLayout llPanBox, ImageView panCam,
      RobotoMediumTextView proceed, LinearLayout relToolbar, NestedScrollView scroll,
      TextInputLayout textInputFname, TextInputLayout textInputGender,
      TextInputLayout textInputMiddle, TextInputLayout textInputName,
      RobotoRegularTextView tvClick, RobotoRegularTextView tvInside,
      RobotoRegularTextView tvSubInside, RobotoMediumTextView tvTitle, View view) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFatherN = clFatherN;
    this.clGender = clGender;
    this.clName = clName;
    this.clPan = clPan;
    this.constraintDOB = constraintDOB;
    this.dobInput = dobInput;
    this.edFname = edFname;
    this.edGender = edGender;
    this.edName = edName;
    this.edPan = edPan;
    this.editTextDobET = editTextDobET;
    this.imgDob = imgDob;
    this.imgDobBirth = imgDobBirth;
    this.imgMiddle = imgMiddle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivCloseB = ivCloseB;
    this.ivInsideTick = ivInsideTick;
    this.ivPan = ivPan;
    this.layWorkInside = layWorkInside;
    this.llConfirm = llConfirm;
    this.llPanBg = llPanBg;
    this.llPanBox = llPanBox;
    this.panCam = panCam;
    this.proceed = proceed;
    this.relToolbar = relToolbar;
    this.scroll = scroll;
    this.textInputFname = textInputFname;
    this.textInputGender = textInputGender;
    this.textInputMiddle = textInputMiddle;
    this.textInputName = textInputName;
    this.tvClick = tvClick;
    this.tvInside = tvInside;
    this.tvSubInside = tvSubInside;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Attaches to an existing view tree using the default component, which is null unless the app
   * has registered one with DataBindingUtil.
   */
  public static FragmentPanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.fragment_pan_details is a
    // FragmentPanDetailsBinding, so the view should be the root of that layout.
    return (FragmentPanDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pan_details);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, so no separate bind
    // call is needed afterwards.
    return (FragmentPanDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pan_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes null and false, so the root view is
    // neither given container layout params nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPanDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pan_details, null, false, component);
  }
}
