/*
 * Declares the binding for the row_item_sender_ledger layout: public final references to its
 * image, layout, progress and text views, plus a bindable WalletHistoryList model whose setter a
 * subclass provides. The static inflate and bind methods are the entry points. Each resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library then
 * builds the concrete subclass, which passes the mapped views into the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryList;

/**
 * Abstract: only setWalletHistoryModel is left to the subclass, which decides what a model change
 * does to the views.
 */
public abstract class RowItemSenderLedgerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoBoldTextView tvBalance;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoRegularTextView tvClaimRefund;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoRegularTextView tvDisputeSection;

  @NonNull
  public final RobotoRegularTextView tvHelpSection;

  @NonNull
  public final TextView tvHypen;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  @NonNull
  public final RobotoRegularTextView tvTransRemarks;

  @NonNull
  public final RobotoRegularTextView tvmobileNumber;

  @NonNull
  public final RobotoRegularTextView txnUnkSec;

  @Bindable
  public WalletHistoryList mWalletHistoryModel;

  /**
   * The views arrive in a fixed parameter order that the subclass fills from its mapped array. The
   * fields are final, so the references cannot change after construction.
   */
  public RowItemSenderLedgerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivCategoryImage, LinearLayout llView, LinearLayout llView1,
      ProgressBar progress, RelativeLayout relCategogy, RelativeLayout relItemClick,
      RelativeLayout relTopTrans, RelativeLayout relView, RelativeLayout relView1,
      RobotoBoldTextView tvAmount, RobotoBoldTextView tvBalance, RobotoBoldTextView tvCategoryName,
      RobotoRegularTextView tvClaimRefund, RobotoRegularTextView tvDateTime,
      RobotoRegularTextView tvDisputeSection, RobotoRegularTextView tvHelpSection, TextView tvHypen,
      RobotoBoldTextView tvTransID, RobotoRegularTextView tvTransRemarks,
      RobotoRegularTextView tvmobileNumber, RobotoRegularTextView txnUnkSec) {
    // Passes the local field count to ViewDataBinding, which sizes its observed-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivCategoryImage = ivCategoryImage;
    this.llView = llView;
    this.llView1 = llView1;
    this.progress = progress;
    this.relCategogy = relCategogy;
    this.relItemClick = relItemClick;
    this.relTopTrans = relTopTrans;
    this.relView = relView;
    this.relView1 = relView1;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCategoryName = tvCategoryName;
    this.tvClaimRefund = tvClaimRefund;
    this.tvDateTime = tvDateTime;
    this.tvDisputeSection = tvDisputeSection;
    this.tvHelpSection = tvHelpSection;
    this.tvHypen = tvHypen;
    this.tvTransID = tvTransID;
    this.tvTransRemarks = tvTransRemarks;
    this.tvmobileNumber = tvmobileNumber;
    this.txnUnkSec = txnUnkSec;
  }

  /**
   * The subclass decides whether a new model marks views dirty or is only stored.
   */
  public abstract void setWalletHistoryModel(@Nullable WalletHistoryList walletHistoryModel);

  @Nullable
  public WalletHistoryList getWalletHistoryModel() {
    // Returns null until a model has been set.
    return mWalletHistoryModel;
  }

  @NonNull
  public static RowItemSenderLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemSenderLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemSenderLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_sender_ledger, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowItemSenderLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. When attachToRoot is true the inflated view is added to
    // root; the binding is returned either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_sender_ledger, root, attachToRoot, component);
  }

  public static RowItemSenderLedgerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemSenderLedgerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_item_sender_ledger; the library picks the
    // binding class by that layout id.
    return (RowItemSenderLedgerBinding) ViewDataBinding.bind(component, view, R.layout.row_item_sender_ledger);
  }
}
