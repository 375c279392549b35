/*
 * Declares the views of the card-PIN layout and one bindable Status, and leaves the status setter
 * to a subclass. Its static inflate and bind factories all resolve to activity_set_rupay_card_pin
 * and return this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivitySetRupayCardPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final RecyclerView reyclerCardSteps;

  /**
   * A binding object for an included layout, not a plain view.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoMediumTextView txtConfirm;

  @NonNull
  public final RobotoBoldTextView txtSetPinHeading;

  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is how many observed slots the subclass uses; the views arrive already mapped
   * from the inflated layout.
   */
  public ActivitySetRupayCardPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBrandLogo, RecyclerView reyclerCardSteps,
      ToolbarAxisBankAccountBinding toolbar, RobotoMediumTextView txtConfirm,
      RobotoBoldTextView txtSetPinHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrandLogo = ivBrandLogo;
    this.reyclerCardSteps = reyclerCardSteps;
    this.toolbar = toolbar;
    this.txtConfirm = txtConfirm;
    this.txtSetPinHeading = txtSetPinHeading;
  }

  /**
   * The shown implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivitySetRupayCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRupayCardPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetRupayCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_rupay_card_pin, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetRupayCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_rupay_card_pin, root, attachToRoot, component);
  }

  public static ActivitySetRupayCardPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetRupayCardPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_set_rupay_card_pin.
    return (ActivitySetRupayCardPinBinding)ViewDataBinding.bind(component, view, R.layout.activity_set_rupay_card_pin);
  }
}
