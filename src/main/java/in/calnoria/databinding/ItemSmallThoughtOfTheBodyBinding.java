/*
 * Exposes the four views of the small thought item layout as final fields and provides static bind
 * and inflate entry points. Each entry point ends in ViewDataBinding.bind or inflateInternal with
 * the item_small_thought_of_the_body layout id and casts the result. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). ItemSmallThoughtOfTheBodyBindingImpl fills the
 * fields through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemSmallThoughtOfTheBodyBinding extends ViewDataBinding {
  /**
   * The layout's root view; the subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout constraintSmallThought;

  @NonNull
  public final ConstraintLayout containerThoughtofDay;

  @NonNull
  public final AppCompatImageView imageBackgroundThought;

  @NonNull
  public final RobotoRegularTextView textHeaderThought;

  public ItemSmallThoughtOfTheBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintSmallThought,
      ConstraintLayout containerThoughtofDay, AppCompatImageView imageBackgroundThought,
      RobotoRegularTextView textHeaderThought) {
    // _localFieldCount tells the base how many observed fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintSmallThought = constraintSmallThought;
    this.containerThoughtofDay = containerThoughtofDay;
    this.imageBackgroundThought = imageBackgroundThought;
    this.textHeaderThought = textHeaderThought;
  }

  /**
   * Binds a view that is already inflated from this layout instead of creating new views.
   */
  public static ItemSmallThoughtOfTheBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmallThoughtOfTheBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallThoughtOfTheBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the base builds, and the cast expects it to be this
    // type.
    return (ItemSmallThoughtOfTheBodyBinding)ViewDataBinding.bind(component, view, R.layout.item_small_thought_of_the_body);
  }

  @Deprecated
  @NonNull
  public static ItemSmallThoughtOfTheBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; when false, root only supplies layout
    // parameters.
    return (ItemSmallThoughtOfTheBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_thought_of_the_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallThoughtOfTheBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallThoughtOfTheBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container supplies layout parameters for the root at inflate time.
    return (ItemSmallThoughtOfTheBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_thought_of_the_body, null, false, component);
  }
}
