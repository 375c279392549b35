/*
 * Wraps one inflated transaction-detail row, exposing its key label and its value text view as
 * typed fields. Static factories either inflate the layout or bind a view that already exists.
 * Each short factory fills in DataBindingUtil's default component and delegates to a deprecated
 * overload that takes the component explicitly. Those overloads hand this layout's resource id to
 * ViewDataBinding, which builds the concrete binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemRowTransDetailInFundRequestBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView tvKeyName;
  @NonNull
  public final RobotoRegularTextView tvKeyValue;


  /**
   * Receives views that the subclass has already located; _localFieldCount tells ViewDataBinding
   * how many observable fields it must track for change callbacks.
   */
  public ItemRowTransDetailInFundRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView tvKeyName, RobotoRegularTextView tvKeyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKeyName = tvKeyName;
    this.tvKeyValue = tvKeyValue;
  }

  public static ItemRowTransDetailInFundRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRowTransDetailInFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowTransDetailInFundRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for
    // item_row_trans_detail_in_fund_request, so the view passed in must come from that layout.
    return (ItemRowTransDetailInFundRequestBinding) ViewDataBinding.bind(component, view, R.layout.item_row_trans_detail_in_fund_request);
  }

  @Deprecated
  @NonNull
  public static ItemRowTransDetailInFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRowTransDetailInFundRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_row_trans_detail_in_fund_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowTransDetailInFundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRowTransDetailInFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached and its root receives no
    // layout params from a parent.
    return (ItemRowTransDetailInFundRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_row_trans_detail_in_fund_request, null, false, component);
  }
}
