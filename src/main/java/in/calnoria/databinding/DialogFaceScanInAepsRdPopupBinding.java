/*
 * Gives callers typed access to the five views of dialog_face_scan_in_aeps_rd_popup, held as final
 * public fields that the concrete subclass fills once through the constructor. The static bind and
 * inflate methods all end in the ViewDataBinding helpers with this layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that
 * take it. Each result is cast to this type, so callers reach the views through fields rather than
 * by looking them up by id.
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

public abstract class DialogFaceScanInAepsRdPopupBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnAddMore;

    @NonNull
    public final RobotoMediumTextView btnCancel;

    @NonNull
    public final ImageView imgaeps;

    @NonNull
    public final RobotoBoldTextView txtDiscountValue;

    @NonNull
    public final RobotoRegularTextView txtMsg;

    /**
     * Subclasses pass the views in this fixed parameter order; the local field count goes straight
     * to ViewDataBinding and tells it how many observable fields may be tracked.
     */
    public DialogFaceScanInAepsRdPopupBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RobotoMediumTextView btnAddMore, RobotoMediumTextView btnCancel,
            ImageView imgaeps, RobotoBoldTextView txtDiscountValue, RobotoRegularTextView txtMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddMore = btnAddMore;
        this.btnCancel = btnCancel;
        this.imgaeps = imgaeps;
        this.txtDiscountValue = txtDiscountValue;
        this.txtMsg = txtMsg;
    }

    /**
     * Works on an already inflated view; nothing is inflated here.
     */
    public static DialogFaceScanInAepsRdPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFaceScanInAepsRdPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFaceScanInAepsRdPopupBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of this layout; a binding of another type returned
        // here would throw ClassCastException.
        return (DialogFaceScanInAepsRdPopupBinding)bind(component, view, R.layout.dialog_face_scan_in_aeps_rd_popup);
    }

    @Deprecated
    @NonNull
    public static DialogFaceScanInAepsRdPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, also becomes the parent
        // of the inflated tree.
        return (DialogFaceScanInAepsRdPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_face_scan_in_aeps_rd_popup, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFaceScanInAepsRdPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFaceScanInAepsRdPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the tree is inflated detached and no
        // parent layout parameters are applied.
        return (DialogFaceScanInAepsRdPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_face_scan_in_aeps_rd_popup, null, false, component);
    }
}
