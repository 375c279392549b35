/*
 * Base type for the ticket details screen binding. It holds references to nine views and declares
 * no bindable variables, so it only gives typed access to the layout. The constructor stores each
 * view it is passed. The inflate overloads without a component use the default component and end
 * in inflateInternal with R.layout.activity_ticket_details. The bind methods cast the result of
 * ViewDataBinding.bind for that same layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityTicketDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RobotoRegularTextView textDesc;

  @NonNull
  public final RobotoRegularTextView textTime;

  @NonNull
  public final RobotoBoldTextView textTitle;

  @NonNull
  public final RobotoMediumTextView textTitleMain;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoRegularTextView tvRelatedStatus;

  /**
   * The views arrive already cast by a subclass, and each is stored in the field of the same name.
   */
  public ActivityTicketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ConstraintLayout constraintTop, ImageView imgHeader,
      RobotoRegularTextView textDesc, RobotoRegularTextView textTime, RobotoBoldTextView textTitle,
      RobotoMediumTextView textTitleMain, RobotoMediumTextView titleText,
      RobotoRegularTextView tvRelatedStatus) {
    // _localFieldCount tells the base class how many observed child objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.constraintTop = constraintTop;
    this.imgHeader = imgHeader;
    this.textDesc = textDesc;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textTitleMain = textTitleMain;
    this.titleText = titleText;
    this.tvRelatedStatus = tvRelatedStatus;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a standalone view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_details, null, false, component);
  }

  public static ActivityTicketDetailsBinding bind(@NonNull View view) {
    // The view must be the root of activity_ticket_details, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; the layout id makes sure the matching implementation is
    // created.
    return (ActivityTicketDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticket_details);
  }
}
