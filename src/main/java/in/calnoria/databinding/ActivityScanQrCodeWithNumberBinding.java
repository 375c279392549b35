/*
 * Declares the typed handle for a QR-scanning screen that also offers manual number entry. It
 * exposes each view with an id as a public final field, the included toolbar as its own child
 * binding, and a bindable status. Static factories either inflate the scan layout or attach to an
 * existing view; subclasses implement setMStatus.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityScanQrCodeWithNumberBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout applicantPanNumber;
    @NonNull
    public final ConstraintLayout constraintPanAvailability;
    @NonNull
    public final ConstraintLayout constraintUrnNo;
    @NonNull
    public final TextInputEditText ediTextPanNumber;
    @NonNull
    public final ImageView imgPanCard;
    /**
     * Child binding for the included toolbar layout; its inner views are reached through it.
     */
    @NonNull
    public final ToolbarBlackBgBinding toolbarMain;
    @NonNull
    public final RobotoMediumTextView txtAddCash;
    @NonNull
    public final RobotoMediumTextView txtOr;
    /**
     * Typed as a plain View, so only the base View methods are available without a cast.
     */
    @NonNull
    public final View viewUrn;
    /**
     * Barcode scanning view from the journeyapps library, exposed so the screen can control
     * scanning through it.
     */
    @NonNull
    public final CompoundBarcodeView zxingBarcodeScanner;
    /**
     * Bindable status; set it through setMStatus so the change is marked and a rebind follows.
     */
    @Bindable
    public Status mStatus;

    /**
     * Only stores the view references; the subclass decides which mapped view fills each
     * parameter.
     */
    public ActivityScanQrCodeWithNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout applicantPanNumber, ConstraintLayout constraintPanAvailability, ConstraintLayout constraintUrnNo, TextInputEditText ediTextPanNumber, ImageView imgPanCard, ToolbarBlackBgBinding toolbarMain, RobotoMediumTextView txtAddCash, RobotoMediumTextView txtOr, View viewUrn, CompoundBarcodeView zxingBarcodeScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicantPanNumber = applicantPanNumber;
        this.constraintPanAvailability = constraintPanAvailability;
        this.constraintUrnNo = constraintUrnNo;
        this.ediTextPanNumber = ediTextPanNumber;
        this.imgPanCard = imgPanCard;
        this.toolbarMain = toolbarMain;
        this.txtAddCash = txtAddCash;
        this.txtOr = txtOr;
        this.viewUrn = viewUrn;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    /**
     * Implementations store the value, flag it as changed and request a rebind.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    @Nullable
    public Status getMStatus() {
        // Returns the last stored status, null if none has been set.
        return mStatus;
    }

    @NonNull
    public static ActivityScanQrCodeWithNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and optionally attaches to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScanQrCodeWithNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the scan layout and builds the binding from the new view tree.
        return ViewDataBinding.<ActivityScanQrCodeWithNumberBinding>inflateInternal(inflater, R.layout.activity_scan_qr_code_with_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScanQrCodeWithNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout parameters applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScanQrCodeWithNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the caller must attach the returned root view.
        return ViewDataBinding.<ActivityScanQrCodeWithNumberBinding>inflateInternal(inflater, R.layout.activity_scan_qr_code_with_number, null, false, component);
    }

    public static ActivityScanQrCodeWithNumberBinding bind(@NonNull View view) {
        // Binds an already inflated scan layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanQrCodeWithNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for the view; the cast assumes the view
        // came from this layout.
        return (ActivityScanQrCodeWithNumberBinding) ViewDataBinding.bind(component, view, R.layout.activity_scan_qr_code_with_number);
    }
}
