/*
 * Holds the header title and filter text views of the offer_header_filter layout and gives static
 * ways to inflate that layout or bind an existing view of it. Unlike offer_header, the filter text
 * here is a RobotoRegularTextView. Overloads without a component fill in DataBindingUtil's default
 * and go through the deprecated overloads to ViewDataBinding, which creates the concrete binding.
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
import spice.mudra.utils.RobotoRegularTextView;

public abstract class OfferHeaderFilterBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView filterText;

  @NonNull
  public final RobotoMediumTextView headerTitle;

  /**
   * Stores the views as handed over. OfferHeaderFilterBindingImpl passes slot 2 as filterText and
   * slot 1 as headerTitle.
   */
  public OfferHeaderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView filterText, RobotoMediumTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static OfferHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.offer_header_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfferHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.offer_header_filter, null, false, component);
  }

  public static OfferHeaderFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferHeaderFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated offer_header_filter layout.
    return (OfferHeaderFilterBinding)ViewDataBinding.bind(component, view, R.layout.offer_header_filter);
  }
}
