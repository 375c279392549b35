/*
 * Gives typed references to the five views of the row_item_axis_sms_service_tile layout: an image,
 * a title, a description and two containers. It also exposes two bindable variables, the service
 * data node and a callback for the tile. Static bind and inflate methods resolve the concrete
 * subclass through ViewDataBinding, with the default component filled in when none is given. The
 * two getters read the stored variables, while setting them is left to abstract setters that a
 * subclass implements to record the value and schedule a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.axis.adapter.OnSmsServicesCallback;
import spice.mudra.axis.model.NetworkAxisSmsService;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class RowItemAxisSmsServiceTileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTile;

  @NonNull
  public final LinearLayout llTile;

  @NonNull
  public final RelativeLayout relTileMain;

  @NonNull
  public final RobotoBoldTextView txtTile;

  @NonNull
  public final RobotoMediumTextView txtTileDesc;

  /**
   * Holds the callback passed to setMCallback, null until one is set. Both this field and mNode
   * belong to the subclass's setters, which are expected to mark them dirty when written.
   */
  @Bindable
  public OnSmsServicesCallback mCallback;

  /**
   * The service data item shown by this tile, stored by setNode and null until then.
   */
  @Bindable
  public NetworkAxisSmsService.Data mNode;

  /**
   * Sets only the view fields; both bindable variables start null.
   */
  public RowItemAxisSmsServiceTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivTile, LinearLayout llTile,
      RelativeLayout relTileMain, RobotoBoldTextView txtTile, RobotoMediumTextView txtTileDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTile = ivTile;
    this.llTile = llTile;
    this.relTileMain = relTileMain;
    this.txtTile = txtTile;
    this.txtTileDesc = txtTileDesc;
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static RowItemAxisSmsServiceTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemAxisSmsServiceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemAxisSmsServiceTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowItemAxisSmsServiceTileBinding)ViewDataBinding.bind(component, view, R.layout.row_item_axis_sms_service_tile);
  }

  @Deprecated
  @NonNull
  public static RowItemAxisSmsServiceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowItemAxisSmsServiceTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_axis_sms_service_tile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root to a container.
   */
  @NonNull
  public static RowItemAxisSmsServiceTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemAxisSmsServiceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowItemAxisSmsServiceTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_axis_sms_service_tile, null, false, component);
  }

  /**
   * Returns the stored callback as is, without any rebind.
   */
  @Nullable
  public OnSmsServicesCallback getMCallback() {
    return this.mCallback;
  }

  @Nullable
  public NetworkAxisSmsService.Data getNode() {
    return this.mNode;
  }

  /**
   * A subclass must store the callback and schedule a rebind so that any view depending on it
   * picks up the new value.
   */
  public abstract void setMCallback(@Nullable OnSmsServicesCallback MCallback);

  /**
   * A subclass must store the node and request a rebind so the tile's image and text can be
   * refreshed from it.
   */
  public abstract void setNode(@Nullable NetworkAxisSmsService.Data Node);
}
