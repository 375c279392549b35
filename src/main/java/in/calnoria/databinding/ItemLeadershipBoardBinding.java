package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

/**
 * Binding for the item_leadership_board layout: the leader board story card.
 */
public abstract class ItemLeadershipBoardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerLeader;

  protected ItemLeadershipBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerLeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLeader = recyclerLeader;
  }

  @NonNull
  public static ItemLeadershipBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemLeadershipBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeadershipBoardBinding>inflateInternal(inflater, R.layout.item_leadership_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeadershipBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeadershipBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLeadershipBoardBinding>inflateInternal(inflater, R.layout.item_leadership_board, null, false, component);
  }

  public static ItemLeadershipBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeadershipBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeadershipBoardBinding)bind(component, view, R.layout.item_leadership_board);
  }
}
