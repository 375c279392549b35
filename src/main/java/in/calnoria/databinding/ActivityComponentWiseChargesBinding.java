package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;

/**
 * Binding for the activity_component_wise_charges layout: the list of component-wise repair charges under the common toolbar.
 */
public abstract class ActivityComponentWiseChargesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCharges;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected Status mResource;

  protected ActivityComponentWiseChargesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCharges, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCharges = rvCharges;
    this.toolbar = toolbar;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityComponentWiseChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityComponentWiseChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComponentWiseChargesBinding>inflateInternal(inflater, R.layout.activity_component_wise_charges, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComponentWiseChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComponentWiseChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityComponentWiseChargesBinding>inflateInternal(inflater, R.layout.activity_component_wise_charges, null, false, component);
  }

  public static ActivityComponentWiseChargesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComponentWiseChargesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComponentWiseChargesBinding)bind(component, view, R.layout.activity_component_wise_charges);
  }
}
