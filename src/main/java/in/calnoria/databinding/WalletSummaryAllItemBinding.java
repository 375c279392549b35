/*
 * Declares typed view references for one wallet summary list row, plus static entry points that
 * either inflate the row layout or attach to a view already inflated from it. The constructor
 * fills the fields once from the subclass's slot array, and they are never reassigned. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.wallet_summary_all_item.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class WalletSummaryAllItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView amount;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final RobotoRegularTextView data;

  @NonNull
  public final TextView plusMinus;

  @NonNull
  public final ImageView rightArrow;

  public WalletSummaryAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView amount, RelativeLayout card, RobotoRegularTextView data, TextView plusMinus,
      ImageView rightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.card = card;
    this.data = data;
    this.plusMinus = plusMinus;
    this.rightArrow = rightArrow;
  }

  @NonNull
  public static WalletSummaryAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletSummaryAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and the row is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletSummaryAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_summary_all_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalletSummaryAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned row has no layout parameters until a container adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_summary_all_item, null, false, component);
  }

  public static WalletSummaryAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletSummaryAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from wallet_summary_all_item.
    return (WalletSummaryAllItemBinding)ViewDataBinding.bind(component, view, R.layout.wallet_summary_all_item);
  }
}
