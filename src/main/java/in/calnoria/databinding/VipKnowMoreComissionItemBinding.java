/*
 * Binds the vip_know_more_comission_item layout to code: it holds typed references to a table
 * heading layout and two text views, plus one bindable CommissionTableData. Callers get an
 * instance through inflate, which creates the view tree from the layout resource, or through bind,
 * which wraps a view that already exists. Both resolve through ViewDataBinding helpers to the
 * concrete subclass. That subclass implements setCommission and pushes the commission's value into
 * the two text views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.vip.model.CommissionTableData;

public abstract class VipKnowMoreComissionItemBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RobotoRegularTextView txtAmount;

  @NonNull
  public final RobotoRegularTextView txtCommission;

  /**
   * Assign this only through setCommission; writing the public field directly stores the value but
   * marks nothing dirty, so the views keep showing the old data.
   */
  @Bindable
  public CommissionTableData mCommission;

  /**
   * The subclass looks up the views before this constructor runs; _localFieldCount is the number
   * of observed fields, and the subclass passes zero.
   */
  public VipKnowMoreComissionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout tableHeadingLayout, RobotoRegularTextView txtAmount,
      RobotoRegularTextView txtCommission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtAmount = txtAmount;
    this.txtCommission = txtCommission;
  }

  /**
   * The implementation stores the value, flags it dirty and schedules a rebind; null is accepted
   * and leaves both text views fed a null string.
   */
  public abstract void setCommission(@Nullable CommissionTableData Commission);

  @Nullable
  public CommissionTableData getCommission() {
    return mCommission;
  }

  @NonNull
  public static VipKnowMoreComissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipKnowMoreComissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipKnowMoreComissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so any layout params in the root element have
    // no parent to be resolved against.
    return ViewDataBinding.<VipKnowMoreComissionItemBinding>inflateInternal(inflater, R.layout.vip_know_more_comission_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VipKnowMoreComissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipKnowMoreComissionItemBinding>inflateInternal(inflater, R.layout.vip_know_more_comission_item, root, attachToRoot, component);
  }

  public static VipKnowMoreComissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipKnowMoreComissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from vip_know_more_comission_item.
    return (VipKnowMoreComissionItemBinding)ViewDataBinding.bind(component, view, R.layout.vip_know_more_comission_item);
  }
}
