/*
 * Exposes the five views of the toolbar layout as final fields and lets callers inflate that
 * layout or attach to one already inflated. Both inflate routes end at inflateInternal with the
 * toolbar layout id, and both bind routes end at the library's bind with that same id. The
 * overloads that take no component pass the default component.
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

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class AobToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AppBarLayout relUpper;

  @NonNull
  public final RobotoRegularTextView step;

  @NonNull
  public final RobotoRegularTextView titleText;

  /**
   * Views are taken in field-declaration order. A subclass must map its slots into this order; for
   * example the root AppBarLayout fills relUpper, and the two text views share a type, so a swap
   * would still compile.
   */
  public AobToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView cancel, AppBarLayout relUpper, RobotoRegularTextView step,
      RobotoRegularTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.cancel = cancel;
    this.relUpper = relUpper;
    this.step = step;
    this.titleText = titleText;
  }

  @NonNull
  public static AobToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AobToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_toolbar, null, false, component);
  }

  /**
   * Wraps an existing view tree of the toolbar layout rather than inflating a new one.
   */
  public static AobToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AobToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result for the toolbar layout id is cast to this class.
    return (AobToolbarBinding)bind(component, view, R.layout.aob_toolbar);
  }
}
