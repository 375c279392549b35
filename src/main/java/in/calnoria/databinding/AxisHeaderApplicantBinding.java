/*
 * Declares the view references for the axis_header_applicant layout and the static bind and
 * inflate factories that create its binding. Every factory ends in the ViewDataBinding helper bind
 * or inflateInternal with R.layout.axis_header_applicant and casts the result to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AxisHeaderApplicantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircleImageView roundedImageView;

  @NonNull
  public final RobotoMediumTextView textApplicant;

  @NonNull
  public final RobotoMediumTextView textName;

  @NonNull
  public final RobotoRegularTextView waletBalance;

  @NonNull
  public final ImageView walletIcon;

  /**
   * Stores the views that the generated subclass pulls out of its bindings array; _localFieldCount
   * goes to ViewDataBinding to size its observable-field slots.
   */
  public AxisHeaderApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, LinearLayout linearHelp, ProgressBar progressBar,
      CircleImageView roundedImageView, RobotoMediumTextView textApplicant,
      RobotoMediumTextView textName, RobotoRegularTextView waletBalance, ImageView walletIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.linearHelp = linearHelp;
    this.progressBar = progressBar;
    this.roundedImageView = roundedImageView;
    this.textApplicant = textApplicant;
    this.textName = textName;
    this.waletBalance = waletBalance;
    this.walletIcon = walletIcon;
  }

  public static AxisHeaderApplicantBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisHeaderApplicantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (AxisHeaderApplicantBinding)bind(component, view, R.layout.axis_header_applicant);
  }

  @NonNull
  public static AxisHeaderApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AxisHeaderApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AxisHeaderApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AxisHeaderApplicantBinding)inflateInternal(inflater, R.layout.axis_header_applicant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AxisHeaderApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return (AxisHeaderApplicantBinding)inflateInternal(inflater, R.layout.axis_header_applicant, null, false, component);
  }
}
