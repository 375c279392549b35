/*
 * Abstract typed handle on the fragment_fav_sender layout. It exposes a RecyclerView, a text view
 * and an included layout that has its own LoadingStateBinding, plus one bindable Status variable.
 * Callers set the variable through the abstract setResource, which the subclass must implement,
 * and getResource returns mResource. The static bind and inflate overloads forward
 * DataBindingUtil's default component and cast the result for this layout's id.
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

public abstract class FragmentFavSenderBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView norecTV;

  @NonNull
  public final RecyclerView senderRv;

  @Bindable
  public Status mResource;

  public FragmentFavSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding loadingView, RobotoRegularTextView norecTV, RecyclerView senderRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.norecTV = norecTV;
    this.senderRv = senderRv;
  }

  public static FragmentFavSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by the generated subclass; nothing in this class writes mResource.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the stored value as is, or null if it has never been set.
    return mResource;
  }

  /**
   * @deprecated
   * use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentFavSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_fav_sender.
    return (FragmentFavSenderBinding)bind(component, view, R.layout.fragment_fav_sender);
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentFavSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFavSenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fav_sender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentFavSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFavSenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fav_sender, null, false, component);
  }
}
