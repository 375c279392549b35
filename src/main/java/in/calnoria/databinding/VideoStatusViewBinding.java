package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoItalicTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Databinding used to load the view
 */
public abstract class VideoStatusViewBinding extends ViewDataBinding {
    /**
     * The views are taken from video_status_view by id. This binding declares no bindable
     * variables.
     */
    @NonNull
    public final ImageView imageStatus;
    @NonNull
    public final RobotoMediumTextView remarksText;
    @NonNull
    public final RobotoItalicTextView review;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final RobotoRegularTextView reviewRemarks;
    @NonNull
    public final RobotoRegularTextView subtitle;
    @NonNull
    public final View succesview;
    @NonNull
    public final RobotoRegularTextView title;
    @NonNull
    public final ConstraintLayout toolTipLayout;

    /**
     * Each view argument is stored in the field of the same name. The argument order must match
     * the subclass call that supplies them.
     */
    public VideoStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageStatus, RobotoMediumTextView remarksText, RobotoItalicTextView review, LinearLayout reviewLayout, RobotoRegularTextView reviewRemarks, RobotoRegularTextView subtitle, View succesview, RobotoRegularTextView title, ConstraintLayout toolTipLayout) {
        // The superclass is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStatus = imageStatus;
        this.remarksText = remarksText;
        this.review = review;
        this.reviewLayout = reviewLayout;
        this.reviewRemarks = reviewRemarks;
        this.subtitle = subtitle;
        this.succesview = succesview;
        this.title = title;
        this.toolTipLayout = toolTipLayout;
    }

    /**
     * This method will bind view to binding class inherited from
     * ViewDataBinding(androidx.databinding.ViewDataBinding)
     *
     * @param view The view passed to binding class
     * @return binding class instance as per view id
     */
    public static VideoStatusViewBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil. The view must be the root of
        // video_status_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * View Bind for Inflate like call.
     *
     * @param inflater The layout inflater from view
     * @return binding class instance as per view id
     */
    @NonNull
    public static VideoStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout into the given parent.
     *
     * @param inflater The layout inflater from view
     * @param root This will define the root general type with its params.
     * @return binding class instance as per view id
     */
    @NonNull
    public static VideoStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params. With a null root, no params
        // are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method will bind view to binding class inherited from
     * ViewDataBinding(androidx.databinding.ViewDataBinding)
     *
     * @param view The view passed to binding class
     * @param component This defines view bind binding component.
     */
    @Deprecated
    public static VideoStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds only when video_status_view resolves to this binding type.
        return (VideoStatusViewBinding)bind(component, view, R.layout.video_status_view);
    }
    /**
     * The Inflate method for Inflater and ViewGroup with a given binding component.
     *
     * @param inflater The layout inflater from view
     * @param root This will define the root general type with its params.
     * @param component This defines view bind binding component.
     * @return binding class instance as per view id
     */
    @Deprecated
    @NonNull
    public static VideoStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this call with the fixed video_status_view layout id.
        return (VideoStatusViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_status_view, root, attachToRoot, component);
    }
    /**
     * Deprecated inflate method that inflates the layout without a parent.
     *
     * @param inflater The layout inflater from view
     * @param component This defines view bind binding component.
     * @return binding class instance as per view id
     */
    @Deprecated
    @NonNull
    public static VideoStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null parent and no attach.
        return (VideoStatusViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_status_view, null, false, component);
    }

}
