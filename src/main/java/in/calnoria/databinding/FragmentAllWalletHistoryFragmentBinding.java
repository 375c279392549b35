/*
 * Gives typed access to the views of the fragment_all__wallet__history_fragment layout: two
 * RecyclerViews, two bold text views, two RelativeLayouts and an ImageView. It declares no
 * bindable variables. Its static inflate and bind methods therefore only pass this layout resource
 * to ViewDataBinding and return the subclass instance it creates, whose constructor stores each
 * view reference.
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

import spice.mudra.utils.RobotoBoldTextView;

public abstract class FragmentAllWalletHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout Data;

  @NonNull
  public final RobotoBoldTextView credit;

  @NonNull
  public final RobotoBoldTextView debit;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView noRecord;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final RecyclerView recylerviewFilter;

  /**
   * Stores each view located by the subclass. The layout's root is not among these arguments; the
   * shown subclass keeps it in a private field.
   */
  public FragmentAllWalletHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout Data, RobotoBoldTextView credit,
      RobotoBoldTextView debit, RelativeLayout empty, ImageView noRecord, RecyclerView recylerView,
      RecyclerView recylerviewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Data = Data;
    this.credit = credit;
    this.debit = debit;
    this.empty = empty;
    this.noRecord = noRecord;
    this.recylerView = recylerView;
    this.recylerviewFilter = recylerviewFilter;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentAllWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentAllWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This and the two-argument variant below both end in ViewDataBinding.inflateInternal with this
   * layout resource and the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentAllWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all__wallet__history_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAllWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all__wallet__history_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentAllWalletHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllWalletHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (FragmentAllWalletHistoryFragmentBinding)bind(component, view, R.layout.fragment_all__wallet__history_fragment);
  }
}
