/*
 * Declares the binding for a dialog layout with an image and three text views, with no bindable
 * variables. The constructor stores the views that the subclass found. Overloads that lack a
 * component add DataBindingUtil.getDefaultComponent() and delegate. The rest call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_ticket_raise_success
 * layout id and cast the result.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogTicketRaiseSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final RobotoMediumTextView textConfirm;

    @NonNull
    public final RobotoRegularTextView textErrorDesc;

    @NonNull
    public final RobotoBoldTextView textGetStarted;
    /**
     * The parameter order, image, then the medium, regular and bold text views, is the order in
     * which a subclass must pass the views found in the layout. _localFieldCount goes unchanged to
     * the parent.
     */
    public DialogTicketRaiseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgError, RobotoMediumTextView textConfirm, RobotoRegularTextView textErrorDesc, RobotoBoldTextView textGetStarted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgError = imgError;
        this.textConfirm = textConfirm;
        this.textErrorDesc = textErrorDesc;
        this.textGetStarted = textGetStarted;
    }

    public static DialogTicketRaiseSuccessBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTicketRaiseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and ends in the four-argument inflate at the bottom of
        // the class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTicketRaiseSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout.
        return (DialogTicketRaiseSuccessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_ticket_raise_success);
    }

    @NonNull
    public static DialogTicketRaiseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and attachToRoot
        // false, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTicketRaiseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root gets no layout parameters from a container until the caller
        // adds it to one.
        return (DialogTicketRaiseSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ticket_raise_success, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogTicketRaiseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root. With false, root only supplies
        // layout parameters.
        return (DialogTicketRaiseSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ticket_raise_success, root, attachToRoot, component);
    }
}
