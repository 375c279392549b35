/*
 * Abstract binding for the activity_aadhar_details_axis layout. It keeps final references to its
 * buttons, switches, check box, images and text views, plus two included bindings, loadingView and
 * toolbar. It also holds a bindable Status, mStatus, whose setter the concrete subclass supplies.
 * Static factories either inflate the layout or bind an existing view, and every one resolves to
 * R.layout.activity_aadhar_details_axis. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAadharDetailsAxisBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAadharIcon;

    @NonNull
    public final ImageView ivCheckmark;

    @NonNull
    public final CircleImageView ivImage;

    @NonNull
    public final LinearLayout linearLinkingView;

    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final Switch swDbtBenefit;

    @NonNull
    public final Switch swLinkAadhar;

    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final RobotoMediumTextView textAdhar;

    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final RobotoRegularTextView tvAadharConcent;

    @NonNull
    public final RobotoBoldTextView tvAdditionalSetting;

    @NonNull
    public final RobotoRegularTextView tvDbtBenefitDesc;

    @NonNull
    public final RobotoBoldTextView tvDbtBenift;

    @NonNull
    public final RobotoBoldTextView tvFullName;

    @NonNull
    public final RobotoBoldTextView tvLinkAadhar;

    @NonNull
    public final RobotoRegularTextView tvLinkAadharDesc;

    @Bindable
    public Status mStatus;

    /**
     * Takes every view and both included bindings from the concrete subclass and stores each once
     * in a final field, so later code can read the fields without null checks on construction.
     */
    public ActivityAadharDetailsAxisBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDone, CheckBox checkBox, View divider, ImageView ivAadharIcon, ImageView ivCheckmark, CircleImageView ivImage, LinearLayout linearLinkingView, LoadingStateBinding loadingView, Switch swDbtBenefit, Switch swLinkAadhar, LinearLayout termsLayout, RobotoMediumTextView textAdhar, ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvAadharConcent, RobotoBoldTextView tvAdditionalSetting, RobotoRegularTextView tvDbtBenefitDesc, RobotoBoldTextView tvDbtBenift, RobotoBoldTextView tvFullName, RobotoBoldTextView tvLinkAadhar, RobotoRegularTextView tvLinkAadharDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.checkBox = checkBox;
        this.divider = divider;
        this.ivAadharIcon = ivAadharIcon;
        this.ivCheckmark = ivCheckmark;
        this.ivImage = ivImage;
        this.linearLinkingView = linearLinkingView;
        this.loadingView = loadingView;
        this.swDbtBenefit = swDbtBenefit;
        this.swLinkAadhar = swLinkAadhar;
        this.termsLayout = termsLayout;
        this.textAdhar = textAdhar;
        this.toolbar = toolbar;
        this.tvAadharConcent = tvAadharConcent;
        this.tvAdditionalSetting = tvAdditionalSetting;
        this.tvDbtBenefitDesc = tvDbtBenefitDesc;
        this.tvDbtBenift = tvDbtBenift;
        this.tvFullName = tvFullName;
        this.tvLinkAadhar = tvLinkAadhar;
        this.tvLinkAadharDesc = tvLinkAadharDesc;
    }

    /**
     * Uses the default component; with attachToRoot false, root only provides layout parameters.
     */
    @NonNull
    public static ActivityAadharDetailsAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAadharDetailsAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because this layout id resolves to a subclass of this type.
     */
    @NonNull
    @Deprecated
    public static ActivityAadharDetailsAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAadharDetailsAxisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_aadhar_details_axis, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static ActivityAadharDetailsAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAadharDetailsAxisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_aadhar_details_axis, null, false, component);
    }

    /**
     * Binds a view that already holds this layout, using the default component.
     */
    public static ActivityAadharDetailsAxisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view under the activity_aadhar_details_axis layout id,
     * with the given component.
     */
    @Deprecated
    public static ActivityAadharDetailsAxisBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAadharDetailsAxisBinding) ViewDataBinding.bind(component, view, R.layout.activity_aadhar_details_axis);
    }

    /**
     * Left abstract, so the concrete subclass decides how a new Status is stored and which views
     * it updates.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns mStatus directly, so it is null until a Status has been stored.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

}
