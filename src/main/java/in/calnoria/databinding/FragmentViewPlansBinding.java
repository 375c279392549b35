/*
 * Holds the single RecyclerView of the fragment_view_plans layout and provides static factories
 * that either inflate that layout or bind an existing view of it, returning the binding with
 * recyclerView filled in. The layout has no variables, so the class has no setters or bindable
 * fields.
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

public abstract class FragmentViewPlansBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes in the RecyclerView it found in the layout; the local field count sizes
   * the observer slots.
   */
  public FragmentViewPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false, root supplies only
   * layout parameters.
   */
  @NonNull
  public static FragmentViewPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPlansBinding>inflateInternal(inflater, R.layout.fragment_view_plans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, using the default component.
   */
  @NonNull
  public static FragmentViewPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPlansBinding>inflateInternal(inflater, R.layout.fragment_view_plans, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_view_plans; the view must be the root of that
   * layout.
   */
  public static FragmentViewPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewPlansBinding)ViewDataBinding.bind(component, view, R.layout.fragment_view_plans);
  }
}
