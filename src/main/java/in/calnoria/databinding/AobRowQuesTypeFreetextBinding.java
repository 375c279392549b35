/*
 * Declares the binding for a free-text row: it exposes an EditText and a bold heading view and
 * holds one bindable option, whose setter a subclass supplies. Every static inflate and bind ends
 * in the library's inflateInternal or bind with the aob_row_ques_type_freetext layout id. The
 * overloads without a component argument use DataBindingUtil's default component, so all entry
 * points meet in the same two calls.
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
import spice.mudra.utils.RobotoBoldTextView;

public abstract class AobRowQuesTypeFreetextBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputET;

  @NonNull
  public final RobotoBoldTextView tvhHeading;

  /**
   * Read when the row is bound; set it through setNode, as a direct write to this public field
   * flags nothing and requests no rebind.
   */
  @Bindable
  public ModelAobQuesAns.PayLoad.Option mNode;

  /**
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  public AobRowQuesTypeFreetextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputET, RobotoBoldTextView tvhHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputET = inputET;
    this.tvhHeading = tvhHeading;
  }

  public abstract void setNode(@Nullable ModelAobQuesAns.PayLoad.Option node);

  @Nullable
  public ModelAobQuesAns.PayLoad.Option getNode() {
    return mNode;
  }

  @NonNull
  public static AobRowQuesTypeFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobRowQuesTypeFreetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<AobRowQuesTypeFreetextBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_freetext, null, false, component);
  }

  public static AobRowQuesTypeFreetextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesTypeFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AobRowQuesTypeFreetextBinding>inflateInternal(inflater, R.layout.aob_row_ques_type_freetext, root, attachToRoot, component);
  }

  @Deprecated
  public static AobRowQuesTypeFreetextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from the free-text row layout.
    return (AobRowQuesTypeFreetextBinding)bind(component, view, R.layout.aob_row_ques_type_freetext);
  }
}
