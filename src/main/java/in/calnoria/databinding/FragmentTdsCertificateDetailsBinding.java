/*
 * Gives typed access to the fragment_tds_certificate_details layout: a RecyclerView, a text view,
 * and two nested bindings, loadingView and toolbar, that expose the views of other layouts. Each
 * of the four is held in a final field. Instances come from the static bind and inflate overloads.
 * The short overloads fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which pass the layout id to ViewDataBinding and cast the object it builds to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentTdsCertificateDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RecyclerView recyclerTds;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RobotoMediumTextView tvNoPost;

    /**
     * loadingView and toolbar arrive as bindings rather than views, so their inner views are
     * reached through those objects. The four values are stored in parameter order without null
     * checks, and localFieldCount goes to ViewDataBinding as the number of observed fields to
     * track.
     */
    public FragmentTdsCertificateDetailsBinding(Object obj, View root, int localFieldCount,
                                                LoadingStateBinding loadingView,
                                                RecyclerView recyclerTds, ToolbarBinding toolbar,
                                                RobotoMediumTextView tvNoPost) {
        super(obj, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerTds = recyclerTds;
        this.toolbar = toolbar;
        this.tvNoPost = tvNoPost;
    }

    public static FragmentTdsCertificateDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTdsCertificateDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The root and attachToRoot values pass through unchanged to
        // the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTdsCertificateDetailsBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout id is of another
        // type.
        return (FragmentTdsCertificateDetailsBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_tds_certificate_details);
    }

    @Deprecated
    @NonNull
    public static FragmentTdsCertificateDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTdsCertificateDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tds_certificate_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTdsCertificateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTdsCertificateDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Passes a null parent and false for attachment, so the inflated root is returned detached
        // and no parent supplies its layout parameters.
        return (FragmentTdsCertificateDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tds_certificate_details, null, false, component);
    }
}
