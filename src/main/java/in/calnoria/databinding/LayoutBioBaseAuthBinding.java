/*
 * Declares the typed handle for the bio-base-auth layout: four non-null view fields that a
 * subclass constructor fills, plus static factories. Each inflate overload that takes no component
 * forwards with the default component to a deprecated overload, which calls inflateInternal with
 * this layout's resource id. bind works the same way for a view that is already inflated and casts
 * the result. No variables are declared, so callers only read the view fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

@SuppressWarnings("unchecked")
abstract public class LayoutBioBaseAuthBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText edAadhaarNumber;

    @NonNull
    public final AppCompatImageView imgAdhar;

    @NonNull
    public final TextInputLayout tilAadhaarNumber;

    @NonNull
    public final AppCompatTextView txtUseVid;

    /**
     * _localFieldCount goes straight to the superclass; the implementation passes 0 because it
     * observes nothing.
     */
    public LayoutBioBaseAuthBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextInputEditText edAadhaarNumber, AppCompatImageView imgAdhar,
        TextInputLayout tilAadhaarNumber, AppCompatTextView txtUseVid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edAadhaarNumber = edAadhaarNumber;
        this.imgAdhar = imgAdhar;
        this.tilAadhaarNumber = tilAadhaarNumber;
        this.txtUseVid = txtUseVid;
    }

    @NonNull
    public static LayoutBioBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBioBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource id ties this factory to layout_bio_base_auth, so inflating through it
        // always yields a binding for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bio_base_auth, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBioBaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the returned view is detached and the caller must add it
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBioBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null root and false attach make this the detached form of the four-argument
        // overload.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bio_base_auth, null, false, component);
    }

    public static LayoutBioBaseAuthBinding bind(@NonNull View view) {
        // Used when the layout was inflated elsewhere and the existing view tree needs a binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBioBaseAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the lookup being made with this layout's resource id.
        return (LayoutBioBaseAuthBinding)ViewDataBinding.bind(component, view, R.layout.layout_bio_base_auth);
    }
}
