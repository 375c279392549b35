/*
 * Declares typed references to the views of the activity_spice_pay_refer layout, including a
 * nested loading-state binding, and a bindable Status resource whose setter a subclass provides.
 * Each static inflate and bind factory falls back to DataBindingUtil's default component when none
 * is given. Every one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for this
 * layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.LollipopFixedWebView;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySpicePayReferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView ivspqr;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This is a binding for an included layout, not a view; its views are reached through its own
   * fields or getRoot.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final LollipopFixedWebView noteWebView;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoMediumTextView tvCopy;

  @NonNull
  public final RobotoRegularTextView tvDescr;

  @NonNull
  public final RobotoMediumTextView tvHeading;

  @NonNull
  public final RobotoMediumTextView tvRefCode;

  /**
   * Assigning this public field directly schedules no rebind; setResource does.
   */
  @Bindable
  public Status resource;

  /**
   * Several parameters share a type, with four RobotoMediumTextView in a row. A subclass that
   * passes them in the wrong order still compiles but wires the wrong views.
   */
  public ActivitySpicePayReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout btnShare, ImageView ivspqr, LinearLayout llTop,
      LoadingStateBinding loadingView, LollipopFixedWebView noteWebView,
      RobotoMediumTextView titleText, Toolbar toolbar, RobotoMediumTextView tvCopy,
      RobotoRegularTextView tvDescr, RobotoMediumTextView tvHeading, RobotoMediumTextView tvRefCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnShare = btnShare;
    this.ivspqr = ivspqr;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.noteWebView = noteWebView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvDescr = tvDescr;
    this.tvHeading = tvHeading;
    this.tvRefCode = tvRefCode;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return resource;
  }

  @NonNull
  public static ActivitySpicePayReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpicePayReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpicePayReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_spice_pay_refer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpicePayReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_spice_pay_refer, null, false, component);
  }

  public static ActivitySpicePayReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpicePayReferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_spice_pay_refer, because that layout
    // id decides which binding is built.
    return (ActivitySpicePayReferBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_spice_pay_refer);
  }
}
