/*
 * Abstract binding for the product-plan row: three text views plus one bindable ProductPlans
 * variable, mNode. A subclass stores the variable through setNode, and getNode returns whatever
 * was stored. The static inflate and bind overloads all reach
 * R.layout.row_item_inventa_product_plans, and each form without a component argument hands
 * DataBindingUtil's default component to the form that takes one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.activity.feedbackinventa.ModelProductPlan;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemInventaProductPlansBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView tvBp;

  @NonNull
  public final RobotoRegularTextView tvCp;

  @NonNull
  public final RobotoMediumTextView tvP;

  /**
   * Holds the row's plan; it stays null until setNode is called, and getNode returns null in that
   * case.
   */
  @Bindable
  public ModelProductPlan.ProductPlans mNode;

  public RowItemInventaProductPlansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView tvBp, RobotoRegularTextView tvCp,
      RobotoMediumTextView tvP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBp = tvBp;
    this.tvCp = tvCp;
    this.tvP = tvP;
  }

  /**
   * Left abstract so the subclass can mark its own dirty bit and request a rebind alongside
   * storing the value.
   */
  public abstract void setNode(@Nullable ModelProductPlan.ProductPlans node);

  @Nullable
  public ModelProductPlan.ProductPlans getNode() {
    return mNode;
  }

  @NonNull
  public static RowItemInventaProductPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemInventaProductPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_inventa_product_plans, null, false, component);
  }

  @NonNull
  public static RowItemInventaProductPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemInventaProductPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_inventa_product_plans, root, attachToRoot, component);
  }

  public static RowItemInventaProductPlansBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemInventaProductPlansBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from row_item_inventa_product_plans, the layout id passed to
    // ViewDataBinding.bind.
    return (RowItemInventaProductPlansBinding)ViewDataBinding.bind(component, view, R.layout.row_item_inventa_product_plans);
  }
}
