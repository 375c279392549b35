/*
 * Holds typed references to the views of the nsdl_item_history layout, plus static helpers that
 * inflate that layout or attach to an already-inflated view of it. Each inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. Those overloads call into ViewDataBinding, which creates the
 * concrete binding for the layout id. The constructor only stores the views it is handed, so their
 * order must match what the subclass passes.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class NsdlItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llView1;

  /**
   * Holds the layout's root view, which NsdlItemHistoryBindingImpl takes from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final LinearLayout relItemClick;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final View space1;

  @NonNull
  public final RobotoRegularTextView tvAccNum;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoMediumTextView tvMobileNo;

  @NonNull
  public final RobotoMediumTextView tvStatus;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * NsdlItemHistoryBindingImpl passes 0.
   */
  public NsdlItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDownload, AppCompatImageView ivCategoryImage, LinearLayout llAmount,
      LinearLayout llView1, LinearLayout relItemClick, RelativeLayout relTopTrans,
      RelativeLayout relView1, View space1, RobotoRegularTextView tvAccNum,
      RobotoBoldTextView tvAmount, RobotoBoldTextView tvCategoryName,
      RobotoRegularTextView tvDateTime, RobotoMediumTextView tvMobileNo,
      RobotoMediumTextView tvStatus, RobotoBoldTextView tvTransID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownload = imgDownload;
    this.ivCategoryImage = ivCategoryImage;
    this.llAmount = llAmount;
    this.llView1 = llView1;
    this.relItemClick = relItemClick;
    this.relTopTrans = relTopTrans;
    this.relView1 = relView1;
    this.space1 = space1;
    this.tvAccNum = tvAccNum;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvDateTime = tvDateTime;
    this.tvMobileNo = tvMobileNo;
    this.tvStatus = tvStatus;
    this.tvTransID = tvTransID;
  }

  @NonNull
  public static NsdlItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NsdlItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form with DataBindingUtil's
    // current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NsdlItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nsdl_item_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NsdlItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout parameters
    // from the XML are not applied until you add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nsdl_item_history, null, false, component);
  }

  public static NsdlItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NsdlItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated nsdl_item_history layout.
    return (NsdlItemHistoryBinding)ViewDataBinding.bind(component, view, R.layout.nsdl_item_history);
  }
}
