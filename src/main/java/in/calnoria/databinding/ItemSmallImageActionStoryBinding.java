/*
 * Holds typed references to the six views of item_small_image_action_story: the root, a container,
 * a background image, a details button with its text, and a title text. inflate and bind work as
 * in the other binding classes here. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads pass the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. ItemSmallImageActionStoryBindingImpl
 * supplies the views in constructor order.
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

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract; the concrete ItemSmallImageActionStoryBindingImpl is what inflate and bind return.
 */
public abstract class ItemSmallImageActionStoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonDetailsSmallImage;

  @NonNull
  public final ConstraintLayout constraintSmallStory;

  @NonNull
  public final ConstraintLayout containerStory;

  @NonNull
  public final AppCompatImageView imageBackgroundStory;

  @NonNull
  public final RobotoMediumTextView textButtonSmallImage;

  @NonNull
  public final RobotoRegularTextView textTitleImageAction;

  /**
   * Parameters are assigned by position; ItemSmallImageActionStoryBindingImpl casts bindings[3],
   * [0], [1], [2], [4] and [5] in this order, so both must change together.
   */
  public ItemSmallImageActionStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonDetailsSmallImage,
      ConstraintLayout constraintSmallStory, ConstraintLayout containerStory,
      AppCompatImageView imageBackgroundStory, RobotoMediumTextView textButtonSmallImage,
      RobotoRegularTextView textTitleImageAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetailsSmallImage = buttonDetailsSmallImage;
    this.constraintSmallStory = constraintSmallStory;
    this.containerStory = containerStory;
    this.imageBackgroundStory = imageBackgroundStory;
    this.textButtonSmallImage = textButtonSmallImage;
    this.textTitleImageAction = textTitleImageAction;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot true also adds the view to it.
   */
  @NonNull
  public static ItemSmallImageActionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallImageActionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only inflate path that names the layout resource when a parent is given; the overload
    // above funnels here.
    return ViewDataBinding.<ItemSmallImageActionStoryBinding>inflateInternal(inflater, R.layout.item_small_image_action_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallImageActionStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallImageActionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmallImageActionStoryBinding>inflateInternal(inflater, R.layout.item_small_image_action_story, null, false, component);
  }

  public static ItemSmallImageActionStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallImageActionStoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for this layout resource.
    return (ItemSmallImageActionStoryBinding)ViewDataBinding.bind(component, view, R.layout.item_small_image_action_story);
  }
}
