/*
 * Gives typed access to the fourteen id-bearing views of the fragment_success layout: image views,
 * two CardViews, a ConstraintLayout, a LinearLayout and several text views in three font styles.
 * Each view is held in a final field assigned once by the constructor. Callers use the static bind
 * and inflate overloads. The short overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding and cast the object
 * it builds to this type. The fields are declared in alphabetical order, and the constructor takes
 * them in that same order.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView clShare;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final AppCompatImageView imageBackgroundThought;

    @NonNull
    public final ImageView imageSpice;

    @NonNull
    public final ImageView imageSuccess;

    @NonNull
    public final LinearLayout linearLayShare;

    @NonNull
    public final RobotoRegularTextView textDesc;

    @NonNull
    public final RobotoMediumTextView textPrice;

    @NonNull
    public final RobotoBoldTextView textSpice;

    @NonNull
    public final RobotoRegularTextView textSpiceDes;

    @NonNull
    public final RobotoMediumTextView textTitle;

    @NonNull
    public final RobotoBoldTextView textTools;

    /**
     * Takes the fourteen views in field order and stores each one unchecked. cardView and clShare
     * share the CardView type, and imageSpice and imageSuccess share ImageView, so the compiler
     * cannot catch a swap between them; the caller must keep the order.
     */
    public FragmentSuccessBinding(Object obj, View root, int localFieldCount, ImageView backArrow,
                                  CardView cardView, CardView clShare, ConstraintLayout constraintBottom,
                                  AppCompatImageView imageBackgroundThought, ImageView imageSpice,
                                  ImageView imageSuccess, LinearLayout linearLayShare,
                                  RobotoRegularTextView textDesc, RobotoMediumTextView textPrice,
                                  RobotoBoldTextView textSpice, RobotoRegularTextView textSpiceDes,
                                  RobotoMediumTextView textTitle, RobotoBoldTextView textTools) {
        super(obj, root, localFieldCount);
        this.backArrow = backArrow;
        this.cardView = cardView;
        this.clShare = clShare;
        this.constraintBottom = constraintBottom;
        this.imageBackgroundThought = imageBackgroundThought;
        this.imageSpice = imageSpice;
        this.imageSuccess = imageSuccess;
        this.linearLayShare = linearLayShare;
        this.textDesc = textDesc;
        this.textPrice = textPrice;
        this.textSpice = textSpice;
        this.textSpiceDes = textSpiceDes;
        this.textTitle = textTitle;
        this.textTools = textTools;
    }

    /**
     * Binds an existing view hierarchy using the default component.
     */
    public static FragmentSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the binding built for this layout id is not this
        // type.
        return (FragmentSuccessBinding) ViewDataBinding.bind(component, view, R.layout.fragment_success);
    }

    @Deprecated
    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When root is non-null,
        // it also supplies the layout parameters of the layout's top view.
        return (FragmentSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_success, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With a null parent and no attachment, the root is returned detached and gets no layout
        // parameters from a parent.
        return (FragmentSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_success, null, false, component);
    }

}
