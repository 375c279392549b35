/*
 * Declares the view holder for the fragment_other layout. Final fields expose the toolbar, back
 * and title views, a RecyclerView, the overlay and proceed views, and the included loading_state
 * layout as a LoadingStateBinding. The constructor fills all of these once. After that, only the
 * Status in mResource can change, through setResource, which the subclass implements. The static
 * bind and inflate factories pass the fragment_other layout resource to ViewDataBinding and cast
 * the binding it returns to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentOtherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout llOverlay;

    @Bindable
    public Status mResource;

    /**
     * This field is a nested binding for the included loading_state layout, not a plain view. The
     * subclass forwards the Status to it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final LinearLayout newuserLoginLayout;
    @NonNull
    public final LinearLayout proceed;
    @NonNull
    public final RobotoMediumTextView proceedtv;
    @NonNull
    public final RecyclerView rvQuestion;

    @NonNull
    public final Toolbar tb;

    @NonNull
    public final RobotoBoldTextView titleText;

    /**
     * The arguments come in alphabetical order by field name, not in layout order, so a subclass
     * must cast each array slot to the matching parameter. _localFieldCount is how many observed
     * fields the base class tracks.
     */
    public FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow,
                                   LinearLayout backLayout, LinearLayout llOverlay, LoadingStateBinding loadingView,
                                   LinearLayout newuserLoginLayout, LinearLayout proceed,
                                   RobotoMediumTextView proceedtv, RecyclerView rvQuestion, Toolbar tb,
                                   RobotoBoldTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.llOverlay = llOverlay;
        this.loadingView = loadingView;
        this.newuserLoginLayout = newuserLoginLayout;
        this.proceed = proceed;
        this.proceedtv = proceedtv;
        this.rvQuestion = rvQuestion;
        this.tb = tb;
        this.titleText = titleText;
    }

    /**
     * The subclass implementation also marks the binding dirty and requests a rebind. Assigning
     * mResource directly would therefore store the value without ever reaching the loading view.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Wraps a view that was already inflated from fragment_other, using the default binding
     * component.
     */
    public static FragmentOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOtherBinding)ViewDataBinding.bind(component, view, R.layout.fragment_other);
    }

    /**
     * Inflates fragment_other, optionally inside root. When attachToRoot is false, the caller must
     * add the returned root view itself.
     */
    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout parameters that would come from a parent are not applied
     * to the root.
     */
    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, matching the single-argument inflate above.
        return (FragmentOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other, null, false, component);
    }
}
