/*
 * Provides typed handles to the four text views of item_mini_statment, and entry points that bind
 * an existing view or inflate the layout. The root view is not exposed here, so callers reach it
 * through getRoot(). Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms, which call the ViewDataBinding helpers with
 * R.layout.item_mini_statment and cast the result.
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

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemMiniStatmentBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView button;

  @NonNull
  public final RobotoRegularTextView button2;

  @NonNull
  public final RobotoRegularTextView button3;

  @NonNull
  public final RobotoRegularTextView button4;

  /**
   * Only the four child views are stored; the root is held by ItemMiniStatmentBindingImpl in its
   * own private field.
   */
  public ItemMiniStatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView button, RobotoRegularTextView button2, RobotoRegularTextView button3,
      RobotoRegularTextView button4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
  }

  public static ItemMiniStatmentBinding bind(@NonNull View view) {
    // Delegates with the default component, so the result is the same as calling the deprecated
    // overload with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMiniStatmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding class from the layout id, and the cast narrows its
    // ViewDataBinding result.
    return (ItemMiniStatmentBinding)bind(component, view, R.layout.item_mini_statment);
  }

  @NonNull
  public static ItemMiniStatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMiniStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root only shapes its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMiniStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMiniStatmentBinding)inflateInternal(inflater, R.layout.item_mini_statment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMiniStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root comes back detached.
    return (ItemMiniStatmentBinding)inflateInternal(inflater, R.layout.item_mini_statment, null, false, component);
  }
}
