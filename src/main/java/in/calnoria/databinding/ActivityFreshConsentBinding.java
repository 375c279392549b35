/*
 * Gives typed access to the views of the activity_fresh_consent layout: six text views and the
 * toolbar's nested binding, with no data variables. An instance comes from the static inflate
 * overloads or from bind on an existing view. Each route ends in ViewDataBinding with this layout
 * id, and the constructor only stores the references after the superclass is set up.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityFreshConsentBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView btnProceed;

  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView txtBen1;

  @NonNull
  public final RobotoRegularTextView txtBen2;

  @NonNull
  public final RobotoBoldTextView txtNSDLPB;

  @NonNull
  public final RobotoMediumTextView txtNSDLPBValue;

  @NonNull
  public final RobotoBoldTextView txtTopHeading;

  /**
   * Arguments are stored in the order given; txtBen1 and txtBen2 share a type, so swapping them
   * would compile but point each field at the other view.
   */
  public ActivityFreshConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView btnProceed, ToolbarAxisBankAccountBinding toolbar,
      RobotoRegularTextView txtBen1, RobotoRegularTextView txtBen2, RobotoBoldTextView txtNSDLPB,
      RobotoMediumTextView txtNSDLPBValue, RobotoBoldTextView txtTopHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.toolbar = toolbar;
    this.txtBen1 = txtBen1;
    this.txtBen2 = txtBen2;
    this.txtNSDLPB = txtNSDLPB;
    this.txtNSDLPBValue = txtNSDLPBValue;
    this.txtTopHeading = txtTopHeading;
  }

  /**
   * Detached inflation with the default component, through the two-argument overload that passes a
   * null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityFreshConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFreshConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreshConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route reaches inflateInternal with R.layout.activity_fresh_consent and gets
    // back the binding the library maps to that layout.
    return ViewDataBinding.<ActivityFreshConsentBinding>inflateInternal(inflater, R.layout.activity_fresh_consent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFreshConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreshConsentBinding>inflateInternal(inflater, R.layout.activity_fresh_consent, null, false, component);
  }

  public static ActivityFreshConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreshConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_fresh_consent tree; the cast assumes the library returns
    // this binding type for that layout id.
    return (ActivityFreshConsentBinding)bind(component, view, R.layout.activity_fresh_consent);
  }
}
