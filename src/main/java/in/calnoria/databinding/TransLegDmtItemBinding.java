/*
 * Declares the view fields and the walletTxnSummary variable for the trans_leg_dmt_item layout,
 * and leaves setWalletTxnSummary to the concrete binding class. Each static inflate overload ends
 * in inflateInternal with this layout id. Each bind overload ends in the base bind with the same
 * id. Overloads without a component argument pass DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletTxnDetailSummary;

public abstract class TransLegDmtItemBinding extends ViewDataBinding {
  @NonNull
  public final View ivTimeLine;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoBoldTextView tvComment;

  @NonNull
  public final RobotoRegularTextView tvFooter;

  @NonNull
  public final RobotoRegularTextView tvRemarks;

  /**
   * Writing this public field directly skips the dirty flag and rebind that the concrete
   * setWalletTxnSummary performs, so the views keep showing the previous values until something
   * else triggers a rebind.
   */
  @Bindable
  public WalletTxnDetailSummary walletTxnSummary;

  public TransLegDmtItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivTimeLine, LinearLayout llTimeline, RobotoBoldTextView tvAmount,
      RobotoBoldTextView tvComment, RobotoRegularTextView tvFooter,
      RobotoRegularTextView tvRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTimeLine = ivTimeLine;
    this.llTimeline = llTimeline;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvFooter = tvFooter;
    this.tvRemarks = tvRemarks;
  }

  public abstract void setWalletTxnSummary(@Nullable WalletTxnDetailSummary walletTxnSummary);

  @Nullable
  public WalletTxnDetailSummary getWalletTxnSummary() {
    return walletTxnSummary;
  }

  @Deprecated
  @NonNull
  public static TransLegDmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id decides which layout is inflated. The
    // generic result of inflateInternal is returned as this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.trans_leg_dmt_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransLegDmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransLegDmtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransLegDmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  public static TransLegDmtItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from trans_leg_dmt_item. The layout id is passed so the base
    // bind can resolve the binding for that view, and the result is cast to this class.
    return (TransLegDmtItemBinding)bind(component, view, R.layout.trans_leg_dmt_item);
  }

  public static TransLegDmtItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
