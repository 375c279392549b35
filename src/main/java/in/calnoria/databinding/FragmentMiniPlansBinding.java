/*
 * Declares the typed view holder for the fragment_mini_plans layout: an image, heading, detail,
 * duration and voice-alert text views, a view-plan text, the included loading-state binding and
 * one bindable Status value. The static bind and inflate overloads fill in the default binding
 * component, or a null parent without attachment. Each ends in ViewDataBinding's bind or
 * inflateInternal with this layout id and casts the result to this type. Subclasses decide how
 * setResource stores the Status and triggers a rebind, while getResource just returns the stored
 * field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentMiniPlansBinding extends ViewDataBinding {
    @NonNull
    public final RobotoBoldTextView btnViewPlan;
    @NonNull
    public final AppCompatImageView imgMiniPlan;
    /**
     * Binding for the included loading_state layout; the subclass forwards the Status into it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RobotoRegularTextView txtMPDetails;
    @NonNull
    public final RobotoRegularTextView txtMPDuration;
    @NonNull
    public final RobotoMediumTextView txtMPHeading;
    @NonNull
    public final RobotoBoldTextView txtVoiceAlert;
    /**
     * Null until setResource is called; bindable so property observers can follow it.
     */
    @Bindable
    public Status mResource;

    public FragmentMiniPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RobotoBoldTextView btnViewPlan, AppCompatImageView imgMiniPlan,
          LoadingStateBinding loadingView, RobotoRegularTextView txtMPDetails,
          RobotoRegularTextView txtMPDuration, RobotoMediumTextView txtMPHeading,
          RobotoBoldTextView txtVoiceAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewPlan = btnViewPlan;
        this.imgMiniPlan = imgMiniPlan;
        this.loadingView = loadingView;
        this.txtMPDetails = txtMPDetails;
        this.txtMPDuration = txtMPDuration;
        this.txtMPHeading = txtMPHeading;
        this.txtVoiceAlert = txtVoiceAlert;
    }

    public static FragmentMiniPlansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds the binding for a view already inflated from this layout and casts it to this type.
     */
    @Deprecated
    public static FragmentMiniPlansBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMiniPlansBinding)bind(component, view, R.layout.fragment_mini_plans);
    }

    @NonNull
    public static FragmentMiniPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attachment, so container layout params are not applied.
     */
    @Deprecated
    @NonNull
    public static FragmentMiniPlansBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentMiniPlansBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here, passing this layout's id.
     */
    @Deprecated
    @NonNull
    public static FragmentMiniPlansBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMiniPlansBinding)inflateInternal(inflater, R.layout.fragment_mini_plans, root, attachToRoot, component);
    }

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Implementations keep the value and schedule a rebind that hands it to loadingView.
     */
    public abstract void setResource(@Nullable Status resource);
}
