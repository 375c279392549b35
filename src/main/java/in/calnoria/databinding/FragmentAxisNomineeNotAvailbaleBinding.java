/*
 * Gives typed access to the views of the fragment_axis_nominee_not_availbale layout: one final
 * field per view, a child binding for an included loading section, and a bindable Status value.
 * Callers get an instance through the static inflate or bind methods, which all end in
 * ViewDataBinding with this layout's resource id. They then read the view fields directly instead
 * of looking views up by id. The class is abstract: a subclass passes the views to the constructor
 * and implements setMStatus, so status updates flow through that setter while getMStatus only
 * reads back the stored field. Views exist only after inflation or binding, so a status should be
 * set only on an instance obtained that way.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoItalicTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Extends ViewDataBinding, which keeps the root view and the binding component passed to its
 * constructor. This class adds only view references, the status variable and factory methods, so
 * any reaction to a status change lives in the subclass's setMStatus.
 */
public abstract class FragmentAxisNomineeNotAvailbaleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputLayout cityAddress;

  @NonNull
  public final TextInputLayout cityAddressGaurdian;

  /**
   * Typed as a LinearLayout, not a ConstraintLayout. Code that casts it or sets layout parameters
   * on its children must use LinearLayout types.
   */
  @NonNull
  public final LinearLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintCity;

  @NonNull
  public final ConstraintLayout constraintCityGaurdian;

  @NonNull
  public final ConstraintLayout constraintCityState;

  @NonNull
  public final ConstraintLayout constraintCityStateGaurdian;

  @NonNull
  public final ConstraintLayout constraintDOB;

  @NonNull
  public final ConstraintLayout constraintEnterAddress;

  @NonNull
  public final ConstraintLayout constraintEnterAddressGaurdian;

  @NonNull
  public final ConstraintLayout constraintEnterGaudianPincode;

  @NonNull
  public final ConstraintLayout constraintEnterPincode;

  @NonNull
  public final ConstraintLayout constraintGaurdianAddress;

  @NonNull
  public final ConstraintLayout constraintGaurdianRelation;

  @NonNull
  public final ConstraintLayout constraintGuardianMain;

  @NonNull
  public final ConstraintLayout constraintGuardianName;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintNomineeAddress;

  @NonNull
  public final ConstraintLayout constraintNomineeName;

  @NonNull
  public final ConstraintLayout constraintRelation;

  @NonNull
  public final ConstraintLayout constraintRelationTitle;

  @NonNull
  public final ConstraintLayout constraintRelationTitleGaudian;

  @NonNull
  public final ConstraintLayout constraintState;

  @NonNull
  public final ConstraintLayout constraintStateGaurdian;

  /**
   * Text inputs come in pairs: each TextInputLayout field is an outer container and each
   * TextInputEditText field is the editor inside it. Typed text is read from the editor, while
   * hints and error messages belong on the layout through the Material TextInputLayout methods.
   */
  @NonNull
  public final TextInputLayout dobInput;

  /**
   * Editors for names, address, city, pincode, state and date of birth. Fields with the Gaurdian
   * suffix repeat the nominee set, so a change to one side's validation or prefill usually needs
   * the matching change on the other.
   */
  @NonNull
  public final TextInputEditText ediTextGaurdianFirstName;

  @NonNull
  public final TextInputEditText ediTextGaurdianLastName;

  @NonNull
  public final TextInputEditText ediTextNomineeFirstName;

  @NonNull
  public final TextInputEditText ediTextNomineeLastName;

  @NonNull
  public final TextInputEditText editTextAddressET;

  @NonNull
  public final TextInputEditText editTextAddressETGaurdian;

  @NonNull
  public final TextInputEditText editTextCityET;

  @NonNull
  public final TextInputEditText editTextCityETGaurdian;

  @NonNull
  public final TextInputEditText editTextDobET;

  @NonNull
  public final TextInputEditText editTextPincodeET;

  @NonNull
  public final TextInputEditText editTextPincodeETGaurdian;

  @NonNull
  public final TextInputEditText editTextStateET;

  @NonNull
  public final TextInputEditText editTextStateETGaurdian;

  @NonNull
  public final TextInputLayout editpinAddress;

  @NonNull
  public final TextInputLayout editpinAddressGaurdian;

  /**
   * Icon views shown beside the form rows. Any image changes are made on these fields after
   * inflation.
   */
  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgAddressGaurdian;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgDobBirth;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final ImageView imgPersonGaurdian;

  @NonNull
  public final ImageView imgPersonGaurdianMain;

  @NonNull
  public final ImageView imgPersonNew;

  @NonNull
  public final ImageView imgPincode;

  @NonNull
  public final ImageView imgPincodeGaurdian;

  @NonNull
  public final ImageView imgRelation;

  @NonNull
  public final ImageView imgRelationGaurdian;

  @NonNull
  public final ImageView imgRelationTitle;

  @NonNull
  public final ImageView imgRelationTitleGaurdian;

  @NonNull
  public final TextInputLayout inputGuardianFirst;

  @NonNull
  public final TextInputLayout inputGuardianLastLast;

  @NonNull
  public final TextInputLayout inputNomineeFirst;

  @NonNull
  public final TextInputLayout inputNomineeLastLast;

  /**
   * Container groups for the nominee and guardian sections. Changing the visibility of a container
   * shows or hides everything inside it in one step, rather than one view at a time.
   */
  @NonNull
  public final LinearLayout linerGaurniear;

  @NonNull
  public final LinearLayout linerNominee;

  @NonNull
  public final LinearLayout llApplicantInfo;

  @NonNull
  public final LinearLayout llGaurdianApplicantInfo;

  /**
   * Unlike the other fields, this is a child binding object rather than a View. Views of the
   * included loading section are reached through its own fields, and its root view comes from its
   * getRoot method.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  /**
   * Read-only text views beside the address, city, pincode and state inputs, again split into
   * nominee and Gaurdian copies. Whatever text they show has to be set by calling code.
   */
  @NonNull
  public final RobotoMediumTextView nomineeAddressValue;

  @NonNull
  public final RobotoMediumTextView nomineeAddressValueGaurdian;

  @NonNull
  public final RobotoMediumTextView nomineeCity;

  @NonNull
  public final RobotoMediumTextView nomineeCityGaurdian;

  @NonNull
  public final RobotoMediumTextView nomineePincodeValue;

  @NonNull
  public final RobotoMediumTextView nomineePincodeValueGaurdian;

  @NonNull
  public final RobotoMediumTextView nomineeState;

  @NonNull
  public final RobotoMediumTextView nomineeStateGaurdian;

  @NonNull
  public final RobotoRegularTextView occupationTittle;

  @NonNull
  public final RobotoRegularTextView occupationTittleGaurdian;

  @NonNull
  public final RobotoRegularTextView occupationTittleNomionee;

  @NonNull
  public final TextInputLayout pinAddress;

  @NonNull
  public final TextInputLayout pinAddressGaurdian;

  @NonNull
  public final RelativeLayout relativeGaurdian;

  @NonNull
  public final RelativeLayout relativeGaurdianTitle;

  @NonNull
  public final RelativeLayout relativeNomineeTitle;

  @NonNull
  public final RelativeLayout relativeOccupation;

  @NonNull
  public final ScrollView scrollMain;

  /**
   * Selection controls for titles and relations. A chosen value comes from getSelectedItem or
   * getSelectedItemPosition, which depend on the adapter the calling code attaches. With no
   * adapter, or no selection, getSelectedItem returns null, so callers must check for that before
   * using the value.
   */
  @NonNull
  public final Spinner spnGaurdianTitle;

  @NonNull
  public final Spinner spnNomineeTitle;

  @NonNull
  public final Spinner spnRelation;

  @NonNull
  public final Spinner spnRelationGaurdian;

  @NonNull
  public final TextInputLayout stateAddress;

  @NonNull
  public final TextInputLayout stateAddressGaurdian;

  @NonNull
  public final RobotoBoldTextView textGaurdianDetails;

  @NonNull
  public final RobotoRegularTextView textGaurdianDetailsDesc;

  @NonNull
  public final RobotoRegularTextView textRelationGaurdian;

  /**
   * Italic and bold text pairs used for the same-address rows of each section. Any click handling
   * on them has to be attached by calling code.
   */
  @NonNull
  public final RobotoItalicTextView textSame;

  @NonNull
  public final RobotoBoldTextView textSameAddress;

  @NonNull
  public final RobotoItalicTextView textSameGaurdian;

  @NonNull
  public final RobotoBoldTextView textSameGaurdianAddress;

  /**
   * A plain View with no content type. Only its size, background or visibility can be changed.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Variable exposed to the layout. It is public and not final, so assigning it directly skips
   * whatever setMStatus does; to keep the views in step with the value, go through the setter.
   */
  @Bindable
  public Status mStatus;

  /**
   * Parameters are positional and many share a type; for example, twenty ConstraintLayout
   * parameters sit in a row. Swapping two arguments of the same type still compiles but stores the
   * wrong view in each field, so the order here must match what the subclass passes.
   */
  public FragmentAxisNomineeNotAvailbaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, TextInputLayout cityAddress,
      TextInputLayout cityAddressGaurdian, LinearLayout constraintBottom,
      ConstraintLayout constraintCity, ConstraintLayout constraintCityGaurdian,
      ConstraintLayout constraintCityState, ConstraintLayout constraintCityStateGaurdian,
      ConstraintLayout constraintDOB, ConstraintLayout constraintEnterAddress,
      ConstraintLayout constraintEnterAddressGaurdian,
      ConstraintLayout constraintEnterGaudianPincode, ConstraintLayout constraintEnterPincode,
      ConstraintLayout constraintGaurdianAddress, ConstraintLayout constraintGaurdianRelation,
      ConstraintLayout constraintGuardianMain, ConstraintLayout constraintGuardianName,
      ConstraintLayout constraintMain, ConstraintLayout constraintNomineeAddress,
      ConstraintLayout constraintNomineeName, ConstraintLayout constraintRelation,
      ConstraintLayout constraintRelationTitle, ConstraintLayout constraintRelationTitleGaudian,
      ConstraintLayout constraintState, ConstraintLayout constraintStateGaurdian,
      TextInputLayout dobInput, TextInputEditText ediTextGaurdianFirstName,
      TextInputEditText ediTextGaurdianLastName, TextInputEditText ediTextNomineeFirstName,
      TextInputEditText ediTextNomineeLastName, TextInputEditText editTextAddressET,
      TextInputEditText editTextAddressETGaurdian, TextInputEditText editTextCityET,
      TextInputEditText editTextCityETGaurdian, TextInputEditText editTextDobET,
      TextInputEditText editTextPincodeET, TextInputEditText editTextPincodeETGaurdian,
      TextInputEditText editTextStateET, TextInputEditText editTextStateETGaurdian,
      TextInputLayout editpinAddress, TextInputLayout editpinAddressGaurdian, ImageView imgAddress,
      ImageView imgAddressGaurdian, ImageView imgDob, ImageView imgDobBirth, ImageView imgPerson,
      ImageView imgPersonGaurdian, ImageView imgPersonGaurdianMain, ImageView imgPersonNew,
      ImageView imgPincode, ImageView imgPincodeGaurdian, ImageView imgRelation,
      ImageView imgRelationGaurdian, ImageView imgRelationTitle,
      ImageView imgRelationTitleGaurdian, TextInputLayout inputGuardianFirst,
      TextInputLayout inputGuardianLastLast, TextInputLayout inputNomineeFirst,
      TextInputLayout inputNomineeLastLast, LinearLayout linerGaurniear, LinearLayout linerNominee,
      LinearLayout llApplicantInfo, LinearLayout llGaurdianApplicantInfo,
      LoadingStateBinding loadingView, RobotoMediumTextView nomineeAddressValue,
      RobotoMediumTextView nomineeAddressValueGaurdian, RobotoMediumTextView nomineeCity,
      RobotoMediumTextView nomineeCityGaurdian, RobotoMediumTextView nomineePincodeValue,
      RobotoMediumTextView nomineePincodeValueGaurdian, RobotoMediumTextView nomineeState,
      RobotoMediumTextView nomineeStateGaurdian, RobotoRegularTextView occupationTittle,
      RobotoRegularTextView occupationTittleGaurdian,
      RobotoRegularTextView occupationTittleNomionee, TextInputLayout pinAddress,
      TextInputLayout pinAddressGaurdian, RelativeLayout relativeGaurdian,
      RelativeLayout relativeGaurdianTitle, RelativeLayout relativeNomineeTitle,
      RelativeLayout relativeOccupation, ScrollView scrollMain, Spinner spnGaurdianTitle,
      Spinner spnNomineeTitle, Spinner spnRelation, Spinner spnRelationGaurdian,
      TextInputLayout stateAddress, TextInputLayout stateAddressGaurdian,
      RobotoBoldTextView textGaurdianDetails, RobotoRegularTextView textGaurdianDetailsDesc,
      RobotoRegularTextView textRelationGaurdian, RobotoItalicTextView textSame,
      RobotoBoldTextView textSameAddress, RobotoItalicTextView textSameGaurdian,
      RobotoBoldTextView textSameGaurdianAddress, View viewShadow) {
    // Must come first by the Java language rules. It hands the binding component, the root view
    // and the local field count straight to ViewDataBinding, which keeps them for its own
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies only a reference. No view is inflated, found or configured here, so
    // the fields hold exactly the objects the subclass supplied.
    this.btnSubmit = btnSubmit;
    this.cityAddress = cityAddress;
    this.cityAddressGaurdian = cityAddressGaurdian;
    this.constraintBottom = constraintBottom;
    this.constraintCity = constraintCity;
    this.constraintCityGaurdian = constraintCityGaurdian;
    this.constraintCityState = constraintCityState;
    this.constraintCityStateGaurdian = constraintCityStateGaurdian;
    this.constraintDOB = constraintDOB;
    this.constraintEnterAddress = constraintEnterAddress;
    this.constraintEnterAddressGaurdian = constraintEnterAddressGaurdian;
    this.constraintEnterGaudianPincode = constraintEnterGaudianPincode;
    this.constraintEnterPincode = constraintEnterPincode;
    this.constraintGaurdianAddress = constraintGaurdianAddress;
    this.constraintGaurdianRelation = constraintGaurdianRelation;
    this.constraintGuardianMain = constraintGuardianMain;
    this.constraintGuardianName = constraintGuardianName;
    this.constraintMain = constraintMain;
    this.constraintNomineeAddress = constraintNomineeAddress;
    this.constraintNomineeName = constraintNomineeName;
    this.constraintRelation = constraintRelation;
    this.constraintRelationTitle = constraintRelationTitle;
    this.constraintRelationTitleGaudian = constraintRelationTitleGaudian;
    this.constraintState = constraintState;
    this.constraintStateGaurdian = constraintStateGaurdian;
    this.dobInput = dobInput;
    this.ediTextGaurdianFirstName = ediTextGaurdianFirstName;
    this.ediTextGaurdianLastName = ediTextGaurdianLastName;
    this.ediTextNomineeFirstName = ediTextNomineeFirstName;
    this.ediTextNomineeLastName = ediTextNomineeLastName;
    this.editTextAddressET = editTextAddressET;
    this.editTextAddressETGaurdian = editTextAddressETGaurdian;
    this.editTextCityET = editTextCityET;
    this.editTextCityETGaurdian = editTextCityETGaurdian;
    this.editTextDobET = editTextDobET;
    this.editTextPincodeET = editTextPincodeET;
    this.editTextPincodeETGaurdian = editTextPincodeETGaurdian;
    this.editTextStateET = editTextStateET;
    this.editTextStateETGaurdian = editTextStateETGaurdian;
    this.editpinAddress = editpinAddress;
    this.editpinAddressGaurdian = editpinAddressGaurdian;
    this.imgAddress = imgAddress;
    this.imgAddressGaurdian = imgAddressGaurdian;
    this.imgDob = imgDob;
    this.imgDobBirth = imgDobBirth;
    this.imgPerson = imgPerson;
    this.imgPersonGaurdian = imgPersonGaurdian;
    this.imgPersonGaurdianMain = imgPersonGaurdianMain;
    this.imgPersonNew = imgPersonNew;
    this.imgPincode = imgPincode;
    this.imgPincodeGaurdian = imgPincodeGaurdian;
    this.imgRelation = imgRelation;
    this.imgRelationGaurdian = imgRelationGaurdian;
    this.imgRelationTitle = imgRelationTitle;
    this.imgRelationTitleGaurdian = imgRelationTitleGaurdian;
    this.inputGuardianFirst = inputGuardianFirst;
    this.inputGuardianLastLast = inputGuardianLastLast;
    this.inputNomineeFirst = inputNomineeFirst;
    this.inputNomineeLastLast = inputNomineeLastLast;
    this.linerGaurniear = linerGaurniear;
    this.linerNominee = linerNominee;
    this.llApplicantInfo = llApplicantInfo;
    this.llGaurdianApplicantInfo = llGaurdianApplicantInfo;
    this.loadingView = loadingView;
    this.nomineeAddressValue = nomineeAddressValue;
    this.nomineeAddressValueGaurdian = nomineeAddressValueGaurdian;
    this.nomineeCity = nomineeCity;
    this.nomineeCityGaurdian = nomineeCityGaurdian;
    this.nomineePincodeValue = nomineePincodeValue;
    this.nomineePincodeValueGaurdian = nomineePincodeValueGaurdian;
    this.nomineeState = nomineeState;
    this.nomineeStateGaurdian = nomineeStateGaurdian;
    this.occupationTittle = occupationTittle;
    this.occupationTittleGaurdian = occupationTittleGaurdian;
    this.occupationTittleNomionee = occupationTittleNomionee;
    this.pinAddress = pinAddress;
    this.pinAddressGaurdian = pinAddressGaurdian;
    this.relativeGaurdian = relativeGaurdian;
    this.relativeGaurdianTitle = relativeGaurdianTitle;
    this.relativeNomineeTitle = relativeNomineeTitle;
    this.relativeOccupation = relativeOccupation;
    this.scrollMain = scrollMain;
    this.spnGaurdianTitle = spnGaurdianTitle;
    this.spnNomineeTitle = spnNomineeTitle;
    this.spnRelation = spnRelation;
    this.spnRelationGaurdian = spnRelationGaurdian;
    this.stateAddress = stateAddress;
    this.stateAddressGaurdian = stateAddressGaurdian;
    this.textGaurdianDetails = textGaurdianDetails;
    this.textGaurdianDetailsDesc = textGaurdianDetailsDesc;
    this.textRelationGaurdian = textRelationGaurdian;
    this.textSame = textSame;
    this.textSameAddress = textSameAddress;
    this.textSameGaurdian = textSameGaurdian;
    this.textSameGaurdianAddress = textSameGaurdianAddress;
    this.viewShadow = viewShadow;
  }

  /**
   * Abstract: the subclass decides how a status reaches mStatus and which views change in
   * response. The argument may be null, so an implementation has to handle a null status.
   */
  public abstract void setMStatus(@Nullable Status status);

  /**
   * Returns the field as stored, which may be null before any status is set or after a null is
   * passed.
   */
  @Nullable
  public Status getMStatus() {
    // No copy or recomputation happens here. The caller gets the same Status object that was last
    // stored.
    return mStatus;
  }

  /**
   * Convenience form that supplies DataBindingUtil.getDefaultComponent() as the component. The
   * result is the same as the four-argument overload with that value.
   */
  @NonNull
  public static FragmentAxisNomineeNotAvailbaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload below; the deprecation warning is avoided at the
    // caller, but the same path runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single-argument form for callers with no parent view. It inflates the layout detached, using
   * the default component.
   */
  @NonNull
  public static FragmentAxisNomineeNotAvailbaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which fixes root to null and attachToRoot to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lowest-level inflate path shared by the three-argument form. When attachToRoot is true and
   * root is non-null, the inflated hierarchy is added to root as part of the call.
   */
  @NonNull
  @Deprecated
  public static FragmentAxisNomineeNotAvailbaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so every inflate path creates the same hierarchy; a
    // different layout would need its own binding class.
    return ViewDataBinding.<FragmentAxisNomineeNotAvailbaleBinding>inflateInternal(inflater, R.layout.fragment_axis_nominee_not_availbale, root, attachToRoot, component);
  }

  /**
   * Component-taking form with no parent. Because root is null, the layout parameters of the
   * layout's top view are not resolved against any parent, per LayoutInflater's rules.
   */
  @NonNull
  @Deprecated
  public static FragmentAxisNomineeNotAvailbaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result's root view is returned unattached and the caller is
    // responsible for adding it to a parent.
    return ViewDataBinding.<FragmentAxisNomineeNotAvailbaleBinding>inflateInternal(inflater, R.layout.fragment_axis_nominee_not_availbale, null, false, component);
  }

  /**
   * For a view hierarchy that already exists, for example one inflated elsewhere from this same
   * layout. It wraps that hierarchy instead of inflating a new one.
   */
  public static FragmentAxisNomineeNotAvailbaleBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind forms end here; the component argument may be null.
   */
  @Deprecated
  public static FragmentAxisNomineeNotAvailbaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // the library which binding to build for the given view.
    return (FragmentAxisNomineeNotAvailbaleBinding)bind(component, view, R.layout.fragment_axis_nominee_not_availbale);
  }
}
