/*
 * Declares the binding type for the axis_fd_intro_url_main layout, whose seek bar, amount field,
 * four spinners, radio group with two radio buttons, two WebViews and many containers are each
 * exposed as a public final field set once by the constructor. progressBarwebUpdate is a nested
 * LoadingStateBinding, the same type the deposit-history binding includes. One bindable Status
 * variable, mStatus, is held here, while setMStatus, its setter, is abstract. The static inflate
 * and bind methods create or wrap the view tree through ViewDataBinding and cast the result to
 * this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Callers reach views through these fields directly, so renaming one means renaming every use and
 * the matching constructor argument.
 */
public abstract class AxisFdIntroUrlMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar amtProgbar;

  @NonNull
  public final ConstraintLayout constaintInner;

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
  public final ConstraintLayout constraintMonth;

  @NonNull
  public final ConstraintLayout constraintYearType;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final RobotoRegularTextView dayTitle;

  @NonNull
  public final TextInputEditText editTextAmountET;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFdType;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final RobotoRegularTextView monthTitle;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  /**
   * A binding, not a View: its own views and its setResource are reached through this object, as
   * the deposit-history binding does with loadingView.
   */
  @NonNull
  public final LoadingStateBinding progressBarwebUpdate;

  @NonNull
  public final RadioGroup radioGroup;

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
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnFdType;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYr;

  @NonNull
  public final RobotoMediumTextView textCustomer;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final RobotoBoldTextView textOpenBankAccount;

  @NonNull
  public final RobotoMediumTextView textTenure;

  @NonNull
  public final RobotoMediumTextView textViewMaturity;

  @NonNull
  public final RobotoBoldTextView textfBmAIN;

  @NonNull
  public final RobotoRegularTextView tvMaxAmt;

  @NonNull
  public final RobotoRegularTextView tvMinAmt;

  @NonNull
  public final View viewShadow;

  /**
   * Nothing in this class loads or configures the two WebViews; that is up to whoever holds the
   * binding.
   */
  @NonNull
  public final WebView webFirst;

  @NonNull
  public final WebView webSecond;

  @NonNull
  public final RobotoRegularTextView yearTitle;

  /**
   * Public and mutable; getMStatus returns it as is, so it is null until something assigns it.
   */
  @Bindable
  public Status mStatus;

  /**
   * Arguments are positional and many share a type (eight ConstraintLayouts, five RelativeLayouts,
   * four Spinners), so two swapped views still compile; they follow the same order as the field
   * declarations.
   */
  public AxisFdIntroUrlMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar amtProgbar, ConstraintLayout constaintInner, ConstraintLayout constraintBottom,
      ConstraintLayout constraintDay, ConstraintLayout constraintDepositAmount,
      ConstraintLayout constraintFdType, ConstraintLayout constraintFdYear,
      ConstraintLayout constraintMonth, ConstraintLayout constraintYearType, ImageView customerImage,
      RobotoRegularTextView dayTitle, TextInputEditText editTextAmountET, ImageView imgBack,
      ImageView imgFdType, ImageView imgFirst, RobotoRegularTextView monthTitle,
      RobotoRegularTextView physicalTittle, LoadingStateBinding progressBarwebUpdate,
      RadioGroup radioGroup, RadioButton rbNormal, RadioButton rbSenior, RelativeLayout relativeFdDays,
      RelativeLayout relativeFdMonth, RelativeLayout relativeFdType, RelativeLayout relativeFdYr,
      RelativeLayout relativeViews, Spinner spnDay, Spinner spnFdType, Spinner spnMonth, Spinner spnYr,
      RobotoMediumTextView textCustomer, TextInputLayout textInputFirstName,
      RobotoBoldTextView textOpenBankAccount, RobotoMediumTextView textTenure,
      RobotoMediumTextView textViewMaturity, RobotoBoldTextView textfBmAIN, RobotoRegularTextView tvMaxAmt,
      RobotoRegularTextView tvMinAmt, View viewShadow, WebView webFirst, WebView webSecond,
      RobotoRegularTextView yearTitle) {
    // Passes the observed-field count to ViewDataBinding, which sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name exactly once and, being final, never changes
    // afterwards.
    this.amtProgbar = amtProgbar;
    this.constaintInner = constaintInner;
    this.constraintBottom = constraintBottom;
    this.constraintDay = constraintDay;
    this.constraintDepositAmount = constraintDepositAmount;
    this.constraintFdType = constraintFdType;
    this.constraintFdYear = constraintFdYear;
    this.constraintMonth = constraintMonth;
    this.constraintYearType = constraintYearType;
    this.customerImage = customerImage;
    this.dayTitle = dayTitle;
    this.editTextAmountET = editTextAmountET;
    this.imgBack = imgBack;
    this.imgFdType = imgFdType;
    this.imgFirst = imgFirst;
    this.monthTitle = monthTitle;
    this.physicalTittle = physicalTittle;
    this.progressBarwebUpdate = progressBarwebUpdate;
    this.radioGroup = radioGroup;
    this.rbNormal = rbNormal;
    this.rbSenior = rbSenior;
    this.relativeFdDays = relativeFdDays;
    this.relativeFdMonth = relativeFdMonth;
    this.relativeFdType = relativeFdType;
    this.relativeFdYr = relativeFdYr;
    this.relativeViews = relativeViews;
    this.spnDay = spnDay;
    this.spnFdType = spnFdType;
    this.spnMonth = spnMonth;
    this.spnYr = spnYr;
    this.textCustomer = textCustomer;
    this.textInputFirstName = textInputFirstName;
    this.textOpenBankAccount = textOpenBankAccount;
    this.textTenure = textTenure;
    this.textViewMaturity = textViewMaturity;
    this.textfBmAIN = textfBmAIN;
    this.tvMaxAmt = tvMaxAmt;
    this.tvMinAmt = tvMinAmt;
    this.viewShadow = viewShadow;
    this.webFirst = webFirst;
    this.webSecond = webSecond;
    this.yearTitle = yearTitle;
  }

  /**
   * Abstract: storing the value, flagging it dirty and scheduling a rebind fall to a subclass, as
   * AxisDepositHistoryFragmentBindingImpl does for setResource.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    // Returns the field without any rebinding, so a value set but not yet bound is still returned.
    return mStatus;
  }

  @NonNull
  public static AxisFdIntroUrlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AxisFdIntroUrlMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisFdIntroUrlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.axis_fd_intro_url_main and builds its binding; the cast
    // throws ClassCastException if that layout maps to another binding type.
    return (AxisFdIntroUrlMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.axis_fd_intro_url_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AxisFdIntroUrlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null root and attachToRoot false, so the new tree is returned detached.
    return (AxisFdIntroUrlMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.axis_fd_intro_url_main, null, false, component);
  }

  public static AxisFdIntroUrlMainBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisFdIntroUrlMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from axis_fd_intro_url_main; the result is cast
    // to this type.
    return (AxisFdIntroUrlMainBinding)ViewDataBinding.bind(component, view, R.layout.axis_fd_intro_url_main);
  }
}
