/*
 * Gives typed access to the two views of the aob_instructions_item layout, an image and a title
 * text, and has no bindable variables. An instance comes from an inflate overload, which inflates
 * that layout, or from bind, which wraps a view already inflated from it. The overloads that take
 * a component pass straight to ViewDataBinding with R.layout.aob_instructions_item.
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

import spice.mudra.utils.RobotoMediumTextView;

public abstract class AobInstructionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imIV;

  @NonNull
  public final RobotoMediumTextView tittle;

  /**
   * Stores the views the subclass found. The field name tittle matches the view id used in the
   * layout.
   */
  public AobInstructionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imIV, RobotoMediumTextView tittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imIV = imIV;
    this.tittle = tittle;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static AobInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_instructions_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static AobInstructionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_instructions_item, null, false, component);
  }

  public static AobInstructionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from aob_instructions_item.
   */
  @Deprecated
  public static AobInstructionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AobInstructionsItemBinding)ViewDataBinding.bind(component, view, R.layout.aob_instructions_item);
  }
}
