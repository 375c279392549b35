/*
 * Abstract binding for the home stripe row layout that holds final references to eleven of its
 * views, assigned once in the constructor. The static inflate overloads inflate
 * R.layout.row_item_home_stripe with or without a parent, and the bind overloads wrap a view that
 * is already inflated. Each overload without a component argument forwards DataBindingUtil's
 * default component to the overload that takes one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Declares no bindable variables, so these view fields are the binding's whole surface; a subclass
 * fills them from the mapped view array.
 */
public abstract class RowItemHomeStripeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final LottieAnimationView imgAnimStripe;

  @NonNull
  public final AppCompatImageView imgStripe;

  @NonNull
  public final LinearLayout llStripeDetails;

  @NonNull
  public final RelativeLayout relRoundedAnim;

  @NonNull
  public final LottieAnimationView stripAnimationView;

  @NonNull
  public final ConstraintLayout stripConstraint;

  @NonNull
  public final Guideline stripeGuideline;

  @NonNull
  public final RobotoRegularTextView txtBanner;

  @NonNull
  public final RobotoBoldTextView txtStripeBtn;

  @NonNull
  public final RobotoMediumTextView txtStripeTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored exactly as passed, so
   * a caller must supply them in this parameter order.
   */
  public RowItemHomeStripeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, LottieAnimationView imgAnimStripe,
      AppCompatImageView imgStripe, LinearLayout llStripeDetails, RelativeLayout relRoundedAnim,
      LottieAnimationView stripAnimationView, ConstraintLayout stripConstraint,
      Guideline stripeGuideline, RobotoRegularTextView txtBanner, RobotoBoldTextView txtStripeBtn,
      RobotoMediumTextView txtStripeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.imgAnimStripe = imgAnimStripe;
    this.imgStripe = imgStripe;
    this.llStripeDetails = llStripeDetails;
    this.relRoundedAnim = relRoundedAnim;
    this.stripAnimationView = stripAnimationView;
    this.stripConstraint = stripConstraint;
    this.stripeGuideline = stripeGuideline;
    this.txtBanner = txtBanner;
    this.txtStripeBtn = txtStripeBtn;
    this.txtStripeTitle = txtStripeTitle;
  }

  @NonNull
  public static RowItemHomeStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemHomeStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row view comes back unattached to
    // any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_home_stripe, null, false, component);
  }

  @NonNull
  public static RowItemHomeStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemHomeStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent supplied, attachToRoot decides whether the inflated row is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_home_stripe, root, attachToRoot, component);
  }

  public static RowItemHomeStripeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemHomeStripeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_item_home_stripe, since ViewDataBinding.bind
    // is asked for that layout id.
    return (RowItemHomeStripeBinding)ViewDataBinding.bind(component, view, R.layout.row_item_home_stripe);
  }
}
