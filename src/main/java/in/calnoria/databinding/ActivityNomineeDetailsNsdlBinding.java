/*
 * Holds typed references to every view with an id in the activity_nominee_details_nsdl layout,
 * plus a nested toolbar binding and a bindable Status value, so an activity can reach the nominee
 * and guardian form widgets without looking them up by id. The static bind and inflate methods
 * pass the work to ViewDataBinding, which builds the concrete binding for that layout id and
 * returns it cast to this type. The subclass supplies setMStatus and the rebinding logic. This
 * class only stores the view fields, each final and set once in the constructor, and exposes the
 * current status through getMStatus.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Callers normally obtain instances through the static bind and inflate methods below rather than
 * the constructor, which expects every view to be located already.
 */
public abstract class ActivityNomineeDetailsNsdlBinding extends ViewDataBinding {

    /**
     * Wraps a hierarchy already inflated from activity_nominee_details_nsdl. Passing
     * DataBindingUtil's default component makes this the same as the two-argument overload called
     * with that component.
     */
    public static ActivityNomineeDetailsNsdlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new hierarchy. The root supplies layout params and, when attachToRoot is true,
     * also becomes the parent of the inflated view.
     */
    @NonNull
    public static ActivityNomineeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each view field below is assigned exactly once in the constructor from the views the
     * subclass located. A reference therefore stays the same for the life of this binding, and the
     * annotation tells callers they need not null-check it.
     */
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
    public final ConstraintLayout constraintGender;

    @NonNull
    public final ConstraintLayout constraintGuardianDOB;

    @NonNull
    public final ConstraintLayout constraintGuardianName;

    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final ConstraintLayout constraintNomineeName;

    @NonNull
    public final ConstraintLayout constraintRelation;

    @NonNull
    public final TextInputLayout dobGuardianInput;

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
    public final TextInputEditText editTextGuardianDobET;

    @NonNull
    public final ImageView imgDob;

    @NonNull
    public final ImageView imgDobBirth;

    @NonNull
    public final ImageView imgGuardianDobBirth;

    @NonNull
    public final ImageView imgGuardiuanDob;

    @NonNull
    public final ImageView imgPerson;

    @NonNull
    public final ImageView imgPersonGaudian;

    @NonNull
    public final ImageView imgRelation;

    @NonNull
    public final ImageView imgRelationGaurdian;

    @NonNull
    public final ImageView imgRings;

    @NonNull
    public final ImageView imgSameAddress;

    @NonNull
    public final ImageView imgSameAddressGaurdian;

    @NonNull
    public final TextInputLayout inputGuardianFirst;

    @NonNull
    public final TextInputLayout inputGuardianLastLast;

    @NonNull
    public final RobotoRegularTextView maritialTittle;

    @NonNull
    public final TextInputLayout numberFatherFirst;

    @NonNull
    public final TextInputLayout numberFatherLast;

    @NonNull
    public final RobotoRegularTextView occupationTittle;

    @NonNull
    public final RelativeLayout relativeGaurdian;

    @NonNull
    public final RelativeLayout relativeMaritial;

    @NonNull
    public final RelativeLayout relativeOccupation;

    @NonNull
    public final ScrollView scrollMain;

    @NonNull
    public final Spinner spnGender;

    @NonNull
    public final Spinner spnRelation;

    @NonNull
    public final Spinner spnRelationGaurdian;

    @NonNull
    public final RobotoBoldTextView textChangeAddress;

    @NonNull
    public final RobotoBoldTextView textChangeAddressGaurdian;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final RobotoRegularTextView textRelationGaurdian;

    @NonNull
    public final RobotoItalicTextView textSame;

    @NonNull
    public final RobotoMediumTextView textSameAddress;


    @NonNull
    public final RobotoBoldTextView textSameAddressChangeGaurdian;


    @NonNull
    public final RobotoBoldTextView textSameAddressChangeNominee;

    @NonNull
    public final RobotoMediumTextView textSameAddressGaurdian;

    @NonNull
    public final RobotoItalicTextView textSameGaurdian;

    /**
     * This is the binding of the included toolbar layout rather than a plain view. Its own
     * bindings run when this binding executes, and a change it reports marks this binding dirty.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final View viewShadow;

    @Bindable
    public Status mStatus;

    /**
     * Takes views already found by the subclass. _localFieldCount tells the base class how many
     * observable slots to track; the subclass passes 1, for the toolbar binding.
     */
    public ActivityNomineeDetailsNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, RobotoRegularTextView communicationAddress, RobotoRegularTextView communicationAddressGaurdian, ConstraintLayout constarintGaurdianAddress, ConstraintLayout constraintBottom, ConstraintLayout constraintDOB, ConstraintLayout constraintGaurdianRelation, ConstraintLayout constraintGender, ConstraintLayout constraintGuardianDOB, ConstraintLayout constraintGuardianName, ConstraintLayout constraintMain, ConstraintLayout constraintNomineeName, ConstraintLayout constraintRelation, TextInputLayout dobGuardianInput, TextInputLayout dobInput, TextInputEditText ediTextFatherFirstNameET, TextInputEditText ediTextFatherLastNameET, TextInputEditText ediTextGaurdianFirstName, TextInputEditText ediTextGaurdianLastName, TextInputEditText editTextDobET, TextInputEditText editTextGuardianDobET, ImageView imgDob, ImageView imgDobBirth, ImageView imgGuardianDobBirth, ImageView imgGuardiuanDob, ImageView imgPerson, ImageView imgPersonGaudian, ImageView imgRelation, ImageView imgRelationGaurdian, ImageView imgRings, ImageView imgSameAddress, ImageView imgSameAddressGaurdian, TextInputLayout inputGuardianFirst, TextInputLayout inputGuardianLastLast, RobotoRegularTextView maritialTittle, TextInputLayout numberFatherFirst, TextInputLayout numberFatherLast, RobotoRegularTextView occupationTittle, RelativeLayout relativeGaurdian, RelativeLayout relativeMaritial, RelativeLayout relativeOccupation, ScrollView scrollMain, Spinner spnGender, Spinner spnRelation, Spinner spnRelationGaurdian, RobotoBoldTextView textChangeAddress, RobotoBoldTextView textChangeAddressGaurdian, RobotoBoldTextView textGetStarted, RobotoRegularTextView textRelationGaurdian, RobotoItalicTextView textSame, RobotoMediumTextView textSameAddress, RobotoBoldTextView textSameAddressChangeGaurdian, RobotoBoldTextView textSameAddressChangeNominee, RobotoMediumTextView textSameAddressGaurdian, RobotoItalicTextView textSameGaurdian, ToolbarAxisBankAccountBinding toolbar, View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as is. The subclass's casts must follow this parameter order
        // exactly, or views land in the wrong fields.
        this.btnSubmit = btnSubmit;
        this.communicationAddress = communicationAddress;
        this.communicationAddressGaurdian = communicationAddressGaurdian;
        this.constarintGaurdianAddress = constarintGaurdianAddress;
        this.constraintBottom = constraintBottom;
        this.constraintDOB = constraintDOB;
        this.constraintGaurdianRelation = constraintGaurdianRelation;
        this.constraintGender = constraintGender;
        this.constraintGuardianDOB = constraintGuardianDOB;
        this.constraintGuardianName = constraintGuardianName;
        this.constraintMain = constraintMain;
        this.constraintNomineeName = constraintNomineeName;
        this.constraintRelation = constraintRelation;
        this.dobGuardianInput = dobGuardianInput;
        this.dobInput = dobInput;
        this.ediTextFatherFirstNameET = ediTextFatherFirstNameET;
        this.ediTextFatherLastNameET = ediTextFatherLastNameET;
        this.ediTextGaurdianFirstName = ediTextGaurdianFirstName;
        this.ediTextGaurdianLastName = ediTextGaurdianLastName;
        this.editTextDobET = editTextDobET;
        this.editTextGuardianDobET = editTextGuardianDobET;
        this.imgDob = imgDob;
        this.imgDobBirth = imgDobBirth;
        this.imgGuardianDobBirth = imgGuardianDobBirth;
        this.imgGuardiuanDob = imgGuardiuanDob;
        this.imgPerson = imgPerson;
        this.imgPersonGaudian = imgPersonGaudian;
        this.imgRelation = imgRelation;
        this.imgRelationGaurdian = imgRelationGaurdian;
        this.imgRings = imgRings;
        this.imgSameAddress = imgSameAddress;
        this.imgSameAddressGaurdian = imgSameAddressGaurdian;
        this.inputGuardianFirst = inputGuardianFirst;
        this.inputGuardianLastLast = inputGuardianLastLast;
        this.maritialTittle = maritialTittle;
        this.numberFatherFirst = numberFatherFirst;
        this.numberFatherLast = numberFatherLast;
        this.occupationTittle = occupationTittle;
        this.relativeGaurdian = relativeGaurdian;
        this.relativeMaritial = relativeMaritial;
        this.relativeOccupation = relativeOccupation;
        this.scrollMain = scrollMain;
        this.spnGender = spnGender;
        this.spnRelation = spnRelation;
        this.spnRelationGaurdian = spnRelationGaurdian;
        this.textChangeAddress = textChangeAddress;
        this.textChangeAddressGaurdian = textChangeAddressGaurdian;
        this.textGetStarted = textGetStarted;
        this.textRelationGaurdian = textRelationGaurdian;
        this.textSame = textSame;
        this.textSameAddress = textSameAddress;
        this.textSameAddressChangeGaurdian = textSameAddressChangeGaurdian;
        this.textSameAddressChangeNominee = textSameAddressChangeNominee;
        this.textSameAddressGaurdian = textSameAddressGaurdian;
        this.textSameGaurdian = textSameGaurdian;
        this.toolbar = toolbar;
        this.viewShadow = viewShadow;
    }

    /**
     * Deprecated form that lets a caller supply its own component. The layout id selects which
     * binding class is built for the view, and the cast assumes that class is this type.
     */
    @Deprecated
    public static ActivityNomineeDetailsNsdlBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNomineeDetailsNsdlBinding) ViewDataBinding.bind(component, view, R.layout.activity_nominee_details_nsdl);
    }

    @Deprecated
    @NonNull
    public static ActivityNomineeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds the result in one step, using the explicit component
        // instead of the default one.
        return (ActivityNomineeDetailsNsdlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nominee_details_nsdl, root, attachToRoot, component);
    }

    /**
     * Convenience form with no parent. The layout is inflated detached, so the caller must place
     * getRoot() into a window or view itself, for example through setContentView.
     */
    @NonNull
    public static ActivityNomineeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNomineeDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attach set to false is why the returned root has no parent and no
        // layout params from a container.
        return (ActivityNomineeDetailsNsdlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nominee_details_nsdl, null, false, component);
    }

    /**
     * The subclass stores the value, marks status as dirty and schedules a rebind. Callers should
     * use this method rather than writing the public mStatus field directly, because a direct
     * write skips that update.
     */
    public abstract void setMStatus(@Nullable Status status);

    /**
     * Returns whatever was last set, possibly null. It reads nothing back from the views.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }
}
