/*
 * Holds the two text views of the offer_header layout and offers static ways to inflate that
 * layout or bind an existing view of it. Overloads without a component use DataBindingUtil's
 * default and delegate to the deprecated overloads, which call ViewDataBinding to create the
 * concrete binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class OfferHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView filterText;

  @NonNull
  public final RobotoMediumTextView headerTitle;

  /**
   * Only stores the views. OfferHeaderBindingImpl passes slot 2 as filterText and slot 1 as
   * headerTitle.
   */
  public OfferHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView filterText, RobotoMediumTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static OfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.offer_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.offer_header, null, false, component);
  }

  public static OfferHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated offer_header layout.
    return (OfferHeaderBinding)ViewDataBinding.bind(component, view, R.layout.offer_header);
  }
}
