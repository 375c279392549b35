/*
 * Declares the binding for a radio-button row: it exposes the RadioButton and holds one bindable
 * option, whose setter a subclass supplies. Every static inflate and bind ends in the library's
 * inflateInternal or bind with the aob_row_ques_type_radio layout id. The overloads without a
 * component argument use DataBindingUtil's default component, so all entry points meet in the same
 * two calls.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.models.ModelAobQuesAns;

public abstract class AobRowQuesTypeRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rdTvh;

  /**
   * Read when the row is bound; set it through setNode, since a direct write to this public field
   * flags nothing and requests no rebind.
   */
  @Bindable
  public ModelAobQuesAns.PayLoad.Option mNode;

  /**
   * _localFieldCount counts observed fields tracked by the binding.
   */
  public AobRowQuesTypeRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rdTvh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rdTvh = rdTvh;
  }

  public abstract void setNode(@Nullable ModelAobQuesAns.PayLoad.Option node);

  @Nullable
  public ModelAobQuesAns.PayLoad.Option getNode() {
    return mNode;
  }

  @NonNull
  public static AobRowQuesTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobRowQuesTypeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<AobRowQuesTypeRadioBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_radio, null, false, component);
  }

  public static AobRowQuesTypeRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AobRowQuesTypeRadioBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_radio, root, attachToRoot, component);
  }

  @Deprecated
  public static AobRowQuesTypeRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from the radio row layout.
    return (AobRowQuesTypeRadioBinding)bind(component, view, R.layout.aob_row_ques_type_radio);
  }
}
