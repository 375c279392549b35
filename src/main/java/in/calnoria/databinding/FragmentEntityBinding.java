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

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * Typed references to the fragment_entity views: a toolbar with back control and title, then six
 * rows each with a name text and an image. Fields are assigned once in the constructor.
 */
public abstract class FragmentEntityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RobotoMediumTextView docNamefive;

    @NonNull
    public final RobotoMediumTextView docNamefour;

    @NonNull
    public final RobotoMediumTextView docNameone;

    @NonNull
    public final RobotoMediumTextView docNamesix;

    @NonNull
    public final RobotoMediumTextView docNamethree;

    @NonNull
    public final RobotoMediumTextView docNametwo;

    @NonNull
    public final LinearLayout fiveLL;

    @NonNull
    public final LinearLayout fourLL;

    @NonNull
    public final ImageView frontIVfive;

    @NonNull
    public final ImageView frontIVfour;

    @NonNull
    public final ImageView frontIVone;

    @NonNull
    public final ImageView frontIVsix;

    @NonNull
    public final ImageView frontIVthree;

    @NonNull
    public final ImageView frontIVtwo;

    @NonNull
    public final LinearLayout oneLL;

    @NonNull
    public final LinearLayout sixLL;

    @NonNull
    public final Toolbar tb;

    @NonNull
    public final LinearLayout threeLL;

    @NonNull
    public final RobotoBoldTextView titleText;

    @NonNull
    public final LinearLayout twoLL;

    /**
     * Parameter order is alphabetical by field name, not layout order; the subclass must pass
     * bindings slots matching that order, and same-type views would swap silently if misaligned.
     */
    public FragmentEntityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backArrow, LinearLayout backLayout, RobotoMediumTextView docNamefive,
            RobotoMediumTextView docNamefour, RobotoMediumTextView docNameone,
            RobotoMediumTextView docNamesix, RobotoMediumTextView docNamethree,
            RobotoMediumTextView docNametwo, LinearLayout fiveLL, LinearLayout fourLL,
            ImageView frontIVfive, ImageView frontIVfour, ImageView frontIVone,
            ImageView frontIVsix, ImageView frontIVthree, ImageView frontIVtwo, LinearLayout oneLL,
            LinearLayout sixLL, Toolbar tb, LinearLayout threeLL, RobotoBoldTextView titleText,
            LinearLayout twoLL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.docNamefive = docNamefive;
        this.docNamefour = docNamefour;
        this.docNameone = docNameone;
        this.docNamesix = docNamesix;
        this.docNamethree = docNamethree;
        this.docNametwo = docNametwo;
        this.fiveLL = fiveLL;
        this.fourLL = fourLL;
        this.frontIVfive = frontIVfive;
        this.frontIVfour = frontIVfour;
        this.frontIVone = frontIVone;
        this.frontIVsix = frontIVsix;
        this.frontIVthree = frontIVthree;
        this.frontIVtwo = frontIVtwo;
        this.oneLL = oneLL;
        this.sixLL = sixLL;
        this.tb = tb;
        this.threeLL = threeLL;
        this.titleText = titleText;
        this.twoLL = twoLL;
    }

    /**
     * Binds the given root view of this layout, using the default binding component.
     *
     * @param root The root view to bind.
     * @return An instantiated binding class for the specified layout.
     */
    public static FragmentEntityBinding bind(@NonNull final View root) {
        // Uses the default component so both bind overloads resolve the fragment_entity resource.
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
    public static FragmentEntityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the new view is added
        // to root.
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
    public static FragmentEntityBinding bind(@NonNull final View root,
            @Nullable final Object bindingComponent) {
        // The cast holds only for a root inflated from fragment_entity.
        return (FragmentEntityBinding)bind(bindingComponent, root, R.layout.fragment_entity);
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
    public static FragmentEntityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // Fixes the inflated resource to fragment_entity; root supplies layout parameters even
        // when not attached.
        return (FragmentEntityBinding)inflateInternal(inflater, R.layout.fragment_entity, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a new, detached view of this layout and binds it, using the default binding component.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @return An instantiated binding class for the specified layout.
     */
    @NonNull
    public static FragmentEntityBinding inflate(@NonNull final LayoutInflater inflater) {
        // Detached inflation, the same as a null parent with attachToRoot false.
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
    public static FragmentEntityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // With a null parent, the view receives no container LayoutParams until the caller
        // attaches it.
        return (FragmentEntityBinding)inflateInternal(inflater, R.layout.fragment_entity, null, false, bindingComponent);
    }
}
