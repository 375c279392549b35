/*
 * Holds typed handles to the six views of the status dialog layout: a button, a container, an
 * image and three text views. It defines no bindable variables. Instances come from the static
 * inflate and bind overloads. These go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_s_p_status_dialog layout id, and a concrete subclass then
 * passes the located views to the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSPStatusDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOkay;

    @NonNull
    public final ConstraintLayout clMilestoneAchieve;

    @NonNull
    public final AppCompatImageView imgSuccess;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtDetailMsg;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtNextMsg;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtTitleMsg;

    /**
     * Views arrive sorted by name, and each field is assigned once. A subclass must keep this
     * parameter order.
     */
    public FragmentSPStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOkay, ConstraintLayout clMilestoneAchieve, AppCompatImageView imgSuccess
        , spice.mudra.utils.RobotoRegularTextView txtDetailMsg, spice.mudra.utils.RobotoRegularTextView txtNextMsg
        , spice.mudra.utils.RobotoBoldTextView txtTitleMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkay = btnOkay;
        this.clMilestoneAchieve = clMilestoneAchieve;
        this.imgSuccess = imgSuccess;
        this.txtDetailMsg = txtDetailMsg;
        this.txtNextMsg = txtNextMsg;
        this.txtTitleMsg = txtTitleMsg;
    }

    @NonNull
    public static FragmentSPStatusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSPStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSPStatusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only while this layout's binding class is this type or a subclass.
        return (FragmentSPStatusDialogBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.fragment_s_p_status_dialog, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSPStatusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSPStatusDialogBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.fragment_s_p_status_dialog, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view, which must be the root of this layout.
     */
    public static FragmentSPStatusDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSPStatusDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSPStatusDialogBinding)ViewDataBinding.bind(bindingComponent, view, in.calnoria.R.layout.fragment_s_p_status_dialog);
    }
}
