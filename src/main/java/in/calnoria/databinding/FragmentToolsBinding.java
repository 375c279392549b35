/*
 * Declares the view handles and one bindable network Status for the tools layout, plus static
 * helpers that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_tools. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). Storing a new status is left to the
 * abstract setMStatus, and getMStatus returns the field as last stored, which may be null.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentToolsBinding extends ViewDataBinding {
  /**
   * Public and writable, but a direct write does not call setMStatus, so the stored value changes
   * without going through the subclass.
   */
  @Bindable
  public Status mStatus;

  @NonNull
  public final ConstraintLayout constraintEmpty;

  @NonNull
  public final ImageView imgComing;

  @NonNull
  public final ProgressBar progressLoadmore;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final RobotoRegularTextView textDescription;

  @NonNull
  public final RobotoMediumTextView textEmpty;

  @NonNull
  public final RobotoBoldTextView textTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already located and are stored unchanged.
   */
  public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintEmpty, ImageView imgComing, ProgressBar progressLoadmore,
      RecyclerView recylerView, SwipeRefreshLayout swipeRefreshView,
      RobotoRegularTextView textDescription, RobotoMediumTextView textEmpty,
      RobotoBoldTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintEmpty = constraintEmpty;
    this.imgComing = imgComing;
    this.progressLoadmore = progressLoadmore;
    this.recylerView = recylerView;
    this.swipeRefreshView = swipeRefreshView;
    this.textDescription = textDescription;
    this.textEmpty = textEmpty;
    this.textTitle = textTitle;
  }

  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the inflated view is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
  }

  public static FragmentToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree as fragment_tools; the cast assumes view is the root of that
    // layout.
    return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
  }
}
