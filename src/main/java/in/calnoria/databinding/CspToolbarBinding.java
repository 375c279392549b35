/*
 * Exposes the csp_toolbar layout's back arrow, its container, the AppBarLayout and the title text
 * as typed fields fixed at construction. Static factories inflate that layout or bind to a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component.
 * No bindable variables exist, so the binding only gives access to views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class CspToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final AppBarLayout relUpper;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * A subclass passes the four views in this exact order, taken from its bindings array.
   */
  public CspToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, LinearLayout backLayout, AppBarLayout relUpper,
      RobotoMediumTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.relUpper = relUpper;
    this.titleText = titleText;
  }

  @NonNull
  public static CspToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false returns a detached toolbar root for the caller to place.
    return ViewDataBinding.<CspToolbarBinding>inflateInternal(inflater, R.layout.csp_toolbar, null, false, component);
  }

  @NonNull
  public static CspToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the toolbar is added to root during
    // inflation.
    return ViewDataBinding.<CspToolbarBinding>inflateInternal(inflater, R.layout.csp_toolbar, root, attachToRoot, component);
  }

  public static CspToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the csp_toolbar layout on the given view, cast to this type.
    return (CspToolbarBinding)bind(component, view, R.layout.csp_toolbar);
  }
}
