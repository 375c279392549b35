/*
 * Holds references to the two views of the row_item_axis_sms_reason_codes layout and one bindable
 * variable, the reason-code node shown in the row. Static bind and inflate methods resolve the
 * concrete subclass through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default. The node is read through getNode, while writing it is left to the
 * subclass's setNode, which also schedules a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.axis.model.NetworkAxisSmsService;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemAxisSmsReasonCodesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RobotoRegularTextView tvSubtitle;

  /**
   * Holds the last value passed to setNode. It stays null until a node is set.
   */
  @Bindable
  public NetworkAxisSmsService.Data.ReasonCode mNode;

  /**
   * Only the two view fields are set here; mNode starts null.
   */
  public RowItemAxisSmsReasonCodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relItemClick, RobotoRegularTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relItemClick = relItemClick;
    this.tvSubtitle = tvSubtitle;
  }

  public static RowItemAxisSmsReasonCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemAxisSmsReasonCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemAxisSmsReasonCodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowItemAxisSmsReasonCodesBinding)ViewDataBinding.bind(component, view, R.layout.row_item_axis_sms_reason_codes);
  }

  @Deprecated
  @NonNull
  public static RowItemAxisSmsReasonCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowItemAxisSmsReasonCodesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_axis_sms_reason_codes, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemAxisSmsReasonCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemAxisSmsReasonCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowItemAxisSmsReasonCodesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_axis_sms_reason_codes, null, false, component);
  }

  /**
   * Returns the stored node without triggering any bind work.
   */
  @Nullable
  public NetworkAxisSmsService.Data.ReasonCode getNode() {
    return this.mNode;
  }

  /**
   * The subclass must store the node, mark it dirty and request a rebind so that the subtitle text
   * follows the new value.
   */
  public abstract void setNode(@Nullable NetworkAxisSmsService.Data.ReasonCode Node);
}
