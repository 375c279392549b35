/*
 * Holds typed references to the views of the plan_confirm_dialog layout and offers static ways to
 * obtain them. inflate builds the layout together with its binding, while bind attaches a binding
 * to a view already inflated from that layout. Every overload ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.plan_confirm_dialog. Overloads without a component argument
 * pass DataBindingUtil's default component. The fields are final and set once by the constructor
 * from views the subclass has already looked up.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PlanConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final RobotoRegularTextView txtMsg;

  @NonNull
  public final RobotoLightTextView txtMsgNote;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast, in this fixed parameter order, and are stored unchanged.
   */
  public PlanConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnCancel, AppCompatButton btnConfirm,
      ConstraintLayout clMilestoneAchieve, AppCompatImageView imgSuccess,
      RobotoRegularTextView txtMsg, RobotoLightTextView txtMsgNote, RobotoBoldTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.imgSuccess = imgSuccess;
    this.txtMsg = txtMsg;
    this.txtMsgNote = txtMsgNote;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static PlanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    // The caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root parent supplies layout parameters. When attachToRoot is true and root is non-null,
    // the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates plan_confirm_dialog through the given component and returns the
    // binding created for it, typed as this class.
    return ViewDataBinding.<PlanConfirmDialogBinding>inflateInternal(inflater, R.layout.plan_confirm_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanConfirmDialogBinding>inflateInternal(inflater, R.layout.plan_confirm_dialog, null, false, component);
  }

  /**
   * Expects a view inflated from plan_confirm_dialog. The result is the binding for that view,
   * cast to this type.
   */
  public static PlanConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanConfirmDialogBinding)ViewDataBinding.bind(component, view, R.layout.plan_confirm_dialog);
  }
}
