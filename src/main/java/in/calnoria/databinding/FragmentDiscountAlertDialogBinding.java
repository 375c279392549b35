/*
 * Declares the binding type for R.layout.fragment_discount_alert_dialog, exposing its four
 * id-tagged views as final fields. Its static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library then
 * builds FragmentDiscountAlertDialogBindingImpl, which passes the views to the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentDiscountAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddMore;

  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoBoldTextView txtDiscountValue;

  @NonNull
  public final RobotoRegularTextView txtMsg;

  /**
   * Views are taken by position, so FragmentDiscountAlertDialogBindingImpl must supply them in
   * this order. It passes 0 for _localFieldCount because nothing in the layout is observed.
   */
  public FragmentDiscountAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddMore, RobotoMediumTextView btnCancel,
      RobotoBoldTextView txtDiscountValue, RobotoRegularTextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMore = btnAddMore;
    this.btnCancel = btnCancel;
    this.txtDiscountValue = txtDiscountValue;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static FragmentDiscountAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false but root is given, root only supplies layout parameters and the
    // tree is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discount_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, so the dialog view is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discount_alert_dialog, null, false, component);
  }

  public static FragmentDiscountAlertDialogBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountAlertDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_discount_alert_dialog.
    return (FragmentDiscountAlertDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_discount_alert_dialog);
  }
}
