/*
 * Gives typed access to the week_selection layout, whose only exposed view is daytv. The inflate
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those overloads inflate through ViewDataBinding.inflateInternal. The bind methods
 * wrap an already inflated view in the same way through ViewDataBinding.bind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class WeekSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView daytv;

  /**
   * Stores the day text view handed in by a subclass; _localFieldCount tells the superclass how
   * many observable fields it must track.
   */
  public WeekSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView daytv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daytv = daytv;
  }

  @NonNull
  public static WeekSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view; with true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeekSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.week_selection, root, attachToRoot, component);
  }

  @NonNull
  public static WeekSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless one was set elsewhere, and it is
    // forwarded unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeekSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached and without layout
    // parameters taken from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.week_selection, null, false, component);
  }

  public static WeekSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekSelectionBinding)ViewDataBinding.bind(component, view, R.layout.week_selection);
  }
}
