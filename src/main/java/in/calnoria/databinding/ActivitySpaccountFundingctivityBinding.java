/*
 * Abstract holder for the views of the funding screen's layout and for one bindable Status value.
 * A subclass inflates or binds the layout, casts each view, and passes the views to the
 * constructor in a fixed order, where they are stored as final public fields. The static inflate
 * and bind factories resolve this layout's resource ID and cast the result to this type. The
 * overloads without a component argument fall back to DataBindingUtil's default component.
 * Changing Status goes through the abstract setMStatus, which the subclass implements to mark the
 * value dirty and request a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpaccountFundingctivityBinding extends ViewDataBinding {
    /**
     * The three ConstraintLayouts wrap the mobile, first-name and amount input rows.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintAmount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintApplicantFName;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintApplicantMobile;
    /**
     * edAmount, edApplicantFName and mobileNo are exposed here for callers to read or fill. This
     * class never reads their text.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edAmount;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edApplicantFName;
    @NonNull
    public final android.widget.ImageView imgAmount;
    @NonNull
    public final android.widget.ImageView imgApplicant;
    @NonNull
    public final android.widget.ImageView imgMobileNumber;
    @NonNull
    public final android.widget.ImageView imgOfferTwo;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mobileNo;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMoreTwo;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtTwo;
    @NonNull
    public final android.widget.RelativeLayout serviceOffer;
    /**
     * The TextInputLayouts wrap the edit texts above and are the views that show hints and errors
     * for them.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilAmount;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilApplicantFName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilMobileNumber;
    /**
     * The toolbar is an included layout's own binding rather than a plain view, so a subclass must
     * keep it invalidated and flushed along with this binding.
     */
    @NonNull
    public final in.calnoria.databinding.ToolbarAxisBankAccountBinding toolbar;
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtAddCash;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtCustomerDetails;
    @NonNull
    public final spice.mudra.utils.RobotoLightTextView txtMsgNote;
    /**
     * mStatus is written only through setMStatus in a subclass. Assigning the field directly would
     * skip the dirty flag and the property-change notice.
     */
    @Bindable
    public spice.mudra.network.Status mStatus;
    /**
     * The parameter order must match the casts in the subclass constructor, because a swapped pair
     * of same-typed views would still compile.
     */
    public ActivitySpaccountFundingctivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintAmount
        , androidx.constraintlayout.widget.ConstraintLayout constraintApplicantFName
        , androidx.constraintlayout.widget.ConstraintLayout constraintApplicantMobile
        , com.google.android.material.textfield.TextInputEditText edAmount
        , com.google.android.material.textfield.TextInputEditText edApplicantFName
        , android.widget.ImageView imgAmount
        , android.widget.ImageView imgApplicant
        , android.widget.ImageView imgMobileNumber
        , android.widget.ImageView imgOfferTwo
        , com.google.android.material.textfield.TextInputEditText mobileNo
        , spice.mudra.utils.RobotoBoldTextView offerKnowMoreTwo
        , spice.mudra.utils.RobotoRegularTextView offerTxtTwo
        , android.widget.RelativeLayout serviceOffer
        , com.google.android.material.textfield.TextInputLayout tilAmount
        , com.google.android.material.textfield.TextInputLayout tilApplicantFName
        , com.google.android.material.textfield.TextInputLayout tilMobileNumber
        , in.calnoria.databinding.ToolbarAxisBankAccountBinding toolbar
        , spice.mudra.utils.RobotoMediumTextView txtAddCash
        , spice.mudra.utils.RobotoBoldTextView txtCustomerDetails
        , spice.mudra.utils.RobotoLightTextView txtMsgNote
    ) {
        // _localFieldCount tells the superclass how many observed fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintAmount = constraintAmount;
        this.constraintApplicantFName = constraintApplicantFName;
        this.constraintApplicantMobile = constraintApplicantMobile;
        this.edAmount = edAmount;
        this.edApplicantFName = edApplicantFName;
        this.imgAmount = imgAmount;
        this.imgApplicant = imgApplicant;
        this.imgMobileNumber = imgMobileNumber;
        this.imgOfferTwo = imgOfferTwo;
        this.mobileNo = mobileNo;
        this.offerKnowMoreTwo = offerKnowMoreTwo;
        this.offerTxtTwo = offerTxtTwo;
        this.serviceOffer = serviceOffer;
        this.tilAmount = tilAmount;
        this.tilApplicantFName = tilApplicantFName;
        this.tilMobileNumber = tilMobileNumber;
        this.toolbar = toolbar;
        this.txtAddCash = txtAddCash;
        this.txtCustomerDetails = txtCustomerDetails;
        this.txtMsgNote = txtMsgNote;
    }
    /**
     * Implementations store the value, mark it dirty, notify observers and request a rebind.
     */
    public abstract void setMStatus(@Nullable spice.mudra.network.Status MStatus);
    @Nullable
    public spice.mudra.network.Status getMStatus() {
        // The getter returns null until a Status has been set.
        return mStatus;
    }
    @NonNull
    public static ActivitySpaccountFundingctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's meaning, so with true the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpaccountFundingctivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpaccountFundingctivityBinding bind(@NonNull View view) {
        // This overload binds a view that is already inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySpaccountFundingctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type
        // here.
        return (ActivitySpaccountFundingctivityBinding)inflateInternal(inflater, in.calnoria.R.layout.activity_spaccount_fundingctivity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySpaccountFundingctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the root view's layout params are not
        // resolved against any container.
        return (ActivitySpaccountFundingctivityBinding)inflateInternal(inflater, in.calnoria.R.layout.activity_spaccount_fundingctivity, null, false, component);
    }
    @Deprecated
    public static ActivitySpaccountFundingctivityBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout on the given view, and the result is cast to
        // this type.
        return (ActivitySpaccountFundingctivityBinding)bind(component, view, in.calnoria.R.layout.activity_spaccount_fundingctivity);
    }
}
