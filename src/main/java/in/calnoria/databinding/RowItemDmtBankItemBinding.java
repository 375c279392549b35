/*
 * Declares the view fields and two bindable variables for the bank-list row layout: a bank item
 * node and a click callback. The concrete subclass implements the two setters. The getters return
 * the fields those setters last wrote. The static inflate and bind helpers go through
 * ViewDataBinding with the row_item_dmt_bank_item layout, and the overloads without a component
 * argument use DataBindingUtil's default component.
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

import spice.mudra.dmt2_0.interfaces.OnDmtBankClick;
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemDmtBankItemBinding extends ViewDataBinding {
  /**
   * Handler invoked when the row is tapped. It is set through setCallback and read at click time.
   */
  @Bindable
  public OnDmtBankClick mCallback;

  /**
   * Supplies the bank logo URL and bank name shown in the row.
   */
  @Bindable
  public ModelDMTBankList.Payload.BankList mNode;

  @NonNull
  public final ImageView ivBank1;

  @NonNull
  public final RelativeLayout relFavbank;

  @NonNull
  public final RobotoRegularTextView tvBankName;

  public RowItemDmtBankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBank1, RelativeLayout relFavbank, RobotoRegularTextView tvBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBank1 = ivBank1;
    this.relFavbank = relFavbank;
    this.tvBankName = tvBankName;
  }

  /**
   * Implementations must store the callback. Because the click handler reads this field when the
   * click happens, a new callback takes effect on the next tap.
   */
  public abstract void setCallback(@Nullable OnDmtBankClick callback);

  @Nullable
  public OnDmtBankClick getCallback() {
    return mCallback;
  }

  /**
   * Implementations store the node and schedule a rebind of the image and name.
   */
  public abstract void setNode(@Nullable ModelDMTBankList.Payload.BankList node);

  @Nullable
  public ModelDMTBankList.Payload.BankList getNode() {
    return mNode;
  }

  @NonNull
  public static RowItemDmtBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemDmtBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemDmtBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bank row, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<RowItemDmtBankItemBinding>inflateInternal(inflater, R.layout.row_item_dmt_bank_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemDmtBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached row with no parent.
    return ViewDataBinding.<RowItemDmtBankItemBinding>inflateInternal(inflater, R.layout.row_item_dmt_bank_item, null, false, component);
  }

  public static RowItemDmtBankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemDmtBankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from this layout and casts the result to this type.
    return (RowItemDmtBankItemBinding)bind(component, view, R.layout.row_item_dmt_bank_item);
  }
}
