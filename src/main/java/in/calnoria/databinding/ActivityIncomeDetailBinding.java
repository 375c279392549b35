/*
 * Gives typed access to the views of the activity_income_detail layout, the included toolbar
 * binding, and one bindable Status value. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_income_detail, which returns the concrete subclass, so
 * callers never construct it directly. That subclass fills these fields through the constructor
 * and implements setMStatus. A caller inflates or binds once, then calls setMStatus each time the
 * status changes, and the screen updates on the next binding pass.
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

public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {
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
   * Nested binding for an included layout, not a view; the toolbar's own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoBoldTextView tvApplicantPlanDetails;

  @NonNull
  public final View viewShadow;

  /**
   * Read through getMStatus and written through setMStatus. Assigning the field directly skips the
   * dirty flag and rebind request, so the screen would not update.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount tells the base class how many observed fields it tracks. The view arguments
   * are stored as given, so their order must match the subclass's call.
   */
  public ActivityIncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout applicantPanNumber, AppCompatButton btnSubmit,
      ConstraintLayout constraintApplicant, ConstraintLayout constraintPanAvailability,
      TextInputEditText ediTextPanNumber, TextInputEditText ediTextnumberApplicantET,
      ImageView imgApplicant, ImageView imgPanCard, LinearLayoutCompat llContinue,
      TextInputLayout numberApplicant, RadioGroup radioAnnualIncome,
      RadioGroup radioPanAvailability, RadioButton rbIncomeAbove, RadioButton rbIncomeBelow,
      RadioButton rbPanNo, RadioButton rbPanYes, RobotoRegularTextView termsAndCond,
      ToolbarAxisBankAccountBinding toolbar, RobotoBoldTextView tvApplicantPlanDetails,
      View viewShadow) {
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
    this.toolbar = toolbar;
    this.tvApplicantPlanDetails = tvApplicantPlanDetails;
    this.viewShadow = viewShadow;
  }

  /**
   * The implementation stores the value, marks it changed and requests a rebind. Null is accepted
   * and is passed on like any other value.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses the default binding component. root and attachToParent have the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_detail, root, attachToParent, component);
  }

  /**
   * Inflates with no parent (null, false), so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityIncomeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks the binding up by this layout id, so the view must come from
    // activity_income_detail.
    return (ActivityIncomeDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_income_detail);
  }
}
