/*
 * Exposes six views of the item_poll_day layout as non-null final fields: constraintYes,
 * progressYes, radioButtonYes, radioYes, textYesDesc and a plain View named viewSpcae. Callers
 * build an instance with the static inflate or bind factories. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which pass
 * R.layout.item_poll_day to ViewDataBinding. The generated subclass hands the resolved views to
 * the constructor, which stores them once.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemPollDayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintYes;

  @NonNull
  public final ProgressBar progressYes;

  @NonNull
  public final AppCompatRadioButton radioButtonYes;

  @NonNull
  public final RobotoRegularTextView radioYes;

  @NonNull
  public final RobotoMediumTextView textYesDesc;

  @NonNull
  public final View viewSpcae;

  /**
   * The references are stored as given. constraintYes is a nested ConstraintLayout, not the layout
   * root, which stays private in the subclass.
   */
  public ItemPollDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintYes, ProgressBar progressYes, AppCompatRadioButton radioButtonYes,
      RobotoRegularTextView radioYes, RobotoMediumTextView textYesDesc, View viewSpcae) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintYes = constraintYes;
    this.progressYes = progressYes;
    this.radioButtonYes = radioButtonYes;
    this.radioYes = radioYes;
    this.textYesDesc = textYesDesc;
    this.viewSpcae = viewSpcae;
  }

  @NonNull
  public static ItemPollDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root ConstraintLayout gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ItemPollDayBinding>inflateInternal(inflater, R.layout.item_poll_day, null, false, component);
  }

  @NonNull
  public static ItemPollDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the view is added to root, which must then be non-null; otherwise
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Like the two-argument deprecated overload, this passes R.layout.item_poll_day, so every
    // inflate path builds the same tree.
    return ViewDataBinding.<ItemPollDayBinding>inflateInternal(inflater, R.layout.item_poll_day, root, attachToRoot, component);
  }

  public static ItemPollDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPollDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the generated binding, and the cast narrows the ViewDataBinding
    // result. The view passed in should be the root of an item_poll_day layout.
    return (ItemPollDayBinding)bind(component, view, R.layout.item_poll_day);
  }
}
