/*
 * Gives typed access to the seven views of the dialog_device_added_successfully layout through the
 * AndroidX data binding library: an image, an agree button, a header and a title in medium text,
 * and cancel, device id and message texts in regular text. Callers inflate the layout or bind an
 * existing root view. Each path ends in the library's inflateInternal or bind with
 * R.layout.dialog_device_added_successfully, which creates the concrete subclass. That subclass
 * finds the views and passes them into the constructor. The fields are final, so each binding
 * belongs to one view tree.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogDeviceAddedSuccessfullyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgDevice;
    @NonNull
    public final AppCompatButton llAgree;
    @NonNull
    public final RobotoRegularTextView textCancel;
    @NonNull
    public final RobotoRegularTextView textDeviceId;
    @NonNull
    public final RobotoRegularTextView textDeviceMsg;
    @NonNull
    public final RobotoMediumTextView textTitle;
    @NonNull
    public final RobotoMediumTextView textTitleHeader;
    /**
     * Stores the seven views given by the concrete subclass; the superclass keeps the component,
     * the root and the observed local field count.
     */
    public DialogDeviceAddedSuccessfullyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imgDevice, AppCompatButton llAgree,
        RobotoRegularTextView textCancel, RobotoRegularTextView textDeviceId,
        RobotoRegularTextView textDeviceMsg, RobotoMediumTextView textTitle,
        RobotoMediumTextView textTitleHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDevice = imgDevice;
        this.llAgree = llAgree;
        this.textCancel = textCancel;
        this.textDeviceId = textDeviceId;
        this.textDeviceMsg = textDeviceMsg;
        this.textTitle = textTitle;
        this.textTitleHeader = textTitleHeader;
    }
    /**
     * Uses the default component from DataBindingUtil; the view is expected to be the root of a
     * dialog_device_added_successfully layout.
     */
    public static DialogDeviceAddedSuccessfullyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, and the caller must
        // attach the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeviceAddedSuccessfullyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the layout id selects this binding's concrete class.
        return (DialogDeviceAddedSuccessfullyBinding)bind(component, view, R.layout.dialog_device_added_successfully);
    }
    @Deprecated
    @NonNull
    public static DialogDeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, but the binding's root is
        // still the layout's top view.
        return (DialogDeviceAddedSuccessfullyBinding)inflateInternal(inflater, R.layout.dialog_device_added_successfully, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return a detached view with no parent layout parameters, suited
        // to a dialog.
        return (DialogDeviceAddedSuccessfullyBinding)inflateInternal(inflater, R.layout.dialog_device_added_successfully, null, false, component);
    }
}
