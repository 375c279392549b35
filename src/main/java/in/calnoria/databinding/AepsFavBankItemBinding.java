/*
 * Abstract binding for one favourite-bank list row: two image views, the bank-name text and the
 * row container, all set once in the constructor. The static inflate and bind overloads all target
 * layout aeps_fav_bank_item. The ones without a component use
 * DataBindingUtil.getDefaultComponent(), so callers normally use the one-, two- or three-argument
 * forms.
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

import spice.mudra.utils.RobotoRegularTextView;

public abstract class AepsFavBankItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBank1;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final RelativeLayout relFavbank;
    @NonNull
    public final RobotoRegularTextView tvBankName;

    /**
     * The row container relFavbank arrives here as the layout's root view, not as a child.
     */
    public AepsFavBankItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBank1
        , ImageView ivFavIcon
        , RelativeLayout relFavbank
        , RobotoRegularTextView tvBankName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBank1 = ivBank1;
        this.ivFavIcon = ivFavIcon;
        this.relFavbank = relFavbank;
        this.tvBankName = tvBankName;
    }

    @NonNull
    public static AepsFavBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AepsFavBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.aeps_fav_bank_item, root, attachToRoot, component);
    }
    @NonNull
    public static AepsFavBankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AepsFavBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so the row's root layout parameters are not resolved against a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aeps_fav_bank_item, null, false, component);
    }
    public static AepsFavBankItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AepsFavBankItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an already inflated aeps_fav_bank_item. The
        // result is cast to this abstract type.
        return (AepsFavBankItemBinding)ViewDataBinding.bind(component, view, R.layout.aeps_fav_bank_item);
    }
}
