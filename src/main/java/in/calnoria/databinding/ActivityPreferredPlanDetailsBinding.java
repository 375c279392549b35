/*
 * Declares the typed view holder for the preferred-plan details layout. It is an abstract
 * data-binding class whose constructor receives each located view and included sub-binding and
 * keeps them in public final fields. It also declares two bindable variables: a Status and the
 * owning activity. Concrete subclasses implement the two setters and decide how a variable change
 * reaches the views. Callers get an instance from the static inflate overloads, which inflate
 * activity_preferred_plan_details, or from bind, which attaches to a view already inflated from
 * it; each path ends in the ViewDataBinding helpers, using the default binding component when none
 * is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.spp3.view.PreferredPlanDetailsActivity;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityPreferredPlanDetailsBinding extends ViewDataBinding {
  /**
   * Receives views already found by the subclass and only stores them. The third argument is the
   * number of local observable fields the base class tracks. Argument order must match the
   * parameter list exactly, because many parameters share a type and a swapped pair would still
   * compile.
   */
  public ActivityPreferredPlanDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCashe, Button btnDWallet,
      AppCompatButton btnFlexiConfirm, Button btnOWallet, AppCompatButton btnOneTime,
      ConstraintLayout constraintCache, ConstraintLayout constraintDistributorWallet,
      ConstraintLayout constraintFlexi, ConstraintLayout constraintOneTime,
      RelativeLayout constraintTimeline, ConstraintLayout constraintYourWallet,
      FlexiEmiTimelineLayoutBinding flexiLay, AppCompatImageView ivCasheNew,
      AppCompatImageView ivFlexiNew, AppCompatImageView ivOnlineNew, LinearLayout llPaymentMode,
      LinearLayout llPaymentType, LoadingStateBinding loadingView, RobotoMediumTextView ppdHeading,
      RadioButton rbCashe, RadioButton rbDistributorWallet, RadioButton rbFlexi,
      RadioButton rbOneTime, RadioButton rbYourWallet, RobotoMediumTextView rdPpdFlexiEmi,
      RobotoMediumTextView rdPpdOnetime, ToolbarWhiteBinding toolbarWhite,
      RobotoMediumTextView txtBuyNow, RobotoMediumTextView txtCashe,
      RobotoRegularTextView txtDWPayableAmount, RobotoMediumTextView txtDWPayableAmountValue,
      RobotoRegularTextView txtDWValidity, RobotoMediumTextView txtDWValidityValue,
      RobotoMediumTextView txtDistributorWallet, RobotoRegularTextView txtOWPayableAmount,
      RobotoMediumTextView txtOWPayableAmountValue, RobotoRegularTextView txtOWValidity,
      RobotoMediumTextView txtOWValidityValue, RobotoRegularTextView txtPayableAmount,
      RobotoMediumTextView txtPayableAmountValue, RobotoRegularTextView txtTotalAmount,
      RobotoMediumTextView txtTotalAmountValue, RobotoRegularTextView txtValidity,
      RobotoMediumTextView txtValidityValue, RobotoMediumTextView txtYourWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once here and the fields are final, so a binding stays tied to one
    // inflated view tree for its whole life.
    this.btnCashe = btnCashe;
    this.btnDWallet = btnDWallet;
    this.btnFlexiConfirm = btnFlexiConfirm;
    this.btnOWallet = btnOWallet;
    this.btnOneTime = btnOneTime;
    this.constraintCache = constraintCache;
    this.constraintDistributorWallet = constraintDistributorWallet;
    this.constraintFlexi = constraintFlexi;
    this.constraintOneTime = constraintOneTime;
    this.constraintTimeline = constraintTimeline;
    this.constraintYourWallet = constraintYourWallet;
    this.flexiLay = flexiLay;
    this.ivCasheNew = ivCasheNew;
    this.ivFlexiNew = ivFlexiNew;
    this.ivOnlineNew = ivOnlineNew;
    this.llPaymentMode = llPaymentMode;
    this.llPaymentType = llPaymentType;
    this.loadingView = loadingView;
    this.ppdHeading = ppdHeading;
    this.rbCashe = rbCashe;
    this.rbDistributorWallet = rbDistributorWallet;
    this.rbFlexi = rbFlexi;
    this.rbOneTime = rbOneTime;
    this.rbYourWallet = rbYourWallet;
    this.rdPpdFlexiEmi = rdPpdFlexiEmi;
    this.rdPpdOnetime = rdPpdOnetime;
    this.toolbarWhite = toolbarWhite;
    this.txtBuyNow = txtBuyNow;
    this.txtCashe = txtCashe;
    this.txtDWPayableAmount = txtDWPayableAmount;
    this.txtDWPayableAmountValue = txtDWPayableAmountValue;
    this.txtDWValidity = txtDWValidity;
    this.txtDWValidityValue = txtDWValidityValue;
    this.txtDistributorWallet = txtDistributorWallet;
    this.txtOWPayableAmount = txtOWPayableAmount;
    this.txtOWPayableAmountValue = txtOWPayableAmountValue;
    this.txtOWValidity = txtOWValidity;
    this.txtOWValidityValue = txtOWValidityValue;
    this.txtPayableAmount = txtPayableAmount;
    this.txtPayableAmountValue = txtPayableAmountValue;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountValue = txtTotalAmountValue;
    this.txtValidity = txtValidity;
    this.txtValidityValue = txtValidityValue;
    this.txtYourWallet = txtYourWallet;
  }

  @Bindable
  public Status mResource;

  @NonNull
  public final AppCompatButton btnCashe;

  @NonNull
  public final Button btnDWallet;

  @NonNull
  public final AppCompatButton btnFlexiConfirm;

  @NonNull
  public final Button btnOWallet;

  @NonNull
  public final AppCompatButton btnOneTime;

  @NonNull
  public final ConstraintLayout constraintCache;

  @NonNull
  public final ConstraintLayout constraintDistributorWallet;

  @NonNull
  public final ConstraintLayout constraintFlexi;

  @NonNull
  public final ConstraintLayout constraintOneTime;

  /**
   * This field is a RelativeLayout, not a ConstraintLayout. The subclass maps it to the view that
   * contains the included flexiLay layout.
   */
  @NonNull
  public final RelativeLayout constraintTimeline;

  @NonNull
  public final ConstraintLayout constraintYourWallet;

  /**
   * Included layouts are exposed as their own binding objects rather than as root views. Their
   * inner views are reached through these fields, and their bindings run as part of this one's.
   */
  @NonNull
  public final FlexiEmiTimelineLayoutBinding flexiLay;

  @NonNull
  public final AppCompatImageView ivCasheNew;

  @NonNull
  public final AppCompatImageView ivFlexiNew;

  @NonNull
  public final AppCompatImageView ivOnlineNew;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPaymentType;

  /**
   * Receives the Status value from the subclass's binding pass.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoMediumTextView ppdHeading;

  @NonNull
  public final RadioButton rbCashe;

  @NonNull
  public final RadioButton rbDistributorWallet;

  @NonNull
  public final RadioButton rbFlexi;

  @NonNull
  public final RadioButton rbOneTime;

  @NonNull
  public final RadioButton rbYourWallet;

  @NonNull
  public final RobotoMediumTextView rdPpdFlexiEmi;

  @NonNull
  public final RobotoMediumTextView rdPpdOnetime;

  @NonNull
  public final ToolbarWhiteBinding toolbarWhite;

  @NonNull
  public final RobotoMediumTextView txtBuyNow;

  @NonNull
  public final RobotoMediumTextView txtCashe;

  @NonNull
  public final RobotoRegularTextView txtDWPayableAmount;

  @NonNull
  public final RobotoMediumTextView txtDWPayableAmountValue;

  @NonNull
  public final RobotoRegularTextView txtDWValidity;

  @NonNull
  public final RobotoMediumTextView txtDWValidityValue;

  @NonNull
  public final RobotoMediumTextView txtDistributorWallet;

  @NonNull
  public final RobotoRegularTextView txtOWPayableAmount;

  @NonNull
  public final RobotoMediumTextView txtOWPayableAmountValue;

  @NonNull
  public final RobotoRegularTextView txtOWValidity;

  @NonNull
  public final RobotoMediumTextView txtOWValidityValue;

  @NonNull
  public final RobotoRegularTextView txtPayableAmount;

  @NonNull
  public final RobotoMediumTextView txtPayableAmountValue;

  @NonNull
  public final RobotoRegularTextView txtTotalAmount;

  @NonNull
  public final RobotoMediumTextView txtTotalAmountValue;

  @NonNull
  public final RobotoRegularTextView txtValidity;

  @NonNull
  public final RobotoMediumTextView txtValidityValue;

  @NonNull
  public final RobotoMediumTextView txtYourWallet;

  /**
   * Holds the activity set through setPpDetails. Like mResource it is bindable and nullable, and
   * it is kept as a plain reference.
   */
  @Bindable
  public PreferredPlanDetailsActivity mPpDetails;

  /**
   * Subclasses store the value and decide whether to schedule a rebind; null is accepted.
   */
  public abstract void setResource(@Nullable Status Resource);

  /**
   * Returns the last value stored, or null if none has been set.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Declared like setResource; the implementing subclass only stores the reference.
   */
  public abstract void setPpDetails(@Nullable PreferredPlanDetailsActivity PpDetails);

  @Nullable
  public PreferredPlanDetailsActivity getPpDetails() {
    return mPpDetails;
  }

  /**
   * Deprecated overload that takes an explicit binding component. It inflates the layout under
   * root, attaching only when attachToRoot is true, and returns the binding that ViewDataBinding
   * creates for it.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferredPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreferredPlanDetailsBinding>inflateInternal(inflater, R.layout.activity_preferred_plan_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferredPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreferredPlanDetailsBinding>inflateInternal(inflater, R.layout.activity_preferred_plan_details, null, false, component);
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component, so the layout is
   * inflated with no parent.
   */
  @NonNull
  public static ActivityPreferredPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload, but uses the default component.
   */
  @NonNull
  public static ActivityPreferredPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view inflated elsewhere from this layout, using the default component.
   */
  public static ActivityPreferredPlanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding's static bind and casts the result. The view must
   * come from activity_preferred_plan_details for the cast to hold.
   */
  @Deprecated
  public static ActivityPreferredPlanDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPreferredPlanDetailsBinding)bind(component, view, R.layout.activity_preferred_plan_details);
  }
}
