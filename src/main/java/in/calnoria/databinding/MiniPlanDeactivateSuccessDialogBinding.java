/*
 * Abstract binding for the deactivate success dialog layout, holding its five views as final
 * public fields set once by the constructor. The static bind and inflate factories all resolve to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.mini_plan_deactivate_success_dialog. The binding object returned is cast to this type,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniPlanDeactivateSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final RobotoRegularTextView mpMsg;

  @NonNull
  public final RobotoBoldTextView mpSuccessTitle;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the other
   * arguments are already-found views from the inflated layout.
   */
  public MiniPlanDeactivateSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, ConstraintLayout clMilestoneAchieve,
      AppCompatImageView imgSuccess, RobotoRegularTextView mpMsg, RobotoBoldTextView mpSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.imgSuccess = imgSuccess;
    this.mpMsg = mpMsg;
    this.mpSuccessTitle = mpSuccessTitle;
  }

  public static MiniPlanDeactivateSuccessDialogBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniPlanDeactivateSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlanDeactivateSuccessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is typed Object and forwarded unchanged to ViewDataBinding.bind.
    return (MiniPlanDeactivateSuccessDialogBinding)ViewDataBinding.bind(component, view, R.layout.mini_plan_deactivate_success_dialog);
  }

  @Deprecated
  @NonNull
  public static MiniPlanDeactivateSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniPlanDeactivateSuccessDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_deactivate_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MiniPlanDeactivateSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanDeactivateSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, matching the parentless overload.
    return (MiniPlanDeactivateSuccessDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_deactivate_success_dialog, null, false, component);
  }
}
