/*
 * Holds typed, final references to the nine views of the dialog_animate_phone layout, including a
 * LottieAnimationView, a CheckBox and an AppCompatButton. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_animate_phone. Each bind overload reaches
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract, so callers use inflate or bind, which return a concrete subclass with
 * every field assigned.
 */
public abstract class DialogAnimatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LottieAnimationView lottieMain;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoBoldTextView textDoLater;

  @NonNull
  public final RobotoRegularTextView textEnableVoice;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textTryMonth;

  @NonNull
  public final RobotoRegularTextView tvAdharTitle;

  /**
   * Assigns each view once, in argument order. textDoLater and textGetStarted are both
   * RobotoBoldTextView, so swapping them would compile and attach the wrong views.
   */
  public DialogAnimatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, CheckBox checkBox, LottieAnimationView lottieMain,
      LinearLayout termsLayout, RobotoBoldTextView textDoLater, RobotoRegularTextView textEnableVoice,
      RobotoBoldTextView textGetStarted, RobotoMediumTextView textTryMonth,
      RobotoRegularTextView tvAdharTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.lottieMain = lottieMain;
    this.termsLayout = termsLayout;
    this.textDoLater = textDoLater;
    this.textEnableVoice = textEnableVoice;
    this.textGetStarted = textGetStarted;
    this.textTryMonth = textTryMonth;
    this.tvAdharTitle = tvAdharTitle;
  }

  @NonNull
  public static DialogAnimatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnimatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnimatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_animate_phone and returns the binding made for it, typed as this
    // class.
    return ViewDataBinding.<DialogAnimatePhoneBinding>inflateInternal(inflater, R.layout.dialog_animate_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnimatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnimatePhoneBinding>inflateInternal(inflater, R.layout.dialog_animate_phone, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout.
   */
  public static DialogAnimatePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnimatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding looked up for the view belongs to this layout.
    return (DialogAnimatePhoneBinding)ViewDataBinding.bind(component, view, R.layout.dialog_animate_phone);
  }
}
