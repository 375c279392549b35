/*
 * Gives typed access to seventeen views of the row_item_pending_requests layout, as final fields,
 * and to one bindable pending-request item, mNode. setNode is abstract and getNode returns
 * whatever was last stored, so the subclass decides how the item reaches the views. Instances come
 * from the inflate overloads, which create the tree, or from bind, which wraps an inflated view.
 * Both cast ViewDataBinding's result to this type.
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

import spice.mudra.devicerepair.model.ModelPendingRequests;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemPendingRequestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relCategory;

  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RelativeLayout relRemarsk;

  @NonNull
  public final RelativeLayout relSerial;

  @NonNull
  public final RelativeLayout relStatus;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoMediumTextView tvComplaintStatus;

  @NonNull
  public final RobotoRegularTextView tvComplaintTitle;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoRegularTextView tvRemHead;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  @NonNull
  public final RobotoRegularTextView tvTransRemarks;

  /**
   * Starts null and holds the last item given to setNode. getNode returns it as is.
   */
  @Bindable
  public ModelPendingRequests.HistoryDetails mNode;

  /**
   * The order of the views is fixed: a subclass must pass them in exactly this order, because the
   * parameters are assigned to the fields by position. Several parameters share a type, for
   * example the eight RelativeLayouts, so a swap in that order still compiles but connects the
   * wrong view to a field.
   */
  public RowItemPendingRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivCategoryImage,
      RelativeLayout relCategogy, RelativeLayout relCategory, RelativeLayout relItemClick,
      RelativeLayout relRemarsk, RelativeLayout relSerial, RelativeLayout relStatus,
      RelativeLayout relTopTrans, RelativeLayout relView1, RobotoBoldTextView tvCategoryName,
      RobotoMediumTextView tvComplaintStatus, RobotoRegularTextView tvComplaintTitle,
      RobotoRegularTextView tvDateTime, RobotoRegularTextView tvRemHead,
      RobotoBoldTextView tvTransID, RobotoRegularTextView tvTransRemarks) {
    // Must precede the field assignments. It passes the component, the root and the count of
    // observed fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivCategoryImage = ivCategoryImage;
    this.relCategogy = relCategogy;
    this.relCategory = relCategory;
    this.relItemClick = relItemClick;
    this.relRemarsk = relRemarsk;
    this.relSerial = relSerial;
    this.relStatus = relStatus;
    this.relTopTrans = relTopTrans;
    this.relView1 = relView1;
    this.tvCategoryName = tvCategoryName;
    this.tvComplaintStatus = tvComplaintStatus;
    this.tvComplaintTitle = tvComplaintTitle;
    this.tvDateTime = tvDateTime;
    this.tvRemHead = tvRemHead;
    this.tvTransID = tvTransID;
    this.tvTransRemarks = tvTransRemarks;
  }

  /**
   * Implementations are expected to store node into mNode, so that getNode and the bound views
   * agree.
   */
  public abstract void setNode(@Nullable ModelPendingRequests.HistoryDetails node);

  @Nullable
  public ModelPendingRequests.HistoryDetails getNode() {
    return mNode;
  }

  @NonNull
  public static RowItemPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached row whose root layout params are
    // not set from a parent. This suits adapters that attach rows later.
    return (RowItemPendingRequestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_pending_requests, null, false, component);
  }

  @NonNull
  public static RowItemPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root as it is created.
    return (RowItemPendingRequestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_pending_requests, root, attachToRoot, component);
  }

  public static RowItemPendingRequestsBinding bind(@NonNull View view) {
    // Delegates to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemPendingRequestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout's id and casts the result to this type.
    return (RowItemPendingRequestsBinding)bind(component, view, R.layout.row_item_pending_requests);
  }
}
