/*
 * Abstract binding for layout_viewpager_item that exposes its single ImageView, imageViewLeft,
 * along with static factories to build or attach it. Each bind and inflate overload funnels into
 * ViewDataBinding.bind or inflateInternal with this layout id. Where no component is given, it
 * fills in DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class LayoutViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewLeft;

  /**
   * _localFieldCount is the number of observable fields tracked; the concrete subclass passes 0.
   */
  public LayoutViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewLeft = imageViewLeft;
  }

  public static LayoutViewpagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewpagerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from layout_viewpager_item.
    return (LayoutViewpagerItemBinding)bind(bindingComponent, view, R.layout.layout_viewpager_item);
  }

  @Deprecated
  @NonNull
  public static LayoutViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutViewpagerItemBinding)inflateInternal(inflater, R.layout.layout_viewpager_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToRoot false,
    // so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutViewpagerItemBinding)inflateInternal(inflater, R.layout.layout_viewpager_item, null, false, component);
  }
}
