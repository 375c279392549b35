/*
 * Abstract binding for the full_ppi_product_type_item layout. It holds that layout's single text
 * view and a bindable spProductTypes string, and its static bind and inflate helpers build the
 * concrete binding for the layout. The setter is abstract so the subclass can flag the value as
 * changed and schedule a rebind. Reading through the getter does neither.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class FullPpiProductTypeItemBinding extends ViewDataBinding {
    /**
     * Text view that receives spProductTypes when bindings run; the constructor sets it once.
     */
    @NonNull
    public final RobotoRegularTextView textThird;

    /**
     * Holds the last value given to the setter. Assign it through setSpProductTypes so the change
     * is flagged and the view is refreshed.
     */
    @Bindable
    public String spProductTypes;

    public FullPpiProductTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoRegularTextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textThird = textThird;
    }

    public abstract void setSpProductTypes(@Nullable String spProductTypes);

    @Nullable
    public String getSpProductTypes() {
        return spProductTypes;
    }

    /**
     * Binds a view of this layout that has already been inflated, using the default component. The
     * view must come from full_ppi_product_type_item.
     */
    public static FullPpiProductTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FullPpiProductTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FullPpiProductTypeItemBinding)ViewDataBinding.bind(component, view, R.layout.full_ppi_product_type_item);
    }

    /**
     * Inflates the layout into a new binding. With attachToRoot true the new view is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FullPpiProductTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullPpiProductTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FullPpiProductTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.full_ppi_product_type_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied and the caller must
     * attach the root view itself.
     */
    @NonNull
    public static FullPpiProductTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullPpiProductTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FullPpiProductTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.full_ppi_product_type_item, null, false, component);
    }
}
