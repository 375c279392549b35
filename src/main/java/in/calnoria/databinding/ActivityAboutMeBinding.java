/*
 * Holds typed references to the views of the activity_about_me layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding's bind or inflateInternal with R.layout.activity_about_me, and casts the
 * result to this type, so whatever concrete class the library picks for that layout must extend
 * this one. The view fields are final and set once in the constructor, so they point at the same
 * views for the binding's whole life.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RecyclerView recylerview;

    @NonNull
    public final View relUpper;

    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final Toolbar tool;

    @NonNull
    public final AppBarLayout toolbar;

    /**
     * Each view argument is stored as passed; _localFieldCount goes to the base class, which uses
     * it as the number of observable fields it tracks for this binding.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backArrow, LinearLayout backLayout, RecyclerView recylerview, View relUpper,
            RobotoMediumTextView titleText, Toolbar tool, AppBarLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.recylerview = recylerview;
        this.relUpper = relUpper;
        this.titleText = titleText;
        this.tool = tool;
        this.toolbar = toolbar;
    }

    public static ActivityAboutMeBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil; the view is expected to be the root of
        // an inflated activity_about_me layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The component overloads are marked deprecated; the non-deprecated ones reach them by
        // passing DataBindingUtil.getDefaultComponent().
        return (ActivityAboutMeBinding)bind(component, view, R.layout.activity_about_me);
    }

    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as the parent and adds the new view to it
        // only when attachToRoot is true; root may be null.
        return (ActivityAboutMeBinding)inflateInternal(inflater, R.layout.activity_about_me, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the inflated view is left detached, and the caller must
        // place binding.getRoot() into a hierarchy itself.
        return (ActivityAboutMeBinding)inflateInternal(inflater, R.layout.activity_about_me, null, false, component);
    }
}
