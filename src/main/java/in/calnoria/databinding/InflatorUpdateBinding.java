/*
 * Exposes five views of the inflator_update layout as typed final fields. Static factories build
 * the binding either from an existing view or by inflating R.layout.inflator_update. The overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads,
 * which call ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class InflatorUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final RobotoMediumTextView notifyMessage;

  @NonNull
  public final RobotoRegularTextView notifyShortDesc;

  @NonNull
  public final ImageView serviceicon;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  /**
   * listItem is the layout's root container, and the other four are its children that carry ids.
   * Each is stored once in a final field.
   */
  public InflatorUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listItem, RobotoMediumTextView notifyMessage,
      RobotoRegularTextView notifyShortDesc, ImageView serviceicon,
      RobotoRegularTextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    this.notifyMessage = notifyMessage;
    this.notifyShortDesc = notifyShortDesc;
    this.serviceicon = serviceicon;
    this.tvDateTime = tvDateTime;
  }

  /**
   * Attaches to a view that is already inflated instead of creating a new one.
   */
  public static InflatorUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is false, root only supplies layout params for the new
   * tree.
   */
  @NonNull
  public static InflatorUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflatorUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (InflatorUpdateBinding)bind(component, view, R.layout.inflator_update);
  }

  @Deprecated
  @NonNull
  public static InflatorUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflatorUpdateBinding)inflateInternal(inflater, R.layout.inflator_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static InflatorUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component; root is null and nothing is attached.
   */
  @Deprecated
  @NonNull
  public static InflatorUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InflatorUpdateBinding)inflateInternal(inflater, R.layout.inflator_update, null, false, component);
  }
}
