/*
 * Gives callers typed access to the views of the activity_aobcurrentstatus layout and to one
 * bindable Status value, mResource. Besides plain views it holds loadingView, the binding of an
 * included layout, whose own views are reached through that binding's fields. The constructor
 * fills every field once. The inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding and cast the result. setResource is left to the concrete subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAobcurrentstatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpIV;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RobotoMediumTextView subtitle;

  /**
   * A child binding, not a view; it is the same LoadingStateBinding type that the verification
   * screen feeds a Status into.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoRegularTextView reqId;

  @NonNull
  public final LinearLayout supportLL;

  @NonNull
  public final RobotoMediumTextView tittle;

  @NonNull
  public final RobotoMediumTextView tvbanHead;

  @Bindable
  public Status mResource;

  /**
   * Each argument is stored in the field of the same name; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields tracked.
   */
  public ActivityAobcurrentstatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView helpIV, ImageView imgBanner, ImageView ivClose,
      RobotoMediumTextView subtitle, LoadingStateBinding loadingView, RobotoRegularTextView name,
      RecyclerView recyclerView, RobotoRegularTextView reqId, LinearLayout supportLL,
      RobotoMediumTextView tittle, RobotoMediumTextView tvbanHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpIV = helpIV;
    this.imgBanner = imgBanner;
    this.ivClose = ivClose;
    this.subtitle = subtitle;
    this.loadingView = loadingView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.reqId = reqId;
    this.supportLL = supportLL;
    this.tittle = tittle;
    this.tvbanHead = tvbanHead;
  }

  /**
   * The concrete subclass decides how a new status reaches the views; null is accepted.
   */
  public abstract void setResource(@Nullable Status mResource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityAobcurrentstatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the form that inflates with no parent and does not
    // attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAobcurrentstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAobcurrentstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout's
    // resource id.
    return (ActivityAobcurrentstatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aobcurrentstatus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAobcurrentstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return (ActivityAobcurrentstatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aobcurrentstatus, null, false, component);
  }

  public static ActivityAobcurrentstatusBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAobcurrentstatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_aobcurrentstatus for the returned binding to match this
    // type.
    return (ActivityAobcurrentstatusBinding)ViewDataBinding.bind(component, view, R.layout.activity_aobcurrentstatus);
  }
}
