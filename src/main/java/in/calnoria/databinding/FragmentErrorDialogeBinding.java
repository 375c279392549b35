package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

/**
 * Typed references to the fragment_error_dialoge views: a close image, error title, proceed text
 * and two containers. Fields are set once in the constructor.
 */
public abstract class FragmentErrorDialogeBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnProceed;

    @NonNull
    public final LinearLayout clMilestoneAchieve;

    @NonNull
    public final RobotoMediumTextView errorTitle;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llDownload;

    /**
     * Parameters are alphabetical by field name; the subclass must pass bindings slots in that
     * order, and the two text views or two containers would swap silently if misaligned.
     */
    public FragmentErrorDialogeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RobotoMediumTextView btnProceed, LinearLayout clMilestoneAchieve,
            RobotoMediumTextView errorTitle, ImageView imgClose, LinearLayout llDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.clMilestoneAchieve = clMilestoneAchieve;
        this.errorTitle = errorTitle;
        this.imgClose = imgClose;
        this.llDownload = llDownload;
    }

    /**
     * Binds the given root view of this layout, using the default binding component.
     *
     * @param root The root view to bind.
     * @return An instantiated binding class for the specified layout.
     */
    public static FragmentErrorDialogeBinding bind(@NonNull final View root) {
        // Uses the default component so both bind overloads share the same resource lookup.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new view of this layout and binds it, using the default binding component.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @param root Used for inflating the view &mdash; the {@code LayoutParams} of the view are used.
     * @param attachToRoot Whether the inflated view is attached to {@code root}.
     * @return An instantiated binding class for the specified layout.
     */
    @NonNull
    public static FragmentErrorDialogeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards with the default component; attachToRoot controls whether the view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view of this layout.
     *
     * @param root The root view to bind.
     * @param bindingComponent A custom component that extends {@link androidx.databinding.DataBindingComponent}.
     * @return An instantiated binding class for the specified layout.
     */
    @Deprecated
    public static FragmentErrorDialogeBinding bind(@NonNull final View root,
            @Nullable final Object bindingComponent) {
        // The cast holds only for a root inflated from fragment_error_dialoge.
        return (FragmentErrorDialogeBinding)bind(bindingComponent, root, R.layout.fragment_error_dialoge);
    }

    /**
     * Inflates a new view of this layout and binds it.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @param root Used for inflating the view &mdash; the {@code LayoutParams} of the view are used.
     * @param attachToRoot Whether the inflated view is attached to {@code root}.
     * @param bindingComponent A custom component that extends {@link androidx.databinding.DataBindingComponent}.
     * @return An instantiated binding class for the specified layout.
     */
    @Deprecated
    @NonNull
    public static FragmentErrorDialogeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // The layout id selects the resource; root contributes layout parameters even when not
        // attached.
        return (FragmentErrorDialogeBinding)inflateInternal(inflater, R.layout.fragment_error_dialoge, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a new, detached view of this layout and binds it, using the default binding component.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @return An instantiated binding class for the specified layout.
     */
    @NonNull
    public static FragmentErrorDialogeBinding inflate(@NonNull final LayoutInflater inflater) {
        // Detached inflation, equal to a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new, detached view of this layout and binds it.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @param bindingComponent A custom component that extends {@link androidx.databinding.DataBindingComponent}.
     * @return An instantiated binding class for the specified layout.
     */
    @Deprecated
    @NonNull
    public static FragmentErrorDialogeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // With no parent, no container LayoutParams are applied until the caller attaches the
        // view.
        return (FragmentErrorDialogeBinding)inflateInternal(inflater, R.layout.fragment_error_dialoge, null, false, bindingComponent);
    }
}
