/*
 * Wraps the service-history list item, exposing twenty views as public final fields and holding
 * one bindable WalletHistoryList model that fills the row's texts. Callers get an instance through
 * the static bind or inflate factories and then supply a model through setWalletHistoryModel. The
 * subclass implements that setter to mark itself dirty and request a rebind, while the getter only
 * returns the last model stored. Factories without a component pass DataBindingUtil's default
 * component on to deprecated overloads, which call ViewDataBinding with item_service_history_item.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryList;

public abstract class ItemServiceHistoryItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final ImageView ivArrow1;
  @NonNull
  public final ImageView ivCategoryImage;
  @NonNull
  public final LinearLayout llAmount;
  @NonNull
  public final RelativeLayout relCategogy;
  @NonNull
  public final RelativeLayout relCategory;
  @NonNull
  public final RelativeLayout relItemClick;
  @NonNull
  public final RelativeLayout relStatus;
  @NonNull
  public final RelativeLayout relTopTrans;
  @NonNull
  public final RelativeLayout relView1;
  @NonNull
  public final RobotoBoldTextView tvAmount;
  @NonNull
  public final RobotoRegularTextView tvBalance;
  @NonNull
  public final RobotoBoldTextView tvCategoryName;
  @NonNull
  public final RobotoMediumTextView tvComplaintStatus;
  @NonNull
  public final RobotoMediumTextView tvComplaintTitle;
  @NonNull
  public final RobotoBoldTextView tvCreditDebit;
  @NonNull
  public final RobotoRegularTextView tvDateTime;
  @NonNull
  public final RobotoRegularTextView tvHelp;
  @NonNull
  public final RobotoBoldTextView tvTransID;
  @NonNull
  public final RobotoRegularTextView tvTransRemarks;
  /**
   * Public and mutable, but assigning it directly skips the dirty flag and rebind that
   * setWalletHistoryModel performs, so the views would not refresh.
   */
  @Bindable
  public WalletHistoryList mWalletHistoryModel;

  /**
   * Parameters follow alphabetical field order, and the subclass maps its located-view slots into
   * this order; for example, relItemClick, the root, arrives from slot 0.
   */
  public ItemServiceHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivArrow1, ImageView ivCategoryImage,
      LinearLayout llAmount, RelativeLayout relCategogy, RelativeLayout relCategory,
      RelativeLayout relItemClick, RelativeLayout relStatus, RelativeLayout relTopTrans,
      RelativeLayout relView1, RobotoBoldTextView tvAmount, RobotoRegularTextView tvBalance,
      RobotoBoldTextView tvCategoryName, RobotoMediumTextView tvComplaintStatus,
      RobotoMediumTextView tvComplaintTitle, RobotoBoldTextView tvCreditDebit,
      RobotoRegularTextView tvDateTime, RobotoRegularTextView tvHelp, RobotoBoldTextView tvTransID,
      RobotoRegularTextView tvTransRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivCategoryImage = ivCategoryImage;
    this.llAmount = llAmount;
    this.relCategogy = relCategogy;
    this.relCategory = relCategory;
    this.relItemClick = relItemClick;
    this.relStatus = relStatus;
    this.relTopTrans = relTopTrans;
    this.relView1 = relView1;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCategoryName = tvCategoryName;
    this.tvComplaintStatus = tvComplaintStatus;
    this.tvComplaintTitle = tvComplaintTitle;
    this.tvCreditDebit = tvCreditDebit;
    this.tvDateTime = tvDateTime;
    this.tvHelp = tvHelp;
    this.tvTransID = tvTransID;
    this.tvTransRemarks = tvTransRemarks;
  }

  public static ItemServiceHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the field as it is, which is null until a model has been set.
   */
  @Nullable
  public WalletHistoryList getWalletHistoryModel() {
    return mWalletHistoryModel;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The views change on the
   * next executeBindings pass, not during this call.
   */
  public abstract void setWalletHistoryModel(@Nullable WalletHistoryList walletHistoryModel);

  @Deprecated
  public static ItemServiceHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemServiceHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.item_service_history_item);
  }

  @Deprecated
  @NonNull
  public static ItemServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemServiceHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_service_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and carries no parent layout params.
    return (ItemServiceHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_service_history_item, null, false, component);
  }
}
