/*
 * Describes the login_activity_view layout as a binding object that holds one final reference to
 * each view with an id, plus two variables (a login model and a Resource) that the layout's
 * expressions read. Static inflate and bind methods hand R.layout.login_activity_view to
 * ViewDataBinding, which builds the concrete subclass and fills the view fields through the
 * protected constructor. Setting the variables is left abstract, so each concrete subclass decides
 * how a new model or resource marks bindings for refresh. The getters only return whatever the
 * setters last stored.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.calnoria.R;

import spice.mudra.loginmodule.LoginViewModel2;
import spice.mudra.network.Resource;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class LoginActivityViewBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView aobLoginTV;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final LinearLayout contactusButton;
    @NonNull
    public final ImageButton facebook;
    @NonNull
    public final RobotoMediumTextView forgotLoginId;
    @NonNull
    public final RobotoMediumTextView forgotPass;
    @NonNull
    public final ImageView imgcst;
    @NonNull
    public final ImageView imglc;
    @NonNull
    public final ImageButton instagram;
    @NonNull
    public final LinearLayout joinLL;
    /**
     * Read by getLoginModel and written by the subclass's setLoginModel; null until a model is
     * set, and then expressions and click handlers that use it do nothing.
     */
    @Bindable
    public LoginViewModel2 mLoginModel;
    /**
     * Stored by setResource and returned by getResource; nothing in this class reads it otherwise.
     */
    @Bindable
    public Resource mResource;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageButton linkedIn;
    @NonNull
    public final LinearLayout llCustomerCare;
    @NonNull
    public final LinearLayout llEmail;
    @NonNull
    public final LinearLayout llFlights;
    @NonNull
    public final LinearLayout llIRCTC;
    @NonNull
    public final LinearLayout llflightouter;
    @NonNull
    public final LinearLayout llhelplang;
    @NonNull
    public final RobotoMediumTextView loginbutton;
    @NonNull
    public final LinearLayout newuserLoginLayout;
    @NonNull
    public final LinearLayout orRL;
    @NonNull
    public final LinearLayout orRL2;
    @NonNull
    public final LinearLayout partnerLayout;
    @NonNull
    public final TextInputEditText passtext;
    @NonNull
    public final AppCompatButton registerPlus;
    @NonNull
    public final CoordinatorLayout snackbarCoordinatorLayout;
    @NonNull
    public final ScrollView svTop;
    @NonNull
    public final RobotoMediumTextView termsAndCond;
    @NonNull
    public final LinearLayout termsLayout;
    @NonNull
    public final RelativeLayout topRelativeLayout;
    @NonNull
    public final ImageView tplogo;
    @NonNull
    public final RobotoMediumTextView tvFlightText;
    @NonNull
    public final RobotoMediumTextView tvIrctcView;
    @NonNull
    public final RobotoMediumTextView tvLoginApi;
    @NonNull
    public final RobotoBoldTextView tvLoginTo;
    @NonNull
    public final RobotoBoldTextView tvhLogAsDistEmp;
    @NonNull
    public final ImageButton twitter;
    @NonNull
    public final RobotoBoldTextView txtEmailId;
    @NonNull
    public final RobotoBoldTextView txtFlightNumber;
    @NonNull
    public final RobotoBoldTextView txtIrctcNumber;
    @NonNull
    public final RobotoBoldTextView txtMobNumber;
    @NonNull
    public final RobotoBoldTextView txtMobNumber2;
    @NonNull
    public final RobotoBoldTextView txtNeedHelp;
    @NonNull
    public final RobotoBoldTextView txtlanguage;
    @NonNull
    public final TextInputEditText usertext;

    /**
     * Receives views already located by the subclass and copies each one into its field;
     * _localFieldCount tells the base class how many observable slots to track for this layout.
     */
    public LoginActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoMediumTextView aobLoginTV, ImageView checkBox, LinearLayout contactusButton, ImageButton facebook, RobotoMediumTextView forgotLoginId, RobotoMediumTextView forgotPass, ImageView imgcst, ImageView imglc, ImageButton instagram, LinearLayout joinLL, LinearLayout linear, LinearLayout linearLayout, ImageButton linkedIn, LinearLayout llCustomerCare, LinearLayout llEmail, LinearLayout llFlights, LinearLayout llIRCTC, LinearLayout llflightouter, LinearLayout llhelplang, RobotoMediumTextView loginbutton, LinearLayout newuserLoginLayout, LinearLayout orRL, LinearLayout orRL2, LinearLayout partnerLayout, TextInputEditText passtext, AppCompatButton registerPlus, CoordinatorLayout snackbarCoordinatorLayout, ScrollView svTop, RobotoMediumTextView termsAndCond, LinearLayout termsLayout, RelativeLayout topRelativeLayout, ImageView tplogo, RobotoMediumTextView tvFlightText, RobotoMediumTextView tvIrctcView, RobotoMediumTextView tvLoginApi, RobotoBoldTextView tvLoginTo, RobotoBoldTextView tvhLogAsDistEmp, ImageButton twitter, RobotoBoldTextView txtEmailId, RobotoBoldTextView txtFlightNumber, RobotoBoldTextView txtIrctcNumber, RobotoBoldTextView txtMobNumber, RobotoBoldTextView txtMobNumber2, RobotoBoldTextView txtNeedHelp, RobotoBoldTextView txtlanguage, TextInputEditText usertext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aobLoginTV = aobLoginTV;
        this.checkBox = checkBox;
        this.contactusButton = contactusButton;
        this.facebook = facebook;
        this.forgotLoginId = forgotLoginId;
        this.forgotPass = forgotPass;
        this.imgcst = imgcst;
        this.imglc = imglc;
        this.instagram = instagram;
        this.joinLL = joinLL;
        this.linear = linear;
        this.linearLayout = linearLayout;
        this.linkedIn = linkedIn;
        this.llCustomerCare = llCustomerCare;
        this.llEmail = llEmail;
        this.llFlights = llFlights;
        this.llIRCTC = llIRCTC;
        this.llflightouter = llflightouter;
        this.llhelplang = llhelplang;
        this.loginbutton = loginbutton;
        this.newuserLoginLayout = newuserLoginLayout;
        this.orRL = orRL;
        this.orRL2 = orRL2;
        this.partnerLayout = partnerLayout;
        this.passtext = passtext;
        this.registerPlus = registerPlus;
        this.snackbarCoordinatorLayout = snackbarCoordinatorLayout;
        this.svTop = svTop;
        this.termsAndCond = termsAndCond;
        this.termsLayout = termsLayout;
        this.topRelativeLayout = topRelativeLayout;
        this.tplogo = tplogo;
        this.tvFlightText = tvFlightText;
        this.tvIrctcView = tvIrctcView;
        this.tvLoginApi = tvLoginApi;
        this.tvLoginTo = tvLoginTo;
        this.tvhLogAsDistEmp = tvhLogAsDistEmp;
        this.twitter = twitter;
        this.txtEmailId = txtEmailId;
        this.txtFlightNumber = txtFlightNumber;
        this.txtIrctcNumber = txtIrctcNumber;
        this.txtMobNumber = txtMobNumber;
        this.txtMobNumber2 = txtMobNumber2;
        this.txtNeedHelp = txtNeedHelp;
        this.txtlanguage = txtlanguage;
        this.usertext = usertext;
    }

    /**
     * Binds a view that is already inflated from login_activity_view, using the process-wide
     * default binding component.
     */
    public static LoginActivityViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id; the cast fails if the view was
     * inflated from a different layout.
     */
    @Deprecated
    public static LoginActivityViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginActivityViewBinding) ViewDataBinding.bind(component, view, R.layout.login_activity_view);
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static LoginActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations must store the model in mLoginModel so getLoginModel and the bound
     * expressions see the same instance.
     */
    public abstract void setLoginModel(@Nullable LoginViewModel2 loginModel);

    /**
     * Returns the last model passed to setLoginModel, or null if none has been set.
     */
    @Nullable
    public LoginViewModel2 getLoginModel() {
        return mLoginModel;
    }

    /**
     * Inflates login_activity_view through ViewDataBinding.inflateInternal, which creates the
     * concrete binding and maps the inflated views into the fields.
     */
    @Deprecated
    @NonNull
    public static LoginActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_activity_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component; the returned root view is detached and
     * has no parent layout parameters.
     */
    @NonNull
    public static LoginActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static LoginActivityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_activity_view, null, false, component);
    }

    /**
     * Returns the last value passed to setResource, or null if none has been set.
     */
    @Nullable
    public Resource getResource() {
        return mResource;
    }

    /**
     * Implementations must keep the value in mResource so getResource returns it.
     */
    public abstract void setResource(@Nullable Resource resource);
}
