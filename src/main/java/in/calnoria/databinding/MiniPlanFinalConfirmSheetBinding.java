/*
 * Holds typed references to the seven views of the mini_plan_final_confirm_sheet layout, and
 * offers static entry points that either inflate that layout or attach to a view that already
 * exists. Each entry point without a component argument fetches DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload hands this layout's id to
 * ViewDataBinding. The view fields are final and are set once by the constructor, which a subclass
 * calls after it has located the views. Callers then read the fields directly to set text, images
 * and click handlers.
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

public abstract class MiniPlanFinalConfirmSheetBinding extends ViewDataBinding {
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
   * Subclasses pass the views they have already found in exactly this parameter order. The local
   * field count goes straight to ViewDataBinding.
   */
  public MiniPlanFinalConfirmSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnCancel, AppCompatButton btnConfirm,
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

  /**
   * Goes through ViewDataBinding's bind with this layout id. If a binding is already tagged on the
   * view, that binding is reused instead of a second one being built.
   */
  public static MiniPlanFinalConfirmSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout params, and the
   * sheet comes back unattached.
   */
  @NonNull
  public static MiniPlanFinalConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlanFinalConfirmSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MiniPlanFinalConfirmSheetBinding)bind(component, view, R.layout.mini_plan_final_confirm_sheet);
  }

  @Deprecated
  @NonNull
  public static MiniPlanFinalConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniPlanFinalConfirmSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_final_confirm_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the sheet's root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static MiniPlanFinalConfirmSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanFinalConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MiniPlanFinalConfirmSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_final_confirm_sheet, null, false, component);
  }
}
