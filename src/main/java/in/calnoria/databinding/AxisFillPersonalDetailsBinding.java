/*
 * Holds typed references to the views of the axis_fill_personal_details layout, and provides
 * static methods that either inflate that layout or bind a view already inflated from it. Each
 * factory overload without a component argument forwards to the matching overload that takes one,
 * passing DataBindingUtil.getDefaultComponent(). Those overloads delegate to ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with the layout id and cast the result to this type. The
 * constructor receives every view already resolved and stores each in a public final field, so the
 * references cannot change after construction. Two fields, loadingView and toolbar, are themselves
 * bindings, so their views are reached through one more field access.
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
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Being abstract, this class is never instantiated directly: any instance returned by the
 * factories below belongs to a concrete subclass. Callers work only with the public final view
 * fields and the inherited ViewDataBinding methods such as getRoot().
 */
public abstract class AxisFillPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RobotoRegularTextView businessMainTitle;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The ConstraintLayout fields are container sections. Toggling their visibility shows or hides a
   * whole group of child views at once without touching each child field.
   */
  @NonNull
  public final ConstraintLayout constraintAddBank;

  @NonNull
  public final ConstraintLayout constraintAddCredit;

  @NonNull
  public final ConstraintLayout constraintAmount;

  @NonNull
  public final ConstraintLayout constraintApplicant;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintEducation;

  @NonNull
  public final ConstraintLayout constraintFather;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintMinus;

  @NonNull
  public final ConstraintLayout constraintMother;

  @NonNull
  public final ConstraintLayout constraintNatureofBusiness;

  @NonNull
  public final ConstraintLayout constraintOccupation;

  @NonNull
  public final ConstraintLayout constraintOccupationMain;

  @NonNull
  public final ConstraintLayout constraintPlus;

  @NonNull
  public final ConstraintLayout constraintPurposeAccountOpening;

  @NonNull
  public final ConstraintLayout constraintReasonNominee;

  @NonNull
  public final ConstraintLayout constraintSource;

  /**
   * The TextInputEditText fields hold the typed text, read through getText(), while the
   * TextInputLayout fields further down wrap them. Error messages and hints are set on the wrapper
   * layout, not on the edit text.
   */
  @NonNull
  public final TextInputEditText ediTextFatherFirstNameET;

  @NonNull
  public final TextInputEditText ediTextFatherLastNameET;

  @NonNull
  public final TextInputEditText ediTextMotherFirstNameET;

  @NonNull
  public final TextInputEditText ediTextMotherLastNameET;

  @NonNull
  public final TextInputEditText ediTextnumberApplicantET;

  @NonNull
  public final TextInputEditText ediTextnumberPurposeAccountET;

  /**
   * The ImageView fields are plain image holders. Any click handling or image swapping is attached
   * by the code using this binding.
   */
  @NonNull
  public final ImageView imageExp;

  @NonNull
  public final ImageView imgApplicant;

  @NonNull
  public final ImageView imgBusiness;

  @NonNull
  public final ImageView imgEducaton;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgMother;

  @NonNull
  public final ImageView imgNominee;

  @NonNull
  public final ImageView imgOccupation;

  @NonNull
  public final ImageView imgOccupationMain;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgPurpose;

  @NonNull
  public final ImageView imgSource;

  /**
   * This is a binding for an included layout, not a View. Its root is reached through
   * loadingView.getRoot(), and visibility changes for the loading state must go through that root.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final ImageView maritalAddNominee;

  @NonNull
  public final ImageView maritalAmountMorethen;

  @NonNull
  public final ImageView maritalImage;

  /**
   * The wrapper fields, one per name and number input, are where setError or setHint are applied.
   * Their inner edit fields are the ediText fields declared above.
   */
  @NonNull
  public final TextInputLayout numberApplicant;

  @NonNull
  public final TextInputLayout numberApplicantPurpose;

  @NonNull
  public final TextInputLayout numberFatherFirst;

  @NonNull
  public final TextInputLayout numberFatherLast;

  @NonNull
  public final TextInputLayout numberMotherFirst;

  @NonNull
  public final TextInputLayout numberMotherLast;

  @NonNull
  public final RobotoRegularTextView occupationMainTitle;

  @NonNull
  public final RobotoRegularTextView occupationNominee;

  @NonNull
  public final RobotoRegularTextView occupationTittle;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  /**
   * These RadioGroup fields report which button is checked through getCheckedRadioButtonId(),
   * which returns -1 when nothing is checked. Compare that id against the rb buttons below, or
   * check the buttons directly.
   */
  @NonNull
  public final RadioGroup radioAddExp;

  @NonNull
  public final RadioGroup radioAddNominee;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The individual RadioButton fields let callers set or read one choice directly with setChecked
   * or isChecked, without going through the group's id lookup.
   */
  @NonNull
  public final RadioButton rbAmountNo;

  @NonNull
  public final RadioButton rbAmountYes;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMaleYes;

  @NonNull
  public final RadioButton rbNomineeNo;

  @NonNull
  public final RadioButton rbNomineeYes;

  /**
   * A RecyclerView shows no rows until a LayoutManager and an adapter are set on it. This binding
   * sets neither, so that setup falls to the caller.
   */
  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RelativeLayout relativeBusiness;

  @NonNull
  public final RelativeLayout relativeEducation;

  @NonNull
  public final RelativeLayout relativeNominee;

  @NonNull
  public final RelativeLayout relativeOccupation;

  @NonNull
  public final RelativeLayout relativeOccupationMain;

  @NonNull
  public final RelativeLayout relativeSource;

  /**
   * This NestedScrollView wraps the scrolling form content. Calls such as smoothScrollTo on it can
   * bring a field with an error into view.
   */
  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final RobotoRegularTextView sourceMainTitle;

  /**
   * Each Spinner shows nothing until an adapter is attached. Reading getSelectedItem() before that
   * returns null, so selection checks should run only after the adapters are in place.
   */
  @NonNull
  public final Spinner spnBusiness;

  @NonNull
  public final Spinner spnEducation;

  @NonNull
  public final Spinner spnNomineeReason;

  @NonNull
  public final Spinner spnOccupation;

  @NonNull
  public final Spinner spnOccupationMain;

  @NonNull
  public final Spinner spnSourceIncome;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoMediumTextView textAdd;

  @NonNull
  public final RobotoMediumTextView textAddNominee;

  @NonNull
  public final RobotoMediumTextView textAmount;

  @NonNull
  public final RobotoMediumTextView textAmountMorethen;

  @NonNull
  public final RobotoRegularTextView textApplicantNote;

  @NonNull
  public final RobotoRegularTextView textAvailDesc;

  @NonNull
  public final RobotoMediumTextView textAvailed;

  @NonNull
  public final RobotoMediumTextView textExp;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textMaritial;

  @NonNull
  public final RobotoMediumTextView textOptionalInformation;

  /**
   * The Switch reports its on or off state through isChecked(). Listeners set with
   * setOnCheckedChangeListener also fire when the state is changed from code, not only by user
   * taps.
   */
  @NonNull
  public final Switch toggleAvailed;

  /**
   * Like loadingView, this holds a nested binding for an included toolbar layout. Its views are
   * reached through toolbar's own fields, not directly from this class.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvAadharConcent;

  /**
   * These are bare View fields with no specialised type, typically used only for visibility or
   * background changes.
   */
  @NonNull
  public final View viewDividers;

  @NonNull
  public final View viewDividersEmail;

  @NonNull
  public final View viewShadow;

  /**
   * The long parameter list must be passed in exactly the field order shown. Because many
   * parameters share a type, such as ConstraintLayout or ImageView, swapping two of them would
   * still compile but store the wrong view in a field. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  public AxisFillPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, RobotoRegularTextView businessMainTitle, CheckBox checkBox,
      ConstraintLayout constraintAddBank, ConstraintLayout constraintAddCredit,
      ConstraintLayout constraintAmount, ConstraintLayout constraintApplicant,
      ConstraintLayout constraintBottom, ConstraintLayout constraintEducation,
      ConstraintLayout constraintFather, ConstraintLayout constraintMain,
      ConstraintLayout constraintMinus, ConstraintLayout constraintMother,
      ConstraintLayout constraintNatureofBusiness, ConstraintLayout constraintOccupation,
      ConstraintLayout constraintOccupationMain, ConstraintLayout constraintPlus,
      ConstraintLayout constraintPurposeAccountOpening, ConstraintLayout constraintReasonNominee,
      ConstraintLayout constraintSource, TextInputEditText ediTextFatherFirstNameET,
      TextInputEditText ediTextFatherLastNameET, TextInputEditText ediTextMotherFirstNameET,
      TextInputEditText ediTextMotherLastNameET, TextInputEditText ediTextnumberApplicantET,
      TextInputEditText ediTextnumberPurposeAccountET, ImageView imageExp, ImageView imgApplicant,
      ImageView imgBusiness, ImageView imgEducaton, ImageView imgMinus, ImageView imgMother,
      ImageView imgNominee, ImageView imgOccupation, ImageView imgOccupationMain,
      ImageView imgPerson, ImageView imgPlus, ImageView imgPurpose, ImageView imgSource,
      LoadingStateBinding loadingView, ImageView maritalAddNominee, ImageView maritalAmountMorethen,
      ImageView maritalImage, TextInputLayout numberApplicant,
      TextInputLayout numberApplicantPurpose, TextInputLayout numberFatherFirst,
      TextInputLayout numberFatherLast, TextInputLayout numberMotherFirst,
      TextInputLayout numberMotherLast, RobotoRegularTextView occupationMainTitle,
      RobotoRegularTextView occupationNominee, RobotoRegularTextView occupationTittle,
      RobotoRegularTextView physicalTittle, RadioGroup radioAddExp, RadioGroup radioAddNominee,
      RadioGroup radioGroup, RadioButton rbAmountNo, RadioButton rbAmountYes, RadioButton rbFemale,
      RadioButton rbMaleYes, RadioButton rbNomineeNo, RadioButton rbNomineeYes,
      RecyclerView recyclerMain, RelativeLayout relativeBusiness, RelativeLayout relativeEducation,
      RelativeLayout relativeNominee, RelativeLayout relativeOccupation,
      RelativeLayout relativeOccupationMain, RelativeLayout relativeSource,
      NestedScrollView scrollMain, RobotoRegularTextView sourceMainTitle, Spinner spnBusiness,
      Spinner spnEducation, Spinner spnNomineeReason, Spinner spnOccupation,
      Spinner spnOccupationMain, Spinner spnSourceIncome, LinearLayout termsLayout,
      RobotoMediumTextView textAdd, RobotoMediumTextView textAddNominee,
      RobotoMediumTextView textAmount, RobotoMediumTextView textAmountMorethen,
      RobotoRegularTextView textApplicantNote, RobotoRegularTextView textAvailDesc,
      RobotoMediumTextView textAvailed, RobotoMediumTextView textExp,
      RobotoBoldTextView textGetStarted, RobotoMediumTextView textMaritial,
      RobotoMediumTextView textOptionalInformation, Switch toggleAvailed,
      ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvAadharConcent, View viewDividers,
      View viewDividersEmail, View viewShadow) {
    // Java requires the superclass constructor to run first. It records the root view and
    // component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, here. Missing any one assignment is a compile
    // error, which keeps every view field populated once construction finishes.
    this.btnSubmit = btnSubmit;
    this.businessMainTitle = businessMainTitle;
    this.checkBox = checkBox;
    this.constraintAddBank = constraintAddBank;
    this.constraintAddCredit = constraintAddCredit;
    this.constraintAmount = constraintAmount;
    this.constraintApplicant = constraintApplicant;
    this.constraintBottom = constraintBottom;
    this.constraintEducation = constraintEducation;
    this.constraintFather = constraintFather;
    this.constraintMain = constraintMain;
    this.constraintMinus = constraintMinus;
    this.constraintMother = constraintMother;
    this.constraintNatureofBusiness = constraintNatureofBusiness;
    this.constraintOccupation = constraintOccupation;
    this.constraintOccupationMain = constraintOccupationMain;
    this.constraintPlus = constraintPlus;
    this.constraintPurposeAccountOpening = constraintPurposeAccountOpening;
    this.constraintReasonNominee = constraintReasonNominee;
    this.constraintSource = constraintSource;
    this.ediTextFatherFirstNameET = ediTextFatherFirstNameET;
    this.ediTextFatherLastNameET = ediTextFatherLastNameET;
    this.ediTextMotherFirstNameET = ediTextMotherFirstNameET;
    this.ediTextMotherLastNameET = ediTextMotherLastNameET;
    this.ediTextnumberApplicantET = ediTextnumberApplicantET;
    this.ediTextnumberPurposeAccountET = ediTextnumberPurposeAccountET;
    this.imageExp = imageExp;
    this.imgApplicant = imgApplicant;
    this.imgBusiness = imgBusiness;
    this.imgEducaton = imgEducaton;
    this.imgMinus = imgMinus;
    this.imgMother = imgMother;
    this.imgNominee = imgNominee;
    this.imgOccupation = imgOccupation;
    this.imgOccupationMain = imgOccupationMain;
    this.imgPerson = imgPerson;
    this.imgPlus = imgPlus;
    this.imgPurpose = imgPurpose;
    this.imgSource = imgSource;
    // The nested binding is stored as given, so this field and the binding for the included layout
    // are the same object.
    this.loadingView = loadingView;
    this.maritalAddNominee = maritalAddNominee;
    this.maritalAmountMorethen = maritalAmountMorethen;
    this.maritalImage = maritalImage;
    this.numberApplicant = numberApplicant;
    this.numberApplicantPurpose = numberApplicantPurpose;
    this.numberFatherFirst = numberFatherFirst;
    this.numberFatherLast = numberFatherLast;
    this.numberMotherFirst = numberMotherFirst;
    this.numberMotherLast = numberMotherLast;
    this.occupationMainTitle = occupationMainTitle;
    this.occupationNominee = occupationNominee;
    this.occupationTittle = occupationTittle;
    this.physicalTittle = physicalTittle;
    this.radioAddExp = radioAddExp;
    this.radioAddNominee = radioAddNominee;
    this.radioGroup = radioGroup;
    this.rbAmountNo = rbAmountNo;
    this.rbAmountYes = rbAmountYes;
    this.rbFemale = rbFemale;
    this.rbMaleYes = rbMaleYes;
    this.rbNomineeNo = rbNomineeNo;
    this.rbNomineeYes = rbNomineeYes;
    this.recyclerMain = recyclerMain;
    this.relativeBusiness = relativeBusiness;
    this.relativeEducation = relativeEducation;
    this.relativeNominee = relativeNominee;
    this.relativeOccupation = relativeOccupation;
    this.relativeOccupationMain = relativeOccupationMain;
    this.relativeSource = relativeSource;
    this.scrollMain = scrollMain;
    this.sourceMainTitle = sourceMainTitle;
    this.spnBusiness = spnBusiness;
    this.spnEducation = spnEducation;
    this.spnNomineeReason = spnNomineeReason;
    this.spnOccupation = spnOccupation;
    this.spnOccupationMain = spnOccupationMain;
    this.spnSourceIncome = spnSourceIncome;
    this.termsLayout = termsLayout;
    this.textAdd = textAdd;
    this.textAddNominee = textAddNominee;
    this.textAmount = textAmount;
    this.textAmountMorethen = textAmountMorethen;
    this.textApplicantNote = textApplicantNote;
    this.textAvailDesc = textAvailDesc;
    this.textAvailed = textAvailed;
    this.textExp = textExp;
    this.textGetStarted = textGetStarted;
    this.textMaritial = textMaritial;
    this.textOptionalInformation = textOptionalInformation;
    this.toggleAvailed = toggleAvailed;
    this.toolbar = toolbar;
    this.tvAadharConcent = tvAadharConcent;
    this.viewDividers = viewDividers;
    this.viewDividersEmail = viewDividersEmail;
    this.viewShadow = viewShadow;
  }

  /**
   * Use this when the view was already inflated from axis_fill_personal_details, for example a
   * fragment's root view. It forwards to the two-argument bind with the default component.
   */
  public static AxisFillPersonalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This entry point is typically used from a fragment or adapter that has a parent. Passing root
   * lets the inflated layout pick up layout parameters from that parent even when attachToRoot is
   * false.
   */
  @NonNull
  public static AxisFillPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is the one the other factories also
    // use. All four public entry points therefore share a single component setting unless the
    // deprecated overloads are called with another.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload accepts a custom binding component. The layout id passed below tells the library
   * which binding to build, and the result is cast to this class.
   */
  @Deprecated
  public static AxisFillPersonalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the returned binding to be one for axis_fill_personal_details. The view
    // passed in must therefore be the root of that layout.
    return (AxisFillPersonalDetailsBinding)ViewDataBinding.bind(component, view, R.layout.axis_fill_personal_details);
  }

  /**
   * This overload is the shared endpoint for the inflate overloads that take a root. Inflating and
   * binding happen together in inflateInternal.
   */
  @Deprecated
  @NonNull
  public static AxisFillPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root as a child. The binding
    // is still returned, and its root view is reached through getRoot().
    return (AxisFillPersonalDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.axis_fill_personal_details, root, attachToRoot, component);
  }

  /**
   * Use this overload when there is no parent, for example an activity calling
   * setContentView(binding.getRoot()). The resulting view is not attached anywhere until the
   * caller adds it.
   */
  @NonNull
  public static AxisFillPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards to the two-argument overload with the default component, which then inflates
    // with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the same as the overload above but takes an explicit component, and it is the final
   * step of the parentless inflate path.
   */
  @Deprecated
  @NonNull
  public static AxisFillPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false means the layout's own root layout attributes
    // get no parent to resolve against. The caller's container then decides the final layout
    // parameters.
    return (AxisFillPersonalDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.axis_fill_personal_details, null, false, component);
  }
}
