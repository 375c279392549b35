/*
 * Holds typed references to the views of the activity_personal_details_nsdl layout, two nested
 * bindings for included layouts, and one observable Status variable. Instances come from the
 * static inflate and bind factories, which resolve the layout through ViewDataBinding and return a
 * concrete subclass that fills these fields through the constructor. Callers read the final view
 * fields directly, pass a Status to setMStatus and read it back with getMStatus. The setter is
 * abstract so the subclass can store the value, mark it changed and schedule a rebind in one step.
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

public abstract class ActivityPersonalDetailsNsdlBinding extends ViewDataBinding {
    /**
     * Bindable variable that getMStatus returns. It stays null until a value is stored. Writing
     * the field directly skips the dirty marking and rebind that the subclass setter performs.
     */
    @Bindable
    public Status mStatus;
    @NonNull
    public final AppCompatButton btnSubmit;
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
    public final ConstraintLayout constraintMaritialStatus;
    @NonNull
    public final ConstraintLayout constraintMaritialTitle;
    @NonNull
    public final ConstraintLayout constraintMother;
    @NonNull
    public final ConstraintLayout constraintOccupation;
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
    public final ImageView imgApplicant;
    @NonNull
    public final ImageView imgEducaton;
    @NonNull
    public final ImageView imgMother;
    @NonNull
    public final ImageView imgOccupation;
    @NonNull
    public final ImageView imgPerson;
    @NonNull
    public final ImageView imgRings;
    @NonNull
    public final ImageView imgRingsPersion;
    /**
     * This is the binding of an included layout, not a plain view. Its own views are reached
     * through its fields, and the subclass registers it as a contained binding.
     */
    @NonNull
    public final LoadingNewStateBinding mainLoaderLayout;
    @NonNull
    public final ImageView maritalAddNominee;
    /**
     * maritialTitle and maritialTittle are separate views held in separate fields, so a change
     * meant for one does not touch the other.
     */
    @NonNull
    public final RobotoRegularTextView maritialTitle;
    @NonNull
    public final RobotoRegularTextView maritialTittle;
    @NonNull
    public final TextInputLayout numberApplicant;
    @NonNull
    public final TextInputLayout numberFatherFirst;
    @NonNull
    public final TextInputLayout numberFatherLast;
    @NonNull
    public final TextInputLayout numberMotherFirst;
    @NonNull
    public final TextInputLayout numberMotherLast;
    @NonNull
    public final RobotoRegularTextView occupationTittle;
    @NonNull
    public final RobotoRegularTextView physicalTittle;
    @NonNull
    public final RadioGroup radioAddNominee;
    @NonNull
    public final RadioButton rbNomineeNo;
    @NonNull
    public final RadioButton rbNomineeYes;
    @NonNull
    public final RelativeLayout relativeEducation;
    @NonNull
    public final RelativeLayout relativeMaritial;
    @NonNull
    public final RelativeLayout relativeOccupation;
    @NonNull
    public final RelativeLayout relativeTitleMaritial;
    @NonNull
    public final ScrollView scrollMain;
    @NonNull
    public final Spinner spnIncome;
    @NonNull
    public final Spinner spnMaritial;
    @NonNull
    public final Spinner spnOccupation;
    @NonNull
    public final Spinner spnTitle;
    @NonNull
    public final RobotoMediumTextView textAddNominee;
    @NonNull
    public final RobotoBoldTextView textGetStarted;
    /**
     * Binding of an included toolbar layout, held like mainLoaderLayout so its contents can be
     * reached from here.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;
    @NonNull
    public final View viewShadow;

    /**
     * Takes the views already located in the inflated tree and stores each in its final field.
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields, and the
     * subclass in this package passes 2. Argument order must match the parameter list exactly:
     * many parameters share a type, so a swap would still compile but wire the wrong view.
     */
    public ActivityPersonalDetailsNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSubmit, ConstraintLayout constraintApplicant, ConstraintLayout constraintBottom,
            ConstraintLayout constraintEducation, ConstraintLayout constraintFather,
            ConstraintLayout constraintMain, ConstraintLayout constraintMaritialStatus,
            ConstraintLayout constraintMaritialTitle, ConstraintLayout constraintMother,
            ConstraintLayout constraintOccupation, TextInputEditText ediTextFatherFirstNameET,
            TextInputEditText ediTextFatherLastNameET, TextInputEditText ediTextMotherFirstNameET,
            TextInputEditText ediTextMotherLastNameET, TextInputEditText ediTextnumberApplicantET,
            ImageView imgApplicant, ImageView imgEducaton, ImageView imgMother, ImageView imgOccupation,
            ImageView imgPerson, ImageView imgRings, ImageView imgRingsPersion,
            LoadingNewStateBinding mainLoaderLayout, ImageView maritalAddNominee,
            RobotoRegularTextView maritialTitle, RobotoRegularTextView maritialTittle,
            TextInputLayout numberApplicant, TextInputLayout numberFatherFirst, TextInputLayout numberFatherLast,
            TextInputLayout numberMotherFirst, TextInputLayout numberMotherLast,
            RobotoRegularTextView occupationTittle, RobotoRegularTextView physicalTittle,
            RadioGroup radioAddNominee, RadioButton rbNomineeNo, RadioButton rbNomineeYes,
            RelativeLayout relativeEducation, RelativeLayout relativeMaritial,
            RelativeLayout relativeOccupation, RelativeLayout relativeTitleMaritial,
            ScrollView scrollMain, Spinner spnIncome, Spinner spnMaritial, Spinner spnOccupation,
            Spinner spnTitle, RobotoMediumTextView textAddNominee, RobotoBoldTextView textGetStarted,
            ToolbarAxisBankAccountBinding toolbar, View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constraintApplicant = constraintApplicant;
        this.constraintBottom = constraintBottom;
        this.constraintEducation = constraintEducation;
        this.constraintFather = constraintFather;
        this.constraintMain = constraintMain;
        this.constraintMaritialStatus = constraintMaritialStatus;
        this.constraintMaritialTitle = constraintMaritialTitle;
        this.constraintMother = constraintMother;
        this.constraintOccupation = constraintOccupation;
        this.ediTextFatherFirstNameET = ediTextFatherFirstNameET;
        this.ediTextFatherLastNameET = ediTextFatherLastNameET;
        this.ediTextMotherFirstNameET = ediTextMotherFirstNameET;
        this.ediTextMotherLastNameET = ediTextMotherLastNameET;
        this.ediTextnumberApplicantET = ediTextnumberApplicantET;
        this.imgApplicant = imgApplicant;
        this.imgEducaton = imgEducaton;
        this.imgMother = imgMother;
        this.imgOccupation = imgOccupation;
        this.imgPerson = imgPerson;
        this.imgRings = imgRings;
        this.imgRingsPersion = imgRingsPersion;
        this.mainLoaderLayout = mainLoaderLayout;
        this.maritalAddNominee = maritalAddNominee;
        this.maritialTitle = maritialTitle;
        this.maritialTittle = maritialTittle;
        this.numberApplicant = numberApplicant;
        this.numberFatherFirst = numberFatherFirst;
        this.numberFatherLast = numberFatherLast;
        this.numberMotherFirst = numberMotherFirst;
        this.numberMotherLast = numberMotherLast;
        this.occupationTittle = occupationTittle;
        this.physicalTittle = physicalTittle;
        this.radioAddNominee = radioAddNominee;
        this.rbNomineeNo = rbNomineeNo;
        this.rbNomineeYes = rbNomineeYes;
        this.relativeEducation = relativeEducation;
        this.relativeMaritial = relativeMaritial;
        this.relativeOccupation = relativeOccupation;
        this.relativeTitleMaritial = relativeTitleMaritial;
        this.scrollMain = scrollMain;
        this.spnIncome = spnIncome;
        this.spnMaritial = spnMaritial;
        this.spnOccupation = spnOccupation;
        this.spnTitle = spnTitle;
        this.textAddNominee = textAddNominee;
        this.textGetStarted = textGetStarted;
        this.toolbar = toolbar;
        this.viewShadow = viewShadow;
    }

    /**
     * Abstract so the subclass can store the value, flag it dirty and request a rebind together.
     * Null is accepted.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Inflates the layout under root with the default binding component from DataBindingUtil.
     * attachToRoot decides whether the new tree is added to root or only uses root for layout
     * parameters.
     */
    @NonNull
    public static ActivityPersonalDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that already carries this layout, using the default component. No new views are
     * inflated.
     */
    public static ActivityPersonalDetailsNsdlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other factories funnel into this explicit-component variant. inflateInternal inflates
     * R.layout.activity_personal_details_nsdl and returns the binding typed to this class.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonalDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_details_nsdl, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_details_nsdl, null, false, component);
    }

    /**
     * The base bind returns a plain ViewDataBinding, so the cast relies on the view having been
     * inflated from this layout.
     */
    @Deprecated
    public static ActivityPersonalDetailsNsdlBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPersonalDetailsNsdlBinding)ViewDataBinding.bind(component, view, R.layout.activity_personal_details_nsdl);
    }
}
