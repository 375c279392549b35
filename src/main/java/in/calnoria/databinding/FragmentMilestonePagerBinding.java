/*
 * Declares the typed view holder for the fragment_milestone_pager layout, exposing only the
 * RecyclerView with id mainRV and no bindable variables. The static bind and inflate overloads
 * differ only in which arguments they fill in. The binding component falls back to
 * DataBindingUtil's default, and the two-argument inflate uses no parent and no attachment. Each
 * overload ends in ViewDataBinding's bind or inflateInternal with this layout id and casts the
 * result to this type.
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

public abstract class FragmentMilestonePagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mainRV;

    public FragmentMilestonePagerBinding(Object _bindingComponent, View _root,
          int _localFieldCount, RecyclerView mainRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainRV = mainRV;
    }

    public static FragmentMilestonePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds the binding for a view already inflated from this layout.
     */
    @Deprecated
    public static FragmentMilestonePagerBinding bind(@NonNull View view,
          @Nullable Object component) {
        return (FragmentMilestonePagerBinding)bind(component, view, R.layout.fragment_milestone_pager);
    }

    @NonNull
    public static FragmentMilestonePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent means layout params from a container are not applied to the inflated root.
     */
    @Deprecated
    @NonNull
    public static FragmentMilestonePagerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentMilestonePagerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMilestonePagerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here.
        return (FragmentMilestonePagerBinding)inflateInternal(inflater, R.layout.fragment_milestone_pager, root, attachToRoot, component);
    }
}
