/*
 * Declares typed references to the views of the related_tds_activity layout, plus one bindable
 * Status value, and static methods to inflate or bind that layout. A subclass passes every view to
 * the constructor, which stores them in final fields. The subclass also implements setResource to
 * accept the status. getResource reads back the stored mStatus. The inflate and bind overloads
 * without a component use the library default, and every path targets related_tds_activity.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class RelatedTdsActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, in the same order as the
   * parameters.
   */
  @NonNull
  public final RobotoMediumTextView amount;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RobotoMediumTextView desc;

  @NonNull
  public final RelativeLayout details1;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView noRecord;

  @NonNull
  public final RobotoMediumTextView plusMinus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RobotoMediumTextView relatedTransactions;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * This is the androidx Toolbar, not the framework widget of the same name.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A plain View field, so only View methods apply without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Marked Bindable and left public and mutable. It may be null, and getResource returns it
   * unchanged.
   */
  @Bindable
  public Status mStatus;

  /**
   * Arguments follow the field order. Many share a type: RobotoMediumTextView appears five times,
   * and ImageView, LinearLayout, RelativeLayout, ProgressBar and RecyclerView twice each. A
   * swapped pair would compile but bind the wrong view.
   */
  public RelatedTdsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView amount, ImageView backArrow, LinearLayout backLayout,
      RobotoMediumTextView desc, RelativeLayout details1, RelativeLayout empty, TextView errorMsg,
      LinearLayout filter, FrameLayout framelayout, ProgressBar loader, ImageView noRecord,
      RobotoMediumTextView plusMinus, ProgressBar progressBar, RecyclerView recylerview,
      RecyclerView recylerviewFilter, RobotoMediumTextView relatedTransactions,
      RobotoMediumTextView titleText, Toolbar toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.desc = desc;
    this.details1 = details1;
    this.empty = empty;
    this.errorMsg = errorMsg;
    this.filter = filter;
    this.framelayout = framelayout;
    this.loader = loader;
    this.noRecord = noRecord;
    this.plusMinus = plusMinus;
    this.progressBar = progressBar;
    this.recylerview = recylerview;
    this.recylerviewFilter = recylerviewFilter;
    this.relatedTransactions = relatedTransactions;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * The subclass decides how the status reaches the views. getResource returns mStatus, so an
   * implementation has to store the argument there for the setter and getter to agree.
   */
  public abstract void setResource(@Nullable Status status);

  @Nullable
  public Status getResource() {
    // Returns null until a status has been stored.
    return mStatus;
  }

  @NonNull
  public static RelatedTdsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelatedTdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedTdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the new view's parent only when attachToRoot is
    // true; the result type is inferred from the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.related_tds_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RelatedTdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.related_tds_activity, null, false, component);
  }

  public static RelatedTdsActivityBinding bind(@NonNull View view) {
    // Binds using the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedTdsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from related_tds_activity; the binding the library returns
    // for it is cast to this type.
    return (RelatedTdsActivityBinding)ViewDataBinding.bind(component, view, R.layout.related_tds_activity);
  }
}
