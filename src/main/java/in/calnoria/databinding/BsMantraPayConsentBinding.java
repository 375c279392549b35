/*
 * Exposes the ten views of the bs_mantra_pay_consent layout as public final fields, along with
 * static factories that inflate that layout or bind to an already inflated copy. Each factory
 * passes R.layout.bs_mantra_pay_consent to ViewDataBinding. The subclass created for that layout
 * id supplies the views to the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class BsMantraPayConsentBinding extends ViewDataBinding {
    /**
     * btnCancel and btnConfirm are RobotoMediumTextView text views rather than buttons, so they
     * respond to taps only through a click listener set on them.
     */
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
    public final RobotoRegularTextView tvDesc;
    @NonNull
    public final RobotoBoldTextView tvHeading;
    @NonNull
    public final RobotoRegularTextView tvNote;
    @NonNull
    public final RobotoMediumTextView tvhNote;
    @NonNull
    public final View vc;

    public BsMantraPayConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoMediumTextView btnCancel, RobotoMediumTextView btnConfirm,
        ImageView ivBank, RelativeLayout relViewBtm, RelativeLayout relative,
        RobotoRegularTextView tvDesc, RobotoBoldTextView tvHeading,
        RobotoRegularTextView tvNote, RobotoMediumTextView tvhNote, View vc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivBank = ivBank;
        this.relViewBtm = relViewBtm;
        this.relative = relative;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvNote = tvNote;
        this.tvhNote = tvhNote;
        this.vc = vc;
    }
    @NonNull
    public static BsMantraPayConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent; the caller must add the result's root view to a
     * container.
     */
    @NonNull
    public static BsMantraPayConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BsMantraPayConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BsMantraPayConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_mantra_pay_consent, null, false, component);
    }
    /**
     * Every inflate path ends here or in the two-argument form, both through
     * ViewDataBinding.inflateInternal with this layout id.
     */
    @NonNull
    @Deprecated
    public static BsMantraPayConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (BsMantraPayConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_mantra_pay_consent, root, attachToRoot, component);
    }
    /**
     * Wraps a view that already holds this layout; unlike inflate, it creates no new views.
     */
    public static BsMantraPayConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated along with the other overloads that take a component; the one-argument bind
     * passes DataBindingUtil.getDefaultComponent() here.
     */
    @Deprecated
    public static BsMantraPayConsentBinding bind(@NonNull View view, @Nullable Object component) {
        return (BsMantraPayConsentBinding) ViewDataBinding.bind(component, view, R.layout.bs_mantra_pay_consent);
    }
}
