/*
 * Declares the views and the bindable ModelMCC.Payload.ListData item of the shop-type row layout,
 * along with static ways to create the binding. The inflate overloads build
 * row_item_shop_type_selection through ViewDataBinding.inflateInternal, and bind attaches to a
 * view that already holds that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. A subclass supplies setNode, which must store the item
 * in mNode so that getNode returns it.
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

import spice.mudra.rennetix.model.ModelMCC;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemShopTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RobotoRegularTextView tvSubtitle;

  @NonNull
  public final View vwLine;

  /**
   * Written by setNode and read by getNode and the subclass's rebind. Assigning the field directly
   * sets no dirty flag, so the views would not refresh from it.
   */
  @Bindable
  public ModelMCC.Payload.ListData mNode;

  public RowItemShopTypeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relItemClick, RobotoRegularTextView tvSubtitle,
      View vwLine) {
    // The views passed in become final fields, fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.relItemClick = relItemClick;
    this.tvSubtitle = tvSubtitle;
    this.vwLine = vwLine;
  }

  public abstract void setNode(@Nullable ModelMCC.Payload.ListData Node);

  @Nullable
  public ModelMCC.Payload.ListData getNode() {
    return mNode;
  }

  @NonNull
  public static RowItemShopTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemShopTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged; with a null root there is nothing to attach to.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.row_item_shop_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemShopTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemShopTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.row_item_shop_type_selection, null, false, component);
  }

  public static RowItemShopTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemShopTypeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the existing view and casts it to this type.
    return (RowItemShopTypeSelectionBinding)bind(component, view, in.calnoria.R.layout.row_item_shop_type_selection);
  }
}
