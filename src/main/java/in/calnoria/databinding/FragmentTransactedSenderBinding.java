/*
 * Declares the handles for the transacted-sender layout: an included loading-state binding, a
 * no-records text view and a RecyclerView. It also holds one bindable Status named mResource. The
 * static inflate and bind helpers all resolve R.layout.fragment_transacted_sender through
 * ViewDataBinding and add the default binding component when none is given. The abstract
 * setResource is how the implementing class takes in a new status.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentTransactedSenderBinding extends ViewDataBinding {
  /**
   * Public and writable; a direct write does not go through setResource.
   */
  @Bindable
  public Status mResource;

  /**
   * Typed as a binding rather than a view because the loading state is an included layout with its
   * own bound variables.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView norecTV;

  @NonNull
  public final RecyclerView transactedRv;

  public FragmentTransactedSenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStateBinding loadingView, RobotoRegularTextView norecTV,
      RecyclerView transactedRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.norecTV = norecTV;
    this.transactedRv = transactedRv;
  }

  public abstract void setResource(@Nullable Status mResource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentTransactedSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransactedSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactedSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transacted_sender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactedSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transacted_sender, null, false, component);
  }

  public static FragmentTransactedSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactedSenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree as this layout; the cast assumes view is that layout's root.
    return (FragmentTransactedSenderBinding)bind(component, view, R.layout.fragment_transacted_sender);
  }
}
