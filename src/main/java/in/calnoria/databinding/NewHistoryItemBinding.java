/*
 * Declares the typed holder for the new_history_item layout, along with the static entry points
 * that create it. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads. Those inflate the layout through ViewDataBinding.inflateInternal,
 * while bind attaches a holder to a view tree that already exists. No bound variables are
 * declared; the class exposes only its eleven final view references.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Subclasses pass in views that are already resolved; every field is final and is set once in the
 * constructor.
 */
public abstract class NewHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintImage;
    @NonNull
    public final ConstraintLayout constraintMain;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final RobotoBoldTextView textAmount;
    @NonNull
    public final RobotoRegularTextView textDate;
    @NonNull
    public final RobotoRegularTextView textEmail;
    @NonNull
    public final RobotoBoldTextView textHelp;
    @NonNull
    public final RobotoBoldTextView textMobile;
    @NonNull
    public final RobotoRegularTextView textStatus;
    @NonNull
    public final RobotoBoldTextView textTransId;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the implementation passes 0. View
     * parameters arrive in the same order as the fields they fill.
     */
    public NewHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout constraintImage, ConstraintLayout constraintMain,
                                    ImageView imageView, ImageView ivNext, RobotoBoldTextView textAmount,
                                    RobotoRegularTextView textDate, RobotoRegularTextView textEmail,
                                    RobotoBoldTextView textHelp, RobotoBoldTextView textMobile,
                                    RobotoRegularTextView textStatus, RobotoBoldTextView textTransId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintImage = constraintImage;
        this.constraintMain = constraintMain;
        this.imageView = imageView;
        this.ivNext = ivNext;
        this.textAmount = textAmount;
        this.textDate = textDate;
        this.textEmail = textEmail;
        this.textHelp = textHelp;
        this.textMobile = textMobile;
        this.textStatus = textStatus;
        this.textTransId = textTransId;
    }

    @NonNull
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root. With a
        // null root, attachToRoot has no effect.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_history_item,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_history_item, null, false, component);
    }

    /**
     * view must be the root of an inflated new_history_item layout, because the cast assumes
     * ViewDataBinding.bind returns a binding for that layout id.
     */
    public static NewHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewHistoryItemBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        return (NewHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.new_history_item);
    }
}
