/*
 * Declares the binding for the item_transaction_time layout: fourteen final references to that
 * layout's views plus one bindable WalletHistorySummaryDetail slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, while the bind overloads wrap a view that
 * is already inflated; overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The concrete subclass supplies setTxnSummaryDetails, which stores the detail in
 * mTxnSummaryDetails and schedules the views to be refilled from it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail;

/**
 * Holds only view references and the bound detail; all dirty tracking and view updates live in the
 * subclass.
 */
public abstract class ItemTransactionTimeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frFooter;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final View ivTimeLine;

  @NonNull
  public final LinearLayout llRightView1;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final LinearLayout llTransView;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoBoldTextView tvLetterName;

  @NonNull
  public final RobotoRegularTextView tvPaymentRemarks;

  @NonNull
  public final RobotoBoldTextView tvSign;

  @NonNull
  public final RobotoMediumTextView tvTransID;

  /**
   * Bound detail, returned by getTxnSummaryDetails; it stays null until the subclass setter
   * assigns it.
   */
  @Bindable
  public WalletHistorySummaryDetail mTxnSummaryDetails;

  /**
   * Each view argument arrives already cast by the subclass from its slot in the mapped bindings
   * array, and _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  public ItemTransactionTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frFooter, ImageView ivCategoryImage, View ivTimeLine, LinearLayout llRightView1,
      LinearLayout llTimeline, LinearLayout llTransView, RelativeLayout relCategogy,
      RelativeLayout relTopTrans, RobotoBoldTextView tvAmount, RobotoRegularTextView tvDateTime,
      RobotoBoldTextView tvLetterName, RobotoRegularTextView tvPaymentRemarks,
      RobotoBoldTextView tvSign, RobotoMediumTextView tvTransID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFooter = frFooter;
    this.ivCategoryImage = ivCategoryImage;
    this.ivTimeLine = ivTimeLine;
    this.llRightView1 = llRightView1;
    this.llTimeline = llTimeline;
    this.llTransView = llTransView;
    this.relCategogy = relCategogy;
    this.relTopTrans = relTopTrans;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvLetterName = tvLetterName;
    this.tvPaymentRemarks = tvPaymentRemarks;
    this.tvSign = tvSign;
    this.tvTransID = tvTransID;
  }

  /**
   * The implementation must also store the value in mTxnSummaryDetails, because
   * getTxnSummaryDetails reads only that field.
   */
  public abstract void setTxnSummaryDetails(@Nullable WalletHistorySummaryDetail txnSummaryDetails);

  @Nullable
  public WalletHistorySummaryDetail getTxnSummaryDetails() {
    return mTxnSummaryDetails;
  }

  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_transaction_time, adds it to root only when attachToRoot is
    // true, and returns the binding made for the new view tree.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_transaction_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means no parent layout params are applied to the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_transaction_time, null, false, component);
  }

  public static ItemTransactionTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_transaction_time layout, since the binding is looked up
    // for that layout id before the cast.
    return (ItemTransactionTimeBinding)bind(component, view, in.calnoria.R.layout.item_transaction_time);
  }
}
