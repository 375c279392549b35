/*
 * Declares the binding for a dropdown row: it exposes an EditText and holds one bindable option,
 * whose setter a subclass supplies. Every static inflate and bind ends in the library's
 * inflateInternal or bind with the aob_row_ques_type_dropdown layout id. The overloads without a
 * component argument use DataBindingUtil's default component, so all entry points meet in the same
 * two calls.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.models.ModelAobQuesAns;

public abstract class AobRowQuesTypeDropdownBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputET;

  /**
   * Read when the row is bound; set it through setNode, since a direct write to this public field
   * flags nothing and requests no rebind.
   */
  @Bindable
  public ModelAobQuesAns.PayLoad.Option mNode;

  /**
   * _localFieldCount counts the observed fields tracked by the binding; the subclass passes 0.
   */
  public AobRowQuesTypeDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputET = inputET;
  }

  public abstract void setNode(@Nullable ModelAobQuesAns.PayLoad.Option node);

  @Nullable
  public ModelAobQuesAns.PayLoad.Option getNode() {
    return mNode;
  }

  @NonNull
  public static AobRowQuesTypeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobRowQuesTypeDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<AobRowQuesTypeDropdownBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_dropdown, null, false, component);
  }

  public static AobRowQuesTypeDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AobRowQuesTypeDropdownBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_dropdown, root, attachToRoot, component);
  }

  @Deprecated
  public static AobRowQuesTypeDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from the dropdown row layout.
    return (AobRowQuesTypeDropdownBinding)bind(component, view, R.layout.aob_row_ques_type_dropdown);
  }
}
