/*
 * Declares the typed view holder for the branding_toolbar layout: one final field per view, filled
 * once through the constructor, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.branding_toolbar, and each bind overload ends in
 * ViewDataBinding.bind with the same layout. Either path yields an instance built from that
 * layout. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). No
 * variables are declared, so the fields are plain references for callers to read and configure.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so callers reach an instance only through inflate or bind, which supply a concrete
 * subclass.
 */
public abstract class BrandingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView imgContactUs;

  @NonNull
  public final ImageView imgDacsCommisionPlans;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView logoBranding;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relToolBranding;

  @NonNull
  public final RelativeLayout rlDacsPlan;

  @NonNull
  public final RobotoRegularTextView skip;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final ImageView toolSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoMediumTextView tvToolHeading;

  @NonNull
  public final RobotoMediumTextView waletBalance;

  /**
   * Separate from waletBalance above: the two fields hold two different views and both must be
   * supplied.
   */
  @NonNull
  public final RobotoMediumTextView walletBalance;

  @NonNull
  public final LinearLayout walletClickView;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LinearLayout walletView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views are
   * stored as given, so a subclass must pass them in exactly this parameter order.
   */
  public BrandingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView imgContactUs, ImageView imgDacsCommisionPlans, ImageView iv1,
      ImageView logoBranding, ImageView notification, FrameLayout notificationLayout,
      ProgressBar progressBar, RelativeLayout relToolBranding, RelativeLayout rlDacsPlan,
      RobotoRegularTextView skip, RobotoMediumTextView titleText, ImageView toolSearch,
      Toolbar toolbar, RobotoMediumTextView tvToolHeading,
      RobotoMediumTextView waletBalance, RobotoMediumTextView walletBalance,
      LinearLayout walletClickView, ImageView walletIcon, LinearLayout walletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.imgContactUs = imgContactUs;
    this.imgDacsCommisionPlans = imgDacsCommisionPlans;
    this.iv1 = iv1;
    this.logoBranding = logoBranding;
    this.notification = notification;
    this.notificationLayout = notificationLayout;
    this.progressBar = progressBar;
    this.relToolBranding = relToolBranding;
    this.rlDacsPlan = rlDacsPlan;
    this.skip = skip;
    this.titleText = titleText;
    this.toolSearch = toolSearch;
    this.toolbar = toolbar;
    this.tvToolHeading = tvToolHeading;
    this.waletBalance = waletBalance;
    this.walletBalance = walletBalance;
    this.walletClickView = walletClickView;
    this.walletIcon = walletIcon;
    this.walletView = walletView;
  }

  @NonNull
  public static BrandingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrandingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrandingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so it must come from the branding_toolbar layout named
    // here.
    return (BrandingToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.branding_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BrandingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (BrandingToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.branding_toolbar, null, false, component);
  }

  public static BrandingToolbarBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from branding_toolbar; the returned binding is cast to this type.
    return (BrandingToolbarBinding)ViewDataBinding.bind(component, view, R.layout.branding_toolbar);
  }
}
