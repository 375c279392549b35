/*
 * Declares the binding for the data-store demo layout: public fields for three buttons and two
 * text views, plus static bind and inflate entry points. Every overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_data_store_demo. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivityDataStoreDemoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetLoginData;

  @NonNull
  public final AppCompatButton btnGetUserName;

  @NonNull
  public final AppCompatButton btnSaveLoginData;

  @NonNull
  public final TextView txtLoginData;

  @NonNull
  public final TextView txtLoginUser;

  /**
   * The view arguments are positional and are stored once in final fields. The three buttons share
   * a type, as do the two text views, so a swap in the caller would still compile.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public ActivityDataStoreDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGetLoginData, AppCompatButton btnGetUserName,
      AppCompatButton btnSaveLoginData, TextView txtLoginData, TextView txtLoginUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetLoginData = btnGetLoginData;
    this.btnGetUserName = btnGetUserName;
    this.btnSaveLoginData = btnSaveLoginData;
    this.txtLoginData = txtLoginData;
    this.txtLoginUser = txtLoginUser;
  }

  /**
   * Wraps a view hierarchy of this layout that is already inflated, instead of creating a new one.
   */
  public static ActivityDataStoreDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDataStoreDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataStoreDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataStoreDemoBinding)ViewDataBinding.bind(component, view, R.layout.activity_data_store_demo);
  }

  @Deprecated
  @NonNull
  public static ActivityDataStoreDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDataStoreDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_store_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataStoreDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataStoreDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDataStoreDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_store_demo, null, false, component);
  }
}
