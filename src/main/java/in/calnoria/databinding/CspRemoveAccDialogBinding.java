/*
 * Declares the typed binding for csp_remove_acc_dialog, exposing its no and yes buttons and its
 * description text as public final fields. Static inflate overloads create the layout through the
 * data binding library, with or without a parent, and bind overloads wrap a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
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

import spice.mudra.utils.RobotoRegularTextView;

public abstract class CspRemoveAccDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final RobotoRegularTextView removeDescText;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * The three views are supplied by the subclass after it has located them; the class declares no
   * variables, so there are no setters.
   */
  public CspRemoveAccDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton noBtn, RobotoRegularTextView removeDescText, AppCompatButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noBtn = noBtn;
    this.removeDescText = removeDescText;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static CspRemoveAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CspRemoveAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.csp_remove_acc_dialog and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<CspRemoveAccDialogBinding>inflateInternal(inflater, R.layout.csp_remove_acc_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CspRemoveAccDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CspRemoveAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached, so the caller must add getRoot() wherever
    // it is shown.
    return ViewDataBinding.<CspRemoveAccDialogBinding>inflateInternal(inflater, R.layout.csp_remove_acc_dialog, null, false, component);
  }

  public static CspRemoveAccDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspRemoveAccDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (CspRemoveAccDialogBinding)bind(component, view, R.layout.csp_remove_acc_dialog);
  }
}
