/*
 * Declares typed references to the views of a second charges layout, whose header comes from a
 * separate toolbar layout held as its own nested binding. Static factories build the binding: the
 * inflate overloads create the view tree through inflateInternal with this layout resource, and
 * bind wraps a tree that already exists. The overloads without a component use the library's
 * default component, and each result is cast from the library's return value to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityChargesNsdlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final RobotoBoldTextView textOpenBankAccount;

  @NonNull
  public final RobotoBoldTextView textSaving;

  /**
   * Holds the included toolbar's binding object, not a view, so the toolbar's views are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Its subclass passes
   * 1, for the toolbar.
   */
  public ActivityChargesNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottom, View divider, RobotoBoldTextView textOpenBankAccount,
      RobotoBoldTextView textSaving, ToolbarAxisBankAccountBinding toolbar, View view,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBottom = constraintBottom;
    this.divider = divider;
    this.textOpenBankAccount = textOpenBankAccount;
    this.textSaving = textSaving;
    this.toolbar = toolbar;
    this.view = view;
    this.webView = webView;
  }

  @NonNull
  public static ActivityChargesNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargesNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChargesNsdlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charges_nsdl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargesNsdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargesNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached, and no parent
    // layout params are applied.
    return (ActivityChargesNsdlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charges_nsdl, null, false, component);
  }

  /**
   * Uses the layout id to have the library create the matching binding for a view that is already
   * inflated.
   */
  public static ActivityChargesNsdlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargesNsdlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChargesNsdlBinding)ViewDataBinding.bind(component, view, R.layout.activity_charges_nsdl);
  }
}
