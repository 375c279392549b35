/*
 * Holds typed references to the eight views of the item_business_complete layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in the
 * protected ViewDataBinding.bind, both keyed by R.layout.item_business_complete. Overloads without
 * a component argument pass DataBindingUtil's default component. The class is abstract, so callers
 * always receive a subclass instance typed as this class.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.konfettis.KonfettiView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemBusinessCompleteBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buttonDetailsBusinessComplete;

    @NonNull
    public final ConstraintLayout constraintLogo;

    @NonNull
    public final AppCompatImageView imageTrophy;

    @NonNull
    public final KonfettiView konfeti;

    @NonNull
    public final RobotoMediumTextView textButtonBusinessComplete;

    @NonNull
    public final RobotoBoldTextView textHeaderBusinessComplete;

    @NonNull
    public final RobotoBoldTextView textPrice;

    @NonNull
    public final RobotoRegularTextView textPriceDetails;

    /**
     * Stores each view exactly as passed, with no lookup of its own. The subclass decides which
     * found view fills which parameter, so this parameter order must stay in step with its call.
     * _localFieldCount is the number of observable fields the binding will track.
     */
    public ItemBusinessCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout buttonDetailsBusinessComplete, ConstraintLayout constraintLogo,
            AppCompatImageView imageTrophy, KonfettiView konfeti,
            RobotoMediumTextView textButtonBusinessComplete, RobotoBoldTextView textHeaderBusinessComplete,
            RobotoBoldTextView textPrice, RobotoRegularTextView textPriceDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDetailsBusinessComplete = buttonDetailsBusinessComplete;
        this.constraintLogo = constraintLogo;
        this.imageTrophy = imageTrophy;
        this.konfeti = konfeti;
        this.textButtonBusinessComplete = textButtonBusinessComplete;
        this.textHeaderBusinessComplete = textHeaderBusinessComplete;
        this.textPrice = textPrice;
        this.textPriceDetails = textPriceDetails;
    }

    /**
     * Attaches to a view that was inflated from item_business_complete without a binding, for
     * example by a plain LayoutInflater.
     */
    public static ItemBusinessCompleteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params, and the caller must add
        // the returned root view to a parent itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBusinessCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from item_business_complete, because the lookup
        // is keyed by that layout id.
        return (ItemBusinessCompleteBinding)bind(component, view, R.layout.item_business_complete);
    }

    @Deprecated
    @NonNull
    public static ItemBusinessCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBusinessCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_business_complete, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBusinessCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root gets no layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBusinessCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached root whose layout params are left for whoever
        // adds it to a parent.
        return (ItemBusinessCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_business_complete, null, false, component);
    }
}
