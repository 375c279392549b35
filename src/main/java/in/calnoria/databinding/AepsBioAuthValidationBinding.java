/*
 * Holds typed references to the views of the aeps_bio_auth_validation layout and one bindable
 * variable, mStatus. The static inflate and bind overloads are the entry points. Those without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which call inflateInternal or bind with this layout's id and cast the result. A
 * concrete subclass pulls each view out of the inflated tree, passes it to the constructor in a
 * fixed order and implements setMStatus. This class only stores those references and returns
 * mStatus.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Every view field is final and assigned once in the constructor, so a binding instance stays tied
 * to the one view tree it was built for.
 */
public abstract class AepsBioAuthValidationBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView btnStartCapture;

    @NonNull
    public final AppCompatButton btnVerify;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText edAadhaarNumber;

    @NonNull
    public final AppCompatImageView imgAadhar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBankLogo;

    @NonNull
    public final ImageView imgScan;

    @NonNull
    public final ImageView imgViewDevice;

    @NonNull
    public final LinearLayout llCaptureView;

    @NonNull
    public final RelativeLayout llTerms;

    @NonNull
    public final ConstraintLayout relAdharView;

    @NonNull
    public final RelativeLayout relBioDevice;

    @NonNull
    public final LinearLayout relMainView;

    @NonNull
    public final RelativeLayout relNote;

    @NonNull
    public final RelativeLayout relStartCapture;

    @NonNull
    public final RelativeLayout relView;

    @NonNull
    public final LinearLayout reloadLayout;

    @NonNull
    public final NestedScrollView scrMainView;

    @NonNull
    public final Spinner spinnerAtm;

    @NonNull
    public final RobotoRegularTextView tvChange;

    @NonNull
    public final RobotoRegularTextView tvDeviceName;

    @NonNull
    public final RobotoRegularTextView tvNote;

    @NonNull
    public final RobotoRegularTextView tvTermsCond;

    @NonNull
    public final RobotoRegularTextView txtAadhikariName;

    @NonNull
    public final RobotoRegularTextView txtAdvisory;

    @NonNull
    public final RobotoRegularTextView txtEkycDesc;

    @NonNull
    public final RobotoBoldTextView txtEkycTitle;

    @NonNull
    public final View view;

    @Bindable
    public Status mStatus;

    /**
     * Passes the component, root view and observed local field count to ViewDataBinding, then
     * stores each view. Several neighbouring parameters share a type (runs of ImageView,
     * RelativeLayout and RobotoRegularTextView), so swapping two arguments in the subclass still
     * compiles but wires the wrong view to a field.
     */
    public AepsBioAuthValidationBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoMediumTextView btnStartCapture, AppCompatButton btnVerify,
        CheckBox checkBox, EditText edAadhaarNumber, AppCompatImageView imgAadhar, ImageView imgBack, ImageView imgBankLogo, ImageView imgScan,
        ImageView imgViewDevice, LinearLayout llCaptureView, RelativeLayout llTerms, ConstraintLayout relAdharView, RelativeLayout relBioDevice,
        LinearLayout relMainView, RelativeLayout relNote, RelativeLayout relStartCapture, RelativeLayout relView, LinearLayout reloadLayout, NestedScrollView scrMainView,
        Spinner spinnerAtm, RobotoRegularTextView tvChange, RobotoRegularTextView tvDeviceName, RobotoRegularTextView tvNote,
        RobotoRegularTextView tvTermsCond, RobotoRegularTextView txtAadhikariName, RobotoRegularTextView txtAdvisory, RobotoRegularTextView txtEkycDesc,
        RobotoBoldTextView txtEkycTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCapture = btnStartCapture;
        this.btnVerify = btnVerify;
        this.checkBox = checkBox;
        this.edAadhaarNumber = edAadhaarNumber;
        this.imgAadhar = imgAadhar;
        this.imgBack = imgBack;
        this.imgBankLogo = imgBankLogo;
        this.imgScan = imgScan;
        this.imgViewDevice = imgViewDevice;
        this.llCaptureView = llCaptureView;
        this.llTerms = llTerms;
        this.relAdharView = relAdharView;
        this.relBioDevice = relBioDevice;
        this.relMainView = relMainView;
        this.relNote = relNote;
        this.relStartCapture = relStartCapture;
        this.relView = relView;
        this.reloadLayout = reloadLayout;
        this.scrMainView = scrMainView;
        this.spinnerAtm = spinnerAtm;
        this.tvChange = tvChange;
        this.tvDeviceName = tvDeviceName;
        this.tvNote = tvNote;
        this.tvTermsCond = tvTermsCond;
        this.txtAadhikariName = txtAadhikariName;
        this.txtAdvisory = txtAdvisory;
        this.txtEkycDesc = txtEkycDesc;
        this.txtEkycTitle = txtEkycTitle;
        this.view = view;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows null.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns the last value set, or null if nothing has been set yet.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Forwards to the four-argument overload with the default component; with attachToRoot true
     * the inflated view is added to root.
     */
    @NonNull
    public static AepsBioAuthValidationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the new root view is not attached anywhere and the caller must
     * add it.
     */
    @NonNull
    public static AepsBioAuthValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attachToRoot to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static AepsBioAuthValidationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (AepsBioAuthValidationBinding)inflateInternal(inflater, in.calnoria.R.layout.aeps_bio_auth_validation, null, false, bindingComponent);
    }
    /**
     * Every inflate overload ends here; inflateInternal inflates this layout and returns its
     * binding, which is cast to this type.
     */
    @Deprecated
    @NonNull
    public static AepsBioAuthValidationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AepsBioAuthValidationBinding)inflateInternal(inflater, in.calnoria.R.layout.aeps_bio_auth_validation, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view tree of this layout that is already inflated, using the default component.
     */
    public static AepsBioAuthValidationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding's static bind with this layout's id and casts the result.
     */
    @Deprecated
    public static AepsBioAuthValidationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AepsBioAuthValidationBinding)bind(bindingComponent, view, in.calnoria.R.layout.aeps_bio_auth_validation);
    }
}
