/*
 * Gives typed access to the views of the activity_ae_psweb_view layout: a web view, two progress
 * bars, a progress container, a button row with two actions, and an included toolbar. It offers
 * factories that inflate the layout or bind to an existing view tree. It declares no bindable
 * variables, so callers use only the view fields, which the concrete subclass supplies.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

/**
 * Every field is final and set only through the constructor. toolbar is the binding of an included
 * layout, so the toolbar's own views are reached through it.
 */
public abstract class ActivityAePswebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnTryNow;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBarweb;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final RobotoBoldTextView textDoLater;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its slots for observed
   * objects.
   */
  public ActivityAePswebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnTryNow, LinearLayout llButton, ProgressBar progressBar3,
      ProgressBar progressBarweb, RelativeLayout progressView, RobotoBoldTextView textDoLater,
      ToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryNow = btnTryNow;
    this.llButton = llButton;
    this.progressBar3 = progressBar3;
    this.progressBarweb = progressBarweb;
    this.progressView = progressView;
    this.textDoLater = textDoLater;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityAePswebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAePswebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ae_psweb_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAePswebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null, so the inflated root gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ActivityAePswebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ae_psweb_view, null, false, component);
  }

  public static ActivityAePswebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a tree inflated from activity_ae_psweb_view.
   */
  @Deprecated
  public static ActivityAePswebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAePswebViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_ae_psweb_view);
  }
}
