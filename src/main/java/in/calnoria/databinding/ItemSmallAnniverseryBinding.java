/*
 * Declares the binding type for item_small_anniversery, which exposes eleven view references that
 * a subclass passes in once, plus static entry points to inflate the layout or wrap an existing
 * view. The short bind and inflate overloads take DataBindingUtil's default component and forward
 * to the deprecated overloads that accept one explicitly. Those overloads end in
 * ViewDataBinding.bind or inflateInternal with R.layout.item_small_anniversery. The library
 * resolves the concrete subclass for that layout id, and this class casts the result to its own
 * type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.JustOldFashionRegularTextView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemSmallAnniverseryBinding extends ViewDataBinding {

    /**
     * Like every view field here, it is final and set exactly once by the constructor, so it
     * cannot be repointed after the binding is built.
     */
    @NonNull
    public final RobotoBoldTextView anniverserSmallTitle;

    @NonNull
    public final RobotoRegularTextView anniverserySmallDesc;

    @NonNull
    public final ImageView backgroundGradientSmall;

    @NonNull
    public final ConstraintLayout constainerAnniversery;

    /**
     * This field receives the layout's root view, while constainerAnniversery is a child mapped by
     * id.
     */
    @NonNull
    public final ConstraintLayout constainerSmallAnniversery;

    /**
     * The three Guideline fields are held only as references, and nothing in this type reads or
     * positions them.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final Guideline guideLineFourth;

    @NonNull
    public final Guideline guideLineSeconds;

    @NonNull
    public final AppCompatImageView imageAnniverseryBackground;

    @NonNull
    public final RobotoRegularTextView textAnniverseryTitle;

    @NonNull
    public final JustOldFashionRegularTextView textYearsSmall;

    /**
     * Stores each view reference exactly as passed, with no null or type checks. The caller must
     * pass views in this parameter order, because several share a type and a swap would still
     * compile.
     */
    public ItemSmallAnniverseryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RobotoBoldTextView anniverserSmallTitle,
        RobotoRegularTextView anniverserySmallDesc, ImageView backgroundGradientSmall,
        ConstraintLayout constainerAnniversery, ConstraintLayout constainerSmallAnniversery,
        Guideline guideLine, Guideline guideLineFourth, Guideline guideLineSeconds,
        AppCompatImageView imageAnniverseryBackground, RobotoRegularTextView textAnniverseryTitle,
        JustOldFashionRegularTextView textYearsSmall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anniverserSmallTitle = anniverserSmallTitle;
        this.anniverserySmallDesc = anniverserySmallDesc;
        this.backgroundGradientSmall = backgroundGradientSmall;
        this.constainerAnniversery = constainerAnniversery;
        this.constainerSmallAnniversery = constainerSmallAnniversery;
        this.guideLine = guideLine;
        this.guideLineFourth = guideLineFourth;
        this.guideLineSeconds = guideLineSeconds;
        this.imageAnniverseryBackground = imageAnniverseryBackground;
        this.textAnniverseryTitle = textAnniverseryTitle;
        this.textYearsSmall = textYearsSmall;
    }

    /**
     * Binds to a view already inflated from item_small_anniversery, using the default component,
     * which is null unless one was set through DataBindingUtil.setDefaultComponent.
     */
    public static ItemSmallAnniverseryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSmallAnniverseryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. When it is false, a
        // non-null root only supplies layout parameters and the caller must attach the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSmallAnniverseryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSmallAnniverseryBinding)ViewDataBinding.bind(component, view, R.layout.item_small_anniversery);
    }

    @Deprecated
    @NonNull
    public static ItemSmallAnniverseryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSmallAnniverseryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_anniversery, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSmallAnniverseryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and has
        // no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSmallAnniverseryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSmallAnniverseryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_anniversery, null, false, component);
    }
}
