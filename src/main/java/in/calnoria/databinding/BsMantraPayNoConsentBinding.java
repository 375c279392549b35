/*
 * Declares the typed handle for the no-consent bottom-sheet layout. It exposes seven of the
 * layout's views as public final fields, assigned once in the constructor. Static factories
 * inflate or bind that layout and cast the result to this type. Each non-deprecated overload fills
 * in DataBindingUtil's default component and delegates to the deprecated overload with the same
 * shape. That overload then hands R.layout.bs_mantra_pay_no_consent to ViewDataBinding. Callers
 * use the returned object's fields instead of looking views up by id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class BsMantraPayNoConsentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnCancel;
    @NonNull
    public final RobotoMediumTextView btnConfirm;
    @NonNull
    public final ImageView ivBank;
    @NonNull
    public final RelativeLayout relViewBtm;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final RobotoBoldTextView tvHeading;
    @NonNull
    public final View vc;

    /**
     * Views arrive in a fixed order chosen by the concrete subclass. The component, root and
     * localFieldCount go straight to ViewDataBinding, and each view is then stored in its field.
     */
    public BsMantraPayNoConsentBinding(Object bindingComponent, View root, int localFieldCount
        , RobotoMediumTextView btnCancel
        , RobotoMediumTextView btnConfirm
        , ImageView ivBank
        , RelativeLayout relViewBtm
        , RelativeLayout relative
        , RobotoBoldTextView tvHeading
        , View vc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivBank = ivBank;
        this.relViewBtm = relViewBtm;
        this.relative = relative;
        this.tvHeading = tvHeading;
        this.vc = vc;
    }

    @NonNull
    public static BsMantraPayNoConsentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A shortcut for inflating with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BsMantraPayNoConsentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new view is not added to any ViewGroup
        // and gets no parent layout parameters. The caller must attach binding.getRoot() itself.
        return (BsMantraPayNoConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bs_mantra_pay_no_consent, null, false, component);
    }
    @NonNull
    public static BsMantraPayNoConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the parent-aware overload below, but with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BsMantraPayNoConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the parent only supplies layout
        // parameters and the view is not added to it.
        return (BsMantraPayNoConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bs_mantra_pay_no_consent, root, attachToRoot, component);
    }
    public static BsMantraPayNoConsentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsMantraPayNoConsentBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout id, so the view passed in is expected to be the root of
        // bs_mantra_pay_no_consent for the cast to hold.
        return (BsMantraPayNoConsentBinding)bind(component, view, R.layout.bs_mantra_pay_no_consent);
    }
}
