/*
 * Declares the deposit toolbar's seven view fields and the static entry points that produce a
 * binding for the toolbar_deposit layout. The inflate overloads differ in whether a parent is
 * supplied and whether a component is passed. Those without a component use DataBindingUtil's
 * default. bind wraps an already inflated view. All paths cast the ViewDataBinding result to this
 * type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ToolbarDepositBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final FrameLayout notificationLayout;
    @NonNull
    public final RobotoRegularTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RobotoMediumTextView walletBalance;
    @NonNull
    public final LinearLayout walletView;

    /**
     * The fields are assigned straight from the arguments in order, so a subclass must pass views
     * in exactly this sequence: back arrow, back layout, notification frame, title, toolbar,
     * balance text, wallet view.
     */
    public ToolbarDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backArrow, LinearLayout backLayout,
            FrameLayout notificationLayout, RobotoRegularTextView titleText, Toolbar toolbar,
            RobotoMediumTextView walletBalance, LinearLayout walletView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.notificationLayout = notificationLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.walletBalance = walletBalance;
        this.walletView = walletView;
    }

    @NonNull
    public static ToolbarDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root; attachToRoot decides whether the toolbar is added to it.
        return (ToolbarDepositBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_deposit, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, layout parameters from a container are not applied, and the view comes
        // back detached.
        return (ToolbarDepositBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_deposit, null, false, component);
    }

    public static ToolbarDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarDepositBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding for the given view under the toolbar_deposit layout id.
        return (ToolbarDepositBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_deposit);
    }
}
