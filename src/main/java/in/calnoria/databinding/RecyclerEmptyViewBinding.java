/*
 * Gives typed entry points for the recycler_empty_view layout: it can inflate that layout or bind
 * an existing view tree, and it returns the binding the data binding library picks for it.
 * Overloads without a component pass the library's default component. The single-argument inflate
 * uses no parent and no attach.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerEmptyViewBinding extends ViewDataBinding {

  // Will be called from generated extending class.
 public RecyclerEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
     // The local field count is passed straight through; this layout declares no view fields of
     // its own.
     super(_bindingComponent, _root, _localFieldCount);

 }

    public static RecyclerEmptyViewBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerEmptyViewBinding inflate (@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root,
                                      boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerEmptyViewBinding bind (@NonNull View view,
        @Nullable Object bindingComponent)  {
        // Returns the binding the library maps to recycler_empty_view for this view, cast to this
        // type.
        return (RecyclerEmptyViewBinding)ViewDataBinding.bind(bindingComponent, view, in.calnoria.R.layout.recycler_empty_view);
    }
    
    @Deprecated
    @NonNull
    public static RecyclerEmptyViewBinding inflate (@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root,
            boolean attachToRoot,
    @Nullable Object bindingComponent) {
            // root supplies layout parameters; it becomes the new view's parent only when
            // attachToRoot is true.
            return (RecyclerEmptyViewBinding)inflateInternal(inflater,
                    in.calnoria.R.layout.recycler_empty_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerEmptyViewBinding inflate (@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerEmptyViewBinding inflate (@NonNull LayoutInflater inflater,
    @Nullable Object bindingComponent) {
            // With a null parent, the root view gets no layout parameters from a container.
            return (RecyclerEmptyViewBinding)inflateInternal(inflater, in.calnoria.R.layout.recycler_empty_view,
        null, false, bindingComponent);
    }
    
}
