/*
 * Holds typed references to the views of the axis_nominee_details layout and offers static
 * factories that either inflate that layout or wrap a tree already inflated from it. Inflating
 * goes through ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind; both
 * use the same layout resource, so either path yields an object whose final fields point into that
 * tree. Two fields, loadingView and toolbar, are bindings of included layouts rather than views,
 * and AxisNomineeDetailsBindingImpl keeps them in step with this binding. The class is abstract:
 * the concrete binding does the view lookup and passes each view to the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoItalicTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Declares no bindable variables and no setters, so callers only read the view fields; nothing
 * here pushes data into the layout.
 */
public abstract class AxisNomineeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RobotoRegularTextView communicationAddress;

  @NonNull
  public final RobotoRegularTextView communicationAddressGaurdian;

  @NonNull
  public final ConstraintLayout constarintGaurdianAddress;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintDOB;

  @NonNull
  public final ConstraintLayout constraintGaurdianRelation;

  @NonNull
  public final ConstraintLayout constraintGuardianName;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintNomineeName;

  @NonNull
  public final ConstraintLayout constraintRelation;

  @NonNull
  public final TextInputLayout dobInput;

  @NonNull
  public final TextInputEditText ediTextFatherFirstNameET;

  @NonNull
  public final TextInputEditText ediTextFatherLastNameET;

  @NonNull
  public final TextInputEditText ediTextGaurdianFirstName;

  @NonNull
  public final TextInputEditText ediTextGaurdianLastName;

  @NonNull
  public final TextInputEditText editTextDobET;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgDobBirth;

  @NonNull
  public final ImageView imgGuardianPerson;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final ImageView imgRelation;

  @NonNull
  public final ImageView imgRelationGaurdian;

  @NonNull
  public final ImageView imgSameAddress;

  @NonNull
  public final ImageView imgSameAddressGaurdian;

  @NonNull
  public final TextInputLayout inputGuardianFirst;

  @NonNull
  public final TextInputLayout inputGuardianLastLast;

  /**
   * A nested binding for an included layout, not a plain view; reach that layout's own views
   * through this object, and its pending changes are flushed whenever this binding executes.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final ImageView maritalGender;

  @NonNull
  public final TextInputLayout numberFatherFirst;

  @NonNull
  public final TextInputLayout numberFatherLast;

  @NonNull
  public final RobotoRegularTextView occupationTittle;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout relativeGaurdian;

  @NonNull
  public final RelativeLayout relativeOccupation;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final Spinner spnRelation;

  @NonNull
  public final Spinner spnRelationGaurdian;

  @NonNull
  public final RobotoBoldTextView textChangeAddress;

  @NonNull
  public final RobotoBoldTextView textChangeAddressGaurdian;

  @NonNull
  public final RobotoMediumTextView textGender;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoRegularTextView textRelationGaurdian;

  @NonNull
  public final RobotoItalicTextView textSame;

  @NonNull
  public final RobotoMediumTextView textSameAddress;

  @NonNull
  public final RobotoMediumTextView textSameAddressGaurdian;

  @NonNull
  public final RobotoItalicTextView textSameGaurdian;

  /**
   * Also a nested binding for an included layout; like loadingView, it receives this binding's
   * lifecycle owner and is executed in the same rebind pass.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final View viewShadow;

  /**
   * Stores each view reference once, and every field is final, so the references stay fixed for
   * the life of the binding. _localFieldCount tells the base class how many observable slots to
   * track; the concrete subclass passes 2, one for each included binding.
   */
  public AxisNomineeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, RobotoRegularTextView communicationAddress,
      RobotoRegularTextView communicationAddressGaurdian,
      ConstraintLayout constarintGaurdianAddress, ConstraintLayout constraintBottom,
      ConstraintLayout constraintDOB, ConstraintLayout constraintGaurdianRelation,
      ConstraintLayout constraintGuardianName, ConstraintLayout constraintMain,
      ConstraintLayout constraintNomineeName, ConstraintLayout constraintRelation,
      TextInputLayout dobInput, TextInputEditText ediTextFatherFirstNameET,
      TextInputEditText ediTextFatherLastNameET, TextInputEditText ediTextGaurdianFirstName,
      TextInputEditText ediTextGaurdianLastName, TextInputEditText editTextDobET, ImageView imgDob,
      ImageView imgDobBirth, ImageView imgGuardianPerson, ImageView imgPerson, ImageView imgRelation,
      ImageView imgRelationGaurdian, ImageView imgSameAddress, ImageView imgSameAddressGaurdian,
      TextInputLayout inputGuardianFirst, TextInputLayout inputGuardianLastLast,
      LoadingStateBinding loadingView, ImageView maritalGender, TextInputLayout numberFatherFirst,
      TextInputLayout numberFatherLast, RobotoRegularTextView occupationTittle,
      RadioGroup radioGroupGender, RadioButton rbFemale, RadioButton rbMale,
      RelativeLayout relativeGaurdian, RelativeLayout relativeOccupation, ScrollView scrollMain,
      Spinner spnRelation, Spinner spnRelationGaurdian, RobotoBoldTextView textChangeAddress,
      RobotoBoldTextView textChangeAddressGaurdian, RobotoMediumTextView textGender,
      RobotoBoldTextView textGetStarted, RobotoRegularTextView textRelationGaurdian,
      RobotoItalicTextView textSame, RobotoMediumTextView textSameAddress,
      RobotoMediumTextView textSameAddressGaurdian, RobotoItalicTextView textSameGaurdian,
      ToolbarAxisBankAccountBinding toolbar, View viewShadow) {
    // The base class sets up the root view and a slot table sized by _localFieldCount; the
    // assignments that follow only copy references and look nothing up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.communicationAddress = communicationAddress;
    this.communicationAddressGaurdian = communicationAddressGaurdian;
    this.constarintGaurdianAddress = constarintGaurdianAddress;
    this.constraintBottom = constraintBottom;
    this.constraintDOB = constraintDOB;
    this.constraintGaurdianRelation = constraintGaurdianRelation;
    this.constraintGuardianName = constraintGuardianName;
    this.constraintMain = constraintMain;
    this.constraintNomineeName = constraintNomineeName;
    this.constraintRelation = constraintRelation;
    this.dobInput = dobInput;
    this.ediTextFatherFirstNameET = ediTextFatherFirstNameET;
    this.ediTextFatherLastNameET = ediTextFatherLastNameET;
    this.ediTextGaurdianFirstName = ediTextGaurdianFirstName;
    this.ediTextGaurdianLastName = ediTextGaurdianLastName;
    this.editTextDobET = editTextDobET;
    this.imgDob = imgDob;
    this.imgDobBirth = imgDobBirth;
    this.imgGuardianPerson = imgGuardianPerson;
    this.imgPerson = imgPerson;
    this.imgRelation = imgRelation;
    this.imgRelationGaurdian = imgRelationGaurdian;
    this.imgSameAddress = imgSameAddress;
    this.imgSameAddressGaurdian = imgSameAddressGaurdian;
    this.inputGuardianFirst = inputGuardianFirst;
    this.inputGuardianLastLast = inputGuardianLastLast;
    this.loadingView = loadingView;
    this.maritalGender = maritalGender;
    this.numberFatherFirst = numberFatherFirst;
    this.numberFatherLast = numberFatherLast;
    this.occupationTittle = occupationTittle;
    this.radioGroupGender = radioGroupGender;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.relativeGaurdian = relativeGaurdian;
    this.relativeOccupation = relativeOccupation;
    this.scrollMain = scrollMain;
    this.spnRelation = spnRelation;
    this.spnRelationGaurdian = spnRelationGaurdian;
    this.textChangeAddress = textChangeAddress;
    this.textChangeAddressGaurdian = textChangeAddressGaurdian;
    this.textGender = textGender;
    this.textGetStarted = textGetStarted;
    this.textRelationGaurdian = textRelationGaurdian;
    this.textSame = textSame;
    this.textSameAddress = textSameAddress;
    this.textSameAddressGaurdian = textSameAddressGaurdian;
    this.textSameGaurdian = textSameGaurdian;
    this.toolbar = toolbar;
    this.viewShadow = viewShadow;
  }

  /**
   * Inflates a detached tree with the default component; no parent is given, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static AxisNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root has no container from which to build
    // LayoutParams, so its layout_ attributes have nothing to apply to until the view is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.axis_nominee_details, null, false, component);
  }

  /**
   * Use this form when a container is known: the parent supplies LayoutParams for the root, and
   * attachToParent decides whether the root is also added to it. Pass false when the host adds the
   * view itself, as a RecyclerView adapter or a Fragment does.
   */
  @NonNull
  public static AxisNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both deprecated overloads end here; the component argument is passed through unchanged, and
    // null is accepted.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.axis_nominee_details, parent, attachToParent, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view must be the root of a tree
   * inflated from axis_nominee_details.
   */
  public static AxisNomineeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisNomineeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the given layout id; the cast holds because the
    // concrete binding for this layout extends this class.
    return (AxisNomineeDetailsBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.axis_nominee_details);
  }
}
