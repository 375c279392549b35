/*
 * Holds typed references to the thirteen views of the new_item_service_history layout and provides
 * the static entry points that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id. They differ only in whether a parent
 * and a binding component are supplied. The bind overloads wrap a view that was already inflated.
 * The abstract class fixes the set of fields, while a subclass supplies the view instances
 * positionally through the constructor and implements the rebinding hooks.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class NewItemServiceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvBalance;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoBoldTextView tvCreditDebit;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  @NonNull
  public final RobotoRegularTextView tvTransRemarks;

  /**
   * Stores each view in its final field after the base class has recorded the component, root and
   * local field count. Views are passed positionally, so two arguments of the same type, such as
   * the three RelativeLayouts, can be swapped without a compile error and would then bind the
   * wrong views.
   */
  public NewItemServiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivCategoryImage, LinearLayout llAmount,
      RelativeLayout relCategogy, RelativeLayout relItemClick, RelativeLayout relTopTrans,
      RobotoBoldTextView tvAmount, RobotoRegularTextView tvBalance,
      RobotoBoldTextView tvCategoryName, RobotoBoldTextView tvCreditDebit,
      RobotoRegularTextView tvDateTime, RobotoBoldTextView tvTransID,
      RobotoRegularTextView tvTransRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivCategoryImage = ivCategoryImage;
    this.llAmount = llAmount;
    this.relCategogy = relCategogy;
    this.relItemClick = relItemClick;
    this.relTopTrans = relTopTrans;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCategoryName = tvCategoryName;
    this.tvCreditDebit = tvCreditDebit;
    this.tvDateTime = tvDateTime;
    this.tvTransID = tvTransID;
    this.tvTransRemarks = tvTransRemarks;
  }

  @NonNull
  public static NewItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_item_service_history, root, attachToRoot, component);
  }

  @NonNull
  public static NewItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_item_service_history, null, false, component);
  }

  public static NewItemServiceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemServiceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view, so the resulting binding is tied to
    // new_item_service_history.
    return (NewItemServiceHistoryBinding)bind(component, view, R.layout.new_item_service_history);
  }
}
