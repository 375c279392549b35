/*
 * Declares the typed view fields for the activity_spicepayqr_add_cash layout and the bindable
 * Status it carries, plus static factories that inflate or bind that layout. Every inflate and
 * bind path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. The two overloads that are not deprecated only supply DataBindingUtil's default component.
 * The subclass passes each view, already cast, through the long constructor and implements
 * setResource so that storing a Status also schedules a rebind, while getResource just returns the
 * stored value.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivitySpicepayqrAddCashBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Comes from slot 33 of the subclass's binding array, the view with id amount_text. Like every
     * view field here, it is set once in the constructor and never reassigned.
     */
    @NonNull
    public final RelativeLayout amountText;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView amountdecl;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText custname;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edAmountNumber;
    @NonNull
    public final android.widget.ImageView imgAmountLay;
    @NonNull
    public final android.widget.ImageView imgMobileNumber;
    @NonNull
    public final android.widget.ImageView imgOfferOne;
    @NonNull
    public final android.widget.ImageView imgOfferThree;
    @NonNull
    public final android.widget.ImageView imgOfferTwo;
    @NonNull
    public final android.widget.ImageView imgcst;
    @NonNull
    public final android.widget.ImageView ivCloseB;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final LinearLayout llDepoistCash;
    /**
     * Holds the binding of the included loading_state layout rather than a plain view. The
     * subclass observes it as local field 0, forwards the lifecycle owner to it and pushes
     * mResource into it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final LinearLayout mainLL;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mobileNo;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMore;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMoreThree;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMoreTwo;
    @NonNull
    public final LinearLayout offerServices;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtOne;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtThree;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtTwo;
    /**
     * The four plus TextViews come from slots 36, 42, 38 and 40 (ids plus_100, plus_1000, plus_200
     * and plus_500), which is not the field order.
     */
    @NonNull
    public final TextView plus100;
    @NonNull
    public final TextView plus1000;
    @NonNull
    public final TextView plus200;
    @NonNull
    public final TextView plus500;
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView proceedtv;
    @NonNull
    public final RelativeLayout relAmount;
    @NonNull
    public final RelativeLayout relMobile;
    @NonNull
    public final RelativeLayout relUpper;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout serviceOfferOne;
    @NonNull
    public final RelativeLayout serviceOfferThree;
    @NonNull
    public final RelativeLayout serviceOfferTwo;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilMobileNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilcustname;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tlAmountHolder;
    @NonNull
    public final android.widget.ImageView tvAmount;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView videoWatch;
    /**
     * Stays null until setResource is called; the subclass writes it there, and its
     * executeBindings reads it.
     */
    @Bindable
    public spice.mudra.network.Status mResource;

    /**
     * Arguments are positional, and many share a type: seven LinearLayouts, eight RelativeLayouts,
     * eight ImageViews and three TextInputEditTexts. Swapping two of the same type in the
     * subclass's super call still compiles but wires the wrong view to a field. _localFieldCount
     * sizes the table of observed fields, and the subclass passes 1.
     */
    public ActivitySpicepayqrAddCashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout amountText
        , spice.mudra.utils.RobotoRegularTextView amountdecl
        , com.google.android.material.textfield.TextInputEditText custname
        , com.google.android.material.textfield.TextInputEditText edAmountNumber
        , android.widget.ImageView imgAmountLay
        , android.widget.ImageView imgMobileNumber
        , android.widget.ImageView imgOfferOne
        , android.widget.ImageView imgOfferThree
        , android.widget.ImageView imgOfferTwo
        , android.widget.ImageView imgcst
        , android.widget.ImageView ivCloseB
        , LinearLayout layout1
        , LinearLayout layout2
        , LinearLayout layout3
        , LinearLayout layout4
        , LinearLayout llDepoistCash
        , LoadingStateBinding loadingView
        , LinearLayout mainLL
        , com.google.android.material.textfield.TextInputEditText mobileNo
        , spice.mudra.utils.RobotoBoldTextView offerKnowMore
        , spice.mudra.utils.RobotoBoldTextView offerKnowMoreThree
        , spice.mudra.utils.RobotoBoldTextView offerKnowMoreTwo
        , LinearLayout offerServices
        , spice.mudra.utils.RobotoRegularTextView offerTxtOne
        , spice.mudra.utils.RobotoRegularTextView offerTxtThree
        , spice.mudra.utils.RobotoRegularTextView offerTxtTwo
        , TextView plus100
        , TextView plus1000
        , TextView plus200
        , TextView plus500
        , spice.mudra.utils.RobotoMediumTextView proceedtv
        , RelativeLayout relAmount
        , RelativeLayout relMobile
        , RelativeLayout relUpper
        , RelativeLayout rlName
        , RelativeLayout serviceOfferOne
        , RelativeLayout serviceOfferThree
        , RelativeLayout serviceOfferTwo
        , com.google.android.material.textfield.TextInputLayout tilMobileNumber
        , com.google.android.material.textfield.TextInputLayout tilcustname
        , com.google.android.material.textfield.TextInputLayout tlAmountHolder
        , android.widget.ImageView tvAmount
        , spice.mudra.utils.RobotoRegularTextView videoWatch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.amountdecl = amountdecl;
        this.custname = custname;
        this.edAmountNumber = edAmountNumber;
        this.imgAmountLay = imgAmountLay;
        this.imgMobileNumber = imgMobileNumber;
        this.imgOfferOne = imgOfferOne;
        this.imgOfferThree = imgOfferThree;
        this.imgOfferTwo = imgOfferTwo;
        this.imgcst = imgcst;
        this.ivCloseB = ivCloseB;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.llDepoistCash = llDepoistCash;
        this.loadingView = loadingView;
        this.mainLL = mainLL;
        this.mobileNo = mobileNo;
        this.offerKnowMore = offerKnowMore;
        this.offerKnowMoreThree = offerKnowMoreThree;
        this.offerKnowMoreTwo = offerKnowMoreTwo;
        this.offerServices = offerServices;
        this.offerTxtOne = offerTxtOne;
        this.offerTxtThree = offerTxtThree;
        this.offerTxtTwo = offerTxtTwo;
        this.plus100 = plus100;
        this.plus1000 = plus1000;
        this.plus200 = plus200;
        this.plus500 = plus500;
        this.proceedtv = proceedtv;
        this.relAmount = relAmount;
        this.relMobile = relMobile;
        this.relUpper = relUpper;
        this.rlName = rlName;
        this.serviceOfferOne = serviceOfferOne;
        this.serviceOfferThree = serviceOfferThree;
        this.serviceOfferTwo = serviceOfferTwo;
        this.tilMobileNumber = tilMobileNumber;
        this.tilcustname = tilcustname;
        this.tlAmountHolder = tlAmountHolder;
        this.tvAmount = tvAmount;
        this.videoWatch = videoWatch;
    }
    /**
     * The subclass implementation stores the value, sets dirty bit 0x2 and requests a rebind, so
     * writing mResource directly would skip the view update.
     */
    public abstract void setResource(@Nullable spice.mudra.network.Status Resource);
    @Nullable
    public spice.mudra.network.Status getResource() {
        return mResource;
    }

    /**
     * With a non-null root and attachToRoot true, the inflated tree is added to root. With
     * attachToRoot false, root only supplies layout parameters, as LayoutInflater defines.
     */
    @NonNull
    public static ActivitySpicepayqrAddCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpicepayqrAddCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpicepayqrAddCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, so no explicit cast is needed here; the
        // component may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_spicepayqr_add_cash, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySpicepayqrAddCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_spicepayqr_add_cash, null, false, component);
    }
    /**
     * The view must be the root of an already inflated activity_spicepayqr_add_cash layout; the
     * default component is used.
     */
    public static ActivitySpicepayqrAddCashBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySpicepayqrAddCashBinding bind(@NonNull View view, @Nullable Object component) {
        // The explicit cast is needed because ViewDataBinding.bind returns a plain
        // ViewDataBinding.
        return (ActivitySpicepayqrAddCashBinding)ViewDataBinding.bind(component, view, R.layout.activity_spicepayqr_add_cash);
    }
}
