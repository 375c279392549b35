/*
 * Declares the typed view fields for the activity_ticket_nsdl_main layout and the static entry
 * points that inflate or bind it. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its component-taking twin. That twin asks ViewDataBinding
 * to inflate the layout resource, or wrap an existing view, and returns the concrete binding
 * subclass. The fields are final and set once in the constructor from views the subclass has
 * already looked up in the inflated tree.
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

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityTicketNsdlMainBinding extends ViewDataBinding {
  /**
   * Each public field holds a view inside the inflated layout and is set once by the constructor.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout constaintNew;

  @NonNull
  public final ConstraintLayout constraintCheckStatus;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView spiceArrow;

  @NonNull
  public final ImageView spiceArrowNew;

  @NonNull
  public final ImageView spiceIcon;

  @NonNull
  public final ImageView spiceIconSecond;

  @NonNull
  public final ImageView spiceLogo;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoMediumTextView titleTicket;

  @NonNull
  public final RobotoMediumTextView titleTicketNew;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments come in
   * a fixed order, and the subclass must match that order when it casts its bindings array.
   */
  public ActivityTicketNsdlMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ConstraintLayout constaintNew, ConstraintLayout constraintCheckStatus,
      ConstraintLayout constraintTop, ImageView spiceArrow, ImageView spiceArrowNew,
      ImageView spiceIcon, ImageView spiceIconSecond, ImageView spiceLogo,
      RobotoMediumTextView titleText, RobotoMediumTextView titleTicket,
      RobotoMediumTextView titleTicketNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.constaintNew = constaintNew;
    this.constraintCheckStatus = constraintCheckStatus;
    this.constraintTop = constraintTop;
    this.spiceArrow = spiceArrow;
    this.spiceArrowNew = spiceArrowNew;
    this.spiceIcon = spiceIcon;
    this.spiceIconSecond = spiceIconSecond;
    this.spiceLogo = spiceLogo;
    this.titleText = titleText;
    this.titleTicket = titleTicket;
    this.titleTicketNew = titleTicketNew;
  }

  /**
   * attachToRoot is passed through unchanged. When it is true the inflated view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTicketNsdlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketNsdlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. It goes to inflateInternal together with the fixed layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_nsdl_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketNsdlMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketNsdlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_nsdl_main, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityTicketNsdlMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketNsdlMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_ticket_nsdl_main, because bind resolves
    // the binding class from that layout id.
    return (ActivityTicketNsdlMainBinding)bind(component, view, R.layout.activity_ticket_nsdl_main);
  }
}
