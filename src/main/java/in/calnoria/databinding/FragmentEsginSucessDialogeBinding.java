package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Typed references to the fragment_esgin_sucess_dialoge views: a title, a description, a proceed
 * text and two containers. Field names are kept exactly as the layout ids produce them.
 */
public abstract class FragmentEsginSucessDialogeBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView SucessTitle;

    @NonNull
    public final RobotoMediumTextView btnProceed;

    @NonNull
    public final LinearLayout clMilestoneAchieve;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final RobotoRegularTextView sucessDec;

    /**
     * Parameters follow field name order, with the capitalised SucessTitle first; the subclass
     * must supply bindings slots in this order, and the two medium text views would swap silently
     * if misaligned.
     */
    public FragmentEsginSucessDialogeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RobotoMediumTextView SucessTitle, RobotoMediumTextView btnProceed,
            LinearLayout clMilestoneAchieve, LinearLayout llDownload,
            RobotoRegularTextView sucessDec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SucessTitle = SucessTitle;
        this.btnProceed = btnProceed;
        this.clMilestoneAchieve = clMilestoneAchieve;
        this.llDownload = llDownload;
        this.sucessDec = sucessDec;
    }

    /**
     * Binds the given root view of this layout, using the default binding component.
     *
     * @param root The root view to bind.
     * @return An instantiated binding class for the specified layout.
     */
    public static FragmentEsginSucessDialogeBinding bind(@NonNull final View root) {
        // Uses the default component so both bind overloads share the resource lookup.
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
    public static FragmentEsginSucessDialogeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the view is added to
        // root.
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
    public static FragmentEsginSucessDialogeBinding bind(@NonNull final View root,
            @Nullable final Object bindingComponent) {
        // The cast holds only for a root inflated from fragment_esgin_sucess_dialoge; another
        // layout yields a different binding class.
        return (FragmentEsginSucessDialogeBinding)bind(bindingComponent, root, R.layout.fragment_esgin_sucess_dialoge);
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
    public static FragmentEsginSucessDialogeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // The layout id fixes the inflated resource; root supplies layout parameters even if the
        // view stays detached.
        return (FragmentEsginSucessDialogeBinding)inflateInternal(inflater, R.layout.fragment_esgin_sucess_dialoge, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a new, detached view of this layout and binds it, using the default binding component.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @return An instantiated binding class for the specified layout.
     */
    @NonNull
    public static FragmentEsginSucessDialogeBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static FragmentEsginSucessDialogeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // With a null parent the view gets no container LayoutParams until the caller attaches it.
        return (FragmentEsginSucessDialogeBinding)inflateInternal(inflater, R.layout.fragment_esgin_sucess_dialoge, null, false, bindingComponent);
    }
}
