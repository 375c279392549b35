/*
 * Declares typed references to the device picker layout's views (a list, a close icon, a heading
 * bar and its text) and static factories that inflate or bind R.layout.fragment_device_select. It
 * holds no bindable variables. The concrete subclass built by inflateInternal or bind fills the
 * fields from the mapped view array.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class FragmentDeviceSelectBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView deviceRecycler;

  /**
   * The binding attaches no click handler to this icon.
   */
  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final RelativeLayout relHeading;

  @NonNull
  public final RobotoBoldTextView txtHeading;

  /**
   * The fields are final and set once here, from views cast by the subclass.
   */
  public FragmentDeviceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceRecycler, AppCompatImageView ivCross,
      RelativeLayout relHeading, RobotoBoldTextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRecycler = deviceRecycler;
    this.ivCross = ivCross;
    this.relHeading = relHeading;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the
    // concrete subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the root view in XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_select, null, false, component);
  }

  public static FragmentDeviceSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSelectBinding)bind(component, view, R.layout.fragment_device_select);
  }
}
