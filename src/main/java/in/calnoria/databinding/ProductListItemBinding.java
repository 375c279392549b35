/*
 * Holds the single image view of product_list_item and offers factories that inflate that layout
 * or bind an existing view of it. Each short overload fills in the default binding component
 * before it delegates to ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgViewDevice;

  /**
   * The subclass supplies the image view it looked up; the local field count sets how many
   * observable fields the base class watches.
   */
  public ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgViewDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewDevice = imgViewDevice;
  }

  public static ProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root's layout params are still applied, but
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from product_list_item, since the binding found for it is
    // cast to this type.
    return (ProductListItemBinding)ViewDataBinding.bind(component, view, R.layout.product_list_item);
  }

  @Deprecated
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_list_item, null, false, component);
  }
}
