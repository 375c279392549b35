/*
 * Exposes the table row item layout's root and four inner views as final fields. Static bind and
 * inflate entry points cast the result of ViewDataBinding.bind or inflateInternal for the
 * item_table_view layout. Calls without a component forward to the component overloads with
 * DataBindingUtil.getDefaultComponent(), so every path reaches one of the three deprecated
 * methods.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemTableViewBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled from slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Filled from slot 1; a Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideLIneHalf;

  @NonNull
  public final AppCompatImageView imageBadge;

  /**
   * Both value texts share a class, so no cast checks their order in the constructor. The subclass
   * passes slot 2 here and slot 4 for the next field.
   */
  @NonNull
  public final RobotoRegularTextView textTimePeriodValue;

  @NonNull
  public final RobotoRegularTextView textTimeTransactionCountValue;

  public ItemTableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, Guideline guideLIneHalf, AppCompatImageView imageBadge,
      RobotoRegularTextView textTimePeriodValue,
      RobotoRegularTextView textTimeTransactionCountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.guideLIneHalf = guideLIneHalf;
    this.imageBadge = imageBadge;
    this.textTimePeriodValue = textTimePeriodValue;
    this.textTimeTransactionCountValue = textTimeTransactionCountValue;
  }

  public static ItemTableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_table_view.
    return (ItemTableViewBinding)ViewDataBinding.bind(component, view, R.layout.item_table_view);
  }

  @Deprecated
  @NonNull
  public static ItemTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views become children of root; when false, root is
    // used only for layout parameters.
    return (ItemTableViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_table_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root is inflated without a container's layout parameters.
    return (ItemTableViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_table_view, null, false, component);
  }
}
