/*
 * Declares the typed view holder for the item_discover_earning layout, a ConstraintLayout root
 * with one title text view, both kept as final fields set by the constructor. Its static methods
 * return an instance either by binding a view that already came from
 * R.layout.item_discover_earning or by inflating that layout. The short overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take an explicit
 * component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ItemDiscoverEarningBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final RobotoMediumTextView textTitle;


    /**
     * localFieldCount is handed to ViewDataBinding unchanged; the concrete subclass passes 0
     * because the layout observes no fields.
     */
    public ItemDiscoverEarningBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintRoot, RobotoMediumTextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;

        this.textTitle = textTitle;
    }


    @NonNull
    public static ItemDiscoverEarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoverEarningBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemDiscoverEarningBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view tree rather than inflating a new one.
        return (ItemDiscoverEarningBinding) ViewDataBinding.bind(component, view, R.layout.item_discover_earning);
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDiscoverEarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_earning, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDiscoverEarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDiscoverEarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_earning, null, false, component);
    }
}
