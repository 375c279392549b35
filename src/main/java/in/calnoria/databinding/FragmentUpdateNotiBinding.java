/*
 * Declares the typed view handles and the Status variable for the fragment_update_noti layout,
 * plus static factories that either inflate that layout or bind an existing view of it and return
 * the binding. A subclass fills the final view fields through the constructor and implements
 * setResource(). getResource() reads back the mResource field that the setter writes.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class FragmentUpdateNotiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imv;

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvNoti;

  @NonNull
  public final TextView text1;

  /**
   * Bindable backing field for the resource variable; it is null until setResource() runs.
   */
  @Bindable
  public Status mResource;

  public FragmentUpdateNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imv, LoadingStateBinding loadingView, RelativeLayout rlEmpty, RecyclerView rvNoti,
      TextView text1) {
    // The local field count tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imv = imv;
    this.loadingView = loadingView;
    this.rlEmpty = rlEmpty;
    this.rvNoti = rvNoti;
    this.text1 = text1;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Inflates under root with the default binding component; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateNotiBinding>inflateInternal(inflater, R.layout.fragment_update_noti, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentUpdateNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateNotiBinding>inflateInternal(inflater, R.layout.fragment_update_noti, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_update_noti; the view must be the root of that
   * layout.
   */
  public static FragmentUpdateNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateNotiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateNotiBinding)ViewDataBinding.bind(component, view, R.layout.fragment_update_noti);
  }
}
