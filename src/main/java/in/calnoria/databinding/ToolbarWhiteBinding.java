/*
 * Declares the seven view fields of the white toolbar layout and the static inflate and bind entry
 * points for toolbar_white. It keeps no dirty flag or variables of its own. A subclass constructor
 * supplies the views, and each static helper resolves a binding through ViewDataBinding, then
 * casts it to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ToolbarWhiteBinding extends ViewDataBinding {
    /**
     * The fields are non-null and final, set once by the constructor from the views the subclass
     * found.
     */
    @NonNull
    public final Group groupPP;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout llPlanDetails;
    @NonNull
    public final RobotoBoldTextView txtPlanName;
    @NonNull
    public final RobotoRegularTextView txtPlanType;

    /**
     * The parameter order fixes how a subclass must pass the seven views; swapping two views of
     * the same type would go unnoticed by the compiler.
     */
    public ToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group groupPP, ImageView imgBack, AppCompatImageView imgIcon,
            ImageView imgLogo, LinearLayout llPlanDetails,
            RobotoBoldTextView txtPlanName, RobotoRegularTextView txtPlanType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupPP = groupPP;
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.imgLogo = imgLogo;
        this.llPlanDetails = llPlanDetails;
        this.txtPlanName = txtPlanName;
        this.txtPlanType = txtPlanType;
    }

    @NonNull
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This goes through the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated toolbar is added to root.
        return (ToolbarWhiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_white, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The toolbar is inflated without a parent and returned detached.
        return (ToolbarWhiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_white, null, false, component);
    }

    public static ToolbarWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view under the toolbar_white layout id and casts the binding it gets
        // back.
        return (ToolbarWhiteBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_white);
    }
}
