/*
 * Holds typed references to the views of the wc_spinner layout, a title, a Spinner, and an
 * EditText wrapped in a Material TextInputLayout inside a LinearLayout, and supplies static
 * factories that inflate that layout or bind a root already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, keyed on R.layout.wc_spinner. Calls that omit a component use
 * DataBindingUtil.getDefaultComponent(). A subclass constructor supplies the five views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class WcSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearMainSpinner;

  @NonNull
  public final Spinner spnOccupation;

  @NonNull
  public final TextInputLayout textInputView;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  /**
   * Stores each view once in a final field, so the binding keeps the same view objects for its
   * lifetime. The first three arguments go unchanged to ViewDataBinding.
   */
  public WcSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LinearLayout linearMainSpinner, Spinner spnOccupation,
      TextInputLayout textInputView, RobotoMediumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.linearMainSpinner = linearMainSpinner;
    this.spnOccupation = spnOccupation;
    this.textInputView = textInputView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WcSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_spinner, null, false, component);
  }

  @NonNull
  public static WcSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false contributes only layout params; the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_spinner, root, attachToRoot, component);
  }

  public static WcSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from wc_spinner, because the binding type is
    // looked up by that layout id before the cast.
    return (WcSpinnerBinding)ViewDataBinding.bind(component, view, R.layout.wc_spinner);
  }
}
