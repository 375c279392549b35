/*
 * Declares the binding type for the bank_deposit_fragment layout. It holds one public final
 * reference per view, each filled once by the constructor, plus static factories that inflate or
 * bind that layout. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart calls into
 * ViewDataBinding with R.layout.bank_deposit_fragment. BankDepositFragmentBindingImpl is the
 * subclass that supplies the views, taking each from a slot of the array that mapBindings fills.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Holds only view references and factories; executeBindings and the other binding hooks are
 * supplied by the subclass, BankDepositFragmentBindingImpl.
 */
public abstract class BankDepositFragmentBinding extends ViewDataBinding {

    /**
     * BankDepositFragmentBindingImpl takes this from bindings[42], the highest slot in its
     * 43-entry array.
     */
    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final ImageView deviceIV;

    @NonNull
    public final LinearLayout deviceImageLL;

    @NonNull
    public final LinearLayout deviceLL;

    @NonNull
    public final LinearLayout dvfrontbg;

    @NonNull
    public final ImageView dvfrontcam;

    @NonNull
    public final RobotoRegularTextView dvuploadF;

    @NonNull
    public final TextInputEditText edBankDate;

    @NonNull
    public final TextInputEditText edBankName;

    @NonNull
    public final TextInputEditText edBankRRN;

    @NonNull
    public final TextInputEditText edRemarkn;

    @NonNull
    public final TextInputEditText edRemarks;

    /**
     * Typed as a plain EditText, unlike the TextInputEditText fields above, so
     * TextInputEditText-specific methods are not reachable through this reference.
     */
    @NonNull
    public final EditText edt2knotes;

    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final ImageView ivBankImage;

    @NonNull
    public final LinearLayout llChardes;

    @NonNull
    public final LinearLayout llPersonal;

    @NonNull
    public final LinearLayout llWalletLinear2;

    @NonNull
    public final LinearLayout llWalletType;

    @NonNull
    public final WebView noteWebView;

    @NonNull
    public final LinearLayout notesLinear;

    @NonNull
    public final RobotoRegularTextView physicalTittle;

    @NonNull
    public final ConstraintLayout rel2knotes;

    /**
     * The layout's root: BankDepositFragmentBindingImpl passes bindings[0] here and clears its tag
     * after mapping.
     */
    @NonNull
    public final RelativeLayout relMain;

    @NonNull
    public final Spinner spnBankDeposit;

    @NonNull
    public final Spinner spnBankMode;

    @NonNull
    public final TextInputLayout tilBankDate;

    @NonNull
    public final TextInputLayout tilBankName;

    @NonNull
    public final TextInputLayout tilBankRRN;

    @NonNull
    public final TextInputLayout tilRemarkn;

    @NonNull
    public final TextInputLayout tilRemarks;

    @NonNull
    public final RobotoMediumTextView tvAccountName;

    @NonNull
    public final RobotoMediumTextView tvAccountNo;

    @NonNull
    public final RobotoRegularTextView tvBankCharges;

    /**
     * Typed as a LinearLayout rather than a text view, so only layout methods apply to it.
     */
    @NonNull
    public final LinearLayout tvBankDetails;

    @NonNull
    public final RobotoRegularTextView tvBankMode;

    @NonNull
    public final RobotoMediumTextView tvBankName;

    @NonNull
    public final RobotoMediumTextView tvBranch;

    @NonNull
    public final RobotoMediumTextView tvIfsc;

    @NonNull
    public final RobotoMediumTextView tvNotesHeading;

    @NonNull
    public final RobotoRegularTextView tvWalletType;

    @NonNull
    public final RobotoMediumTextView uploadText;

    @NonNull
    public final LinearLayout walletLinear;

    /**
     * Parameters are ordered by field name, not by layout slot, so a subclass must pass each view
     * in the matching position. Swapping two arguments of the same type, such as two
     * TextInputEditText values, would compile and bind the wrong view.
     */
    public BankDepositFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnProceed, ImageView deviceIV, LinearLayout deviceImageLL,
        LinearLayout deviceLL, LinearLayout dvfrontbg, ImageView dvfrontcam,
        RobotoRegularTextView dvuploadF, TextInputEditText edBankDate, TextInputEditText edBankName,
        TextInputEditText edBankRRN, TextInputEditText edRemarkn, TextInputEditText edRemarks,
        EditText edt2knotes, ImageView ivBank, ImageView ivBankImage, LinearLayout llChardes,
        LinearLayout llPersonal, LinearLayout llWalletLinear2, LinearLayout llWalletType,
        WebView noteWebView, LinearLayout notesLinear, RobotoRegularTextView physicalTittle,
        ConstraintLayout rel2knotes, RelativeLayout relMain, Spinner spnBankDeposit,
        Spinner spnBankMode, TextInputLayout tilBankDate, TextInputLayout tilBankName,
        TextInputLayout tilBankRRN, TextInputLayout tilRemarkn, TextInputLayout tilRemarks,
        RobotoMediumTextView tvAccountName, RobotoMediumTextView tvAccountNo,
        RobotoRegularTextView tvBankCharges, LinearLayout tvBankDetails,
        RobotoRegularTextView tvBankMode, RobotoMediumTextView tvBankName,
        RobotoMediumTextView tvBranch, RobotoMediumTextView tvIfsc,
        RobotoMediumTextView tvNotesHeading, RobotoRegularTextView tvWalletType,
        RobotoMediumTextView uploadText, LinearLayout walletLinear) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track;
        // BankDepositFragmentBindingImpl passes 0 because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.deviceIV = deviceIV;
        this.deviceImageLL = deviceImageLL;
        this.deviceLL = deviceLL;
        this.dvfrontbg = dvfrontbg;
        this.dvfrontcam = dvfrontcam;
        this.dvuploadF = dvuploadF;
        this.edBankDate = edBankDate;
        this.edBankName = edBankName;
        this.edBankRRN = edBankRRN;
        this.edRemarkn = edRemarkn;
        this.edRemarks = edRemarks;
        this.edt2knotes = edt2knotes;
        this.ivBank = ivBank;
        this.ivBankImage = ivBankImage;
        this.llChardes = llChardes;
        this.llPersonal = llPersonal;
        this.llWalletLinear2 = llWalletLinear2;
        this.llWalletType = llWalletType;
        this.noteWebView = noteWebView;
        this.notesLinear = notesLinear;
        this.physicalTittle = physicalTittle;
        this.rel2knotes = rel2knotes;
        this.relMain = relMain;
        this.spnBankDeposit = spnBankDeposit;
        this.spnBankMode = spnBankMode;
        this.tilBankDate = tilBankDate;
        this.tilBankName = tilBankName;
        this.tilBankRRN = tilBankRRN;
        this.tilRemarkn = tilRemarkn;
        this.tilRemarks = tilRemarks;
        this.tvAccountName = tvAccountName;
        this.tvAccountNo = tvAccountNo;
        this.tvBankCharges = tvBankCharges;
        this.tvBankDetails = tvBankDetails;
        this.tvBankMode = tvBankMode;
        this.tvBankName = tvBankName;
        this.tvBranch = tvBranch;
        this.tvIfsc = tvIfsc;
        this.tvNotesHeading = tvNotesHeading;
        this.tvWalletType = tvWalletType;
        this.uploadText = uploadText;
        this.walletLinear = walletLinear;
    }

    @NonNull
    public static BankDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the process-wide default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BankDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the root is returned detached and no parent
        // layout params are applied to it.
        return ViewDataBinding.<BankDepositFragmentBinding>inflateInternal(inflater, R.layout.bank_deposit_fragment, null, false, component);
    }

    @NonNull
    public static BankDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the same delegation as the single-argument form; when attachToRoot is true the
        // inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BankDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BankDepositFragmentBinding>inflateInternal(inflater, R.layout.bank_deposit_fragment, root, attachToRoot, component);
    }

    /**
     * Binds a view tree already inflated from this layout, for example by a plain LayoutInflater
     * call, using the default component.
     */
    public static BankDepositFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BankDepositFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of bank_deposit_fragment, since the layout id passed here
        // selects which binding class is built for it.
        return (BankDepositFragmentBinding)bind(component, view, R.layout.bank_deposit_fragment);
    }
}
