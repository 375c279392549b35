/*
 * Holds typed references to every view with an id in the activity_axis_nonpan_applicant layout,
 * plus the nested toolbar binding and one bindable Status value. The static inflate and bind
 * factories all hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * which build the concrete subclass and return it; the cast to this type only works because that
 * layout id maps to a subclass of this class. The constructor just stores the views the subclass
 * found, and setMStatus is abstract, so marking the status dirty and scheduling a rebind is left
 * to the subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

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
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Callers program against this abstract type; every view field is final and assigned once in the
 * constructor, so views can be read safely right after inflate or bind returns but can never be
 * swapped afterwards.
 */
public abstract class ActivityAxisNonpanApplicantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintApplicant;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintDOB;

  @NonNull
  public final ConstraintLayout constraintDeclaration;

  @NonNull
  public final ConstraintLayout constraintFirstName;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintMiddleName;

  @NonNull
  public final ConstraintLayout constraintPanAcknowNumber;

  @NonNull
  public final ConstraintLayout constraintPanDate;

  @NonNull
  public final TextInputLayout dobInput;

  @NonNull
  public final EditText ediTextDate;

  @NonNull
  public final EditText ediTextMonth;

  @NonNull
  public final EditText ediTextYear;

  @NonNull
  public final TextInputEditText ediTextnumberApplicantET;

  @NonNull
  public final TextInputEditText editTextDobET;

  @NonNull
  public final TextInputEditText editTextFirstET;

  @NonNull
  public final TextInputEditText editTextMiddleET;

  @NonNull
  public final TextInputEditText editTextPanDateET;

  @NonNull
  public final TextInputEditText editTextPanNumberET;

  @NonNull
  public final ImageView imgApplicant;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgDobBirth;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgPanAcknowledge;

  @NonNull
  public final ImageView imgPanDate;

  @NonNull
  public final TextInputLayout numberApplicant;

  @NonNull
  public final ImageView panApply;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPanNo;

  @NonNull
  public final RadioButton rbPanYes;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final RobotoRegularTextView textDate;

  @NonNull
  public final RobotoRegularTextView textDay;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputMiddle;

  @NonNull
  public final TextInputLayout textInputPanDate;

  @NonNull
  public final TextInputLayout textInputPanNumber;

  @NonNull
  public final RobotoMediumTextView textPan;

  @NonNull
  public final RobotoBoldTextView textPanCardDeclaration;

  @NonNull
  public final RobotoRegularTextView textPlace;

  @NonNull
  public final RobotoRegularTextView textUserAcceptance;

  @NonNull
  public final RobotoRegularTextView textVerified;

  @NonNull
  public final RobotoRegularTextView textYear;

  /**
   * Binding of the included toolbar layout rather than a plain View; the subclass watches it as
   * local field 0 and forwards lifecycle owner, invalidation and execution to it.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final View viewShadow;

  /**
   * Current status, read back by getMStatus; assigning this public field directly only changes the
   * value, whereas setMStatus in the subclass also flags it dirty and asks for a rebind, so views
   * only update through the setter.
   */
  @Bindable
  public Status mStatus;

  /**
   * The subclass passes the views in exactly this parameter order after casting them from its slot
   * array; parameters of the same type are matched only by position, so reordering rbPanNo and
   * rbPanYes, or any two TextInputLayouts, would silently wire the wrong widget to a field with no
   * cast error.
   */
  public ActivityAxisNonpanApplicantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, ConstraintLayout constraintApplicant,
      ConstraintLayout constraintBottom, ConstraintLayout constraintDOB,
      ConstraintLayout constraintDeclaration, ConstraintLayout constraintFirstName,
      ConstraintLayout constraintMain, ConstraintLayout constraintMiddleName,
      ConstraintLayout constraintPanAcknowNumber, ConstraintLayout constraintPanDate,
      TextInputLayout dobInput, EditText ediTextDate, EditText ediTextMonth, EditText ediTextYear,
      TextInputEditText ediTextnumberApplicantET, TextInputEditText editTextDobET,
      TextInputEditText editTextFirstET, TextInputEditText editTextMiddleET,
      TextInputEditText editTextPanDateET, TextInputEditText editTextPanNumberET,
      ImageView imgApplicant, ImageView imgDob, ImageView imgDobBirth, ImageView imgFirst,
      ImageView imgMiddle, ImageView imgPanAcknowledge, ImageView imgPanDate,
      TextInputLayout numberApplicant, ImageView panApply, RadioGroup radioGroup,
      RadioButton rbPanNo, RadioButton rbPanYes, ScrollView scrollMain,
      RobotoRegularTextView textDate, RobotoRegularTextView textDay,
      RobotoBoldTextView textGetStarted, TextInputLayout textInputFirstName,
      TextInputLayout textInputMiddle, TextInputLayout textInputPanDate,
      TextInputLayout textInputPanNumber, RobotoMediumTextView textPan,
      RobotoBoldTextView textPanCardDeclaration, RobotoRegularTextView textPlace,
      RobotoRegularTextView textUserAcceptance, RobotoRegularTextView textVerified,
      RobotoRegularTextView textYear, ToolbarAxisBankAccountBinding toolbar, View viewShadow) {
    // _localFieldCount tells the base class how many observed sub-objects the binding tracks; the
    // subclass passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.constraintApplicant = constraintApplicant;
    this.constraintBottom = constraintBottom;
    this.constraintDOB = constraintDOB;
    this.constraintDeclaration = constraintDeclaration;
    this.constraintFirstName = constraintFirstName;
    this.constraintMain = constraintMain;
    this.constraintMiddleName = constraintMiddleName;
    this.constraintPanAcknowNumber = constraintPanAcknowNumber;
    this.constraintPanDate = constraintPanDate;
    this.dobInput = dobInput;
    this.ediTextDate = ediTextDate;
    this.ediTextMonth = ediTextMonth;
    this.ediTextYear = ediTextYear;
    this.ediTextnumberApplicantET = ediTextnumberApplicantET;
    this.editTextDobET = editTextDobET;
    this.editTextFirstET = editTextFirstET;
    this.editTextMiddleET = editTextMiddleET;
    this.editTextPanDateET = editTextPanDateET;
    this.editTextPanNumberET = editTextPanNumberET;
    this.imgApplicant = imgApplicant;
    this.imgDob = imgDob;
    this.imgDobBirth = imgDobBirth;
    this.imgFirst = imgFirst;
    this.imgMiddle = imgMiddle;
    this.imgPanAcknowledge = imgPanAcknowledge;
    this.imgPanDate = imgPanDate;
    this.numberApplicant = numberApplicant;
    this.panApply = panApply;
    this.radioGroup = radioGroup;
    this.rbPanNo = rbPanNo;
    this.rbPanYes = rbPanYes;
    this.scrollMain = scrollMain;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textGetStarted = textGetStarted;
    this.textInputFirstName = textInputFirstName;
    this.textInputMiddle = textInputMiddle;
    this.textInputPanDate = textInputPanDate;
    this.textInputPanNumber = textInputPanNumber;
    this.textPan = textPan;
    this.textPanCardDeclaration = textPanCardDeclaration;
    this.textPlace = textPlace;
    this.textUserAcceptance = textUserAcceptance;
    this.textVerified = textVerified;
    this.textYear = textYear;
    this.toolbar = toolbar;
    this.viewShadow = viewShadow;
  }

  /**
   * Abstract so the concrete binding can record which part changed before the UI is refreshed;
   * null is accepted and is passed on unchanged to the loading-state view.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  /**
   * Returns whatever was last stored, possibly null, and triggers no binding work.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Inflates the layout under root using the default component; with attachToRoot false, root only
   * supplies layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityAxisNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is detached and takes no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAxisNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the other inflate variants call it with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityAxisNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAxisNonpanApplicantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_nonpan_applicant, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, but always uses a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityAxisNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAxisNonpanApplicantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_nonpan_applicant, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout; the view must be the root of
   * that layout for the base class to map it to this binding type.
   */
  public static ActivityAxisNonpanApplicantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(view), with the binding component given explicitly instead of the default one.
   */
  @Deprecated
  public static ActivityAxisNonpanApplicantBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAxisNonpanApplicantBinding) ViewDataBinding.bind(component, view, R.layout.activity_axis_nonpan_applicant);
  }
}
