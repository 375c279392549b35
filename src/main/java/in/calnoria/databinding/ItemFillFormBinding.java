/*
 * Gives typed access to the views of the item_fill_form layout: three ConstraintLayouts, two
 * ImageViews and three styled text views, held in public final fields. The subclass constructor
 * fills these fields in a fixed parameter order. The static inflate and bind overloads create or
 * attach a binding through ViewDataBinding and supply DataBindingUtil.getDefaultComponent() when
 * no component is given. The class declares no bindable variables, so callers change text and
 * images directly through the fields.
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
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemFillFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintGoToFarm;

  /**
   * This is the root view of the layout, and the subclass assigns it from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoRegularTextView textDescription;

  @NonNull
  public final RobotoBoldTextView textGoToFarm;

  @NonNull
  public final RobotoMediumTextView textTitle;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so the subclass must cast
   * each mapped slot into the matching position. Swapping two arguments of the same type, such as
   * imageArrow and imageView, would still compile but would bind the wrong view.
   */
  public ItemFillFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintGoToFarm, ConstraintLayout constraintMain,
      ConstraintLayout constraintTop, ImageView imageArrow, ImageView imageView,
      RobotoRegularTextView textDescription, RobotoBoldTextView textGoToFarm,
      RobotoMediumTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintGoToFarm = constraintGoToFarm;
    this.constraintMain = constraintMain;
    this.constraintTop = constraintTop;
    this.imageArrow = imageArrow;
    this.imageView = imageView;
    this.textDescription = textDescription;
    this.textGoToFarm = textGoToFarm;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemFillFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and attachToRoot set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fill_form, null, false, component);
  }

  @NonNull
  public static ItemFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fill_form, root, attachToRoot, component);
  }

  public static ItemFillFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFillFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFillFormBinding)ViewDataBinding.bind(component, view, R.layout.item_fill_form);
  }
}
