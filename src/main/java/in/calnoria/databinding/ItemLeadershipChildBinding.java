/*
 * Exposes the views of the item_leadership_child layout as final fields, and offers static entry
 * points that either attach to a view tree already built or inflate the layout fresh. Each bind or
 * inflate overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the matching deprecated overload. That overload passes
 * R.layout.item_leadership_child to the ViewDataBinding helpers and casts what they return. The
 * instance itself is built by those helpers, and this constructor only stores view references that
 * a subclass has already looked up.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemLeadershipChildBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, which is the root the binding was created on, not a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout constaintListPhoto;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final RobotoRegularTextView textLocation;

  @NonNull
  public final RobotoMediumTextView textName;

  @NonNull
  public final RobotoMediumTextView textPrice;

  /**
   * Stores the references exactly as passed. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields to track, and ItemLeadershipChildBindingImpl passes 0.
   */
  public ItemLeadershipChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constaintListPhoto, CircleImageView imageUser,
      RobotoRegularTextView textLocation, RobotoMediumTextView textName,
      RobotoMediumTextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constaintListPhoto = constaintListPhoto;
    this.imageUser = imageUser;
    this.textLocation = textLocation;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  public static ItemLeadershipChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeadershipChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout; the cast then narrows
    // the general ViewDataBinding it returns.
    return (ItemLeadershipChildBinding)bind(component, view, R.layout.item_leadership_child);
  }

  @NonNull
  public static ItemLeadershipChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeadershipChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the returned root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeadershipChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLeadershipChildBinding)inflateInternal(inflater, R.layout.item_leadership_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLeadershipChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so no parent
    // layout params are applied to the inflated root.
    return (ItemLeadershipChildBinding)inflateInternal(inflater, R.layout.item_leadership_child, null, false, component);
  }
}
