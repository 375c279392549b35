/*
 * Exposes the views of the rekyc_status_view layout as final typed fields and offers static ways
 * to inflate or bind that layout. The constructor only stores the view references it is given; a
 * subclass supplies them after mapping the view tree. Entry points without a component argument
 * pass the library default. Each inflate ends in inflateInternal for rekyc_status_view, and bind
 * goes through ViewDataBinding.bind for the same layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoItalicTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RekycStatusViewBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor; the NonNull marks depend on the caller
   * passing a view for every argument.
   */
  @NonNull
  public final ConstraintLayout constraintButton;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final RobotoMediumTextView refresh;

  @NonNull
  public final LinearLayout refreshLL;

  @NonNull
  public final RobotoMediumTextView remarksText;

  @NonNull
  public final RobotoItalicTextView review;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RobotoRegularTextView reviewRemarks;

  @NonNull
  public final RobotoRegularTextView subtitle;

  /**
   * A plain View rather than a widget subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final View succesview;

  @NonNull
  public final RobotoMediumTextView textButtom;

  @NonNull
  public final RobotoRegularTextView title;

  @NonNull
  public final ConstraintLayout toolTipLayout;

  /**
   * The argument order must match the subclass call. Several arguments share a type: three
   * RobotoRegularTextView, three RobotoMediumTextView, two ImageView, two LinearLayout and two
   * ConstraintLayout. A swapped pair of the same type would still compile but wire the wrong view
   * to a field.
   */
  public RekycStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintButton, ImageView imageArrow, ImageView imageStatus,
      RobotoMediumTextView refresh, LinearLayout refreshLL, RobotoMediumTextView remarksText,
      RobotoItalicTextView review, LinearLayout reviewLayout, RobotoRegularTextView reviewRemarks,
      RobotoRegularTextView subtitle, View succesview, RobotoMediumTextView textButtom,
      RobotoRegularTextView title, ConstraintLayout toolTipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintButton = constraintButton;
    this.imageArrow = imageArrow;
    this.imageStatus = imageStatus;
    this.refresh = refresh;
    this.refreshLL = refreshLL;
    this.remarksText = remarksText;
    this.review = review;
    this.reviewLayout = reviewLayout;
    this.reviewRemarks = reviewRemarks;
    this.subtitle = subtitle;
    this.succesview = succesview;
    this.textButtom = textButtom;
    this.title = title;
    this.toolTipLayout = toolTipLayout;
  }

  @NonNull
  public static RekycStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RekycStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RekycStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is written; the result type is inferred from this method's return type. root
    // supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rekyc_status_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RekycStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned root has no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rekyc_status_view, null, false, component);
  }

  public static RekycStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RekycStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library maps to rekyc_status_view for this view, cast to this type.
    return (RekycStatusViewBinding)ViewDataBinding.bind(component, view, R.layout.rekyc_status_view);
  }
}
