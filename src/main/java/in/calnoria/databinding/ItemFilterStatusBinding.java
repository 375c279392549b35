/*
 * Gives typed access to the views of the item_filter_status layout, plus one bindable Status value
 * named resource. The subclass supplies setResource and fills the four view fields through the
 * constructor, and getResource reads the same public field. The static inflate and bind overloads
 * create or attach a binding via ViewDataBinding and use DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ItemFilterStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * This is not the layout root: the subclass fills it from slot 1 and keeps the root LinearLayout
   * privately.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RobotoMediumTextView txtItem;

  @NonNull
  public final View view;

  /**
   * The field is public and mutable, so code can change it without calling setResource, and
   * getResource returns whatever was last written by either path.
   */
  @Bindable
  public Status resource;

  public ItemFilterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llRoot, RobotoMediumTextView txtItem, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.txtItem = txtItem;
    this.view = view;
  }

  @NonNull
  @Deprecated
  public static ItemFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_status, root, attachToRoot, component);
  }

  public static ItemFilterStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass implements this, and setVariable also reaches it when the variable id matches.
   */
  public abstract void setResource(@Nullable Status Resource);

  @NonNull
  public static ItemFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterStatusBinding)ViewDataBinding.bind(component, view, R.layout.item_filter_status);
  }

  /**
   * Returns null until a status is set, since nothing assigns the field during construction.
   */
  @Nullable
  public Status getResource() {
    return resource;
  }

  @NonNull
  @Deprecated
  public static ItemFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_status, null, false, component);
  }
}
