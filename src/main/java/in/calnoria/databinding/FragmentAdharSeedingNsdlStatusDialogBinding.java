/*
 * Declares the typed holder for the fragment_adhar_seeding_nsdl_status_dialog layout. It has eight
 * view fields, each filled once in the constructor, and a bindable Status variable. Instances come
 * from the static inflate or bind factories, which pass the default component when none is given.
 * The Status value is read through getMStatus and written through the abstract setMStatus that the
 * subclass provides.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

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

/**
 * Abstract so callers can use this type while the library returns the subclass that knows the view
 * slots.
 */
public abstract class FragmentAdharSeedingNsdlStatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final RadioButton rbFreshSeeded;

  @NonNull
  public final RadioButton rbRemaping;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoRegularTextView textHaveYouSeeded;

  @NonNull
  public final RobotoRegularTextView txtFreshSeeding;

  @NonNull
  public final RobotoRegularTextView txtRemaping;

  /**
   * Public and bindable, so the layout's data variable and the accessor pair share this one field;
   * it is null until a caller sets it.
   */
  @Bindable
  public Status mStatus;

  /**
   * The views arrive by position in field order, and the subclass casts each slot to the matching
   * parameter type, so any reordering here needs the same change there.
   */
  public FragmentAdharSeedingNsdlStatusDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, ImageView imageCross, RadioButton rbFreshSeeded,
      RadioButton rbRemaping, RobotoBoldTextView textGetStarted,
      RobotoRegularTextView textHaveYouSeeded, RobotoRegularTextView txtFreshSeeding,
      RobotoRegularTextView txtRemaping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imageCross = imageCross;
    this.rbFreshSeeded = rbFreshSeeded;
    this.rbRemaping = rbRemaping;
    this.textGetStarted = textGetStarted;
    this.textHaveYouSeeded = textHaveYouSeeded;
    this.txtFreshSeeding = txtFreshSeeding;
    this.txtRemaping = txtRemaping;
  }

  @NonNull
  public static FragmentAdharSeedingNsdlStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdharSeedingNsdlStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdharSeedingNsdlStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_adhar_seeding_nsdl_status_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAdharSeedingNsdlStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout parameters, and the inflated tree is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_adhar_seeding_nsdl_status_dialog, root, attachToRoot, component);
  }

  public static FragmentAdharSeedingNsdlStatusDialogBinding bind(@NonNull View view) {
    // The view has to be the root of this dialog layout for the cast in the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdharSeedingNsdlStatusDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdharSeedingNsdlStatusDialogBinding)bind(component, view, R.layout.fragment_adhar_seeding_nsdl_status_dialog);
  }

  @Nullable
  public Status getMStatus() {
    // Returns whatever was last passed to setMStatus, or null if nothing has been set.
    return mStatus;
  }

  /**
   * The subclass implements this, and the same value can also reach it through setVariable.
   */
  public abstract void setMStatus(@Nullable Status mStatus);
}
