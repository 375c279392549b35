package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

/**
 * Holds typed references to the views of the fragment_eligible_for_refund layout. Each field is
 * assigned once in the constructor and never reassigned, so callers can keep references for the
 * life of the binding.
 */
public abstract class FragmentEligibleForRefundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMobileNumber;

    @NonNull
    public final TextInputEditText mobileNo;

    @NonNull
    public final LinearLayout newuserLoginLayout;

    @NonNull
    public final RobotoMediumTextView proceed;

    @NonNull
    public final RelativeLayout relMobile;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    /**
     * The view arguments must arrive in field order; the concrete subclass supplies them from the
     * index slots its id table assigns, so reordering parameters here silently swaps views of
     * matching types.
     */
    public FragmentEligibleForRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgMobileNumber, TextInputEditText mobileNo, LinearLayout newuserLoginLayout,
            RobotoMediumTextView proceed, RelativeLayout relMobile, TextInputLayout tilMobileNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMobileNumber = imgMobileNumber;
        this.mobileNo = mobileNo;
        this.newuserLoginLayout = newuserLoginLayout;
        this.proceed = proceed;
        this.relMobile = relMobile;
        this.tilMobileNumber = tilMobileNumber;
    }

    /**
     * Binds the given root view of this layout, using the default binding component.
     *
     * @param root The root view to bind.
     * @return An instantiated binding class for the specified layout.
     */
    public static FragmentEligibleForRefundBinding bind(@NonNull final View root) {
        // Delegates to the two-argument overload with the default component, so both paths resolve
        // the same layout resource.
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
    public static FragmentEligibleForRefundBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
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
    public static FragmentEligibleForRefundBinding bind(@NonNull final View root,
            @Nullable final Object bindingComponent) {
        // The cast succeeds only if the root view was inflated from fragment_eligible_for_refund;
        // a root from another layout produces a binding of a different class.
        return (FragmentEligibleForRefundBinding)bind(bindingComponent, root, R.layout.fragment_eligible_for_refund);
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
    public static FragmentEligibleForRefundBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // Passing the layout id here fixes which resource is inflated; the root only supplies
        // layout parameters unless attachToRoot is true.
        return (FragmentEligibleForRefundBinding)inflateInternal(inflater, R.layout.fragment_eligible_for_refund, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a new, detached view of this layout and binds it, using the default binding component.
     *
     * @param inflater Inflater used to inflate the bound view.
     * @return An instantiated binding class for the specified layout.
     */
    @NonNull
    public static FragmentEligibleForRefundBinding inflate(@NonNull final LayoutInflater inflater) {
        // Produces a detached view, equivalent to passing a null parent with attachToRoot false.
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
    public static FragmentEligibleForRefundBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // A null parent means the inflated root gets no LayoutParams from a container, so it is
        // attached later by the caller.
        return (FragmentEligibleForRefundBinding)inflateInternal(inflater, R.layout.fragment_eligible_for_refund, null, false, bindingComponent);
    }
}
