/*
 * Declares the typed holder for one dashboard tile row. It has nine view references and two
 * @Bindable variables, the tile's service node and an OnDDashCallback. Callers get an instance
 * from the inflate or bind factories, which pass the default component down to the deprecated
 * overloads for row_item_dynamic_dashboard_tile. They then assign the variables through the
 * abstract setters. The getters read back the public fields, so they return null until a value has
 * been set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class RowItemDynamicDashboardTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBeacon;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatImageView ivTile;

  @NonNull
  public final LinearLayout llTile;

  @NonNull
  public final RelativeLayout relTile;

  @NonNull
  public final RelativeLayout relTileMain;

  @NonNull
  public final RobotoBoldTextView tvBadge;

  @NonNull
  public final RobotoBoldTextView tvTeaser;

  @NonNull
  public final RobotoMediumTextView txtTile;

  /**
   * Source of the tile's text, icon, GIF, badge and banner values; when it is null,
   * RowItemDynamicDashboardTileBindingImpl passes null for every one of them.
   */
  @Bindable
  public DynamicCategories.DynamicServices mNode;

  /**
   * Callback for the tile, set on its own, independently of the node.
   */
  @Bindable
  public OnDDashCallback mMCallback;

  /**
   * Views arrive positionally, so this parameter order must match the casts in the concrete
   * subclass.
   */
  public RowItemDynamicDashboardTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBeacon, AppCompatImageView ivGif,
      AppCompatImageView ivTile, LinearLayout llTile, RelativeLayout relTile,
      RelativeLayout relTileMain, RobotoBoldTextView tvBadge, RobotoBoldTextView tvTeaser,
      RobotoMediumTextView txtTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBeacon = imgBeacon;
    this.ivGif = ivGif;
    this.ivTile = ivTile;
    this.llTile = llTile;
    this.relTile = relTile;
    this.relTileMain = relTileMain;
    this.tvBadge = tvBadge;
    this.tvTeaser = tvTeaser;
    this.txtTile = txtTile;
  }

  @NonNull
  public static RowItemDynamicDashboardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the deprecated four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemDynamicDashboardTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RowItemDynamicDashboardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_item_dynamic_dashboard_tile and casts, since inflateInternal returns the common
    // base type.
    return (RowItemDynamicDashboardTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_dynamic_dashboard_tile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RowItemDynamicDashboardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the root view gets no parent layout parameters.
    return (RowItemDynamicDashboardTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_dynamic_dashboard_tile, null, false, component);
  }

  public static RowItemDynamicDashboardTileBinding bind(@NonNull View view) {
    // Wraps an already inflated tile view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemDynamicDashboardTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class wraps the view, so the view must come
    // from row_item_dynamic_dashboard_tile.
    return (RowItemDynamicDashboardTileBinding)ViewDataBinding.bind(component, view, R.layout.row_item_dynamic_dashboard_tile);
  }

  @Nullable
  public DynamicCategories.DynamicServices getNode() {
    return mNode;
  }

  /**
   * Abstract because setting the node also has to mark it changed; assigning mNode directly sets
   * no dirty bit, so the views would not refresh.
   */
  public abstract void setNode(@Nullable DynamicCategories.DynamicServices node);

  @Nullable
  public OnDDashCallback getMCallback() {
    return mMCallback;
  }

  /**
   * In RowItemDynamicDashboardTileBindingImpl this setter only stores the callback and sets no
   * dirty bit.
   */
  public abstract void setMCallback(@Nullable OnDDashCallback mCallback);
}
