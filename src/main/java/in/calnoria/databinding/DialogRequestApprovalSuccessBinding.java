/*
 * Holds typed handles to the five named views of the request approval success dialog layout: a
 * button and four text views, with no data variables. The inflate overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which
 * inflate R.layout.dialog_request_approval_success. bind wraps a view already inflated from that
 * layout. Callers fill the text and handle the button through the public final fields.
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

public abstract class DialogRequestApprovalSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final RobotoRegularTextView txtAgentId;

  @NonNull
  public final RobotoBoldTextView txtApprovalMsg;

  @NonNull
  public final RobotoRegularTextView txtBotomInfoNote;

  @NonNull
  public final RobotoRegularTextView txtReqId;

  public DialogRequestApprovalSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOkay, RobotoRegularTextView txtAgentId,
      RobotoBoldTextView txtApprovalMsg, RobotoRegularTextView txtBotomInfoNote,
      RobotoRegularTextView txtReqId) {
    // The handles are final and set once here, from views the subclass has already looked up in
    // the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.txtAgentId = txtAgentId;
    this.txtApprovalMsg = txtApprovalMsg;
    this.txtBotomInfoNote = txtBotomInfoNote;
    this.txtReqId = txtReqId;
  }

  @NonNull
  public static DialogRequestApprovalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRequestApprovalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequestApprovalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_approval_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRequestApprovalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_approval_success, null, false, component);
  }

  public static DialogRequestApprovalSuccessBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequestApprovalSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_request_approval_success.
    return (DialogRequestApprovalSuccessBinding)ViewDataBinding.bind(component, view, R.layout.dialog_request_approval_success);
  }
}
