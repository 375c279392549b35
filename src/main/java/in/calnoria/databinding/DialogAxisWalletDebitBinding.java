/*
 * Exposes the seventeen id-bearing views of the wallet-debit dialog layout as public final fields,
 * which are set once in the constructor by a subclass. The views form a header with a close image,
 * a ConstraintLayout holding label/value text pairs for debit purpose, bank, account type and
 * amount, a note row, and cancel and confirm texts. The static inflate overloads inflate
 * dialog_axis_wallet_debit through inflateInternal. The bind overloads wrap an existing root.
 * Overloads without a component argument forward DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogAxisWalletDebitBinding extends ViewDataBinding {

    /**
     * Parameters are in field-name order, and each is copied into the field of the same name.
     * Subclasses must pass views in exactly this order, or fields will hold the wrong views.
     */
    public DialogAxisWalletDebitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RobotoRegularTextView bindingText
        , ConstraintLayout constraintInner
        , Guideline guideLine
        , ImageView imageCross
        , LinearLayout layoutNote
        , ImageView powerdAxis
        , RobotoRegularTextView textAccountType
        , RobotoMediumTextView textAccountTypeValue
        , RobotoRegularTextView textAmount
        , RobotoMediumTextView textAmountValue
        , RobotoRegularTextView textBank
        , RobotoMediumTextView textBankNameValue
        , RobotoMediumTextView textCancel
        , RobotoMediumTextView textConfirm
        , RobotoRegularTextView textDebitPurpose
        , RobotoMediumTextView textDebitPurposeValue
        , RobotoBoldTextView textGetStarted
    ) {
        // _localFieldCount tells the base class how many observable fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindingText = bindingText;
        this.constraintInner = constraintInner;
        this.guideLine = guideLine;
        this.imageCross = imageCross;
        this.layoutNote = layoutNote;
        this.powerdAxis = powerdAxis;
        this.textAccountType = textAccountType;
        this.textAccountTypeValue = textAccountTypeValue;
        this.textAmount = textAmount;
        this.textAmountValue = textAmountValue;
        this.textBank = textBank;
        this.textBankNameValue = textBankNameValue;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.textDebitPurpose = textDebitPurpose;
        this.textDebitPurposeValue = textDebitPurposeValue;
        this.textGetStarted = textGetStarted;
    }

    @NonNull
    public final RobotoRegularTextView bindingText;

    /**
     * The inner container that holds the label and value rows, separate from the dialog's root.
     */
    @NonNull
    public final ConstraintLayout constraintInner;

    /**
     * A ConstraintLayout helper that only positions siblings and draws nothing, for example the
     * split between the label and value columns.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final LinearLayout layoutNote;

    @NonNull
    public final ImageView powerdAxis;

    /**
     * Each label field such as textAccountType pairs with a ...Value field that shows the matching
     * data, so one row involves two fields.
     */
    @NonNull
    public final RobotoRegularTextView textAccountType;

    @NonNull
    public final RobotoMediumTextView textAccountTypeValue;

    @NonNull
    public final RobotoRegularTextView textAmount;

    @NonNull
    public final RobotoMediumTextView textAmountValue;

    @NonNull
    public final RobotoRegularTextView textBank;

    @NonNull
    public final RobotoMediumTextView textBankNameValue;

    /**
     * Like textConfirm, this is a text view rather than a button, so callers attach click handling
     * to it directly.
     */
    @NonNull
    public final RobotoMediumTextView textCancel;

    @NonNull
    public final RobotoMediumTextView textConfirm;

    @NonNull
    public final RobotoRegularTextView textDebitPurpose;

    @NonNull
    public final RobotoMediumTextView textDebitPurposeValue;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public static DialogAxisWalletDebitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAxisWalletDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is cast because inflateInternal returns the general ViewDataBinding type.
        return (DialogAxisWalletDebitBinding)inflateInternal(inflater, R.layout.dialog_axis_wallet_debit, null, false, bindingComponent);
    }

    @NonNull
    public static DialogAxisWalletDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAxisWalletDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogAxisWalletDebitBinding)inflateInternal(inflater, R.layout.dialog_axis_wallet_debit, root, attachToRoot, bindingComponent);
    }

    /**
     * Expects the root of a tree inflated from dialog_axis_wallet_debit, since the cast assumes a
     * binding for that layout.
     */
    public static DialogAxisWalletDebitBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAxisWalletDebitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogAxisWalletDebitBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_axis_wallet_debit);
    }

}
