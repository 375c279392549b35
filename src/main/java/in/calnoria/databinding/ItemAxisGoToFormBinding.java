/*
 * Holds typed references to the views of the item_axis_go_to_form layout and offers static ways to
 * get one. bind wraps a view that is already inflated, and inflate builds the layout from a
 * LayoutInflater. The short overloads pass the default binding component to the deprecated
 * overloads that take a component, and those cast the ViewDataBinding library result to this type.
 * The views are set once by the constructor and never reassigned.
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

public abstract class ItemAxisGoToFormBinding extends ViewDataBinding {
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
   * The views come in three same-typed pairs (two ConstraintLayouts, two bold and two regular text
   * views). Swapping arguments within a pair still compiles but wires the wrong views.
   */
  public ItemAxisGoToFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public static ItemAxisGoToFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAxisGoToFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAxisGoToFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAxisGoToFormBinding)ViewDataBinding.bind(component, view, R.layout.item_axis_go_to_form);
  }

  @Deprecated
  @NonNull
  public static ItemAxisGoToFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAxisGoToFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_axis_go_to_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAxisGoToFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAxisGoToFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view detached, for the caller to add to a
    // parent.
    return (ItemAxisGoToFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_axis_go_to_form, null, false, component);
  }
}
