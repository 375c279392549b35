/*
 * Holds typed references to three views of the item_image_action_story layout: a ConstraintLayout,
 * an image view and a text view. The layout's root is not among these fields. Static factories
 * either inflate that layout or bind to a view already inflated from it. The short overloads add
 * DataBindingUtil's default component and pass on to the longer ones, which call ViewDataBinding
 * helpers with this layout's resource id and cast the result.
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

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ItemImageActionStoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonDetailsOffer;

  @NonNull
  public final AppCompatImageView imageBackgroundStory;

  @NonNull
  public final RobotoMediumTextView textButtonOffer;

  /**
   * Parameters are in alphabetical field order, not the slot order the subclass uses, so each view
   * has to be matched to its parameter by name and type.
   */
  public ItemImageActionStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonDetailsOffer,
      AppCompatImageView imageBackgroundStory, RobotoMediumTextView textButtonOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetailsOffer = buttonDetailsOffer;
    this.imageBackgroundStory = imageBackgroundStory;
    this.textButtonOffer = textButtonOffer;
  }

  public static ItemImageActionStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageActionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageActionStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null; the result is cast to this class.
    return (ItemImageActionStoryBinding)bind(component, view, in.calnoria.R.layout.item_image_action_story);
  }

  @Deprecated
  @NonNull
  public static ItemImageActionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is returned unattached but still gets root's layout
    // parameters if root is non-null.
    return (ItemImageActionStoryBinding)inflateInternal(inflater, in.calnoria.R.layout.item_image_action_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageActionStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageActionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until it is
    // added to a container.
    return (ItemImageActionStoryBinding)inflateInternal(inflater, in.calnoria.R.layout.item_image_action_story, null, false, component);
  }
}
