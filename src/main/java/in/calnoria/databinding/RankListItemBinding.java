/*
 * Gives typed access to the table heading and the two bold text views of rank_list_item and
 * supplies static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component use the default one from DataBindingUtil; the deprecated ones call
 * ViewDataBinding with the layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class RankListItemBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RobotoBoldTextView txtFingerType;

  @NonNull
  public final RobotoBoldTextView txtScore;

  /**
   * Fields are assigned once here and are final, so they point to the same views for the whole
   * life of the binding.
   */
  public RankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout tableHeadingLayout, RobotoBoldTextView txtFingerType,
      RobotoBoldTextView txtScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtFingerType = txtFingerType;
    this.txtScore = txtScore;
  }

  public static RankListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it; a view from another layout fails here.
    return (RankListItemBinding)ViewDataBinding.bind(component, view, R.layout.rank_list_item);
  }

  @Deprecated
  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rank_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so a container's layout params are not
    // applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rank_list_item, null, false, component);
  }
}
