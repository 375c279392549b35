/*
 * Base binding for the bts_advisory_wallet layout, holding direct references to its close image,
 * heading and body views. The inflate overloads build a new view tree from that layout, while bind
 * wraps a tree that is already inflated. Each overload without a component argument delegates
 * using DataBindingUtil's default component.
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

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class BtsAdvisoryWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RobotoRegularTextView tvBody;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  /**
   * Receives the three views from the concrete binding already located, and passes the local field
   * count on to ViewDataBinding.
   */
  public BtsAdvisoryWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView cancel, RobotoRegularTextView tvBody,
                                     RobotoBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.tvBody = tvBody;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static BtsAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtsAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BtsAdvisoryWalletBinding>inflateInternal(inflater, R.layout.bts_advisory_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static BtsAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtsAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<BtsAdvisoryWalletBinding>inflateInternal(inflater, R.layout.bts_advisory_wallet, null, false, component);
  }

  public static BtsAdvisoryWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtsAdvisoryWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bts_advisory_wallet tree for the cast to this type to hold.
    return (BtsAdvisoryWalletBinding)bind(component, view, R.layout.bts_advisory_wallet);
  }
}
