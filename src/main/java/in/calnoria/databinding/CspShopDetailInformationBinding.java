/*
 * Binds the widgets of the csp_shop_detail_information layout to three bindable variables: a
 * shop-details view model, a pin-code details model and a network Status. Every static bind and
 * inflate method goes through ViewDataBinding with that layout id. When no binding component is
 * given, they use the default one from DataBindingUtil. The constructor stores each widget once as
 * a final field, so callers reach views without looking them up. Getters read the bindable fields
 * directly, while the setters are abstract and must be supplied by a concrete subclass.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.csplocationcapture.models.PincodeDetailsModel;
import spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the variable setters have no body here; instances come from bind or inflate,
 * which return whatever binding ViewDataBinding creates for the layout id.
 */
public abstract class CspShopDetailInformationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnGetMoreBusiness;
    @NonNull
    public final AppCompatButton btnMarkShopLocation;
    @NonNull
    public final AppCompatSpinner district;
    @NonNull
    public final TextInputEditText hideDistrict;
    @NonNull
    public final TextInputEditText hideState;
    @NonNull
    public final TextInputEditText hideTaluka;
    @NonNull
    public final ImageView imgArt;
    @NonNull
    public final ImageView imgLocationTick;
    @NonNull
    public final LinearLayout llLocationMarked;
    @NonNull
    public final LinearLayout llLocationStatus;
    @NonNull
    public final LinearLayout llStateDistrict;
    @NonNull
    public final TextInputEditText pinCode;
    @NonNull
    public final RelativeLayout rlDistrict;
    @NonNull
    public final RelativeLayout rlMapView;
    @NonNull
    public final RelativeLayout rlState;
    @NonNull
    public final RelativeLayout rlTaluka;
    @NonNull
    public final TextInputEditText shopAddress;
    @NonNull
    public final TextInputEditText shopCity;
    @NonNull
    public final TextInputEditText shopName;
    @NonNull
    public final AppCompatSpinner state;
    @NonNull
    public final AppCompatSpinner taluka;
    @NonNull
    public final TextInputLayout tilDistrict;
    @NonNull
    public final TextInputLayout tilHideDistrict;
    @NonNull
    public final TextInputLayout tilHideState;
    @NonNull
    public final TextInputLayout tilHideTaluka;
    @NonNull
    public final TextInputLayout tilPincode;
    @NonNull
    public final TextInputLayout tilShopAddress;
    @NonNull
    public final TextInputLayout tilShopCity;
    @NonNull
    public final TextInputLayout tilShopName;
    @NonNull
    public final TextInputLayout tilState;
    @NonNull
    public final TextInputLayout tilTaluka;
    @NonNull
    public final RobotoRegularTextView txtLocationStatus;
    /**
     * Backing field for the cspShopDetailModel variable; it is null until set and, being public
     * and non-final, can also be assigned directly, bypassing the setter.
     */
    @Bindable
    public CSPUpdateShopDetailsViewModel mCspShopDetailModel;
    /**
     * Backing field for the pincodeModel variable; null until set.
     */
    @Bindable
    public PincodeDetailsModel mPincodeModel;
    /**
     * Backing field for the resource variable, holding a network Status; null until set.
     */
    @Bindable
    public Status mResource;

    /**
     * Each view argument is kept exactly as passed; nothing here checks for null despite the
     * NonNull annotations, so callers must pass views taken from the inflated layout.
     */
    public CspShopDetailInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatButton btnGetMoreBusiness, AppCompatButton btnMarkShopLocation,
                                              AppCompatSpinner district, TextInputEditText hideDistrict, TextInputEditText hideState,
                                              TextInputEditText hideTaluka, ImageView imgArt, ImageView imgLocationTick,
                                              LinearLayout llLocationMarked, LinearLayout llLocationStatus,
                                              LinearLayout llStateDistrict, TextInputEditText pinCode, RelativeLayout rlDistrict,
                                              RelativeLayout rlMapView, RelativeLayout rlState,
                                              RelativeLayout rlTaluka, TextInputEditText shopAddress,
                                              TextInputEditText shopCity, TextInputEditText shopName,
                                              AppCompatSpinner state, AppCompatSpinner taluka,
                                              TextInputLayout tilDistrict, TextInputLayout tilHideDistrict,
                                              TextInputLayout tilHideState, TextInputLayout tilHideTaluka,
                                              TextInputLayout tilPincode, TextInputLayout tilShopAddress,
                                              TextInputLayout tilShopCity, TextInputLayout tilShopName,
                                              TextInputLayout tilState, TextInputLayout tilTaluka,
                                              RobotoRegularTextView txtLocationStatus) {
        // Java requires this call first; the base records the binding component, the root view and
        // the count of observable local fields it tracks before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetMoreBusiness = btnGetMoreBusiness;
        this.btnMarkShopLocation = btnMarkShopLocation;
        this.district = district;
        this.hideDistrict = hideDistrict;
        this.hideState = hideState;
        this.hideTaluka = hideTaluka;
        this.imgArt = imgArt;
        this.imgLocationTick = imgLocationTick;
        this.llLocationMarked = llLocationMarked;
        this.llLocationStatus = llLocationStatus;
        this.llStateDistrict = llStateDistrict;
        this.pinCode = pinCode;
        this.rlDistrict = rlDistrict;
        this.rlMapView = rlMapView;
        this.rlState = rlState;
        this.rlTaluka = rlTaluka;
        this.shopAddress = shopAddress;
        this.shopCity = shopCity;
        this.shopName = shopName;
        this.state = state;
        this.taluka = taluka;
        this.tilDistrict = tilDistrict;
        this.tilHideDistrict = tilHideDistrict;
        this.tilHideState = tilHideState;
        this.tilHideTaluka = tilHideTaluka;
        this.tilPincode = tilPincode;
        this.tilShopAddress = tilShopAddress;
        this.tilShopCity = tilShopCity;
        this.tilShopName = tilShopName;
        this.tilState = tilState;
        this.tilTaluka = tilTaluka;
        this.txtLocationStatus = txtLocationStatus;
    }

    /**
     * Expects view to be the root of an already inflated csp_shop_detail_information layout;
     * unlike inflate, it creates no views and only wraps existing ones.
     */
    public static CspShopDetailInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CspShopDetailInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base method returns a generic binding, so the cast narrows it to this type; the
        // layout id decides which binding is built.
        return (CspShopDetailInformationBinding)ViewDataBinding.bind(component, view, R.layout.csp_shop_detail_information);
    }

    /**
     * Builds a new hierarchy with no parent, the same as the later overload called with a null
     * root and attachToRoot false.
     */
    @NonNull
    public static CspShopDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CspShopDetailInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the overloads that take the default component.
     */
    @Deprecated
    @NonNull
    public static CspShopDetailInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the new view gets no parent LayoutParams, so
        // its layout_ attributes take effect only once the caller adds it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.csp_shop_detail_information, null, false, component);
    }

    /**
     * root supplies the LayoutParams for the new view; when attachToRoot is true the view is also
     * added to root.
     */
    @Deprecated
    @NonNull
    public static CspShopDetailInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.csp_shop_detail_information, root, attachToRoot, component);
    }

    /**
     * Returns the stored model or null; reading it has no side effects on the views.
     */
    @Nullable
    public CSPUpdateShopDetailsViewModel getCspShopDetailModel() {
        return mCspShopDetailModel;
    }

    /**
     * No body here, so any view update for this variable lives in the concrete subclass; null is
     * accepted and clears the variable.
     */
    public abstract void setCspShopDetailModel(@Nullable CSPUpdateShopDetailsViewModel cspShopDetailModel);

    @Nullable
    public PincodeDetailsModel getPincodeModel() {
        return mPincodeModel;
    }

    /**
     * Implemented by the concrete subclass; null is accepted.
     */
    public abstract void setPincodeModel(@Nullable PincodeDetailsModel pincodeModel);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Implemented by the concrete subclass; null is accepted.
     */
    public abstract void setResource(@Nullable Status resource);
}
