/*
 * Gives typed access to the views of the activity_credit_billpayment layout and to one bindable
 * variable, resource, of type spice.mudra.network.Status. A subclass builds the binding by passing
 * each view to the constructor, which stores them in final fields, and it implements setResource.
 * getResource reads the stored value back from mResource. Callers get an instance through the
 * static inflate methods, which create the view tree, or through bind, which wraps an existing
 * one. Overloads without a component fall back to DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityCreditBillpaymentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final ConstraintLayout constraintBottom1;

    @NonNull
    public final ConstraintLayout constraintTop;

    @NonNull
    public final RobotoRegularTextView dailyLimit;

    @NonNull
    public final RobotoMediumTextView dailyLimitValue;

    @NonNull
    public final EditText editTextAmount;

    @NonNull
    public final EditText editTextCardNumber;

    @NonNull
    public final EditText editTextConfirmCardNumber;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextMobile;

    @NonNull
    public final EditText editTextName;

    /**
     * This is a Lottie animation view rather than a plain image view, so it is driven through the
     * Lottie API.
     */
    @NonNull
    public final LottieAnimationView imgOfferOne;

    @NonNull
    public final LinearLayout linearBankName;

    @NonNull
    public final RobotoBoldTextView offerKnowMore;

    @NonNull
    public final RobotoRegularTextView offerTxtOne;

    @NonNull
    public final RelativeLayout serviceOfferOne;

    @NonNull
    public final View shadow1;

    @NonNull
    public final Spinner spinnerBankAccount;

    /**
     * TextInputLayout is the Material wrapper that hosts a floating label and error text around
     * its edit field. This layout has six of these wrappers and six EditText fields.
     */
    @NonNull
    public final TextInputLayout textInputAmount;

    @NonNull
    public final TextInputLayout textInputCardNumber;

    @NonNull
    public final TextInputLayout textInputConfirmCardNumber;

    @NonNull
    public final TextInputLayout textInputEmail;

    @NonNull
    public final TextInputLayout textInputMobile;

    @NonNull
    public final TextInputLayout textInputName;

    @NonNull
    public final RobotoMediumTextView textLimit;

    @NonNull
    public final RobotoRegularTextView textMonthly;

    @NonNull
    public final RobotoMediumTextView textMonthlyValue;

    /**
     * Nested binding of the included branding toolbar, whose views are reached through it rather
     * than as fields here.
     */
    @NonNull
    public final BrandingToolbarBinding toolbar;

    @NonNull
    public final RobotoMediumTextView transactionAmount;

    @NonNull
    public final RobotoRegularTextView transactionLimit;

    @NonNull
    public final RobotoMediumTextView transactionLimitText;

    @NonNull
    public final RobotoMediumTextView transactionLimitValue;

    @NonNull
    public final RobotoMediumTextView userDetails;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDividerSecond;

    @NonNull
    public final View viewShadow;

    @Bindable
    public spice.mudra.network.Status mResource;

    /**
     * Stores each view handed in by the subclass. The arguments after _localFieldCount are
     * positional and many share a type, such as the six EditText and six TextInputLayout
     * parameters, so a subclass that passes them out of order would compile and bind the wrong
     * views.
     */
    public ActivityCreditBillpaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, ConstraintLayout constraintBottom, ConstraintLayout constraintBottom1, ConstraintLayout constraintTop, RobotoRegularTextView dailyLimit, RobotoMediumTextView dailyLimitValue, EditText editTextAmount, EditText editTextCardNumber, EditText editTextConfirmCardNumber, EditText editTextEmail, EditText editTextMobile, EditText editTextName, LottieAnimationView imgOfferOne, LinearLayout linearBankName, RobotoBoldTextView offerKnowMore, RobotoRegularTextView offerTxtOne, RelativeLayout serviceOfferOne, View shadow1, Spinner spinnerBankAccount, TextInputLayout textInputAmount, TextInputLayout textInputCardNumber, TextInputLayout textInputConfirmCardNumber, TextInputLayout textInputEmail, TextInputLayout textInputMobile, TextInputLayout textInputName, RobotoMediumTextView textLimit, RobotoRegularTextView textMonthly, RobotoMediumTextView textMonthlyValue, BrandingToolbarBinding toolbar, RobotoMediumTextView transactionAmount, RobotoRegularTextView transactionLimit, RobotoMediumTextView transactionLimitText, RobotoMediumTextView transactionLimitValue, RobotoMediumTextView userDetails, View viewDivider, View viewDividerSecond, View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constraintBottom = constraintBottom;
        this.constraintBottom1 = constraintBottom1;
        this.constraintTop = constraintTop;
        this.dailyLimit = dailyLimit;
        this.dailyLimitValue = dailyLimitValue;
        this.editTextAmount = editTextAmount;
        this.editTextCardNumber = editTextCardNumber;
        this.editTextConfirmCardNumber = editTextConfirmCardNumber;
        this.editTextEmail = editTextEmail;
        this.editTextMobile = editTextMobile;
        this.editTextName = editTextName;
        this.imgOfferOne = imgOfferOne;
        this.linearBankName = linearBankName;
        this.offerKnowMore = offerKnowMore;
        this.offerTxtOne = offerTxtOne;
        this.serviceOfferOne = serviceOfferOne;
        this.shadow1 = shadow1;
        this.spinnerBankAccount = spinnerBankAccount;
        this.textInputAmount = textInputAmount;
        this.textInputCardNumber = textInputCardNumber;
        this.textInputConfirmCardNumber = textInputConfirmCardNumber;
        this.textInputEmail = textInputEmail;
        this.textInputMobile = textInputMobile;
        this.textInputName = textInputName;
        this.textLimit = textLimit;
        this.textMonthly = textMonthly;
        this.textMonthlyValue = textMonthlyValue;
        this.toolbar = toolbar;
        this.transactionAmount = transactionAmount;
        this.transactionLimit = transactionLimit;
        this.transactionLimitText = transactionLimitText;
        this.transactionLimitValue = transactionLimitValue;
        this.userDetails = userDetails;
        this.viewDivider = viewDivider;
        this.viewDividerSecond = viewDividerSecond;
        this.viewShadow = viewShadow;
    }

    @NonNull
    public static ActivityCreditBillpaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload, which does
        // the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreditBillpaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it; inflateInternal returns the binding created for this layout.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_credit_billpayment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreditBillpaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and delegates to the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreditBillpaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_credit_billpayment, null, false, component);
    }

    /**
     * Implemented by the concrete binding, which stores the value in mResource so that getResource
     * returns it; null is accepted.
     */
    public abstract void setResource(@Nullable spice.mudra.network.Status resource);

    /**
     * Returns the value last stored in mResource, or null if none has been set.
     */
    public @Nullable spice.mudra.network.Status getResource() {
        return mResource;
    }

    public static ActivityCreditBillpaymentBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreditBillpaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for the view, and the
        // cast narrows its ViewDataBinding result to this type.
        return (ActivityCreditBillpaymentBinding)bind(component, view, in.calnoria.R.layout.activity_credit_billpayment);
    }
}
