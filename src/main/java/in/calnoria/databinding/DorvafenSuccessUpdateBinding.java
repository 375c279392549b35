/*
 * Gives typed access to the four views of the dorvafen_success_update layout and offers the static
 * ways to obtain that access. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id. Every bind overload wraps a view that already exists. Overloads without a
 * component argument pass DataBindingUtil's default component. The layout declares no bindable
 * variables, so once the constructor stores the views there is no state to update.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

/**
 * Binding for the dorvafen_success_update layout; each public field is a view looked up by its id
 * when the layout is inflated or bound.
 */
public abstract class DorvafenSuccessUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btProceed;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RobotoRegularTextView message;

  @NonNull
  public final RobotoRegularTextView successMsg;

  /**
   * Called by the generated subclass once the views have been located. _localFieldCount is the
   * number of observed fields, and the subclass passes 0.
   */
  public DorvafenSuccessUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btProceed, ImageView ivCross, RobotoRegularTextView message,
      RobotoRegularTextView successMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btProceed = btProceed;
    this.ivCross = ivCross;
    this.message = message;
    this.successMsg = successMsg;
  }

  @NonNull
  public static DorvafenSuccessUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is created detached, and any layout params from a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DorvafenSuccessUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DorvafenSuccessUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is inferred from this method's return type, so no explicit cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dorvafen_success_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DorvafenSuccessUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dorvafen_success_update, null, false, component);
  }

  public static DorvafenSuccessUpdateBinding bind(@NonNull View view) {
    // Binds to a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvafenSuccessUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from dorvafen_success_update, because the cast needs a
    // matching layout tag.
    return (DorvafenSuccessUpdateBinding)ViewDataBinding.bind(component, view, R.layout.dorvafen_success_update);
  }
}
