/*
 * Typed access to the activity_income_details_nsdl layout. It has the same fields as
 * ActivityIncomeDetailBinding plus a titleAnnual text view, and the same bindable Status. Every
 * inflate and bind overload resolves through ViewDataBinding using this file's layout id, which
 * returns the concrete subclass. That subclass fills the fields in the constructor and implements
 * setMStatus. Callers inflate or bind once, then update the status through setMStatus so the
 * change is flagged and rebound.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityIncomeDetailsNsdlBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout applicantPanNumber;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintApplicant;

  @NonNull
  public final ConstraintLayout constraintPanAvailability;

  @NonNull
  public final TextInputEditText ediTextPanNumber;

  @NonNull
  public final TextInputEditText ediTextnumberApplicantET;

  @NonNull
  public final ImageView imgApplicant;

  @NonNull
  public final ImageView imgPanCard;

  @NonNull
  public final LinearLayoutCompat llContinue;

  @NonNull
  public final TextInputLayout numberApplicant;

  @NonNull
  public final RadioGroup radioAnnualIncome;

  @NonNull
  public final RadioGroup radioPanAvailability;

  @NonNull
  public final RadioButton rbIncomeAbove;

  @NonNull
  public final RadioButton rbIncomeBelow;

  @NonNull
  public final RadioButton rbPanNo;

  @NonNull
  public final RadioButton rbPanYes;

  @NonNull
  public final RobotoRegularTextView termsAndCond;

  /**
   * The one view this binding has beyond the income-detail binding's set.
   */
  @NonNull
  public final RobotoBoldTextView titleAnnual;

  /**
   * Binding for the included toolbar layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoBoldTextView tvApplicantPlanDetails;

  @NonNull
  public final View viewShadow;

  /**
   * Written through setMStatus so the subclass can flag the change. Direct assignment leaves the
   * screen unchanged until some other rebind happens.
   */
  @Bindable
  public Status mStatus;

  /**
   * titleAnnual sits between termsAndCond and toolbar in the argument list. A subclass must pass
   * views in exactly this order, because adjacent arguments such as the four RadioButtons share a
   * type and a swap would still compile.
   */
  public ActivityIncomeDetailsNsdlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout applicantPanNumber, AppCompatButton btnSubmit,
      ConstraintLayout constraintApplicant, ConstraintLayout constraintPanAvailability,
      TextInputEditText ediTextPanNumber, TextInputEditText ediTextnumberApplicantET,
      ImageView imgApplicant, ImageView imgPanCard, LinearLayoutCompat llContinue,
      TextInputLayout numberApplicant, RadioGroup radioAnnualIncome,
      RadioGroup radioPanAvailability, RadioButton rbIncomeAbove, RadioButton rbIncomeBelow,
      RadioButton rbPanNo, RadioButton rbPanYes, RobotoRegularTextView termsAndCond,
      RobotoBoldTextView titleAnnual, ToolbarAxisBankAccountBinding toolbar,
      RobotoBoldTextView tvApplicantPlanDetails, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicantPanNumber = applicantPanNumber;
    this.btnSubmit = btnSubmit;
    this.constraintApplicant = constraintApplicant;
    this.constraintPanAvailability = constraintPanAvailability;
    this.ediTextPanNumber = ediTextPanNumber;
    this.ediTextnumberApplicantET = ediTextnumberApplicantET;
    this.imgApplicant = imgApplicant;
    this.imgPanCard = imgPanCard;
    this.llContinue = llContinue;
    this.numberApplicant = numberApplicant;
    this.radioAnnualIncome = radioAnnualIncome;
    this.radioPanAvailability = radioPanAvailability;
    this.rbIncomeAbove = rbIncomeAbove;
    this.rbIncomeBelow = rbIncomeBelow;
    this.rbPanNo = rbPanNo;
    this.rbPanYes = rbPanYes;
    this.termsAndCond = termsAndCond;
    this.titleAnnual = titleAnnual;
    this.toolbar = toolbar;
    this.tvApplicantPlanDetails = tvApplicantPlanDetails;
    this.viewShadow = viewShadow;
  }

  /**
   * Implemented by the subclass to store the status and request a rebind. Null is allowed.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses the default component. root and attachToParent behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityIncomeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. The component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityIncomeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_details_nsdl, root, attachToParent, component);
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied.
   */
  @NonNull
  public static ActivityIncomeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_details_nsdl, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static ActivityIncomeDetailsNsdlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomeDetailsNsdlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_income_details_nsdl, because the lookup uses that layout
    // id. The result is cast to this binding type.
    return (ActivityIncomeDetailsNsdlBinding)ViewDataBinding.bind(component, view, R.layout.activity_income_details_nsdl);
  }
}
