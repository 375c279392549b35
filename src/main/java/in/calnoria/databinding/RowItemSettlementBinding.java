/*
 * Declares the binding for the row_item_settlement layout: final references to its image,
 * relative-layout and text views, plus a bindable SettlementListing item named mItemData. The
 * static inflate and bind methods resolve through ViewDataBinding with this layout id. The library
 * builds the concrete subclass, which passes the mapped views in and implements setMItemData.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemSettlementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relCategory;

  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RelativeLayout relSh2;

  @NonNull
  public final RelativeLayout relSh3;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoRegularTextView tvTransRemarks;

  @NonNull
  public final RobotoRegularTextView tvUnderAmount;

  @NonNull
  public final RobotoRegularTextView tvnoticount;

  /**
   * Null until a value is set; the subclass's setMItemData writes it and getMItemData returns it.
   */
  @Bindable
  public ModelDistSettlementHistory.SettlementListing mItemData;

  /**
   * The subclass supplies the views in this parameter order; every field is final and assigned
   * once here.
   */
  public RowItemSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategoryImage, RelativeLayout relCategogy, RelativeLayout relCategory,
      RelativeLayout relItemClick, RelativeLayout relSh2, RelativeLayout relSh3,
      RelativeLayout relView1, RobotoBoldTextView tvAmount, RobotoBoldTextView tvCategoryName,
      RobotoRegularTextView tvDateTime, RobotoRegularTextView tvTransRemarks,
      RobotoRegularTextView tvUnderAmount, RobotoRegularTextView tvnoticount) {
    // The local field count sizes the parent's observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryImage = ivCategoryImage;
    this.relCategogy = relCategogy;
    this.relCategory = relCategory;
    this.relItemClick = relItemClick;
    this.relSh2 = relSh2;
    this.relSh3 = relSh3;
    this.relView1 = relView1;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvDateTime = tvDateTime;
    this.tvTransRemarks = tvTransRemarks;
    this.tvUnderAmount = tvUnderAmount;
    this.tvnoticount = tvnoticount;
  }

  /**
   * The setter keeps the mItemData spelling of the field, so callers use setMItemData and
   * getMItemData.
   */
  public abstract void setMItemData(@Nullable ModelDistSettlementHistory.SettlementListing mItemData);

  @Nullable
  public ModelDistSettlementHistory.SettlementListing getMItemData() {
    return mItemData;
  }

  @NonNull
  public static RowItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_settlement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, which fixes the layout id to row_item_settlement.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_settlement, root, attachToRoot, component);
  }

  public static RowItemSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_item_settlement.
    return (RowItemSettlementBinding) ViewDataBinding.bind(component, view, R.layout.row_item_settlement);
  }
}
