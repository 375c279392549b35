/*
 * Holds typed references to the views of the wc_edittext layout, a title text, an EditText and
 * their LinearLayout container, and supplies static factories that inflate that layout or bind to
 * a root already inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload in ViewDataBinding.bind, keyed on R.layout.wc_edittext, with
 * DataBindingUtil.getDefaultComponent() filling in when no component is given. A subclass
 * constructor supplies the three views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class WcEdittextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextView;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final RobotoMediumTextView tvTitleText;

  /**
   * Stores the views once in final fields; the first three arguments pass unchanged to
   * ViewDataBinding.
   */
  public WcEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextView, LinearLayout linearMain, RobotoMediumTextView tvTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextView = editTextView;
    this.linearMain = linearMain;
    this.tvTitleText = tvTitleText;
  }

  @NonNull
  public static WcEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_edittext, null, false, component);
  }

  @NonNull
  public static WcEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only provides layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WcEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wc_edittext, root, attachToRoot, component);
  }

  public static WcEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WcEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from wc_edittext, because the binding type is
    // chosen by that layout id before the cast.
    return (WcEdittextBinding)ViewDataBinding.bind(component, view, R.layout.wc_edittext);
  }
}
