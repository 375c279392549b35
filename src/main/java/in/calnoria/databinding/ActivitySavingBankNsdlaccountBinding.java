/*
 * Declares the typed handle for the account-opening form layout: public final references to each
 * view with an id, the included toolbar binding, and a bindable status. It also provides static
 * factories that either inflate the layout or attach to an existing view. Subclasses supply
 * setMStatus, which must record the change and request a rebind. Reading the status goes straight
 * to the shared mStatus field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySavingBankNsdlaccountBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBoxBitcoin;
    @NonNull
    public final CheckBox checkBoxPpe;
    @NonNull
    public final ImageView imgOfferTwo;
    @NonNull
    public final TextInputEditText mobileNo;
    @NonNull
    public final RobotoBoldTextView offerKnowMoreTwo;
    @NonNull
    public final RobotoRegularTextView offerTxtTwo;
    @NonNull
    public final RelativeLayout rlButtonProceed;
    @NonNull
    public final RelativeLayout serviceOfferTwo;
    @NonNull
    public final LinearLayout termsLayout;
    @NonNull
    public final LinearLayout termsLayoutBitCoin;
    @NonNull
    public final RobotoBoldTextView textApplicant;
    @NonNull
    public final TextInputLayout tilMobileNumber;
    /**
     * Child binding for the included toolbar layout rather than a plain view; its own views are
     * reached through it.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;
    @NonNull
    public final RobotoRegularTextView tvDeclarationBitcoin;
    @NonNull
    public final RobotoRegularTextView tvDeclarationPPE;
    @NonNull
    public final RobotoMediumTextView txtProceed;
    @NonNull
    public final RobotoRegularTextView walleButton;
    /**
     * Bindable so that observers can be notified under its property id when it changes. Assigning
     * it directly skips the dirty bit and the rebind that setMStatus performs, so the screen would
     * not update.
     */
    @Bindable
    public Status mStatus;

    /**
     * Only stores the references. Which view lands in which parameter is decided by the subclass,
     * which reads them from its bindings array; _localFieldCount tells the base class how many
     * observed fields to track.
     */
    public ActivitySavingBankNsdlaccountBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBoxBitcoin, CheckBox checkBoxPpe, ImageView imgOfferTwo, TextInputEditText mobileNo, RobotoBoldTextView offerKnowMoreTwo, RobotoRegularTextView offerTxtTwo, RelativeLayout rlButtonProceed, RelativeLayout serviceOfferTwo, LinearLayout termsLayout, LinearLayout termsLayoutBitCoin, RobotoBoldTextView textApplicant, TextInputLayout tilMobileNumber, ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvDeclarationBitcoin, RobotoRegularTextView tvDeclarationPPE, RobotoMediumTextView txtProceed, RobotoRegularTextView walleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxBitcoin = checkBoxBitcoin;
        this.checkBoxPpe = checkBoxPpe;
        this.imgOfferTwo = imgOfferTwo;
        this.mobileNo = mobileNo;
        this.offerKnowMoreTwo = offerKnowMoreTwo;
        this.offerTxtTwo = offerTxtTwo;
        this.rlButtonProceed = rlButtonProceed;
        this.serviceOfferTwo = serviceOfferTwo;
        this.termsLayout = termsLayout;
        this.termsLayoutBitCoin = termsLayoutBitCoin;
        this.textApplicant = textApplicant;
        this.tilMobileNumber = tilMobileNumber;
        this.toolbar = toolbar;
        this.tvDeclarationBitcoin = tvDeclarationBitcoin;
        this.tvDeclarationPPE = tvDeclarationPPE;
        this.txtProceed = txtProceed;
        this.walleButton = walleButton;
    }

    /**
     * Implementations must store the value, mark it dirty, and request a rebind, so the loading
     * view reflects it on the next pass.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    @Nullable
    public Status getMStatus() {
        // Returns whatever was last stored, which is null until a status is set.
        return mStatus;
    }

    @NonNull
    public static ActivitySavingBankNsdlaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySavingBankNsdlaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the form layout, optionally attaching it to root, and builds the matching
        // binding from the resulting view tree.
        return ViewDataBinding.<ActivitySavingBankNsdlaccountBinding>inflateInternal(inflater, R.layout.activity_saving_bank_nsdlaccount, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySavingBankNsdlaccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySavingBankNsdlaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<ActivitySavingBankNsdlaccountBinding>inflateInternal(inflater, R.layout.activity_saving_bank_nsdlaccount, null, false, component);
    }

    /**
     * Wraps a view that already holds the inflated form layout instead of inflating a new one.
     */
    public static ActivitySavingBankNsdlaccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySavingBankNsdlaccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this form layout; the layout id tells the
        // library which binding class to build.
        return (ActivitySavingBankNsdlaccountBinding) ViewDataBinding.bind(component, view, R.layout.activity_saving_bank_nsdlaccount);
    }
}
