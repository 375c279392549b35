/*
 * Holds typed references to the views of the item_axis_view_form layout. It has the same fields,
 * types and constructor order as the go-to-form binding but uses a different layout resource. bind
 * wraps a view that is already inflated, and inflate creates the layout from a LayoutInflater.
 * Overloads without a component pass the default one to the deprecated overloads, which cast the
 * library result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemAxisViewFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintGoToFarm;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoBoldTextView textGoToFarm;

  @NonNull
  public final RobotoBoldTextView textPersonalDetails;

  @NonNull
  public final RobotoRegularTextView textStatus;

  @NonNull
  public final RobotoRegularTextView textTitle;

  /**
   * Arguments are assigned in declaration order. Because the views come in same-typed pairs, a
   * swap inside a pair compiles and silently wires the wrong view.
   */
  public ItemAxisViewFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintGoToFarm, ConstraintLayout constraintMain, ImageView imageView,
      RobotoBoldTextView textGoToFarm, RobotoBoldTextView textPersonalDetails,
      RobotoRegularTextView textStatus, RobotoRegularTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintGoToFarm = constraintGoToFarm;
    this.constraintMain = constraintMain;
    this.imageView = imageView;
    this.textGoToFarm = textGoToFarm;
    this.textPersonalDetails = textPersonalDetails;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  public static ItemAxisViewFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAxisViewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAxisViewFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout id to ViewDataBinding.bind and casts its result to this type.
    return (ItemAxisViewFormBinding)ViewDataBinding.bind(component, view, R.layout.item_axis_view_form);
  }

  @Deprecated
  @NonNull
  public static ItemAxisViewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAxisViewFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_axis_view_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAxisViewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAxisViewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and no parent
    // layout params are applied while inflating.
    return (ItemAxisViewFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_axis_view_form, null, false, component);
  }
}
