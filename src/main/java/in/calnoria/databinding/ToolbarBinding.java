/*
 * Abstract binding for R.layout.toolbar that exposes its thirteen views as final public fields,
 * including the back arrow, title and subtitle, status text, wallet click area, icon and balance,
 * notification icon and its FrameLayout, voice feature image, progress bar and the Toolbar. The
 * constructor stores each view passed by a subclass. The static inflate and bind overloads all end
 * in the library's inflateInternal or bind with R.layout.toolbar, and the shorter forms use
 * DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView imgVoiceFeature;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoRegularTextView tvStatus;

  /**
   * Declared as a plain TextView, unlike titleText and tvStatus, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView waletBalance;

  @NonNull
  public final LinearLayout walletClickView;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LinearLayout walletView;

  /**
   * Four parameters are ImageView, and there are two each of TextView, RobotoRegularTextView and
   * LinearLayout, so swapping two of the same type still compiles but wires the wrong view;
   * subclasses must keep this exact order.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView imgVoiceFeature, ImageView notification,
      FrameLayout notificationLayout, ProgressBar progressBar, TextView subTitleText,
      RobotoRegularTextView titleText, Toolbar toolbar, RobotoRegularTextView tvStatus,
      TextView waletBalance, LinearLayout walletClickView, ImageView walletIcon,
      LinearLayout walletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.imgVoiceFeature = imgVoiceFeature;
    this.notification = notification;
    this.notificationLayout = notificationLayout;
    this.progressBar = progressBar;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.waletBalance = waletBalance;
    this.walletClickView = walletClickView;
    this.walletIcon = walletIcon;
    this.walletView = walletView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the toolbar root take layout params from it, even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is taken as a plain Object and handed to inflateInternal as it is.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root element's layout params are not applied, and
    // the caller must add the view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one; the cast assumes the returned
    // binding belongs to this class.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
