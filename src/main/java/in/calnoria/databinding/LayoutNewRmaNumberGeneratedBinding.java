/*
 * Gives typed access to the six views with ids in R.layout.layout_new_rma_number_generated and
 * offers static inflate and bind entry points for that layout. There are no bindable variables.
 * Every entry point ends in ViewDataBinding.inflateInternal or the base bind, using the default
 * component when none is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class LayoutNewRmaNumberGeneratedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cnsRestl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final NestedScrollView ns1;

  @NonNull
  public final RobotoRegularTextView tvhText;

  @NonNull
  public final WebView webContent;

  /**
   * Views are stored by position, so a subclass must pass them in this parameter order.
   */
  public LayoutNewRmaNumberGeneratedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cnsRestl, ImageView ivClose, ImageView ivDownload,
      NestedScrollView ns1, RobotoRegularTextView tvhText, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnsRestl = cnsRestl;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ns1 = ns1;
    this.tvhText = tvhText;
    this.webContent = webContent;
  }

  @NonNull
  public static LayoutNewRmaNumberGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewRmaNumberGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewRmaNumberGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding for
    // the new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_rma_number_generated, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewRmaNumberGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_rma_number_generated, null, false, component);
  }

  public static LayoutNewRmaNumberGeneratedBinding bind(@NonNull View view) {
    // Falls back to the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewRmaNumberGeneratedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (LayoutNewRmaNumberGeneratedBinding)bind(component, view, R.layout.layout_new_rma_number_generated);
  }
}
