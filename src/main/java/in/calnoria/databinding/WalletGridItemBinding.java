/*
 * Exposes five non-null view references of the wallet grid item layout and static factories that
 * inflate or bind R.layout.wallet_grid_item. The overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one. Every
 * inflate path goes through inflateInternal, and bind casts the result of ViewDataBinding.bind to
 * this type.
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

public abstract class WalletGridItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgNewTag;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout llAddMoney;
    @NonNull
    public final RobotoBoldTextView tvHeading;
    @NonNull
    public final RobotoMediumTextView tvSubHeading;

    /**
     * _localFieldCount goes to the superclass to size its observed-field table. The five views
     * must already be found in the inflated layout.
     */
    public WalletGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgNewTag,
        ImageView ivIcon,
        RelativeLayout llAddMoney,
        RobotoBoldTextView tvHeading,
        RobotoMediumTextView tvSubHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNewTag = imgNewTag;
        this.ivIcon = ivIcon;
        this.llAddMoney = llAddMoney;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
    }

    /**
     * root supplies layout parameters for the inflated view; with attachToRoot true the view is
     * also added to root.
     */
    @NonNull
    public static WalletGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_grid_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WalletGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_grid_item, null, false, component);
    }

    /**
     * view must be the root of an inflated wallet_grid_item layout. The cast in the overload below
     * relies on the binding for that layout id being of this type.
     */
    public static WalletGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WalletGridItemBinding)ViewDataBinding.bind(component, view, R.layout.wallet_grid_item);
    }
}
