/*
 * Holds the two views of a filter row layout, a LinearLayout root and a text view, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil's default component and calls the overload that
 * takes one, which in turn calls ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class RowAfdFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RobotoMediumTextView textItem;

  /**
   * The concrete subclass passes in the views it found in the layout; both fields are final, so
   * they are set once here.
   */
  public RowAfdFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, RobotoMediumTextView textItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.textItem = textItem;
  }

  @NonNull
  public static RowAfdFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAfdFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // view hierarchy itself.
    return ViewDataBinding.<RowAfdFilterBinding>inflateInternal(inflater, in.calnoria.R.layout.row_afd_filter, null, false, component);
  }

  @NonNull
  public static RowAfdFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAfdFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the inflater uses the parent only to build layout
    // params and leaves the root view unattached.
    return ViewDataBinding.<RowAfdFilterBinding>inflateInternal(inflater, in.calnoria.R.layout.row_afd_filter, root, attachToRoot, component);
  }

  public static RowAfdFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAfdFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from row_afd_filter; the result of bind is cast to this type.
    return (RowAfdFilterBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.row_afd_filter);
  }
}
