/*
 * Abstract binding for the favourite-bank fragment layout. It holds its list, title and
 * empty-message views as final fields set once in the constructor. Every static factory ends in
 * either ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout aeps_fav_bank_frag.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class AepsFavBankFragBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView relFavBanks;
    @NonNull
    public final RobotoMediumTextView tvFavbank;
    @NonNull
    public final RobotoBoldTextView tvNoFavBank;

    /**
     * _localFieldCount is passed to the parent unchanged and fixes how many observable fields it
     * tracks. The view arguments come from the concrete subclass's slot array.
     */
    public AepsFavBankFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView relFavBanks
        , RobotoMediumTextView tvFavbank
        , RobotoBoldTextView tvNoFavBank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relFavBanks = relFavBanks;
        this.tvFavbank = tvFavbank;
        this.tvNoFavBank = tvNoFavBank;
    }

    @NonNull
    public static AepsFavBankFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AepsFavBankFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.aeps_fav_bank_frag, root, attachToRoot, component);
    }
    @NonNull
    public static AepsFavBankFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AepsFavBankFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters come only from the layout
        // file.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aeps_fav_bank_frag, null, false, component);
    }
    public static AepsFavBankFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AepsFavBankFragBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that are already inflated instead of creating new ones. The result is cast
        // to this abstract type.
        return (AepsFavBankFragBinding)ViewDataBinding.bind(component, view, R.layout.aeps_fav_bank_frag);
    }
}
