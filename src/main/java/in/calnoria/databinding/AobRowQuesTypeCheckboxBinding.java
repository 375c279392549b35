/*
 * Declares the binding for a checkbox row: it exposes the CheckBox view and holds one bindable
 * option, whose setter a subclass supplies. Every static inflate and bind ends in the library's
 * inflateInternal or bind with the aob_row_ques_type_checkbox layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component, so all entry points reach the
 * same two calls.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.models.ModelAobQuesAns;

public abstract class AobRowQuesTypeCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTvh;

  /**
   * Read when the row is bound; assign it through setNode, because writing the public field
   * directly sets no dirty flag and requests no rebind.
   */
  @Bindable
  public ModelAobQuesAns.PayLoad.Option mNode;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the subclass passes 0.
   */
  public AobRowQuesTypeCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbTvh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTvh = cbTvh;
  }

  public abstract void setNode(@Nullable ModelAobQuesAns.PayLoad.Option node);

  @Nullable
  public ModelAobQuesAns.PayLoad.Option getNode() {
    return mNode;
  }

  @NonNull
  public static AobRowQuesTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobRowQuesTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<AobRowQuesTypeCheckboxBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_checkbox, null, false, component);
  }

  public static AobRowQuesTypeCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AobRowQuesTypeCheckboxBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_checkbox, root, attachToRoot, component);
  }

  @Deprecated
  public static AobRowQuesTypeCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from the checkbox row layout.
    return (AobRowQuesTypeCheckboxBinding)bind(component, view, R.layout.aob_row_ques_type_checkbox);
  }
}
