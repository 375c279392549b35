/*
 * Holds typed references to the views of the common_layout_benefits_of_ekyc layout: a FrameLayout
 * root, three regular text views and one medium text view. It also declares a bindable list of
 * benefit items. Instances come from the inflate and bind factories, which pass this layout id to
 * ViewDataBinding with the default component unless one is given. A concrete subclass must
 * implement setBenfits, while getBenfits reads the benefits field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import java.util.List;

import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CommonLayoutBenefitsOfEkycBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final RobotoRegularTextView incentivekyc;

    @NonNull
    public final RobotoRegularTextView reducedtransferrate;

    @NonNull
    public final RobotoRegularTextView translimit;

    @NonNull
    public final RobotoMediumTextView tvboekyc;

    @Bindable
    public List<ModelDMTStaticContent.Payload.Benefit> benefits;

    /**
     * Arguments are positional; incentivekyc, reducedtransferrate and translimit share one type,
     * so swapping them still compiles but puts the wrong views in those fields.
     */
    public CommonLayoutBenefitsOfEkycBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flRoot, RobotoRegularTextView incentivekyc,
        RobotoRegularTextView reducedtransferrate, RobotoRegularTextView translimit,
        RobotoMediumTextView tvboekyc) {
      super(_bindingComponent, _root, _localFieldCount);
      this.flRoot = flRoot;
      this.incentivekyc = incentivekyc;
      this.reducedtransferrate = reducedtransferrate;
      this.translimit = translimit;
      this.tvboekyc = tvboekyc;
    }

    /**
     * Has no body here, so each concrete binding for this layout decides how a new list, which may
     * be null, reaches the views.
     */
    public abstract void setBenfits(@Nullable List<ModelDMTStaticContent.Payload.Benefit> benfits);

    @Nullable
    public List<ModelDMTStaticContent.Payload.Benefit> getBenfits() {
        // Returns the stored reference itself, or null if none has been set; changes a caller
        // makes to the list are changes to the list this binding holds.
        return benefits;
    }

    @NonNull
    public static CommonLayoutBenefitsOfEkycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonLayoutBenefitsOfEkycBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false leave the root FrameLayout without layout params from
        // the XML until a parent adds it.
        return (CommonLayoutBenefitsOfEkycBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_benefits_of_ekyc, null, false, component);
    }

    @NonNull
    public static CommonLayoutBenefitsOfEkycBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonLayoutBenefitsOfEkycBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommonLayoutBenefitsOfEkycBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_benefits_of_ekyc, root, attachToRoot, component);
    }

    public static CommonLayoutBenefitsOfEkycBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonLayoutBenefitsOfEkycBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from common_layout_benefits_of_ekyc, because
        // this layout id is what the library uses to pick the binding.
        return (CommonLayoutBenefitsOfEkycBinding)ViewDataBinding.bind(component, view, R.layout.common_layout_benefits_of_ekyc);
    }
}
