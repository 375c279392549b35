/*
 * Declares the typed view holder for the cico_toolbar layout and exposes twelve views: a Toolbar,
 * a back arrow and other images, layouts for the title, the wallet and the customer details, and
 * text views for the title, customer name and wallet balance. It declares no bindable variables,
 * so any content has to be set on these fields directly after inflate or bind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CicoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView circleIV;

  @NonNull
  public final ImageView commision;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView ivFavStar;

  @NonNull
  public final RelativeLayout leftArrowTitle;

  @NonNull
  public final LinearLayout llWalletView;

  @NonNull
  public final LinearLayout llcustDetails;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoRegularTextView tvCustName;

  @NonNull
  public final RobotoMediumTextView walletBalance;

  /**
   * Each view is passed in already resolved and stored in a final field; _localFieldCount goes to
   * the base class unchanged.
   */
  public CicoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView circleIV, ImageView commision, ImageView help,
      ImageView ivFavStar, RelativeLayout leftArrowTitle, LinearLayout llWalletView,
      LinearLayout llcustDetails, RobotoRegularTextView titleText, Toolbar toolbar,
      RobotoRegularTextView tvCustName, RobotoMediumTextView walletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.circleIV = circleIV;
    this.commision = commision;
    this.help = help;
    this.ivFavStar = ivFavStar;
    this.leftArrowTitle = leftArrowTitle;
    this.llWalletView = llWalletView;
    this.llcustDetails = llcustDetails;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvCustName = tvCustName;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public static CicoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CicoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root has no layout params until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CicoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Resolves cico_toolbar by id through inflateInternal; with a null root and attachToRoot
    // false, the returned root is detached.
    return ViewDataBinding.<CicoToolbarBinding>inflateInternal(inflater, R.layout.cico_toolbar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CicoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CicoToolbarBinding>inflateInternal(inflater, R.layout.cico_toolbar, root, attachToRoot, component);
  }

  public static CicoToolbarBinding bind(@NonNull View view) {
    // Works on a view already inflated from cico_toolbar and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CicoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being cico_toolbar, so the returned binding matches
    // this class.
    return (CicoToolbarBinding)bind(component, view, R.layout.cico_toolbar);
  }
}
