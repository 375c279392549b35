/*
 * Declares typed fields for the views of fragment_edit_customers, plus static factories that
 * inflate that layout or bind a view that already exists. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding with R.layout.fragment_edit_customers.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class FragmentEditCustomersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RobotoBoldTextView textMessagePreview;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewMain;

  /**
   * Fields are assigned by parameter position in alphabetical order, so a subclass must pass the
   * views in exactly this order.
   */
  public FragmentEditCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonProceed, CheckBox checkBox, RecyclerView recyclerMain,
      RobotoBoldTextView textMessagePreview, View viewMain) {
    // The subclass passes 0: this layout has no observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceed = buttonProceed;
    this.checkBox = checkBox;
    this.recyclerMain = recyclerMain;
    this.textMessagePreview = textMessagePreview;
    this.viewMain = viewMain;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static FragmentEditCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static FragmentEditCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_customers, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentEditCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_customers, null, false, component);
  }

  public static FragmentEditCustomersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCustomersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, looked up by the fragment_edit_customers layout
    // id, to this type.
    return (FragmentEditCustomersBinding)ViewDataBinding.bind(component, view, R.layout.fragment_edit_customers);
  }
}
