/*
 * Declares view handles for the set_rupay_card_pin_steps layout (a link container, a step image, a
 * steps container and three text views), plus the RupayCardSteps variable they present. The static
 * inflate and bind methods all route to ViewDataBinding with R.layout.set_rupay_card_pin_steps and
 * cast the result to this type, so they only succeed for that layout. The displayed steps change
 * only through the abstract setRupayCardSteps, which a subclass must implement to store the value
 * and schedule a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.full_ppi_account.model.RupayCardSteps;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class SetRupayCardPinStepsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintGoToLink;

  @NonNull
  public final AppCompatImageView imgStep;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final RobotoBoldTextView textGoToFarm;

  @NonNull
  public final RobotoMediumTextView txtStepDetail;

  @NonNull
  public final RobotoMediumTextView txtStepNo;

  /**
   * Holds the value from setRupayCardSteps. getRupayCardSteps returns it unchanged, and it is null
   * until something is set.
   */
  @Bindable
  public RupayCardSteps mRupayCardSteps;

  /**
   * Views arrive already located from the layout. The subclass chooses _localFieldCount, the
   * number of observable fields it watches.
   */
  public SetRupayCardPinStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintGoToLink, AppCompatImageView imgStep, LinearLayout llSteps,
      RobotoBoldTextView textGoToFarm, RobotoMediumTextView txtStepDetail,
      RobotoMediumTextView txtStepNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintGoToLink = constraintGoToLink;
    this.imgStep = imgStep;
    this.llSteps = llSteps;
    this.textGoToFarm = textGoToFarm;
    this.txtStepDetail = txtStepDetail;
    this.txtStepNo = txtStepNo;
  }

  public abstract void setRupayCardSteps(@Nullable RupayCardSteps RupayCardSteps);

  @Nullable
  public RupayCardSteps getRupayCardSteps() {
    return mRupayCardSteps;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static SetRupayCardPinStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static SetRupayCardPinStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetRupayCardPinStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SetRupayCardPinStepsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.set_rupay_card_pin_steps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SetRupayCardPinStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SetRupayCardPinStepsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.set_rupay_card_pin_steps, null, false, component);
  }

  /**
   * Wraps a view already inflated from set_rupay_card_pin_steps using the default binding
   * component, instead of inflating a new one.
   */
  public static SetRupayCardPinStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetRupayCardPinStepsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetRupayCardPinStepsBinding)ViewDataBinding.bind(component, view, R.layout.set_rupay_card_pin_steps);
  }
}
