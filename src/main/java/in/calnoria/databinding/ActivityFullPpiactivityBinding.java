/*
 * Base binding for the activity_full_ppiactivity layout. It exposes every id-bearing view and the
 * two included child bindings as public final fields, plus a bindable Status variable. The static
 * inflate and bind methods name the layout resource and let ViewDataBinding build the generated
 * subclass. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which do the work. Subclasses supply setMStatus and all
 * rebind logic.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityFullPpiactivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgOfferTwo;
    @NonNull
    public final ImageView ivBrandLogo;
    @NonNull
    public final LinearLayout ivProductType;
    /**
     * This is a binding of the included loading layout, not a view; its root sits inside this
     * layout's tree.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final TextInputEditText mobileNo;
    @NonNull
    public final RobotoBoldTextView offerKnowMoreTwo;
    @NonNull
    public final RobotoRegularTextView offerTxtTwo;
    @NonNull
    public final RecyclerView reyclerViewProductType;
    @NonNull
    public final RelativeLayout serviceOffer;
    @NonNull
    public final RobotoRegularTextView textDescc;
    @NonNull
    public final RobotoBoldTextView textHeader;
    @NonNull
    public final TextInputLayout tilMobileNumber;
    /**
     * This is a binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;
    @NonNull
    public final RobotoBoldTextView txtApplicantReg;
    @NonNull
    public final RobotoMediumTextView txtProceed;
    /**
     * Public and bindable. setMStatus in the subclass writes it, and getMStatus reads it back.
     */
    @Bindable
    public Status mStatus;

    /**
     * The local field count goes to ViewDataBinding, which sizes its per-field change listeners by
     * it. Every view is received already found and is kept in a final field.
     */
    public ActivityFullPpiactivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgOfferTwo, ImageView ivBrandLogo, LinearLayout ivProductType,
        LoadingStateBinding loadingView, TextInputEditText mobileNo,
        RobotoBoldTextView offerKnowMoreTwo, RobotoRegularTextView offerTxtTwo,
        RecyclerView reyclerViewProductType, RelativeLayout serviceOffer,
        RobotoRegularTextView textDescc, RobotoBoldTextView textHeader, TextInputLayout tilMobileNumber,
        ToolbarAxisBankAccountBinding toolbar, RobotoBoldTextView txtApplicantReg,
        RobotoMediumTextView txtProceed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgOfferTwo = imgOfferTwo;
        this.ivBrandLogo = ivBrandLogo;
        this.ivProductType = ivProductType;
        this.loadingView = loadingView;
        this.mobileNo = mobileNo;
        this.offerKnowMoreTwo = offerKnowMoreTwo;
        this.offerTxtTwo = offerTxtTwo;
        this.reyclerViewProductType = reyclerViewProductType;
        this.serviceOffer = serviceOffer;
        this.textDescc = textDescc;
        this.textHeader = textHeader;
        this.tilMobileNumber = tilMobileNumber;
        this.toolbar = toolbar;
        this.txtApplicantReg = txtApplicantReg;
        this.txtProceed = txtProceed;
    }

    /**
     * Abstract, so the generated subclass decides what storing the value does.
     */
    public abstract void setMStatus(@Nullable Status mStatus);
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }
    @NonNull
    public static ActivityFullPpiactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFullPpiactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFullPpiactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_full_ppiactivity and builds the matching binding,
        // typed as this class.
        return ViewDataBinding.<ActivityFullPpiactivityBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_full_ppiactivity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityFullPpiactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated tree unattached.
        return ViewDataBinding.<ActivityFullPpiactivityBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_full_ppiactivity, null, false, component);
    }

    /**
     * For a view already inflated from activity_full_ppiactivity; it uses the default component.
     */
    public static ActivityFullPpiactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFullPpiactivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which generated binding to build for the view. The
        // result is cast to this type.
        return (ActivityFullPpiactivityBinding)bind(component, view, in.calnoria.R.layout.activity_full_ppiactivity);
    }
}
