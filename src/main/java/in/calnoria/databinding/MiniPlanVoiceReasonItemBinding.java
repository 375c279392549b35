/*
 * Exposes the two views of the mini_plan_voice_reason_item layout, a container and a radio button.
 * It also holds one bindable Reasons value whose text fills that button. The static bind and
 * inflate methods resolve the default component and forward to overloads that pass this layout's
 * id to ViewDataBinding. The subclass created there supplies setReason, which stores the value and
 * schedules a refresh.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.miniplans.model.Reasons;

public abstract class MiniPlanVoiceReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constReason;

  @NonNull
  public final RadioButton txtPlanInfo;

  /**
   * Write this only through setReason in the subclass, so the change is flagged for rebinding. A
   * direct assignment leaves the radio button showing the old text until some other flag triggers
   * a pass.
   */
  @Bindable
  public Reasons mReason;

  public MiniPlanVoiceReasonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constReason, RadioButton txtPlanInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constReason = constReason;
    this.txtPlanInfo = txtPlanInfo;
  }

  /**
   * Implementations must store the value in mReason and request a rebind. Null is allowed and is
   * passed on to the button as null text.
   */
  public abstract void setReason(@Nullable Reasons reason);

  @Nullable
  public Reasons getReason() {
    return mReason;
  }

  /**
   * Reuses any binding already attached to this view. Binding the same row twice therefore keeps
   * its current Reasons value.
   */
  public static MiniPlanVoiceReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a list adapter, pass the parent as root with attachToRoot false. The row then gets the
   * parent's layout params while the adapter does the adding.
   */
  @NonNull
  public static MiniPlanVoiceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlanVoiceReasonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MiniPlanVoiceReasonItemBinding)bind(component, view, R.layout.mini_plan_voice_reason_item);
  }

  @Deprecated
  @NonNull
  public static MiniPlanVoiceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniPlanVoiceReasonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_voice_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static MiniPlanVoiceReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanVoiceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MiniPlanVoiceReasonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_voice_reason_item, null, false, component);
  }
}
