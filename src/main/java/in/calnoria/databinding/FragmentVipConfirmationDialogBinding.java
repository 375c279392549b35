/*
 * Declares the typed view holder for the VIP confirmation dialog layout: a public final reference
 * for each exposed view, two nested bindings for the timeline blocks, and one bindable
 * PaymentDetails value. A concrete subclass locates the views, passes them all into the
 * constructor in the declared order, and implements setPaymentDetails; this class only stores
 * them. Callers get an instance through the static inflate overloads, which inflate the layout
 * resource, or through bind, which wraps a view that is already inflated. Each form without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spice.mudra.vip.model.PaymentDetails;

public abstract class FragmentVipConfirmationDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView bsPreferredPlan;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView btnCancel;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView btnConfirm;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintPaymentMode;

    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelinePrice;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgIcon;

    /**
     * Nested binding for an included plans timeline layout, not a plain view; its own views and
     * dirty state live on that binding object.
     */
    @NonNull
    public final in.calnoria.databinding.PlansTimelineLayoutBinding inclDistributorTimeline;

    /**
     * Second instance of the same included binding type, so the two timelines are told apart only
     * by which field holds them.
     */
    @NonNull
    public final in.calnoria.databinding.PlansTimelineLayoutBinding inclMyWalletTimeline;

    @NonNull
    public final android.widget.LinearLayout llBtm;

    @NonNull
    public final android.widget.LinearLayout llDistributorWallet;

    @NonNull
    public final android.widget.LinearLayout llMainDistributorWallet;

    @NonNull
    public final android.widget.LinearLayout llMainMyWallet;

    @NonNull
    public final android.widget.LinearLayout llMyWallet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbDistributorWallet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbMyWallet;

    @NonNull
    public final android.widget.RelativeLayout relDistributorTimeline;

    @NonNull
    public final android.widget.RelativeLayout relMyWalletTimeline;

    @NonNull
    public final android.view.View space1;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtDistributorWallet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox txtIwantAutoRenewal;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtMyWallet;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtOtpSendToDistributor;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtPaymentMode;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtPaymentType;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtPaymentTypeValue;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtPlanConfirmation;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtPlanName;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtPlanType;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtPrice;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtPriceValue;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtValidity;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtValidityValue;

    /**
     * Holds the last value passed to setPaymentDetails; the subclass writes it and flags a rebind,
     * and getPaymentDetails reads it back. Assigning this public field directly sets no dirty bit
     * and raises no notification, so the views keep their old text.
     */
    @androidx.databinding.Bindable
    public PaymentDetails mPaymentDetails;

    /**
     * Takes the subclass's located views in exactly the declared order. Many parameters share a
     * type such as RobotoBoldTextView or LinearLayout, so swapping two arguments still compiles
     * but puts views in the wrong fields. _localFieldCount tells the base class how many
     * observable local fields to track.
     */
    public FragmentVipConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView bsPreferredPlan
        , spice.mudra.utils.RobotoMediumTextView btnCancel
        , spice.mudra.utils.RobotoMediumTextView btnConfirm
        , androidx.constraintlayout.widget.ConstraintLayout constraintPaymentMode
        , android.view.View divider1
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelinePrice
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , androidx.appcompat.widget.AppCompatImageView imgIcon
        , in.calnoria.databinding.PlansTimelineLayoutBinding inclDistributorTimeline
        , in.calnoria.databinding.PlansTimelineLayoutBinding inclMyWalletTimeline
        , android.widget.LinearLayout llBtm
        , android.widget.LinearLayout llDistributorWallet
        , android.widget.LinearLayout llMainDistributorWallet
        , android.widget.LinearLayout llMainMyWallet
        , android.widget.LinearLayout llMyWallet
        , androidx.appcompat.widget.AppCompatRadioButton rbDistributorWallet
        , androidx.appcompat.widget.AppCompatRadioButton rbMyWallet
        , android.widget.RelativeLayout relDistributorTimeline
        , android.widget.RelativeLayout relMyWalletTimeline
        , android.view.View space1
        , spice.mudra.utils.RobotoBoldTextView txtDistributorWallet
        , androidx.appcompat.widget.AppCompatCheckBox txtIwantAutoRenewal
        , spice.mudra.utils.RobotoBoldTextView txtMyWallet
        , spice.mudra.utils.RobotoRegularTextView txtOtpSendToDistributor
        , spice.mudra.utils.RobotoBoldTextView txtPaymentMode
        , spice.mudra.utils.RobotoRegularTextView txtPaymentType
        , spice.mudra.utils.RobotoMediumTextView txtPaymentTypeValue
        , spice.mudra.utils.RobotoBoldTextView txtPlanConfirmation
        , spice.mudra.utils.RobotoBoldTextView txtPlanName
        , spice.mudra.utils.RobotoRegularTextView txtPlanType
        , spice.mudra.utils.RobotoRegularTextView txtPrice
        , spice.mudra.utils.RobotoMediumTextView txtPriceValue
        , spice.mudra.utils.RobotoRegularTextView txtValidity
        , spice.mudra.utils.RobotoMediumTextView txtValidityValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bsPreferredPlan = bsPreferredPlan;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.constraintPaymentMode = constraintPaymentMode;
        this.divider1 = divider1;
        this.guidelineLeft = guidelineLeft;
        this.guidelinePrice = guidelinePrice;
        this.guidelineRight = guidelineRight;
        this.imgIcon = imgIcon;
        this.inclDistributorTimeline = inclDistributorTimeline;
        this.inclMyWalletTimeline = inclMyWalletTimeline;
        this.llBtm = llBtm;
        this.llDistributorWallet = llDistributorWallet;
        this.llMainDistributorWallet = llMainDistributorWallet;
        this.llMainMyWallet = llMainMyWallet;
        this.llMyWallet = llMyWallet;
        this.rbDistributorWallet = rbDistributorWallet;
        this.rbMyWallet = rbMyWallet;
        this.relDistributorTimeline = relDistributorTimeline;
        this.relMyWalletTimeline = relMyWalletTimeline;
        this.space1 = space1;
        this.txtDistributorWallet = txtDistributorWallet;
        this.txtIwantAutoRenewal = txtIwantAutoRenewal;
        this.txtMyWallet = txtMyWallet;
        this.txtOtpSendToDistributor = txtOtpSendToDistributor;
        this.txtPaymentMode = txtPaymentMode;
        this.txtPaymentType = txtPaymentType;
        this.txtPaymentTypeValue = txtPaymentTypeValue;
        this.txtPlanConfirmation = txtPlanConfirmation;
        this.txtPlanName = txtPlanName;
        this.txtPlanType = txtPlanType;
        this.txtPrice = txtPrice;
        this.txtPriceValue = txtPriceValue;
        this.txtValidity = txtValidity;
        this.txtValidityValue = txtValidityValue;
    }

    /**
     * The subclass stores the value in mPaymentDetails, sets a dirty bit and requests a rebind, so
     * the texts change only when bindings next execute.
     */
    public abstract void setPaymentDetails(@Nullable PaymentDetails paymentDetails);

    @Nullable
    public PaymentDetails getPaymentDetails() {
        // Returns null until a value has been set, or after null was set.
        return mPaymentDetails;
    }

    @NonNull
    public static FragmentVipConfirmationDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVipConfirmationDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the base result; inflateInternal builds the binding for the given layout id, so
        // the cast holds only while this layout resolves to this binding type.
        return (FragmentVipConfirmationDialogBinding)inflateInternal(inflater, in.calnoria.R.layout.fragment_vip_confirmation_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVipConfirmationDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVipConfirmationDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentVipConfirmationDialogBinding)inflateInternal(inflater, in.calnoria.R.layout.fragment_vip_confirmation_dialog, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentVipConfirmationDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVipConfirmationDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the base lookup produces the binding class registered for that
        // layout.
        return (FragmentVipConfirmationDialogBinding)bind(component, view, in.calnoria.R.layout.fragment_vip_confirmation_dialog);
    }
}
