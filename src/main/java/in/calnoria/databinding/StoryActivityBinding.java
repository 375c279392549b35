/*
 * Declares the binding type for the story_activity layout, which holds its one exposed view, a
 * NoSwipeViewPager, and provides static factories. Each inflate and bind overload without a
 * component passes the default DataBindingComponent to the matching overload. That overload
 * inflates or binds R.layout.story_activity through ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;

public abstract class StoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the viewPager
   * reference is kept as given.
   */
  public StoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static StoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryActivityBinding>inflateInternal(inflater, R.layout.story_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<StoryActivityBinding>inflateInternal(inflater, R.layout.story_activity, null, false, component);
  }

  public static StoryActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryActivityBinding)bind(component, view, R.layout.story_activity);
  }
}
