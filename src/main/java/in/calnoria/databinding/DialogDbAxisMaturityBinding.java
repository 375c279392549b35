/*
 * Exposes the eleven views of the dialog_db_axis_maturity layout as final fields and offers static
 * bind and inflate entry points for it. Each overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.dialog_db_axis_maturity, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed. Three title fields are
 * RobotoRegularTextView and their value fields are RobotoMediumTextView, for example textROITitle
 * and textROIValue. The remaining fields are an ImageView, a ConstraintLayout and three more text
 * views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogDbAxisMaturityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintFdAmountDetails;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoMediumTextView textFdMaturity;

  @NonNull
  public final RobotoRegularTextView textFdMaurityTitle;

  @NonNull
  public final RobotoMediumTextView textFdMaurityValue;

  @NonNull
  public final RobotoRegularTextView textInactiveInterest;

  @NonNull
  public final RobotoRegularTextView textMaturityDateTitle;

  @NonNull
  public final RobotoMediumTextView textMaturityDateValue;

  @NonNull
  public final RobotoRegularTextView textROITitle;

  @NonNull
  public final RobotoMediumTextView textROIValue;

  /**
   * Parameters follow alphabetical field order. Most share RobotoMediumTextView or
   * RobotoRegularTextView, so a misordered call still compiles and puts a view in the wrong field,
   * for example a title where its value belongs.
   */
  public DialogDbAxisMaturityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintFdAmountDetails, ImageView imageCross,
      RobotoMediumTextView textConfirm, RobotoMediumTextView textFdMaturity,
      RobotoRegularTextView textFdMaurityTitle, RobotoMediumTextView textFdMaurityValue,
      RobotoRegularTextView textInactiveInterest, RobotoRegularTextView textMaturityDateTitle,
      RobotoMediumTextView textMaturityDateValue, RobotoRegularTextView textROITitle,
      RobotoMediumTextView textROIValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintFdAmountDetails = constraintFdAmountDetails;
    this.imageCross = imageCross;
    this.textConfirm = textConfirm;
    this.textFdMaturity = textFdMaturity;
    this.textFdMaurityTitle = textFdMaurityTitle;
    this.textFdMaurityValue = textFdMaurityValue;
    this.textInactiveInterest = textInactiveInterest;
    this.textMaturityDateTitle = textMaturityDateTitle;
    this.textMaturityDateValue = textMaturityDateValue;
    this.textROITitle = textROITitle;
    this.textROIValue = textROIValue;
  }

  public static DialogDbAxisMaturityBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload, which does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDbAxisMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root, so a true value needs a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDbAxisMaturityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout's binding is a DialogDbAxisMaturityBinding. A view inflated
    // from another layout makes the cast fail.
    return (DialogDbAxisMaturityBinding)ViewDataBinding.bind(component, view, R.layout.dialog_db_axis_maturity);
  }

  @Deprecated
  @NonNull
  public static DialogDbAxisMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDbAxisMaturityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_db_axis_maturity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDbAxisMaturityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDbAxisMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a parent.
    return (DialogDbAxisMaturityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_db_axis_maturity, null, false, component);
  }
}
