/*
 * Exposes three views of the poalist_fragment layout as public final fields and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The short
 * overloads pass the default binding component to the deprecated ones, which delegate to
 * ViewDataBinding with the layout id; the layout declares no variables.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

public abstract class PoalistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relUpper;

  /**
   * Takes views that a subclass has already looked up; the local field count tells the base class
   * how many observable fields to track.
   */
  public PoalistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseB, RecyclerView recyclerView, RelativeLayout relUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseB = ivCloseB;
    this.recyclerView = recyclerView;
    this.relUpper = relUpper;
  }

  public static PoalistFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoalistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoalistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id and casts the result, so the view must belong to poalist_fragment or the
    // cast fails.
    return (PoalistFragmentBinding)ViewDataBinding.bind(component, view, R.layout.poalist_fragment);
  }

  @Deprecated
  @NonNull
  public static PoalistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.poalist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PoalistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoalistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.poalist_fragment, null, false, component);
  }
}
