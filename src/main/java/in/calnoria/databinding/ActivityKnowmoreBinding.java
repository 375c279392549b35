/*
 * Declares typed references to the views of the activity_knowmore layout, plus static factories
 * that create or attach a binding for it. Each public final field is set once, in the constructor,
 * by a subclass that has already found the views. toolbarWhite holds the binding of an included
 * layout rather than a plain view. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads call the
 * library with R.layout.activity_knowmore.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Instances come only from inflate or bind; a subclass supplies the binding logic that
 * ViewDataBinding leaves abstract.
 */
public abstract class ActivityKnowmoreBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imgKMAudioSupport;

  @NonNull
  public final AppCompatImageView imgKMFeature;

  @NonNull
  public final AppCompatImageView imgKMVoiceReceiptSupport;

  /**
   * Holds a Lottie animation view even though its name is styled like an image field.
   */
  @NonNull
  public final LottieAnimationView imgPaymentConfirm;

  /**
   * Exposed so callers can attach their own adapter and layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerVoicePlan;

  /**
   * The binding of the included toolbar layout, through which the toolbar's views are reached; the
   * subclass registers it as a contained binding.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbarWhite;

  @NonNull
  public final RobotoRegularTextView txtKMChoosePlan;

  @NonNull
  public final RobotoMediumTextView txtKMFeature;

  @NonNull
  public final RobotoRegularTextView txtKMInstancePay;

  @NonNull
  public final RobotoMediumTextView txtKMMAudioSupport;

  @NonNull
  public final RobotoLightTextView txtKMMAudioSupportDetails;

  @NonNull
  public final RobotoMediumTextView txtKMMVoiceAlert;

  @NonNull
  public final RobotoRegularTextView txtKMMVoiceAmount;

  @NonNull
  public final RobotoMediumTextView txtKMMVoiceReceiptSupport;

  @NonNull
  public final RobotoLightTextView txtKMMVoiceReceiptSupportDetails;

  @NonNull
  public final RobotoMediumTextView txtKMMultiLanguage;

  @NonNull
  public final RobotoLightTextView txtKMMultiLanguageDetails;

  @NonNull
  public final RobotoBoldTextView txtKMTitle;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, for the included toolbar binding.
   */
  public ActivityKnowmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, AppCompatImageView imgKMAudioSupport,
      AppCompatImageView imgKMFeature, AppCompatImageView imgKMVoiceReceiptSupport,
      LottieAnimationView imgPaymentConfirm, RecyclerView recyclerVoicePlan,
      ToolbarWhiteBinding toolbarWhite, RobotoRegularTextView txtKMChoosePlan,
      RobotoMediumTextView txtKMFeature, RobotoRegularTextView txtKMInstancePay,
      RobotoMediumTextView txtKMMAudioSupport, RobotoLightTextView txtKMMAudioSupportDetails,
      RobotoMediumTextView txtKMMVoiceAlert, RobotoRegularTextView txtKMMVoiceAmount,
      RobotoMediumTextView txtKMMVoiceReceiptSupport,
      RobotoLightTextView txtKMMVoiceReceiptSupportDetails,
      RobotoMediumTextView txtKMMultiLanguage, RobotoLightTextView txtKMMultiLanguageDetails,
      RobotoBoldTextView txtKMTitle) {
    // The base constructor must run before any field is assigned, and each field is final, so it
    // can be set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.imgKMAudioSupport = imgKMAudioSupport;
    this.imgKMFeature = imgKMFeature;
    this.imgKMVoiceReceiptSupport = imgKMVoiceReceiptSupport;
    this.imgPaymentConfirm = imgPaymentConfirm;
    this.recyclerVoicePlan = recyclerVoicePlan;
    this.toolbarWhite = toolbarWhite;
    this.txtKMChoosePlan = txtKMChoosePlan;
    this.txtKMFeature = txtKMFeature;
    this.txtKMInstancePay = txtKMInstancePay;
    this.txtKMMAudioSupport = txtKMMAudioSupport;
    this.txtKMMAudioSupportDetails = txtKMMAudioSupportDetails;
    this.txtKMMVoiceAlert = txtKMMVoiceAlert;
    this.txtKMMVoiceAmount = txtKMMVoiceAmount;
    this.txtKMMVoiceReceiptSupport = txtKMMVoiceReceiptSupport;
    this.txtKMMVoiceReceiptSupportDetails = txtKMMVoiceReceiptSupportDetails;
    this.txtKMMultiLanguage = txtKMMultiLanguage;
    this.txtKMMultiLanguageDetails = txtKMMultiLanguageDetails;
    this.txtKMTitle = txtKMTitle;
  }

  @NonNull
  public static ActivityKnowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, root supplies layout parameters, and attachToRoot decides whether
    // the inflated layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKnowmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached anywhere and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an already inflated activity_knowmore layout and returns the binding
   * for it.
   */
  public static ActivityKnowmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component on lets custom binding adapters from it take part when the binding is
    // created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_knowmore, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKnowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_knowmore, null, false, component);
  }

  @Deprecated
  public static ActivityKnowmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind call is cast to this type; the layout id ties the view to
    // activity_knowmore.
    return (ActivityKnowmoreBinding)bind(component, view, R.layout.activity_knowmore);
  }
}
