/*
 * Holds typed references to the views of the item_bank_add_axis layout and offers static bind and
 * inflate entry points. The layout is a form built from ConstraintLayout sections, text input
 * fields, spinners, images and labels. Fields and constructor parameters are both in alphabetical
 * order of name, and the constructor copies each parameter into the field of the same name. The
 * overloads without a component pass the default one to deprecated overloads, which call the
 * ViewDataBinding library with this layout id and cast the result.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemBankAddAxisBinding extends ViewDataBinding {
  /**
   * This is the first of eight ConstraintLayout fields. Since they share a type, only the
   * constructor's argument order tells them apart.
   */
  @NonNull
  public final ConstraintLayout constraintAddAccountDetails;

  @NonNull
  public final ConstraintLayout constraintBankName;

  @NonNull
  public final ConstraintLayout constraintBranchFacility;

  @NonNull
  public final ConstraintLayout constraintBranchNameCity;

  @NonNull
  public final ConstraintLayout constraintCreditAmount;

  @NonNull
  public final ConstraintLayout constraintEducation;

  @NonNull
  public final ConstraintLayout constraintFacility;

  @NonNull
  public final ConstraintLayout constraintLendingFacility;

  /**
   * Five TextInputEditText fields start here, in the same alphabetical order as their constructor
   * parameters.
   */
  @NonNull
  public final TextInputEditText editTextBankFacilityET;

  @NonNull
  public final TextInputEditText editTextBankLendingFacilityET;

  @NonNull
  public final TextInputEditText editTextBankNameCityET;

  @NonNull
  public final TextInputEditText editTextBankNameET;

  @NonNull
  public final TextInputEditText editTextFirstET;

  /**
   * Eight ImageView fields run from imageCross to imgFirst. Each is final and set once in the
   * constructor.
   */
  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imgBankName;

  @NonNull
  public final ImageView imgBankNameCity;

  @NonNull
  public final ImageView imgBankNameFacility;

  @NonNull
  public final ImageView imgBankNameLendingFacility;

  @NonNull
  public final ImageView imgEducaton;

  @NonNull
  public final ImageView imgFacility;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final RobotoRegularTextView physicalTitleFacility;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  @NonNull
  public final RelativeLayout relativeEducation;

  @NonNull
  public final RelativeLayout relativeFacility;

  /**
   * The two spinners, like every field, are public and final, so callers can configure them but
   * not replace them.
   */
  @NonNull
  public final Spinner spnBankFacility;

  @NonNull
  public final Spinner spnBankName;

  @NonNull
  public final RobotoMediumTextView textHeader;

  @NonNull
  public final TextInputLayout textInputBankName;

  @NonNull
  public final TextInputLayout textInputBankNameCity;

  @NonNull
  public final TextInputLayout textInputBranchNameCity;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLendingBankNameCity;

  /**
   * Takes the views in field order. Eight ConstraintLayouts, five edit texts, eight images and
   * five input layouts share types, so a swapped pair compiles unnoticed and wires the wrong view.
   * A caller must match this order exactly.
   */
  public ItemBankAddAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintAddAccountDetails, ConstraintLayout constraintBankName,
      ConstraintLayout constraintBranchFacility, ConstraintLayout constraintBranchNameCity,
      ConstraintLayout constraintCreditAmount, ConstraintLayout constraintEducation,
      ConstraintLayout constraintFacility, ConstraintLayout constraintLendingFacility,
      TextInputEditText editTextBankFacilityET, TextInputEditText editTextBankLendingFacilityET,
      TextInputEditText editTextBankNameCityET, TextInputEditText editTextBankNameET,
      TextInputEditText editTextFirstET, ImageView imageCross, ImageView imgBankName,
      ImageView imgBankNameCity, ImageView imgBankNameFacility,
      ImageView imgBankNameLendingFacility, ImageView imgEducaton, ImageView imgFacility,
      ImageView imgFirst, RobotoRegularTextView physicalTitleFacility,
      RobotoRegularTextView physicalTittle, RelativeLayout relativeEducation,
      RelativeLayout relativeFacility, Spinner spnBankFacility, Spinner spnBankName,
      RobotoMediumTextView textHeader, TextInputLayout textInputBankName,
      TextInputLayout textInputBankNameCity, TextInputLayout textInputBranchNameCity,
      TextInputLayout textInputFirstName, TextInputLayout textInputLendingBankNameCity) {
    // Passes the component, root and local field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAddAccountDetails = constraintAddAccountDetails;
    this.constraintBankName = constraintBankName;
    this.constraintBranchFacility = constraintBranchFacility;
    this.constraintBranchNameCity = constraintBranchNameCity;
    this.constraintCreditAmount = constraintCreditAmount;
    this.constraintEducation = constraintEducation;
    this.constraintFacility = constraintFacility;
    this.constraintLendingFacility = constraintLendingFacility;
    this.editTextBankFacilityET = editTextBankFacilityET;
    this.editTextBankLendingFacilityET = editTextBankLendingFacilityET;
    this.editTextBankNameCityET = editTextBankNameCityET;
    this.editTextBankNameET = editTextBankNameET;
    this.editTextFirstET = editTextFirstET;
    this.imageCross = imageCross;
    this.imgBankName = imgBankName;
    this.imgBankNameCity = imgBankNameCity;
    this.imgBankNameFacility = imgBankNameFacility;
    this.imgBankNameLendingFacility = imgBankNameLendingFacility;
    this.imgEducaton = imgEducaton;
    this.imgFacility = imgFacility;
    this.imgFirst = imgFirst;
    this.physicalTitleFacility = physicalTitleFacility;
    this.physicalTittle = physicalTittle;
    this.relativeEducation = relativeEducation;
    this.relativeFacility = relativeFacility;
    this.spnBankFacility = spnBankFacility;
    this.spnBankName = spnBankName;
    this.textHeader = textHeader;
    this.textInputBankName = textInputBankName;
    this.textInputBankNameCity = textInputBankNameCity;
    this.textInputBranchNameCity = textInputBranchNameCity;
    this.textInputFirstName = textInputFirstName;
    this.textInputLendingBankNameCity = textInputLendingBankNameCity;
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ItemBankAddAxisBinding bind(@NonNull View view) {
    // Uses the default component, then calls the deprecated overload that casts the library
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBankAddAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankAddAxisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBankAddAxisBinding)ViewDataBinding.bind(component, view, R.layout.item_bank_add_axis);
  }

  @Deprecated
  @NonNull
  public static ItemBankAddAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_bank_add_axis into root when attachToRoot is true; otherwise root only
    // supplies layout params.
    return (ItemBankAddAxisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bank_add_axis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankAddAxisBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent; the two-argument overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankAddAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and without parent
    // layout params.
    return (ItemBankAddAxisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bank_add_axis, null, false, component);
  }
}
