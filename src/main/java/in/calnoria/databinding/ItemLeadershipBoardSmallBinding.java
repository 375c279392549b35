package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the item_leadership_board_small layout: the small leader board row; no view is reached from code.
 */
public abstract class ItemLeadershipBoardSmallBinding extends ViewDataBinding {
  protected ItemLeadershipBoardSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLeadershipBoardSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemLeadershipBoardSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeadershipBoardSmallBinding>inflateInternal(inflater, R.layout.item_leadership_board_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeadershipBoardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeadershipBoardSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLeadershipBoardSmallBinding>inflateInternal(inflater, R.layout.item_leadership_board_small, null, false, component);
  }

  public static ItemLeadershipBoardSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeadershipBoardSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeadershipBoardSmallBinding)bind(component, view, R.layout.item_leadership_board_small);
  }
}
