/*
 * Gives typed access to the single_textview_items layout, whose only view is txtItem. The static
 * inflate and bind overloads fill in the default binding component when none is given and hand off
 * to ViewDataBinding, which builds the concrete binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class SingleTextviewItemsBinding extends ViewDataBinding {
  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView txtItem;

  public SingleTextviewItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      spice.mudra.utils.RobotoRegularTextView txtItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is captured once by the subclass constructor and is final for the binding's
    // lifetime.
    this.txtItem = txtItem;
  }

  @NonNull
  public static SingleTextviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the next add DataBindingUtil's default component and call the overloads
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleTextviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under the given parent, and it is attached only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.single_textview_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleTextviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.single_textview_items, null, false, component);
  }

  public static SingleTextviewItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextviewItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from single_textview_items, and the cast
    // assumes the result has this type.
    return (SingleTextviewItemsBinding)bind(component, view, R.layout.single_textview_items);
  }
}
