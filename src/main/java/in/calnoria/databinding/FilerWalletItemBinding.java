/*
 * Declares the binding for filer_wallet_item, which exposes a single RobotoMediumTextView and has
 * no layout variables. The static inflate and bind helpers create or attach the binding for
 * R.layout.filer_wallet_item. The non-deprecated overloads supply DataBindingUtil's default
 * component and forward to the deprecated forms.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class FilerWalletItemBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView text;

    public FilerWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoMediumTextView text) {
        // No observable fields are passed on; the single view is assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static FilerWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilerWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the text view comes back detached with no parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilerWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.filer_wallet_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FilerWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root, but the binding is still what is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.filer_wallet_item, root, attachToRoot, component);
    }

    public static FilerWalletItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilerWalletItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.filer_wallet_item.
        return (FilerWalletItemBinding)bind(component, view, R.layout.filer_wallet_item);
    }
}
