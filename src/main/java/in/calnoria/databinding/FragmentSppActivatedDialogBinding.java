/*
 * Gives typed access to the views of the fragment_spp_activated_dialog layout: one button, one
 * ConstraintLayout, one image and two text views, each kept in a final field. Callers get an
 * instance from the static bind or inflate methods, not from the constructor. Each shorter
 * overload supplies DataBindingUtil's default component and forwards to a deprecated overload that
 * takes the component explicitly. Those overloads pass the layout id to ViewDataBinding, which
 * builds the concrete subclass, and cast the result back to this type.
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

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract, so only a subclass that knows how the inflated views map to these fields
 * can be constructed, and each field is fixed once the constructor has set it.
 */
public abstract class FragmentSppActivatedDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout clMilestoneAchieve;

    @NonNull
    public final AppCompatImageView imgSuccess;

    @NonNull
    public final RobotoRegularTextView txtMsg;

    @NonNull
    public final RobotoBoldTextView txtTitle;

    /**
     * Stores each view exactly as passed, with no null check, so the caller must supply the views
     * in this parameter order. localFieldCount goes to ViewDataBinding as the number of observed
     * fields it should track.
     */
    public FragmentSppActivatedDialogBinding(Object obj, View root, int localFieldCount, Button btnConfirm,
                                             ConstraintLayout clMilestoneAchieve, AppCompatImageView imgSuccess,
                                             RobotoRegularTextView txtMsg, RobotoBoldTextView txtTitle) {
        super(obj, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.clMilestoneAchieve = clMilestoneAchieve;
        this.imgSuccess = imgSuccess;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    public static FragmentSppActivatedDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSppActivatedDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSppActivatedDialogBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The cast throws ClassCastException if the object ViewDataBinding builds for this layout
        // id is not of this type.
        return (FragmentSppActivatedDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_spp_activated_dialog);
    }

    @Deprecated
    @NonNull
    public static FragmentSppActivatedDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        return (FragmentSppActivatedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spp_activated_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSppActivatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSppActivatedDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passes a null parent and false for attachment, so the inflated root comes back
        // unattached and no parent supplies its layout parameters.
        return (FragmentSppActivatedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spp_activated_dialog, null, false, component);
    }

}
