/*
 * Declares the view fields and the bindable node for the component-wise charges row layout. A
 * concrete subclass supplies setNode and fills the fields, while getNode returns whatever setNode
 * last stored. The static inflate and bind helpers route through ViewDataBinding with the
 * row_item_comp_wise_charges layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.devicerepair.model.ModelComponentWiseCharges;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class RowItemCompWiseChargesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RobotoMediumTextView mobileNumber;

  @NonNull
  public final RobotoMediumTextView remarks;

  /**
   * Holds the row's current model. It is written by the subclass's setNode and read by getNode and
   * the binding pass.
   */
  @Bindable
  public ModelComponentWiseCharges.ComponentAndChargesModel mNode;

  public RowItemCompWiseChargesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll1, LinearLayout ll2, RobotoMediumTextView mobileNumber,
      RobotoMediumTextView remarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mobileNumber = mobileNumber;
    this.remarks = remarks;
  }

  /**
   * Implementations must store the node and schedule a rebind so the row's texts refresh.
   */
  public abstract void setNode(@Nullable ModelComponentWiseCharges.ComponentAndChargesModel node);

  /**
   * Returns the stored model without copying it. This is null until a node is set.
   */
  @Nullable
  public ModelComponentWiseCharges.ComponentAndChargesModel getNode() {
    return mNode;
  }

  @NonNull
  public static RowItemCompWiseChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemCompWiseChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemCompWiseChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the charges row under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<RowItemCompWiseChargesBinding>inflateInternal(inflater, R.layout.row_item_comp_wise_charges, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemCompWiseChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<RowItemCompWiseChargesBinding>inflateInternal(inflater, R.layout.row_item_comp_wise_charges, null, false, component);
  }

  public static RowItemCompWiseChargesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemCompWiseChargesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from this layout and casts the result to this type.
    return (RowItemCompWiseChargesBinding)bind(component, view, R.layout.row_item_comp_wise_charges);
  }
}
