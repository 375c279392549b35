/*
 * Declares typed view handles for the activity_upi_pay layout and the static factories that
 * produce them. Every bind and inflate overload ends in one of two ViewDataBinding calls, bind or
 * inflateInternal, with R.layout.activity_upi_pay. The shorter overloads only fill in
 * DataBindingUtil's default component. The fields are final and set once, by a subclass
 * constructor that passes views already found in the inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityUpiPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintHistory;

  @NonNull
  public final ConstraintLayout constraintPayment;

  @NonNull
  public final ConstraintLayout constraintSettle;

  @NonNull
  public final LinearLayout constraintTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RobotoMediumTextView textAcceptpayment;

  @NonNull
  public final RobotoMediumTextView textHistory;

  @NonNull
  public final RobotoMediumTextView textSettle;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Parameters follow the fields in alphabetical order of name, not layout order, so a subclass
   * must pass its views in that order. _localFieldCount tells ViewDataBinding how many observed
   * fields to track.
   */
  public ActivityUpiPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintHistory, ConstraintLayout constraintPayment,
      ConstraintLayout constraintSettle, LinearLayout constraintTop, ImageView imgBack,
      ImageView imgRefresh, RelativeLayout layTop, RobotoMediumTextView textAcceptpayment,
      RobotoMediumTextView textHistory, RobotoMediumTextView textSettle,
      NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintHistory = constraintHistory;
    this.constraintPayment = constraintPayment;
    this.constraintSettle = constraintSettle;
    this.constraintTop = constraintTop;
    this.imgBack = imgBack;
    this.imgRefresh = imgRefresh;
    this.layTop = layTop;
    this.textAcceptpayment = textAcceptpayment;
    this.textHistory = textHistory;
    this.textSettle = textSettle;
    this.viewPager = viewPager;
  }

  /**
   * Attaches to a view tree that is already inflated instead of creating a new one.
   */
  public static ActivityUpiPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. root may be null, and when it is
    // present it also supplies the layout parameters for the new tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpiPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so it must be the binding made for
    // this layout id.
    return (ActivityUpiPayBinding)ViewDataBinding.bind(component, view, R.layout.activity_upi_pay);
  }

  @Deprecated
  @NonNull
  public static ActivityUpiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpiPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upi_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpiPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false, which the last overload passes on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false the tree is created detached, so the caller must add getRoot()
    // to a parent where one is needed.
    return (ActivityUpiPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upi_pay, null, false, component);
  }
}
