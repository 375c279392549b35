/*
 * Declares the typed view holder for the activity_nsdl_nonpan_applicant layout: one public final
 * field per id'd view, the included toolbar binding, and a bindable Status. A concrete subclass
 * passes the views to the constructor in its parameter order, and the constructor stores each one
 * in its same-named field. setMStatus is left abstract for that subclass. The static inflate and
 * bind methods each end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id and cast the result back to this type. When no component is given, they use
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Barrier;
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
 * setMStatus is the only abstract member, so a subclass must supply how a new Status is stored and
 * applied; the view fields and static factories are complete here.
 */
public abstract class ActivityNsdlNonpanApplicantBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintApplicantName;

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

    /**
     * Day, month and year are held as three separate views, ediTextDate, ediTextMonth and
     * ediTextYear. Unlike the TextInputEditText fields, they are declared as plain EditText.
     */
    @NonNull
    public final EditText ediTextDate;

    @NonNull
    public final EditText ediTextMonth;

    @NonNull
    public final TextInputEditText ediTextNameApplicantET;

    @NonNull
    public final EditText ediTextYear;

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
    public final ImageView imgApplicantName;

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
    public final TextInputLayout numberApplicantName;

    @NonNull
    public final ImageView panApply;

    /**
     * rbPanYes and rbPanNo are kept as fields beside their group, so a caller can check either
     * button directly or read the group's checked id.
     */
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
     * Unlike the other fields, this holds the included toolbar layout's binding rather than a
     * View, so the toolbar's views are reached through its own fields.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final View viewShadow;

    @Bindable
    public Status mStatus;

    public ActivityNsdlNonpanApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, AppCompatButton btnSubmit, ConstraintLayout constraintApplicantName,
        ConstraintLayout constraintBottom, ConstraintLayout constraintDOB,
        ConstraintLayout constraintDeclaration, ConstraintLayout constraintFirstName,
        ConstraintLayout constraintMain, ConstraintLayout constraintMiddleName,
        ConstraintLayout constraintPanAcknowNumber, ConstraintLayout constraintPanDate,
        TextInputLayout dobInput, EditText ediTextDate, EditText ediTextMonth,
        TextInputEditText ediTextNameApplicantET, EditText ediTextYear,
        TextInputEditText editTextDobET, TextInputEditText editTextFirstET,
        TextInputEditText editTextMiddleET, TextInputEditText editTextPanDateET,
        TextInputEditText editTextPanNumberET, ImageView imgApplicantName, ImageView imgDob,
        ImageView imgDobBirth, ImageView imgFirst, ImageView imgMiddle, ImageView imgPanAcknowledge,
        ImageView imgPanDate, TextInputLayout numberApplicantName, ImageView panApply,
        RadioGroup radioGroup, RadioButton rbPanNo, RadioButton rbPanYes,
        ScrollView scrollMain, RobotoRegularTextView textDate, RobotoRegularTextView textDay,
        RobotoBoldTextView textGetStarted, TextInputLayout textInputFirstName,
        TextInputLayout textInputMiddle, TextInputLayout textInputPanDate,
        TextInputLayout textInputPanNumber, RobotoMediumTextView textPan,
        RobotoBoldTextView textPanCardDeclaration, RobotoRegularTextView textPlace,
        RobotoRegularTextView textUserAcceptance, RobotoRegularTextView textVerified,
        RobotoRegularTextView textYear, ToolbarAxisBankAccountBinding toolbar, View viewShadow) {
        // The superclass must be initialised before the final fields are set, as Java requires
        // super() to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnSubmit = btnSubmit;
        this.constraintApplicantName = constraintApplicantName;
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
        this.ediTextNameApplicantET = ediTextNameApplicantET;
        this.ediTextYear = ediTextYear;
        this.editTextDobET = editTextDobET;
        this.editTextFirstET = editTextFirstET;
        this.editTextMiddleET = editTextMiddleET;
        this.editTextPanDateET = editTextPanDateET;
        this.editTextPanNumberET = editTextPanNumberET;
        this.imgApplicantName = imgApplicantName;
        this.imgDob = imgDob;
        this.imgDobBirth = imgDobBirth;
        this.imgFirst = imgFirst;
        this.imgMiddle = imgMiddle;
        this.imgPanAcknowledge = imgPanAcknowledge;
        this.imgPanDate = imgPanDate;
        this.numberApplicantName = numberApplicantName;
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
     * Nothing in this class writes mStatus, so getMStatus returns null until a subclass
     * implementation assigns it.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @NonNull
    public static ActivityNsdlNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNsdlNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the two-argument overload passes a null root and attachToRoot
        // false, so the returned view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object in the deprecated overloads, so any value is accepted and
     * passed to inflateInternal as is. The non-deprecated overloads always pass the default
     * component instead.
     */
    @Deprecated
    @NonNull
    public static ActivityNsdlNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityNsdlNonpanApplicantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_nonpan_applicant, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNsdlNonpanApplicantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; the cast relies on
        // inflateInternal returning the binding for this layout id.
        return (ActivityNsdlNonpanApplicantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_nonpan_applicant, root, attachToRoot, component);
    }

    /**
     * Expects the root view of an activity_nsdl_nonpan_applicant inflation, since the layout id
     * passed along is fixed; uses the default component.
     */
    public static ActivityNsdlNonpanApplicantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNsdlNonpanApplicantBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes ViewDataBinding.bind produced a binding for this layout id.
        return (ActivityNsdlNonpanApplicantBinding) ViewDataBinding.bind(component, view, R.layout.activity_nsdl_nonpan_applicant);
    }
}
