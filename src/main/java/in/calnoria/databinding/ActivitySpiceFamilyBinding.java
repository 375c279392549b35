/*
 * Abstract holder for the views of this family screen's layout and for a bindable Status named
 * resource. A subclass passes the views in constructor order, including two included layouts that
 * keep their own bindings, one for loading state and one for the toolbar. The static factories
 * inflate or bind the layout by its resource ID and cast the result to this type, using
 * DataBindingUtil's default component when none is given. Status changes go through the abstract
 * setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivitySpiceFamilyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgTopNodge;
    /**
     * loadingView is an included binding, and callers reach its views and variables through it.
     */
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerBenefits;
    @NonNull
    public final android.widget.TableLayout tableHeadingLayout;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtCongratulations;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtTitle;
    /**
     * vipToolBar is also an included binding rather than a plain view.
     */
    @NonNull
    public final in.calnoria.databinding.ViptoolbarBinding vipToolBar;
    /**
     * resource is written only through setResource in a subclass, which marks it dirty and
     * requests a rebind.
     */
    @Bindable
    public spice.mudra.network.Status resource;
    /**
     * The argument order must match the subclass casts, because the compiler cannot catch two
     * swapped views of the same type.
     */
    public ActivitySpiceFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintTop
        , androidx.appcompat.widget.AppCompatImageView imgTopNodge
        , in.calnoria.databinding.LoadingStateBinding loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerBenefits
        , android.widget.TableLayout tableHeadingLayout
        , spice.mudra.utils.RobotoRegularTextView txtCongratulations
        , spice.mudra.utils.RobotoBoldTextView txtTitle
        , in.calnoria.databinding.ViptoolbarBinding vipToolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintTop = constraintTop;
        this.imgTopNodge = imgTopNodge;
        this.loadingView = loadingView;
        this.recyclerBenefits = recyclerBenefits;
        this.tableHeadingLayout = tableHeadingLayout;
        this.txtCongratulations = txtCongratulations;
        this.txtTitle = txtTitle;
        this.vipToolBar = vipToolBar;
    }
    /**
     * Implementations store the value, flag it dirty, notify observers and schedule a rebind.
     */
    public abstract void setResource(@Nullable spice.mudra.network.Status resource);
    @Nullable
    public spice.mudra.network.Status getResource() {
        return resource;
    }
    @NonNull
    public static ActivitySpiceFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload delegates to the deprecated variant with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpiceFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Call bind on a view that was inflated from this layout, since the lookup is tied to this
     * layout's resource ID.
     */
    public static ActivitySpiceFamilyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySpiceFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type
        // here.
        return (ActivitySpiceFamilyBinding)inflateInternal(inflater, R.layout.activity_spice_family, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySpiceFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the root view to a container
        // itself.
        return (ActivitySpiceFamilyBinding)inflateInternal(inflater, R.layout.activity_spice_family, null, false, component);
    }
    @Deprecated
    public static ActivitySpiceFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout's ID on the given view, and the result is cast
        // to this type.
        return (ActivitySpiceFamilyBinding)bind(component, view, R.layout.activity_spice_family);
    }
}
