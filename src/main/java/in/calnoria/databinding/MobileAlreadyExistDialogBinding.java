/*
 * Gives typed access to the title, description and OK button of the mobile_already_exist_dialog
 * layout. Static inflate and bind entry points resolve through DataBindingUtil and its default
 * component. No bindable data is declared, so any text or listeners on these views are set by code
 * that holds these references.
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
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MobileAlreadyExistDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView descText;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final RobotoBoldTextView titleText;

  public MobileAlreadyExistDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView descText, AppCompatButton okBtn,
      RobotoBoldTextView titleText) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.okBtn = okBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static MobileAlreadyExistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobileAlreadyExistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, since no parent is given and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobileAlreadyExistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mobile_already_exist_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MobileAlreadyExistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mobile_already_exist_dialog, root, attachToRoot, component);
  }

  public static MobileAlreadyExistDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated tree; view must be the root of this layout, or the cast in the
    // overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileAlreadyExistDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MobileAlreadyExistDialogBinding)bind(component, view, R.layout.mobile_already_exist_dialog);
  }
}
