/*
 * Exposes the twelve views of the fragment_how_to_claim_dialog layout as final fields and holds
 * two bindable values, a PlanBannerDetails and a PlanDate. The values are read through getters and
 * written through abstract setters. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass supplies the resolved views
 * to the constructor and implements the setters, and its setVariable sends library-driven
 * assignments to the same setters, so both paths fill the same fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentHowToClaimDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnHowToClaim;

  @NonNull
  public final RobotoMediumTextView btnOkay;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RadioButton rdEnglish;

  @NonNull
  public final RadioButton rdHindi;

  /**
   * A RadioGroup, so checking one of the radio buttons it contains unchecks the others.
   */
  @NonNull
  public final RadioGroup rdgPlans;

  @NonNull
  public final RecyclerView recyclerClaims;

  @NonNull
  public final RobotoMediumTextView txtFooter;

  @NonNull
  public final RobotoMediumTextView txtHeader;

  @NonNull
  public final RobotoRegularTextView txtPrivileges;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  /**
   * Public and mutable, so code can read or overwrite it directly without going through
   * setPlanBannerDetails.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  /**
   * Same access as mPlanBannerDetails: it is filled by setPlanDate or setVariable and returned
   * as-is by getPlanDate.
   */
  @Bindable
  public PlanDate mPlanDate;

  /**
   * Fields are final and set once here. The parameter order must match the order in which the
   * subclass casts its bindings array slots.
   */
  public FragmentHowToClaimDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnHowToClaim, RobotoMediumTextView btnOkay,
      AppCompatImageView imgClose, LinearLayout llBtm, RadioButton rdEnglish, RadioButton rdHindi,
      RadioGroup rdgPlans, RecyclerView recyclerClaims, RobotoMediumTextView txtFooter,
      RobotoMediumTextView txtHeader, RobotoRegularTextView txtPrivileges,
      RobotoMediumTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHowToClaim = btnHowToClaim;
    this.btnOkay = btnOkay;
    this.imgClose = imgClose;
    this.llBtm = llBtm;
    this.rdEnglish = rdEnglish;
    this.rdHindi = rdHindi;
    this.rdgPlans = rdgPlans;
    this.recyclerClaims = recyclerClaims;
    this.txtFooter = txtFooter;
    this.txtHeader = txtHeader;
    this.txtPrivileges = txtPrivileges;
    this.txtTitle = txtTitle;
  }

  /**
   * Implemented by the subclass, which accepts null and stores it unchanged.
   */
  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    // Returns the last stored value, or null if nothing has been set.
    return mPlanBannerDetails;
  }

  public abstract void setPlanDate(@Nullable PlanDate planDate);

  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  @NonNull
  public static FragmentHowToClaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
    // layout params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHowToClaimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHowToClaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_how_to_claim_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHowToClaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_how_to_claim_dialog, null, false, component);
  }

  public static FragmentHowToClaimDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowToClaimDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_how_to_claim_dialog.
    return (FragmentHowToClaimDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_how_to_claim_dialog);
  }
}
