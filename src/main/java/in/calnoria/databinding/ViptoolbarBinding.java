/*
 * Declares the binding type for the viptoolbar layout, with fixed references to its back arrow,
 * VIP image and toolbar views. Callers get an instance in one of two ways: inflate the layout
 * through an inflate overload, or wrap an already inflated view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding, which builds the instance.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ViptoolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view reference is set once here and never changes. Callers pass in views already found in
   * the inflated layout, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViptoolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, AppCompatImageView imgVip, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.imgVip = imgVip;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ViptoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViptoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViptoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViptoolbarBinding>inflateInternal(inflater, R.layout.viptoolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViptoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated on its own, without a
    // parent's layout parameters, and the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ViptoolbarBinding>inflateInternal(inflater, R.layout.viptoolbar, null, false, component);
  }

  public static ViptoolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViptoolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding type, so view is expected to be the root of the
    // viptoolbar layout.
    return (ViptoolbarBinding)ViewDataBinding.bind(component, view, R.layout.viptoolbar);
  }
}
