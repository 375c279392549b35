/*
 * Gives typed access to the views of the dialog_dmt_error layout through the AndroidX data binding
 * library, and holds one bindable Status value. The views are two images and three styled text
 * views, set once by the concrete subclass through the constructor. Reading the status is done
 * here, while the setter is abstract and left to the concrete subclass. Inflating the layout and
 * binding an existing root both end in the library's inflateInternal or bind with
 * R.layout.dialog_dmt_error.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogDmtErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCross;
    @NonNull
    public final ImageView imgError;
    @NonNull
    public final RobotoMediumTextView textConfirm;
    @NonNull
    public final RobotoRegularTextView textErrorDesc;
    @NonNull
    public final RobotoBoldTextView textGetStarted;
    @Bindable
    public Status mStatus;
    /**
     * Stores the five views passed in by the concrete subclass; the superclass keeps the
     * component, the root and the observed local field count.
     */
    public DialogDmtErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCross, ImageView imgError, RobotoMediumTextView textConfirm,
        RobotoRegularTextView textErrorDesc, RobotoBoldTextView textGetStarted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCross = imgCross;
        this.imgError = imgError;
        this.textConfirm = textConfirm;
        this.textErrorDesc = textErrorDesc;
        this.textGetStarted = textGetStarted;
    }
    /**
     * The concrete subclass decides how a new status is stored and when the views are rebound.
     */
    public abstract void setMStatus(@Nullable Status mStatus);
    @Nullable
    public Status getMStatus() {
        // Returns the field directly, so the result is null until a status has been set.
        return mStatus;
    }
    public static DialogDmtErrorBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil; the view is expected to be the root of
        // a dialog_dmt_error layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDmtErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, and the caller must
        // attach the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDmtErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding's concrete class.
        return (DialogDmtErrorBinding)bind(component, view, R.layout.dialog_dmt_error);
    }
    @Deprecated
    @NonNull
    public static DialogDmtErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogDmtErrorBinding)inflateInternal(inflater, R.layout.dialog_dmt_error, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDmtErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDmtErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters, as used
        // for a dialog's content.
        return (DialogDmtErrorBinding)inflateInternal(inflater, R.layout.dialog_dmt_error, null, false, component);
    }
}
