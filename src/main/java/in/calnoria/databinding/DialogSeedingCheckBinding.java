/*
 * Declares the binding for a dialog layout with a button, an image and a text view, plus one
 * bindable Status value whose setter the subclass supplies. Every static factory either fills in
 * DataBindingUtil.getDefaultComponent() and delegates to another overload, or calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_seeding_check layout id
 * and casts the result. Only three calls hold that layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class DialogSeedingCheckBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final RobotoMediumTextView textMain;
    /**
     * Layout expressions read this value. getMStatus returns it directly, while writes go through
     * the abstract setMStatus, so the subclass decides what else a change does.
     */
    @Bindable
    public Status mStatus;
    /**
     * Stores views that the subclass has already found in the inflated layout. _localFieldCount
     * goes to the parent, which sizes its tracking of observed fields from it.
     */
    public DialogSeedingCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnConfirm, ImageView imageCross, RobotoMediumTextView textMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imageCross = imageCross;
        this.textMain = textMain;
    }

    @Deprecated
    @NonNull
    public static DialogSeedingCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters, and it may be null.
        return (DialogSeedingCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seeding_check, root, attachToRoot, component);
    }

    public static DialogSeedingCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMStatus(@Nullable Status status);

    @NonNull
    public static DialogSeedingCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none has been set. The call lands in the
        // four-argument form above.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSeedingCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument form, which inflates with no parent and attachToRoot false,
        // so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Status getMStatus() {
        return this.mStatus;
    }

    @NonNull
    @Deprecated
    public static DialogSeedingCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSeedingCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seeding_check, null, false, component);
    }

    @Deprecated
    public static DialogSeedingCheckBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSeedingCheckBinding) ViewDataBinding.bind(component, view, R.layout.dialog_seeding_check);
    }
}
