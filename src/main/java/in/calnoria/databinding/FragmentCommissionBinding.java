/*
 * Binds the commission screen layout. It holds a WebView, a RecyclerView and two text views as
 * public final fields, plus one bindable Status variable. The static inflate and bind overloads
 * all resolve R.layout.fragment_commission, through inflateInternal or the library bind lookup,
 * using the default component unless one is passed. The subclass supplies setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentCommissionBinding extends ViewDataBinding {
  @NonNull
  public final WebView noteWebView;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RobotoRegularTextView tvSubTitle;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  @Bindable
  public Status mResource;

  /**
   * Stores the four views by position in the order declared. A subclass must pass them in exactly
   * this order, or fields will point at the wrong views.
   */
  public FragmentCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView noteWebView, RecyclerView recylerview, RobotoRegularTextView tvSubTitle,
      RobotoMediumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteWebView = noteWebView;
    this.recylerview = recylerview;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component and passes root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached, with no parent layout params
    // applied.
    return ViewDataBinding.<FragmentCommissionBinding>inflateInternal(inflater, R.layout.fragment_commission, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommissionBinding>inflateInternal(inflater, R.layout.fragment_commission, root, attachToRoot, component);
  }

  public static FragmentCommissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps fragment_commission to a subclass of this type.
    return (FragmentCommissionBinding)bind(component, view, R.layout.fragment_commission);
  }
}
