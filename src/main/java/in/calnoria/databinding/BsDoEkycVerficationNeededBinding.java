/*
 * Exposes the nineteen views of the bs_do_ekyc_verfication_needed layout as public final fields.
 * Static factories inflate that layout or attach to an existing instance of it. The concrete
 * subclass resolves each view from the inflated hierarchy and passes it to the constructor, which
 * only stores it. Several fields are Material TextInputEditText fields and TextInputLayout
 * containers, so callers can read entered text and show hints or errors through them.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class BsDoEkycVerficationNeededBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final TextInputEditText custname;
    @NonNull
    public final TextInputEditText dob;
    @NonNull
    public final ImageView imgcadd;
    @NonNull
    public final ImageView imgcst;
    @NonNull
    public final ImageView imgdob;
    @NonNull
    public final ImageView ivBank;
    @NonNull
    public final LinearLayout llSenderDetails;
    @NonNull
    public final RelativeLayout relViewBtm;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final TextInputLayout tilcustname;
    @NonNull
    public final TextInputLayout tildob;
    @NonNull
    public final TextInputLayout tilgender;
    @NonNull
    public final RobotoRegularTextView tvDesc;
    @NonNull
    public final RobotoBoldTextView tvDetailsHeading;
    /**
     * Despite the tv prefix, this is an editable TextInputEditText like custname and dob, not a
     * plain text view.
     */
    @NonNull
    public final TextInputEditText tvGender;
    @NonNull
    public final RobotoBoldTextView tvHeading;
    @NonNull
    public final View vc;

    /**
     * Assigns fields only. The parameters do not follow layout order: btnCancel comes first here
     * but sits in slot 17 of the subclass's array, so each view must be passed in exactly this
     * position.
     */
    public BsDoEkycVerficationNeededBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, AppCompatButton btnConfirm, TextInputEditText custname, TextInputEditText dob,
        ImageView imgcadd, ImageView imgcst, ImageView imgdob, ImageView ivBank, LinearLayout llSenderDetails,
        RelativeLayout relViewBtm, RelativeLayout relative, TextInputLayout tilcustname, TextInputLayout tildob,
        TextInputLayout tilgender, RobotoRegularTextView tvDesc,
        RobotoBoldTextView tvDetailsHeading, TextInputEditText tvGender,
        RobotoBoldTextView tvHeading, View vc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.custname = custname;
        this.dob = dob;
        this.imgcadd = imgcadd;
        this.imgcst = imgcst;
        this.imgdob = imgdob;
        this.ivBank = ivBank;
        this.llSenderDetails = llSenderDetails;
        this.relViewBtm = relViewBtm;
        this.relative = relative;
        this.tilcustname = tilcustname;
        this.tildob = tildob;
        this.tilgender = tilgender;
        this.tvDesc = tvDesc;
        this.tvDetailsHeading = tvDetailsHeading;
        this.tvGender = tvGender;
        this.tvHeading = tvHeading;
        this.vc = vc;
    }
    /**
     * Uses the default binding component; with attachToRoot true, the inflated hierarchy is added
     * to root.
     */
    @NonNull
    public static BsDoEkycVerficationNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
     * container itself.
     */
    @NonNull
    public static BsDoEkycVerficationNeededBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated, as is every overload that takes an explicit component; the non-deprecated forms
     * pass DataBindingUtil.getDefaultComponent() into these.
     */
    @NonNull
    @Deprecated
    public static BsDoEkycVerficationNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BsDoEkycVerficationNeededBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_do_ekyc_verfication_needed, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BsDoEkycVerficationNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (BsDoEkycVerficationNeededBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_do_ekyc_verfication_needed, root, attachToRoot, component);
    }
    /**
     * Creates no views; the given view is expected to be the root of an inflated
     * bs_do_ekyc_verfication_needed hierarchy.
     */
    public static BsDoEkycVerficationNeededBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsDoEkycVerficationNeededBinding bind(@NonNull View view, @Nullable Object component) {
        return (BsDoEkycVerficationNeededBinding) ViewDataBinding.bind(component, view, R.layout.bs_do_ekyc_verfication_needed);
    }
}
