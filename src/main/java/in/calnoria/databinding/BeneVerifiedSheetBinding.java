/*
 * Holds typed references to the views of the bene_verified_sheet layout and a bindable Payload
 * that feeds them. The static factories either inflate that layout or attach to a view that is
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.bene_verified_sheet and cast the result to this type. A
 * subclass implements setPayload and decides when the views are refreshed from mPayload; this
 * class only stores the views and exposes the payload.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelBeneVerification;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Base class for {@link BeneVerifiedSheetBindingImpl}.
 * @see BeneVerifiedSheetBindingImpl
 */
public abstract class BeneVerifiedSheetBinding extends ViewDataBinding {
    /**
     * Current data for the sheet, null until a payload is set; it is written by the subclass's
     * setPayload and read by getPayload and by the subclass when it fills the views.
     */
    @Bindable public ModelBeneVerification.Payload mPayload;

    /**
     * Stores each view reference exactly as passed; the subclass picks these out of its mapped
     * view array, so the argument order must match the parameter order here. _localFieldCount goes
     * to ViewDataBinding as the number of observed local fields.
     */
    public BeneVerifiedSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnApply, ImageView ivBank, ImageView ivPowerBy, ImageView ivTick,
            RelativeLayout relBankDetail, RelativeLayout relImage, RelativeLayout relView1, RelativeLayout relViewBtm,
            RelativeLayout relative, RelativeLayout rlPower, RobotoMediumTextView tvAdhikariIdV,
            RobotoMediumTextView tvAdhikariNamev, RobotoRegularTextView tvAgentId, RobotoRegularTextView tvAn,
            RobotoMediumTextView tvBankName, RobotoBoldTextView tvFilterHeading, RobotoMediumTextView tvSettleAmountv,
            RobotoMediumTextView tvSettleDatev, RobotoMediumTextView tvSettleModev, RobotoMediumTextView tvSettleTimev,
            RobotoRegularTextView tvai, RobotoRegularTextView tvrd, RobotoRegularTextView tvrt,
            RobotoRegularTextView tvsa, RobotoRegularTextView tvsettleMode, View vcLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.ivBank = ivBank;
        this.ivPowerBy = ivPowerBy;
        this.ivTick = ivTick;
        this.relBankDetail = relBankDetail;
        this.relImage = relImage;
        this.relView1 = relView1;
        this.relViewBtm = relViewBtm;
        this.relative = relative;
        this.rlPower = rlPower;
        this.tvAdhikariIdV = tvAdhikariIdV;
        this.tvAdhikariNamev = tvAdhikariNamev;
        this.tvAgentId = tvAgentId;
        this.tvAn = tvAn;
        this.tvBankName = tvBankName;
        this.tvFilterHeading = tvFilterHeading;
        this.tvSettleAmountv = tvSettleAmountv;
        this.tvSettleDatev = tvSettleDatev;
        this.tvSettleModev = tvSettleModev;
        this.tvSettleTimev = tvSettleTimev;
        this.tvai = tvai;
        this.tvrd = tvrd;
        this.tvrt = tvrt;
        this.tvsa = tvsa;
        this.tvsettleMode = tvsettleMode;
        this.vcLl = vcLl;
    }
    /**
     * Implementations assign mPayload and decide whether a rebind is scheduled; a null payload is
     * accepted.
     */
    public abstract void setPayload(@Nullable ModelBeneVerification.Payload payload);
    @Nullable
    public ModelBeneVerification.Payload getPayload() {
        return mPayload;
    }

    /**
     * The parent is used for layout parameters; with attachToRoot true the inflated sheet is also
     * added to it.
     */
    @NonNull
    public static BeneVerifiedSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * All other inflate overloads end here, so this is the only place that names the layout
     * resource for inflation.
     */
    @Deprecated
    @NonNull
    public static BeneVerifiedSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BeneVerifiedSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bene_verified_sheet, root, attachToRoot, component);
    }
    /**
     * Passes no parent and does not attach, so the caller must add getRoot() to a view hierarchy
     * itself.
     */
    @NonNull
    public static BeneVerifiedSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BeneVerifiedSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as calling the four-argument overload with a null parent and attachToRoot false.
        return inflate(inflater, null, false, component);
    }
    /**
     * For a view tree that is already inflated from bene_verified_sheet rather than inflating a
     * new one; uses the default binding component.
     */
    public static BeneVerifiedSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BeneVerifiedSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id on the given view and casts it to this type.
        return (BeneVerifiedSheetBinding) ViewDataBinding.bind(component, view, R.layout.bene_verified_sheet);
    }
    /**
     * Every view field below is final and assigned once in the constructor, so each reference
     * stays fixed for the life of the binding.
     */
    @NonNull
    public final ImageView ivBank;
    @NonNull
    public final ImageView ivPowerBy;
    @NonNull
    public final AppCompatButton btnApply;
    @NonNull
    public final ImageView ivTick;
    @NonNull
    public final RobotoMediumTextView tvAdhikariIdV;
    @NonNull
    public final RobotoBoldTextView tvFilterHeading;
    @NonNull
    public final RobotoMediumTextView tvBankName;
    @NonNull
    public final RobotoMediumTextView tvSettleAmountv;
    @NonNull
    public final RobotoMediumTextView tvSettleDatev;
    @NonNull
    public final RobotoMediumTextView tvAdhikariNamev;
    @NonNull
    public final RobotoMediumTextView tvSettleTimev;
    @NonNull
    public final RobotoMediumTextView tvSettleModev;
    @NonNull
    public final RobotoRegularTextView tvai;
    @NonNull
    public final RobotoRegularTextView tvrt;
    @NonNull
    public final RobotoRegularTextView tvsettleMode;
    @NonNull
    public final RobotoRegularTextView tvrd;
    @NonNull
    public final RobotoRegularTextView tvAgentId;
    @NonNull
    public final View vcLl;
    @NonNull
    public final RobotoRegularTextView tvsa;
    @NonNull
    public final RobotoRegularTextView tvAn;
    @NonNull
    public final RelativeLayout rlPower;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final RelativeLayout relImage;
    @NonNull
    public final RelativeLayout relBankDetail;
    @NonNull
    public final RelativeLayout relView1;
    @NonNull
    public final RelativeLayout relViewBtm;
}
