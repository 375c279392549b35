/*
 * Holds the view fields and the walletTxnSummary variable, typed as
 * FinalTransactionModel.Payload.TxnDtl, for the trans_leg_item layout, and leaves the setter
 * abstract for the concrete binding. Its static inflate overloads all reach inflateInternal with
 * this layout id. Its bind overloads reach the base bind with the same id. Overloads without a
 * component argument pass DataBindingUtil's default component.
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

import spice.mudra.dmt2_0.modelclass.FinalTransactionModel;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class TransLegItemBinding extends ViewDataBinding {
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
   * Assigning this public field directly does not set the dirty flag or request a rebind the way
   * the concrete setWalletTxnSummary does, so the row keeps its old values.
   */
  @Bindable
  public FinalTransactionModel.Payload.TxnDtl walletTxnSummary;

  public TransLegItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setWalletTxnSummary(@Nullable FinalTransactionModel.Payload.TxnDtl walletTxnSummary);

  @Nullable
  public FinalTransactionModel.Payload.TxnDtl getWalletTxnSummary() {
    return walletTxnSummary;
  }

  @Deprecated
  @NonNull
  public static TransLegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated, and the generic result of inflateInternal is
    // returned as this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.trans_leg_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransLegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransLegItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload, which inflates with no parent and
    // attachToRoot false, so the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransLegItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  public static TransLegItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from trans_leg_item. The layout id is passed so the base bind resolves
    // the binding for that view, and the result is cast to this class.
    return (TransLegItemBinding)bind(component, view, R.layout.trans_leg_item);
  }

  public static TransLegItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
