/*
 * Gives typed references to the nine views of the row_item_afd_submitforapproval layout, including
 * a circular image view and separate status and remark text views. Static methods either inflate
 * that layout or attach to a view already built from it. Every path ends in a ViewDataBinding
 * helper that resolves the subclass for the layout resource and casts the result to this type.
 * Overloads without a component argument fill in DataBindingUtil's default component before
 * delegating.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Each view field is final and non-null, so the subclass must hand over every view when it is
 * constructed.
 */
public abstract class RowItemAfdSubmitforapprovalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CircleImageView letterBackImage;

  @NonNull
  public final LinearLayout llcenter;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RobotoRegularTextView tvH1;

  @NonNull
  public final RobotoRegularTextView tvRemark;

  @NonNull
  public final RobotoRegularTextView tvSh1;

  @NonNull
  public final RobotoMediumTextView tvStatus;

  @NonNull
  public final View v1Seperator;

  /**
   * Each view argument is copied into the field of the same name. Swapping two arguments of the
   * same type, such as the several plain text views, would silently bind the wrong widget.
   */
  public RowItemAfdSubmitforapprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemLayout, CircleImageView letterBackImage,
      LinearLayout llcenter, RelativeLayout topLayout, RobotoRegularTextView tvH1,
      RobotoRegularTextView tvRemark, RobotoRegularTextView tvSh1, RobotoMediumTextView tvStatus,
      View v1Seperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.letterBackImage = letterBackImage;
    this.llcenter = llcenter;
    this.topLayout = topLayout;
    this.tvH1 = tvH1;
    this.tvRemark = tvRemark;
    this.tvSh1 = tvSh1;
    this.tvStatus = tvStatus;
    this.v1Seperator = v1Seperator;
  }

  /**
   * Wraps a view that already holds this layout. The default component is supplied here.
   */
  public static RowItemAfdSubmitforapprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemAfdSubmitforapprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemAfdSubmitforapprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowItemAfdSubmitforapprovalBinding)ViewDataBinding.bind(component, view, R.layout.row_item_afd_submitforapproval);
  }

  @Deprecated
  @NonNull
  public static RowItemAfdSubmitforapprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowItemAfdSubmitforapprovalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_afd_submitforapproval, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static RowItemAfdSubmitforapprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate but with an explicit component, a null parent and
   * attachToRoot set to false.
   */
  @Deprecated
  @NonNull
  public static RowItemAfdSubmitforapprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowItemAfdSubmitforapprovalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_afd_submitforapproval, null, false, component);
  }
}
