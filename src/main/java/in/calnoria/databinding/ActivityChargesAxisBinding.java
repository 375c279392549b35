/*
 * Declares typed references to the views of a charges layout, including a nested binding for its
 * included toolbar header, and offers static factories that produce them. Every inflate overload
 * ends in inflateInternal with the same layout resource, and bind attaches to a view tree that is
 * already inflated. The overloads that take no component fill in the library's default component.
 * The library builds the concrete subclass, and it is cast back to this type.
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

public abstract class ActivityChargesAxisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final RobotoBoldTextView textOpenBankAccount;

  @NonNull
  public final RobotoBoldTextView textSaving;

  /**
   * Holds the binding object of the included header layout rather than a plain view, so callers
   * reach the header's views through it.
   */
  @NonNull
  public final AxisHeaderApplicantBinding toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass tracks. The subclass
   * passes 1 here, for the toolbar.
   */
  public ActivityChargesAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottom, View divider, RobotoBoldTextView textOpenBankAccount,
      RobotoBoldTextView textSaving, AxisHeaderApplicantBinding toolbar, View view,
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
  public static ActivityChargesAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargesAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChargesAxisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charges_axis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargesAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargesAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and gets no
    // layout params from a parent.
    return (ActivityChargesAxisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charges_axis, null, false, component);
  }

  /**
   * The layout id passed along tells the library which binding class to build for this view.
   */
  public static ActivityChargesAxisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargesAxisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChargesAxisBinding)ViewDataBinding.bind(component, view, R.layout.activity_charges_axis);
  }
}
