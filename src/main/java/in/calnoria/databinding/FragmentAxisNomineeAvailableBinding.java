/*
 * Declares the abstract data-binding class for fragment_axis_nominee_available. It exposes nine
 * views as final fields: a submit button, a bottom ConstraintLayout, a LinearLayout and six
 * RobotoMediumTextView fields. It declares no bindable variables, so nothing in this class writes
 * to those views. A subclass supplies them through the constructor. The static inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout's id, and the bind overloads pass an
 * existing view to the base bind with the same id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

/**
 * Every field is final and assigned once, so the references stay fixed for as long as the binding
 * is held.
 */
public abstract class FragmentAxisNomineeAvailableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final LinearLayout llApplicantInfo;

  @NonNull
  public final RobotoMediumTextView nomineeAddressValue;

  @NonNull
  public final RobotoMediumTextView nomineeCity;

  @NonNull
  public final RobotoMediumTextView nomineeDob;

  @NonNull
  public final RobotoMediumTextView nomineeNameValue;

  @NonNull
  public final RobotoMediumTextView nomineeState;

  @NonNull
  public final RobotoMediumTextView relationNomineeValue;

  /**
   * Assigns each argument to the field of the same name; the subclass must pass the views in this
   * parameter order or fields get the wrong views.
   */
  public FragmentAxisNomineeAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, ConstraintLayout constraintBottom,
      LinearLayout llApplicantInfo, RobotoMediumTextView nomineeAddressValue,
      RobotoMediumTextView nomineeCity, RobotoMediumTextView nomineeDob,
      RobotoMediumTextView nomineeNameValue, RobotoMediumTextView nomineeState,
      RobotoMediumTextView relationNomineeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.constraintBottom = constraintBottom;
    this.llApplicantInfo = llApplicantInfo;
    this.nomineeAddressValue = nomineeAddressValue;
    this.nomineeCity = nomineeCity;
    this.nomineeDob = nomineeDob;
    this.nomineeNameValue = nomineeNameValue;
    this.nomineeState = nomineeState;
    this.relationNomineeValue = relationNomineeValue;
  }

  /**
   * Uses the default component with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentAxisNomineeAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentAxisNomineeAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAxisNomineeAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component form; the non-deprecated overloads reach it or the two-argument form
    // below, both naming the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_nominee_available, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAxisNomineeAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_nominee_available, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_axis_nominee_available, using the default
   * component.
   */
  public static FragmentAxisNomineeAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAxisNomineeAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base lookup being keyed to this layout's id.
    return (FragmentAxisNomineeAvailableBinding)bind(component, view, R.layout.fragment_axis_nominee_available);
  }
}
