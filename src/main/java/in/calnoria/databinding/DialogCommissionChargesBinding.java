/*
 * Holds the four views of the commission-charges dialog (back image, progress bar, title and
 * WebView) together with one bindable Status variable. The static inflate and bind overloads
 * create or wrap an instance for dialog_commission_charges, using DataBindingUtil's default
 * component unless one is supplied. A subclass must implement setResource. getResource reads the
 * same field directly, so it returns null until a value is set.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class DialogCommissionChargesBinding extends ViewDataBinding {
    @Bindable
    public Status resource;

    /**
     * Each view argument is copied into the field of the same name. _localFieldCount goes to the
     * base class to size its observable-field tracking.
     */
    public DialogCommissionChargesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , ProgressBar progressBar
        , RobotoBoldTextView titleText
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }


    /**
      * Set the resource variable.
    * @param _resource the new value.
    */
    public abstract void setResource(@Nullable Status _resource);


    /**
      * Get the resource value.
    * @return Status The value.
    */
    @Nullable
    public Status getResource() {
        // Returns the field as it stands, without triggering a rebind, and returns null before any
        // setResource call.
        return resource;
    }

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RobotoBoldTextView titleText;

    /**
     * Holds the page content; progressBar sits beside it in the same layout.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public static DialogCommissionChargesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommissionChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Casts the ViewDataBinding from inflateInternal to this layout's binding type.
        return (DialogCommissionChargesBinding)inflateInternal(inflater, R.layout.dialog_commission_charges, null, false, bindingComponent);
    }

    @NonNull
    public static DialogCommissionChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommissionChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogCommissionChargesBinding)inflateInternal(inflater, R.layout.dialog_commission_charges, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of a tree inflated from dialog_commission_charges, because the
     * result is cast to this binding type.
     */
    public static DialogCommissionChargesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommissionChargesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogCommissionChargesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_commission_charges);
    }

}
