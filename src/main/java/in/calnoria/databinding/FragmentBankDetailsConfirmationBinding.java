/*
 * Declares the typed view fields and the bankInfo variable for the bank-details confirmation
 * layout, and provides static factories that inflate that layout or bind an existing view to it.
 * The constructor only stores the views it receives; a concrete subclass supplies them and
 * implements setBankInfo. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * calls inflateInternal with R.layout.fragment_bank_details_confirmation, and bind takes the same
 * route for a view that already exists.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.axis.model.cashdeposit.OTPValidateResponse;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because setBankInfo, and the work of turning mBankInfo into view updates, is left to a
 * subclass.
 */
public abstract class FragmentBankDetailsConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoMediumTextView btnConfirm;

  @NonNull
  public final ConstraintLayout constraintBankDetails;

  @NonNull
  public final Guideline guidelinePrice;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llBankDetails;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RobotoRegularTextView txtAccountNumber;

  @NonNull
  public final RobotoMediumTextView txtAccountNumberValue;

  @NonNull
  public final RobotoRegularTextView txtAccountType;

  @NonNull
  public final RobotoBoldTextView txtBankConfirmation;

  @NonNull
  public final RobotoBoldTextView txtBankName;

  @NonNull
  public final RobotoRegularTextView txtBankVerification;

  @NonNull
  public final RobotoRegularTextView txtBranch;

  @NonNull
  public final RobotoMediumTextView txtBranchValue;

  @NonNull
  public final RobotoRegularTextView txtCustomerName;

  @NonNull
  public final RobotoMediumTextView txtCustomerNameValue;

  @NonNull
  public final RobotoRegularTextView txtDepositAmount;

  @NonNull
  public final RobotoMediumTextView txtDepositAmountValue;

  @NonNull
  public final RobotoRegularTextView txtPartnerRefNo;

  @NonNull
  public final RobotoMediumTextView txtPartnerRefNoValue;

  @NonNull
  public final RobotoRegularTextView txtTransactionType;

  @NonNull
  public final RobotoMediumTextView txtTransactionTypeValue;

  @Bindable
  public OTPValidateResponse mBankInfo;

  /**
   * Stores each view exactly as passed. Many parameters share a type, so swapping two
   * RobotoMediumTextView arguments would still compile but would attach the wrong views to these
   * fields. _localFieldCount goes to the base class, which uses it to track observed fields.
   */
  public FragmentBankDetailsConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnCancel, RobotoMediumTextView btnConfirm,
      ConstraintLayout constraintBankDetails, Guideline guidelinePrice, AppCompatImageView imgIcon,
      LinearLayout llBankDetails, LinearLayout llBtm, RobotoRegularTextView txtAccountNumber,
      RobotoMediumTextView txtAccountNumberValue, RobotoRegularTextView txtAccountType,
      RobotoBoldTextView txtBankConfirmation, RobotoBoldTextView txtBankName,
      RobotoRegularTextView txtBankVerification, RobotoRegularTextView txtBranch,
      RobotoMediumTextView txtBranchValue, RobotoRegularTextView txtCustomerName,
      RobotoMediumTextView txtCustomerNameValue, RobotoRegularTextView txtDepositAmount,
      RobotoMediumTextView txtDepositAmountValue, RobotoRegularTextView txtPartnerRefNo,
      RobotoMediumTextView txtPartnerRefNoValue, RobotoRegularTextView txtTransactionType,
      RobotoMediumTextView txtTransactionTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintBankDetails = constraintBankDetails;
    this.guidelinePrice = guidelinePrice;
    this.imgIcon = imgIcon;
    this.llBankDetails = llBankDetails;
    this.llBtm = llBtm;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberValue = txtAccountNumberValue;
    this.txtAccountType = txtAccountType;
    this.txtBankConfirmation = txtBankConfirmation;
    this.txtBankName = txtBankName;
    this.txtBankVerification = txtBankVerification;
    this.txtBranch = txtBranch;
    this.txtBranchValue = txtBranchValue;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerNameValue = txtCustomerNameValue;
    this.txtDepositAmount = txtDepositAmount;
    this.txtDepositAmountValue = txtDepositAmountValue;
    this.txtPartnerRefNo = txtPartnerRefNo;
    this.txtPartnerRefNoValue = txtPartnerRefNoValue;
    this.txtTransactionType = txtTransactionType;
    this.txtTransactionTypeValue = txtTransactionTypeValue;
  }

  /**
   * A subclass must store the value in mBankInfo and schedule a rebind; the views are not updated
   * when this method is called.
   */
  public abstract void setBankInfo(@Nullable OTPValidateResponse bankInfo);

  /**
   * Returns the field directly, so the result is null before any setBankInfo call.
   */
  @Nullable
  public OTPValidateResponse getBankInfo() {
    return mBankInfo;
  }

  @NonNull
  public static FragmentBankDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_details_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated unattached, as with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_details_confirmation, null, false, component);
  }

  public static FragmentBankDetailsConfirmationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankDetailsConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (FragmentBankDetailsConfirmationBinding)bind(component, view, R.layout.fragment_bank_details_confirmation);
  }
}
