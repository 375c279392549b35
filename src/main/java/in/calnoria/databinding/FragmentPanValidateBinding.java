/*
 * Declares the base binding for the fragment_pan_validate layout. Each final field references one
 * view from the inflated tree, except loadingView, which is the binding of an included
 * loading-state layout. The bindable resource field holds a Status, and the subclass copies it
 * into loadingView. Every static inflate and bind factory passes R.layout.fragment_pan_validate to
 * ViewDataBinding, which builds or wraps the tree. Callers inflate or bind first, then call
 * setResource to drive the loading view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * Abstract because finding the views and handling dirty state belong to the subclass; this class
 * only holds references and offers factories.
 */
public abstract class FragmentPanValidateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintMiddleName;
    @NonNull
    public final TextInputEditText edPan;
    @NonNull
    public final ImageView imgMiddle;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final LinearLayout llConfirm;
    /**
     * Holds a whole binding rather than a view, so calls such as setResource or invalidateAll on
     * it affect the included layout's own state.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RobotoMediumTextView proceed;
    @NonNull
    public final LinearLayout relToolbar;
    @NonNull
    public final TextInputLayout textInputMiddle;
    @NonNull
    public final RobotoMediumTextView tvTitle;
    @NonNull
    public final View view;

    /**
     * Only stores the references it is given and does not search the tree itself. _localFieldCount
     * tells the base class how many observed fields the subclass tracks.
     */
    public FragmentPanValidateBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintMiddleName, TextInputEditText edPan, ImageView imgMiddle, ImageView ivCloseB, LinearLayout llConfirm, LoadingStateBinding loadingView, RobotoMediumTextView proceed, LinearLayout relToolbar, TextInputLayout textInputMiddle, RobotoMediumTextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintMiddleName = constraintMiddleName;
        this.edPan = edPan;
        this.imgMiddle = imgMiddle;
        this.ivCloseB = ivCloseB;
        this.llConfirm = llConfirm;
        this.loadingView = loadingView;
        this.proceed = proceed;
        this.relToolbar = relToolbar;
        this.textInputMiddle = textInputMiddle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * The subclass's executeBindings reads this field directly. Assigning it without going through
     * setResource sets no dirty bit, so no rebind follows.
     */
    @Bindable
    public Status resource;

    /**
     * Abstract so the implementation can store the value, mark its dirty bit and request a rebind
     * in one call.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return resource;
    }

    @NonNull
    public static FragmentPanValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPanValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pan_validate, null, false, (Object) component);
    }

    @NonNull
    public static FragmentPanValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPanValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pan_validate, root, attachToRoot, (Object) component);
    }

    /**
     * Wraps a view tree that is already inflated instead of creating one. The cast assumes the
     * view came from fragment_pan_validate.
     */
    public static FragmentPanValidateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPanValidateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPanValidateBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pan_validate);
    }
}
