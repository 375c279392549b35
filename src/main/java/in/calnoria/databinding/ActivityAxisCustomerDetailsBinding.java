/*
 * Holds a typed, final reference to each view in the customer-details layout, so callers can use
 * widgets as fields instead of looking them up by id. It also holds one observable variable,
 * mStatus. Instances come only from the static inflate and bind factories, which pass the layout
 * resource to the data binding library; the library returns the concrete subclass that fills the
 * fields and implements setMStatus. Callers inflate or bind first and then set mStatus; the
 * subclass decides how a new status reaches the views. The included toolbar layout is exposed as
 * its own nested binding object rather than as a view.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAxisCustomerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar amtProgbar;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintAccountNumber;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintDay;

  @NonNull
  public final ConstraintLayout constraintDepositAmount;

  @NonNull
  public final ConstraintLayout constraintFdType;

  @NonNull
  public final ConstraintLayout constraintFdYear;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintMonth;

  @NonNull
  public final ConstraintLayout constraintRepeatAccountNumber;

  @NonNull
  public final ConstraintLayout constraintYearType;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final RobotoRegularTextView dayTitle;

  @NonNull
  public final TextInputEditText editTextAccountNo;

  @NonNull
  public final TextInputEditText editTextAmountET;

  @NonNull
  public final TextInputEditText editTextDaysET;

  @NonNull
  public final TextInputEditText editTextRepeatAccountNo;

  @NonNull
  public final ImageView imgDateFd;

  @NonNull
  public final ImageView imgFdType;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPurpose;

  @NonNull
  public final ImageView imgRepeatAccount;

  @NonNull
  public final RobotoRegularTextView monthTitle;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupTenure;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbDays;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSenior;

  @NonNull
  public final RelativeLayout relativeFdDays;

  @NonNull
  public final RelativeLayout relativeFdMonth;

  @NonNull
  public final RelativeLayout relativeFdType;

  @NonNull
  public final RelativeLayout relativeFdYr;

  @NonNull
  public final RelativeLayout relativeViews;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnFdType;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYr;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoMediumTextView textCustomer;

  @NonNull
  public final RobotoMediumTextView textFdDate;

  @NonNull
  public final RobotoMediumTextView textFdDateTitle;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final TextInputLayout textInputAccNo;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputOnlyDays;

  @NonNull
  public final TextInputLayout textRepeatInputAccNo;

  @NonNull
  public final RobotoMediumTextView textTenure;

  /**
   * Unlike the other fields this is a binding, not a view; the toolbar's widgets are reached
   * through its own fields, and its bindings run as a child of this one.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvAadharConcent;

  @NonNull
  public final RobotoRegularTextView tvMaxAmt;

  @NonNull
  public final RobotoRegularTextView tvMinAmt;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final RobotoRegularTextView yearTitle;

  @Bindable
  public Status mStatus;

  /**
   * Parameters follow the same order as the field declarations, and the subclass passes them by
   * position; two views of the same type (for example the four Spinners) would be silently swapped
   * if one parameter moved without the matching argument. _localFieldCount tells the base class
   * how many observed child objects to track.
   */
  public ActivityAxisCustomerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar amtProgbar, AppCompatButton btnSubmit,
      CheckBox checkBox, ConstraintLayout constraintAccountNumber, ConstraintLayout constraintBottom,
      ConstraintLayout constraintDay, ConstraintLayout constraintDepositAmount,
      ConstraintLayout constraintFdType, ConstraintLayout constraintFdYear,
      ConstraintLayout constraintMain, ConstraintLayout constraintMonth,
      ConstraintLayout constraintRepeatAccountNumber, ConstraintLayout constraintYearType,
      ImageView customerImage, RobotoRegularTextView dayTitle, TextInputEditText editTextAccountNo,
      TextInputEditText editTextAmountET, TextInputEditText editTextDaysET,
      TextInputEditText editTextRepeatAccountNo, ImageView imgDateFd, ImageView imgFdType,
      ImageView imgFirst, ImageView imgLogo, ImageView imgPurpose, ImageView imgRepeatAccount,
      RobotoRegularTextView monthTitle, RobotoRegularTextView physicalTittle, RadioGroup radioGroup,
      RadioGroup radioGroupTenure, RadioButton rbDate, RadioButton rbDays, RadioButton rbNormal,
      RadioButton rbSenior, RelativeLayout relativeFdDays, RelativeLayout relativeFdMonth,
      RelativeLayout relativeFdType, RelativeLayout relativeFdYr, RelativeLayout relativeViews,
      NestedScrollView scrollMain, Spinner spnDay, Spinner spnFdType, Spinner spnMonth,
      Spinner spnYr, LinearLayout termsLayout, RobotoMediumTextView textCustomer,
      RobotoMediumTextView textFdDate, RobotoMediumTextView textFdDateTitle,
      RobotoBoldTextView textGetStarted, TextInputLayout textInputAccNo,
      TextInputLayout textInputFirstName, TextInputLayout textInputOnlyDays,
      TextInputLayout textRepeatInputAccNo, RobotoMediumTextView textTenure,
      ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvAadharConcent,
      RobotoRegularTextView tvMaxAmt, RobotoRegularTextView tvMinAmt, View viewShadow,
      RobotoRegularTextView yearTitle) {
    // The base class receives the binding component, the root view and the observed-field count
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.amtProgbar = amtProgbar;
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.constraintAccountNumber = constraintAccountNumber;
    this.constraintBottom = constraintBottom;
    this.constraintDay = constraintDay;
    this.constraintDepositAmount = constraintDepositAmount;
    this.constraintFdType = constraintFdType;
    this.constraintFdYear = constraintFdYear;
    this.constraintMain = constraintMain;
    this.constraintMonth = constraintMonth;
    this.constraintRepeatAccountNumber = constraintRepeatAccountNumber;
    this.constraintYearType = constraintYearType;
    this.customerImage = customerImage;
    this.dayTitle = dayTitle;
    this.editTextAccountNo = editTextAccountNo;
    this.editTextAmountET = editTextAmountET;
    this.editTextDaysET = editTextDaysET;
    this.editTextRepeatAccountNo = editTextRepeatAccountNo;
    this.imgDateFd = imgDateFd;
    this.imgFdType = imgFdType;
    this.imgFirst = imgFirst;
    this.imgLogo = imgLogo;
    this.imgPurpose = imgPurpose;
    this.imgRepeatAccount = imgRepeatAccount;
    this.monthTitle = monthTitle;
    this.physicalTittle = physicalTittle;
    this.radioGroup = radioGroup;
    this.radioGroupTenure = radioGroupTenure;
    this.rbDate = rbDate;
    this.rbDays = rbDays;
    this.rbNormal = rbNormal;
    this.rbSenior = rbSenior;
    this.relativeFdDays = relativeFdDays;
    this.relativeFdMonth = relativeFdMonth;
    this.relativeFdType = relativeFdType;
    this.relativeFdYr = relativeFdYr;
    this.relativeViews = relativeViews;
    this.scrollMain = scrollMain;
    this.spnDay = spnDay;
    this.spnFdType = spnFdType;
    this.spnMonth = spnMonth;
    this.spnYr = spnYr;
    this.termsLayout = termsLayout;
    this.textCustomer = textCustomer;
    this.textFdDate = textFdDate;
    this.textFdDateTitle = textFdDateTitle;
    this.textGetStarted = textGetStarted;
    this.textInputAccNo = textInputAccNo;
    this.textInputFirstName = textInputFirstName;
    this.textInputOnlyDays = textInputOnlyDays;
    this.textRepeatInputAccNo = textRepeatInputAccNo;
    this.textTenure = textTenure;
    this.toolbar = toolbar;
    this.tvAadharConcent = tvAadharConcent;
    this.tvMaxAmt = tvMaxAmt;
    this.tvMinAmt = tvMinAmt;
    this.viewShadow = viewShadow;
    this.yearTitle = yearTitle;
  }

  /**
   * Implementations store the value and also mark it dirty and request a rebind; a null status is
   * accepted.
   */
  public abstract void setMStatus(@Nullable Status MStatus);

  /**
   * Returns the last value passed to setMStatus, or null if it has never been set.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Inflates a detached view tree with the default binding component; equivalent to the component
   * overload with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityAxisCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload so every inflate path ends in one inflateInternal
    // call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters for the new tree; with attachToRoot true, the tree is also
   * added to root as a child.
   */
  @NonNull
  public static ActivityAxisCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters supplied through a component are not
    // applied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; both component-taking overloads reach the same
   * inflateInternal with this layout's resource id.
   */
  @Deprecated
  @NonNull
  public static ActivityAxisCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_axis_customer_details and returns the binding created for
    // that layout id, typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_customer_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAxisCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view is not attached to any parent and gets no parent-derived
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_customer_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityAxisCustomerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAxisCustomerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_axis_customer_details;
    // ViewDataBinding.bind creates the binding for the given layout id, so a view from another
    // layout would not produce this type.
    return (ActivityAxisCustomerDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_axis_customer_details);
  }
}
