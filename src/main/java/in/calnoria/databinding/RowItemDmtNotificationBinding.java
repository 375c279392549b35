/*
 * Declares the typed view holder for the row_item_dmt_notification layout: six non-null view
 * references plus static factories that either inflate the layout or wrap a view that was already
 * inflated. The one-argument bind and the three- and one-argument inflate fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which call
 * into ViewDataBinding with this layout resource and cast the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemDmtNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView letterBackImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RobotoRegularTextView tvH1;

  @NonNull
  public final RobotoRegularTextView tvSh1;

  @NonNull
  public final RobotoRegularTextView tvTime;

  /**
   * Receives the views positionally from a concrete subclass and only stores them; the component,
   * root and local field count go straight to ViewDataBinding.
   */
  public RowItemDmtNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLayout, ImageView letterBackImage, RelativeLayout topLayout,
      RobotoRegularTextView tvH1, RobotoRegularTextView tvSh1, RobotoRegularTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.letterBackImage = letterBackImage;
    this.topLayout = topLayout;
    this.tvH1 = tvH1;
    this.tvSh1 = tvSh1;
    this.tvTime = tvTime;
  }

  @NonNull
  public static RowItemDmtNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned row is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemDmtNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RowItemDmtNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on row_item_dmt_notification resolving to a subclass of this type, since
    // inflateInternal returns the common base class.
    return (RowItemDmtNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_dmt_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RowItemDmtNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the root view gets no parent layout parameters until it is
    // added to a parent.
    return (RowItemDmtNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_dmt_notification, null, false, component);
  }

  public static RowItemDmtNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemDmtNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_item_dmt_notification, because the layout id passed here decides
    // which binding wraps it.
    return (RowItemDmtNotificationBinding)ViewDataBinding.bind(component, view, R.layout.row_item_dmt_notification);
  }
}
