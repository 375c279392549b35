/*
 * Declares the binding for the item_trns_grid layout: three final view references, imgSlip,
 * tvKeyName and tvKeyValue, plus one bindable WalletHistoryTxnPayload slot. The inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout id, the bind overloads wrap an existing
 * view, and the overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass implements setTxnPayload.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload;

public abstract class ItemTrnsGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSlip;

  @NonNull
  public final RobotoMediumTextView tvKeyName;

  @NonNull
  public final RobotoRegularTextView tvKeyValue;

  /**
   * Bound payload, read by getTxnPayload; null until the subclass setter assigns it.
   */
  @Bindable
  public WalletHistoryTxnPayload mTxnPayload;

  /**
   * The views arrive already cast from the subclass's mapped bindings array.
   */
  public ItemTrnsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSlip, RobotoMediumTextView tvKeyName, RobotoRegularTextView tvKeyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSlip = imgSlip;
    this.tvKeyName = tvKeyName;
    this.tvKeyValue = tvKeyValue;
  }

  /**
   * The implementation must store the value in mTxnPayload for getTxnPayload to return it.
   */
  public abstract void setTxnPayload(@Nullable WalletHistoryTxnPayload txnPayload);

  @Nullable
  public WalletHistoryTxnPayload getTxnPayload() {
    return mTxnPayload;
  }

  @NonNull
  public static ItemTrnsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrnsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrnsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_trns_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTrnsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_trns_grid, null, false, component);
  }

  public static ItemTrnsGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrnsGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_trns_grid layout for the lookup and cast to succeed.
    return (ItemTrnsGridBinding)bind(component, view, in.calnoria.R.layout.item_trns_grid);
  }
}
