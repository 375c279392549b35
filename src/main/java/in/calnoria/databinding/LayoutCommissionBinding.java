/*
 * Exposes the views of layout_commission, including a nested LoadingStateBinding, and one bindable
 * variable, a Status kept in mResource. Callers read it with getResource and change it through
 * setResource, which the concrete subclass implements so that the change is recorded and a rebind
 * is scheduled; assigning the public field directly skips that step. As in the other layout
 * bindings, the component-less factories fetch DataBindingUtil's default component and delegate to
 * the overloads that name R.layout.layout_commission.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class LayoutCommissionBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView btnStartCapture;

    @NonNull
    public final RelativeLayout layCreateProm;

    /**
     * A binding in its own right rather than a plain view; its root sits inside this layout and it
     * receives the Status set on this binding.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RobotoBoldTextView tvBannerText;

    @NonNull
    public final RobotoMediumTextView tvFree;

    @Bindable
    public Status mResource;

    /**
     * LayoutCommissionBindingImpl passes 1 for _localFieldCount, the slot it uses for changes
     * reported by loadingView.
     */
    public LayoutCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RobotoMediumTextView btnStartCapture, RelativeLayout layCreateProm,
                                      LoadingStateBinding loadingView, RecyclerView recyclerView,
                                      RobotoBoldTextView tvBannerText, RobotoMediumTextView tvFree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCapture = btnStartCapture;
        this.layCreateProm = layCreateProm;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.tvBannerText = tvBannerText;
        this.tvFree = tvFree;
    }

    @NonNull
    public static LayoutCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated tree is added to
        // root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library builds the binding, including the nested loading binding, for this layout
        // id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_commission, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_commission, null, false, component);
    }

    public static LayoutCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutCommissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_commission tree for the cast to hold.
        return (LayoutCommissionBinding) ViewDataBinding.bind(component, view, R.layout.layout_commission);
    }

    @Nullable
    public Status getResource() {
        // Returns the last value given to setResource, or null if none was given.
        return mResource;
    }

    /**
     * Implementations store the value and request a rebind so that loadingView picks it up on the
     * next pass.
     */
    public abstract void setResource(@Nullable Status resource);
}
